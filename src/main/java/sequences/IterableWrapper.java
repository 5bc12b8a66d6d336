package sequences;

import java.util.Iterator;

/** The tree's name for a sequence's iterable view (thin forwarder). */
public final class IterableWrapper implements Iterable {
    public final Iterable source;

    public IterableWrapper(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}

package sequences;

import java.util.Iterator;

/** The tree's name for a sequence wrapper; kind is a lambda tag, not a limit (thin forwarder). */
public final class LimitedIterable implements Iterable {
    public final int kind;
    public final Iterable source;

    public LimitedIterable(int kind, Iterable source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}

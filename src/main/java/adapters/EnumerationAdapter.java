package adapters;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/** The tree's name for kotlin's Enumeration.asSequence() (thin Iterable over the enumeration). */
public final class EnumerationAdapter implements Iterable {
    public final Enumeration enumeration;

    public EnumerationAdapter(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public Iterator iterator() {
        return Collections.list(enumeration).iterator();
    }
}

package u1887;

import java.util.WeakHashMap;

/** The tree's name for ViewCompat's static state; reading ᓴ only initialises the class (thin). */
public final class u10e1_2 {
    public static final WeakHashMap ᓴ = new WeakHashMap();
}

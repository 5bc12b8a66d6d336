package u4360;

import kotlin.jvm.internal.Lambda;

/**
 * The tree's name for kotlin.jvm.internal.Lambda. As a u2c17.u14f4_2 (Function0) its invoke() is ᓴ().
 */
public abstract class u1ec8_2 extends Lambda {
    public u1ec8_2(int arity) {
        super(arity);
    }

    public Object invoke() {
        return ((u2c17.u14f4_2) this).ᓴ();
    }
}

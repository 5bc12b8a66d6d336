package u4360;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The tree's name for kotlin's PropertyReference1Impl (owner class, name, signature, no flags).
 */
public final class u1660_2 extends PropertyReference1Impl implements u1994.u3d24_2 {
    public u1660_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}

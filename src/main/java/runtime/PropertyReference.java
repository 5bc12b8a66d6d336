package runtime;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The tree's name for kotlin's PropertyReference1Impl (owner class, name, signature, no flags).
 */
public final class PropertyReference extends PropertyReference1Impl implements reflection.KProperty {
    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}

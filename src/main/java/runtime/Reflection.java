package runtime;

import kotlin.reflect.KClass;

/**
 * The tree's name for kotlin.jvm.internal.Reflection. The fields factory and INSTANCE stand for
 * Reflection's factory, which the tree only touches.
 */
public final class Reflection {
    public static final Object factory = new Object();
    public static final Object INSTANCE = factory;

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass kotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}

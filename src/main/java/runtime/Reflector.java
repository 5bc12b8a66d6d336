/*
 * Turns a Java Class into its Kotlin KClass through Kotlin's internal reflection lookup.
 */
package runtime;

import kotlin.reflect.KClass;

/**
 * The tree's name for kotlin.jvm.internal.Reflection (see runtime.Reflection).
 */
public final class Reflector {
    /**
     * A plain Object, unrelated to classOf's lookup.
     */
    public static final Object factory = new Object();

    private Reflector() {
    }

    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}

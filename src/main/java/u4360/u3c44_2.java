package u4360;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The tree's name for kotlin.jvm.internal.Reflection: ᓴ(Class) = getOrCreateKotlinClass. The field
 * ᓴ stands for Reflection's factory, which the tree only touches.
 */
public final class u3c44_2 {
    public static final Object ᓴ = new Object();

    private u3c44_2() {
    }

    public static KClass ᓴ(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}

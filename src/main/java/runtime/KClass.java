package runtime;

/**
 * The tree's name for kotlin.reflect.KClass.
 */
public interface KClass extends kotlin.reflect.KClass {
}

package runtime;

/**
 * The tree's name for kotlin.reflect.KClass.
 */
public interface KClassRef extends kotlin.reflect.KClass {
}

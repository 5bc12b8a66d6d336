package reflection;

/**
 * The tree's name for kotlin.reflect.KProperty.
 */
public interface KProperty extends kotlin.reflect.KProperty {
}

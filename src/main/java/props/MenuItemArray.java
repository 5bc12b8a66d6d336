package props;

/**
 * The tree's name for kotlin.reflect.KProperty.
 */
public interface MenuItemArray extends kotlin.reflect.KProperty {
}

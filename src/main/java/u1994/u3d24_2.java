package u1994;

/**
 * The tree's name for kotlin.reflect.KProperty.
 */
public interface u3d24_2 extends kotlin.reflect.KProperty, props.MenuItemArray {
}

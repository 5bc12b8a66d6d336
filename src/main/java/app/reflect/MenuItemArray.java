package app.reflect;

/* Thin type name: the first commit imports it (NavigationClickListener.java, ToggleMenuItemListener.java); that code uses the real library class. */
public final class MenuItemArray {
}

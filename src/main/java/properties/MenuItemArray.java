package properties;

/* Thin type name: the first commit imports it (DiaryTextBinder.java); that code uses the real library class. */
public final class MenuItemArray {
}

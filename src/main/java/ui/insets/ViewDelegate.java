package ui.insets;

/* Thin type name: the first commit imports it (DiaryTextBinder.java); that code uses the real library class. */
public final class ViewDelegate {
}

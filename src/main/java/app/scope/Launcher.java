package app.scope;

/* Thin type name: the first commit imports it (SearchTextWatcher.java, ToggleMenuItemListener.java); that code uses the real library class. */
public final class Launcher {
}

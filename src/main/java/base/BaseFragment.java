package base;

/* Thin type name: the first commit imports it (ClipboardFocusListener.java); that code uses the real library class. */
public final class BaseFragment {
}

package app.databinding;

/* Thin type name: the first commit imports it (SearchTextWatcher.java); that code uses the real library class. */
public final class DialogLabelSelectBinding {
}

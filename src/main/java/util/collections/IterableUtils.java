package util.collections;

/* Thin type name: the first commit imports it (LabelDialogClickListener.java); that code uses the real library class. */
public final class IterableUtils {
}

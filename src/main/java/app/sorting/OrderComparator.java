package app.sorting;

/* Thin type name: the first commit imports it (LoadLabelsContinuation.java); that code uses the real library class. */
public final class OrderComparator {
}

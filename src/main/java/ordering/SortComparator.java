package ordering;

/* Thin type name: the first commit imports it (LabelListLoader.java); that code uses the real library class. */
public final class SortComparator {
}

package util.collections;

/* Thin type name: the first commit imports it (LabelSelectViewModel.java); that code uses the real library class. */
public final class EmptyList {
}

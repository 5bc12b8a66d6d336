package collect;

/* Thin type name: the first commit imports it (QueryFunction.java); that code uses the real library class. */
public final class GrowableList {
}

package app.runtime;

/* Thin type name: the first commit imports it (LabelDialogLambda.java); that code uses the real library class. */
public final class ClassRef {
}

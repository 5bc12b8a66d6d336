package app.ui2;

/* Thin type name: the first commit imports it (QueryFunction.java); that code uses the real library class. */
public final class ShareImageCompanion {
}

package loader;

/* Thin type name: the first commit imports it (SharedCallbacks.java); that code uses the real library class. */
public final class StreamModel {
}

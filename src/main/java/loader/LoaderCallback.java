package loader;

/* Thin type name: the first commit imports it (TaskRunnable.kt); that code uses the real library class. */
public final class LoaderCallback {
}

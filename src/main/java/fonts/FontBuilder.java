package fonts;

/* Thin type name: the first commit imports it (TaskRunnable2.kt); that code uses the real library class. */
public final class FontBuilder {
}

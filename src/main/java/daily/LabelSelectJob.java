package daily;

/* Thin type name: the first commit imports it (BackgroundAction.java); that code uses the real library class. */
public final class LabelSelectJob {
}

package tasks;

/* Thin type name: the first commit imports it (LabelListLoader.java, LabelToggleAction.java); that code uses the real library class. */
public final class CoroutineScope {
}

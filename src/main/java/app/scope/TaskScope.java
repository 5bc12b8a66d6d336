package app.scope;

/* Thin type name: the first commit imports it (FetchVersionContinuation.java, LoadLabelsContinuation.java, SaveKeyContinuation.java); that code uses the real library class. */
public final class TaskScope {
}

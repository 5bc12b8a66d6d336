package app.coroutines;

/* Thin type name: the first commit imports it (StateMachineContinuation.java); that code uses the real library class. */
public final class ContinuationBase {
}

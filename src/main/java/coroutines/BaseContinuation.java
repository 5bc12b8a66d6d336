package coroutines;

/* Thin type name: the first commit imports it (LoadingResetLambda.java, ResetLambda.java, SuspendContinuation.java); that code uses the real library class. */
public final class BaseContinuation {
}

package util.coroutines.scope;

/* Thin type name: the first commit imports it (LabelFilterContinuation.java, LabelSelectViewModel.java); that code uses the real library class. */
public final class CoroutineBuilders {
}

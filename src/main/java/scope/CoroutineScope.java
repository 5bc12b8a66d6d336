package scope;

/* Thin type name: the first commit imports it (LabelDeleteLambda.java, LabelListQueryLambda.java, LabelTouchLambda.java); that code uses the real library class. */
public final class CoroutineScope {
}

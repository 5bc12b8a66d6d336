package app.runtime;

/* Thin type name: the first commit imports it (ReturnFragmentLambda.java, ViewModelValueLambda.java); that code uses the real library class. */
public final class LambdaBase {
}

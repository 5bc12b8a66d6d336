package app.base;

/* Thin type name: the first commit imports it (ViewModelValueLambda.java); that code uses the real library class. */
public final class LazyValue {
}

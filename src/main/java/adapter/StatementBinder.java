package adapter;

/* Thin type name: the first commit imports it (IdBinder.java); that code uses the real library class. */
public final class StatementBinder {
}

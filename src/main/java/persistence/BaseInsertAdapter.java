package persistence;

/* Thin type name: the first commit imports it (EntityInsertAdapter.java); that code uses the real library class. */
public final class BaseInsertAdapter {
}

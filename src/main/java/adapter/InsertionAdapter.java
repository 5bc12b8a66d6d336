package adapter;

/* Thin type name: the first commit imports it (DiaryInsertionAdapter.java); that code uses the real library class. */
public final class InsertionAdapter {
}

package app.adapter;

/* Thin type name: the first commit imports it (DiaryByDateQuery.java); that code uses the real library class. */
public final class ResultAdapter {
}

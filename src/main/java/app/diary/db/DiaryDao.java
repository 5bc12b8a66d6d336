package app.diary.db;

/* Thin type name: the first commit imports it (SummaryObserver.java); that code uses the real library class. */
public final class DiaryDao {
}

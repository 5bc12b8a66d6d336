package sqlite;

/* Thin type name: the first commit imports it (BackgroundAction.java, DiaryByLabelInRangeQuery.java, DiaryInsertionAdapter.java, DiaryQuery.java, DiaryLookupQuery.java, DiaryTextBinder.java, EntityInsertAdapter.java, IdBinder.java, LabelQuery.java, QueryFunction.java, UnlabeledCountQuery.java, UnlabeledDiaryQuery.java); that code uses the real library class. */
public final class SqliteStatement {
}

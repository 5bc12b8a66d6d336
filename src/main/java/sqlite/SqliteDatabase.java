package sqlite;

/* Thin type name: the first commit imports it (BackgroundAction.java, DatabaseOpenDelegate.java, DiaryByLabelInRangeQuery.java, DiaryQuery.java, DiaryLookupQuery.java, DiaryTextBinder.java, ImageColumnMigration.java, LabelQuery.java, QueryFunction.java, UnlabeledCountQuery.java, UnlabeledDiaryQuery.java); that code uses the real library class. */
public final class SqliteDatabase {
}

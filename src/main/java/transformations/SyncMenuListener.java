package transformations;

/* Thin type name: the first commit imports it (TodayAppWidgetProvider.java); that code uses the real library class. */
public final class SyncMenuListener {
}

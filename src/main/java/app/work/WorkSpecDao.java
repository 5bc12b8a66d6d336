package app.work;

/* Thin type name: the first commit imports it (WorkTask.java); that code uses the real library class. */
public final class WorkSpecDao {
}

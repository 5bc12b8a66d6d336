package workspec;

/* Thin type name: the first commit imports it (ForegroundCancelRunnable.java); that code uses the real library class. */
public final class WorkSpecId {
}

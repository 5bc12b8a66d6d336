package workspec;

/* Thin type name: the first commit imports it (ForegroundInfoUpdater.java); that code uses the real library class. */
public final class Clock {
}

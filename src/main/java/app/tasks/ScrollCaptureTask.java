package app.tasks;

/* Thin type name: the first commit imports it (OnThisDayFragment.java); that code uses the real library class. */
public final class ScrollCaptureTask {
}

package support;

/* Thin type name: the first commit imports it (AppComponents.java); that code uses the real library class. */
public final class WorkTaskExecutor {
}

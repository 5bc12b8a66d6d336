package work;

/* Thin type name: the first commit imports it (WorkTask.java, u1660_2.java); that code uses the real library class. */
public final class WorkRecord {
}

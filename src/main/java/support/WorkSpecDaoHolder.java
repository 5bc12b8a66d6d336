package support;

/* Thin type name: the first commit imports it (u1660_2.java); that code uses the real library class. */
public final class WorkSpecDaoHolder {
}

package workmanager;

/* Thin type name: the first commit imports it (MainViewModel.java); that code uses the real library class. */
public final class WorkRecord {
}

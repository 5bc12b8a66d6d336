package openhelper;

/* Thin type name: the first commit imports it (DatabaseOpenDelegate.java); that code uses the real library class. */
public final class OpenHelperDelegate {
}

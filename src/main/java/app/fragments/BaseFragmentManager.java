package app.fragments;

/* Thin type name: the first commit imports it (LabelDialogLambda.java, NavigationClickListener.java); that code uses the real library class. */
public final class BaseFragmentManager {
}

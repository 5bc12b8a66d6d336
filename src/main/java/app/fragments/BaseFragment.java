package app.fragments;

/* Thin type name: the first commit imports it (LabelDialogLambda.java, SearchTextWatcher.java); that code uses the real library class. */
public final class BaseFragment {
}

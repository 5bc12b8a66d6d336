package util.flow;

/* Thin type name: the first commit imports it (DisplayOptionsViewModel.java, LabelDialogClickListener.java, LabelFilterContinuation.java, LabelSelectViewModel.java); that code uses the real library class. */
public final class ObservableValue {
}

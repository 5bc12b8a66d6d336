package app.dialog;

/** The tree's name for the loading dialog type (thin type name, imports only; the dialog is an AlertDialog). */
public abstract class LoadingDialog extends androidx.appcompat.app.AlertDialog {
    protected LoadingDialog(android.content.Context context) {
        super(context);
    }
}

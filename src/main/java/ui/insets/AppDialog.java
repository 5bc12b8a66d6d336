package ui.insets;

/** The tree's name for the app's dialog type (thin type name, imports only). */
public abstract class AppDialog extends android.app.Dialog {
    protected AppDialog(android.content.Context context) {
        super(context);
    }
}

package ui.insets;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The tree's name for androidx AlertDialog.Builder. Its params field stands for the builder's
 * inaccessible params; what the tree sets there is handed to the builder in create().
 */
public class AlertDialogBuilderBase extends AlertDialog.Builder {
    public final AlertDialogParams params = new AlertDialogParams();

    public AlertDialogBuilderBase(Context context) {
        super(context);
        params.context = context;
    }

    public AlertDialogBuilderBase setPositiveListener(DialogInterface.OnClickListener listener) {
        setPositiveButton(android.R.string.ok, listener);
        return this;
    }

    // A Cancel button that only closes the dialog (both names are used).
    public AlertDialogBuilderBase addCancelButton() {
        setNegativeButton(android.R.string.cancel, null);
        return this;
    }

    public AlertDialogBuilderBase addNegativeButton() {
        return addCancelButton();
    }

    // Positive button with the default OK text.
    public AlertDialogBuilderBase setPositiveButton(DialogInterface.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    // createDialog() = create() (CustomEmojiClickListener builds, then sets the
    // positive button, then shows).
    public AlertDialog createDialog() {
        return create();
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (!params.cancelable) {
            setCancelable(false);
        }
        if (params.customView != null) {
            setView(params.customView);
        }
        if (params.negativeButtonText != null) {
            setNegativeButton(params.negativeButtonText, null);
        }
        return super.create();
    }
}

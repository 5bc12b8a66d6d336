/*
 * Coroutine body that closes the settings screen's picker dialog if it is on screen, then shows
 * the given message as a short toast unless the message is blank. invoke builds a fresh copy
 * through create with the supplied continuation and runs it at once, so each launch carries its
 * own owner and message.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import toast.ToastHelper;
import ui.insets.AppDialog;

import android.app.Dialog;

public final class DismissAndOpenLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String $message;

    public final SettingsFragment owner;

    public DismissAndOpenLambda(SettingsFragment owner, String message, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.$message = message;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.u3d24_2.ホ($result);
        // The dialog comes from the owner's lazy pickerLauncher on each read, and dismiss only
        // runs while the dialog is showing.
        if (((Dialog) this.owner.pickerLauncher.getValue()).isShowing()) {
            ((Dialog) this.owner.pickerLauncher.getValue()).dismiss();
        }
        String message = this.$message;
        // A message of only whitespace skips the toast, so the call then just closes the dialog.
        if (!StringsKt.isBlank(message)) {
            ToastHelper.showShort(this.$message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation = new DismissAndOpenLambda(this.owner, this.$message, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DismissAndOpenLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

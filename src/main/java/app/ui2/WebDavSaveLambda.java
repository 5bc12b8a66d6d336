/*
 * Coroutine body that takes the WebDAV server, username and password from WebdavFragment's inputs,
 * stores them in static fields of AppUtils, then either logs a not-configured tip or starts a
 * cloud metadata load. The statics are written before the blank check, so even incomplete input
 * replaces what AppUtils held. invoke runs a fresh copy built by create.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.AppUtils;
import com.mad.android.minimaldaily.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebDavSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebdavFragment owner;

    public WebDavSaveLambda(WebdavFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.u3d24_2.ホ($result);
        String server = StringsKt.trim(String.valueOf(this.owner.getBinding().urlInput.getText())).toString();
        String username = StringsKt.trim(String.valueOf(this.owner.getBinding().usernameInput.getText())).toString();
        String pwd = StringsKt.trim(String.valueOf(this.owner.getBinding().passwordInput.getText())).toString();
        // serverUrl is derived from the normalized root by appending a fixed folder name, so it
        // always follows serverRoot.
        AppUtils.serverRoot = AppUtils.normalizeServerUrl(server);
        // The trimmed username goes into lastError and the password into lastResult, and code
        // reading those fields gets these values.
        AppUtils.lastError = username;
        AppUtils.lastResult = pwd;
        AppUtils.serverUrl = AppUtils.serverRoot.concat("minimaldaily/");
        // One blank field, after trimming, is enough to log the tip instead of syncing.
        if (StringsKt.isBlank(server) || StringsKt.isBlank(username) || StringsKt.isBlank(pwd)) {
            String err = this.owner.getString(R.string.tip_webdav_not_config);
            Intrinsics.checkNotNullExpressionValue(err, "getString(...)");
            this.owner.appendLog(err);
        } else {
            // syncing is set before the load is launched, and the load itself waits for the
            // started state through launchWhenStarted.
            this.owner.syncing = true;
            WebdavFragment fragment = this.owner;
            // The lambda hands its continuation to CloudMetaLoader.load, so the loader's
            // suspension and result become those of the launched block.
            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(
                    (scope, continuation) -> new CloudMetaLoader(fragment).load((Continuation) continuation));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation = new WebDavSaveLambda(this.owner, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WebDavSaveLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Fetches a version JSON document as a suspend lambda and parses it into a ResultUtils object.
 * invokeSuspend picks a base address by a device check in AppUtils, lets a system property
 * override it, downloads the text through the shared ApiClient and parses it with JsonUtils.
 * invoke builds a fresh instance through create and runs it at once with Unit.
 */
package app.daily;

import com.mad.android.minimaldaily.util.JsonUtils;

import app.coroutines.SuspendBlock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.image.ApiClient;
import app.image.AppUtils;
import app.scope.TaskScope;
import app.ui2.ResultUtils;

import util.functions.BiFunction;

public final class FetchVersionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchVersionContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so nothing is fetched in that case.
        ResultKt.throwOnFailure(obj);
        try {
            String str = AppUtils.isOppoDevice() ? "https://primary.example/api/version.json" : "https://mirror.example/api/version.json";
            // A setting may point the check at another version server (e.g. a local one).
            str = System.getProperty("minimaldaily.version.url", str);
            ApiClient apiClient = ApiClient.INSTANCE;
            String strFetchText = ApiClient.INSTANCE.fetchText(str);
            if (strFetchText != null) {
                return JsonUtils.fromJson(strFetchText, ResultUtils.class);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores obj; the new instance captures no state besides the continuation.
        return new FetchVersionContinuation(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVersionContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Coroutine body that reads the stored meta JSON and parses it into a Meta object, returning null
 * when nothing is stored or when reading or parsing fails. create ignores its value argument and
 * always builds a two-argument instance, and invoke runs that fresh copy right away.
 */
package app.ui2;

import app.image.AppUtils;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.Meta;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LoadMetaLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadMetaLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.u3d24_2.ホ($result);
        Meta meta = null;
        try {
            String json = AppUtils.loadMetaJson();
            // Null or whitespace-only text returns null before any parse is tried.
            if (json == null || StringsKt.isBlank(json)) {
                return null;
            }
            meta = JsonUtils.fromJson(json, Meta.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meta;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation = new LoadMetaLambda(2, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadMetaLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

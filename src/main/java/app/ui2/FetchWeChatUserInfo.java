/*
 * Fetches the WeChat user profile for an access token and open id and keeps the result in SpUtils
 * storage. The body requests the userinfo endpoint through ApiClient, parses the JSON, saves a
 * non-empty nickname under wx_nickname, downloads the avatar to avatar.png in the app's files
 * directory and saves that path under wx_avatar once the file exists. Any exception is printed and
 * swallowed, so the coroutine always finishes with Unit.
 */
package app.ui2;

import app.image.ApiClient;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.util.SpUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import strings.StringListUtils;

import java.io.File;

import org.json.JSONObject;

public final class FetchWeChatUserInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accessToken;
    public final String openId;

    public FetchWeChatUserInfo(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.accessToken = str;
        this.openId = str2;
    }

    /**
     * Builds a fresh instance that carries the same token and open id for the given continuation;
     * invoke uses it and runs the body straight away.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchWeChatUserInfo(this.accessToken, this.openId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FetchWeChatUserInfo fetchWeChatUserInfo = (FetchWeChatUserInfo) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetchWeChatUserInfo.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u3d24_2.ホ(obj);
        try {
            String str = "https://api.weixin.qq.com/sns/userinfo?access_token=" + this.accessToken + "&openid=" + this.openId + "&lang=zh_CN";
            String fetchBody = ApiClient.fetchBody(ApiClient.INSTANCE, str);
            JSONObject jSONObject = new JSONObject(fetchBody);
            // optString yields an empty string for a missing key, so an absent nickname leaves any
            // earlier saved value untouched.
            String optString = jSONObject.optString("nickname");
            String optString2 = jSONObject.optString("headimgurl");
            Intrinsics.checkNotNull(optString);
            if (!StringListUtils.isEmpty(optString)) {
                SpUtils.save("wx_nickname", optString);
            }
            // The avatar path is fixed, so every fetch targets the same file location.
            String str2 = AppIns.instance.getFilesDir().getAbsolutePath() + "/avatar.png";
            ApiClient apiClient = ApiClient.INSTANCE;
            Intrinsics.checkNotNull(optString2);
            apiClient.downloadFile(optString2, str2);
            // The path is saved only if the file exists after the download attempt, and a file
            // left from an earlier run also passes this check.
            if (new File(str2).exists()) {
                SpUtils.save("wx_avatar", str2);
            }
        } catch (Exception e) {
            // Keys saved before a failure, such as the nickname, remain stored.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

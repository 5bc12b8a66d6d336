package support;

import java.io.IOException;

import app.image.AppUtils;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signs every WebDAV request with basic auth. AppUtils keeps the user name in lastError and the
 * password in lastResult. The kind only tells the call sites apart.
 */
public final class LogInterceptor implements Interceptor {

    public final int kind;

    public LogInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", Credentials.basic(AppUtils.lastError, AppUtils.lastResult))
                .build());
    }
}

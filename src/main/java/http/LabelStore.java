package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The tree's name for an okhttp3.OkHttpClient with the given timeouts (thin holder). */
public final class LabelStore {
    public final OkHttpClient client;

    public LabelStore(PermissionRequest builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}

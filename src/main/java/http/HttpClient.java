package http;

import okhttp3.OkHttpClient;

/** The tree's name for an okhttp3.OkHttpClient built from a ClientBuilder (thin holder). */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(ClientBuilder builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        if (builder.interceptor != null) {
            real.addInterceptor(builder.interceptor);
        }
        this.client = real.build();
    }
}

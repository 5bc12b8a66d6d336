package http;

import okhttp3.Interceptor;

/** The tree's name for the settings of an OkHttpClient.Builder (thin holder). */
public final class ClientBuilder {
    public Interceptor interceptor;
}

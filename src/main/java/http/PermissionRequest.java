package http;

/** The tree's name for the timeouts of an OkHttpClient.Builder, in milliseconds (thin holder). */
public final class PermissionRequest {
    public long connectTimeout = 10_000L;
    public long readTimeout = 10_000L;
    public long writeTimeout = 10_000L;
}

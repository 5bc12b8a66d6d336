package androidx.lifecycle;

import common.Request;

/** The tree's name for okhttp3.Request.Builder (thin forwarder): ࡔ = url, 䊃 = method, 䅴 = build. */
public final class ue8f_2 {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public ue8f_2 ࡔ(String url) {
        builder.url(url);
        return this;
    }

    public ue8f_2 䊃(String method, okhttp3.RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public Request 䅴() {
        return new Request(builder.build());
    }
}

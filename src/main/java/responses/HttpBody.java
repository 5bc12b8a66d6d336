package responses;

import okio.BufferedSource;

/** The tree's name for an okhttp3.ResponseBody (thin forwarder to the real body). */
public class HttpBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody body;

    public HttpBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}

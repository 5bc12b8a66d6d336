/*
 * Wraps an okhttp3 file body built once in the constructor and forwards content type, length and
 * writing to it, so this object serves wherever OkHttp takes a request body.
 */
package http;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;

/** The tree's name for a file request body (thin forwarder to okhttp3.RequestBody.create). */
public final class RequestBody extends okhttp3.RequestBody {
    public final okhttp3.RequestBody body;

    public RequestBody(MediaType mediaType, File file) {
        // A null MediaType leaves the wrapped body without a content type.
        this.body = okhttp3.RequestBody.create(file, mediaType != null ? mediaType.mediaType : null);
    }

    @Override
    public okhttp3.MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}

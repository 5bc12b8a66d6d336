/*
 * Builds a URL-encoded form request body from parallel name and value lists and forwards its type,
 * length and writing to okhttp3's FormBody.
 */
package http;

import java.io.IOException;
import java.util.List;

import okio.BufferedSink;

/** The tree's name for okhttp3.FormBody built from its name and value lists (thin forwarder). */
public final class FormBody extends okhttp3.RequestBody {
    public final okhttp3.FormBody body;

    /**
     * Pairs are matched by index: names [a, b] with values [1, 2] give a=1 and b=2; a values list
     * shorter than names throws IndexOutOfBoundsException.
     */
    public FormBody(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            builder.add(names.get(i), values.get(i));
        }
        this.body = builder.build();
    }

    @Override
    public okhttp3.MediaType contentType() {
        // The content type is FormBody's own, application/x-www-form-urlencoded.
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes exactly the bytes counted by contentLength.
        body.writeTo(sink);
    }
}

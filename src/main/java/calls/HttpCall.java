package calls;

import java.io.IOException;

import http.LabelStore;
import http.Response;
import request.WidgetReloadCoroutine;

/** The tree's name for client.newCall(request) (thin forwarder); execute throws IOException unchecked, as Kotlin does. */
public final class HttpCall {
    public final LabelStore client;
    public final WidgetReloadCoroutine request;

    public HttpCall(LabelStore client, WidgetReloadCoroutine request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() {
        return execute(client.client, request.request);
    }

    /** Runs the request on the client (RealCall's execute too). */
    static Response execute(okhttp3.OkHttpClient client, okhttp3.Request request) {
        try {
            return new Response(client.newCall(request).execute());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

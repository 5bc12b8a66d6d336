package calls;

import common.Request;
import http.HttpClient;
import http.Response;

/** The tree's name for client.newCall(request) (thin forwarder); execute throws IOException unchecked. */
public final class RealCall {
    public final HttpClient client;
    public final Request request;

    public RealCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() {
        return HttpCall.execute(client.client, request.request);
    }
}

package http;

import responses.ResponseBody;

/** The tree's name for an okhttp3.Response: body and code as fields (thin holder). */
public final class Response {
    public final okhttp3.Response response;
    public final ResponseBody body;
    public final int code;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.body = response.body() != null ? new ResponseBody(response.body()) : null;
        this.code = response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}

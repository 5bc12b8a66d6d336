package responses;

/** The tree's other name for an okhttp3.ResponseBody (thin forwarder). */
public final class ResponseBody extends HttpBody {
    public ResponseBody(okhttp3.ResponseBody body) {
        super(body);
    }
}

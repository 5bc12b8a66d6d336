package request;

/** The tree's name for an okhttp3.Request (thin holder). */
public class WidgetReloadCoroutine {
    public final okhttp3.Request request;

    public WidgetReloadCoroutine(okhttp3.Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }
}

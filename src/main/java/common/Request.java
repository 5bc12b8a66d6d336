package common;

import request.WidgetReloadCoroutine;

/** The tree's other name for an okhttp3.Request (thin holder). */
public final class Request extends WidgetReloadCoroutine {
    public Request(okhttp3.Request request) {
        super(request);
    }
}

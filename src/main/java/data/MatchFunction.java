/*
 * Adapts LabelQuery to Function1, forwarding each call to it.
 */
package data;

import app.diary.db.LabelQuery;
import kotlin.jvm.functions.Function1;

/** The tree's other name for app.diary.db.LabelQuery (thin forwarder). */
public final class MatchFunction implements Function1 {
    public final LabelQuery query;

    /**
     * The value and kind go unchanged into a new LabelQuery.
     */
    public MatchFunction(String value, int kind) {
        this.query = new LabelQuery(value, kind);
    }

    @Override
    public Object invoke(Object item) {
        // Each item goes to the wrapped query and its result comes back unchanged.
        return query.invoke(item);
    }
}

package pairs;

/** The tree's name for a kotlin.Pair of a form field name and value (thin holder). */
public final class PayParam {
    public final Object first;
    public final Object second;

    public PayParam(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

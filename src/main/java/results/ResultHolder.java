package results;

/**
 * Wraps a holder whose result TaskRunnable kind 21 clears.
 */
public final class ResultHolder {
    public final Inner holder = new Inner();

    public static final class Inner {
        public Object result;
    }
}

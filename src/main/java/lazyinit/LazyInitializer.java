package lazyinit;

/**
 * The tree's name for app.util.LazyInitializer (the app-scoped LabelStatsViewModel).
 */
public final class LazyInitializer extends app.util.LazyInitializer {
    public LazyInitializer(int kind) {
        super(kind);
    }
}

package runtime;

/** The tree's name for kotlin.Unit's instance (thin holder; a variable typed Unit still needs kotlin.Unit). */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}

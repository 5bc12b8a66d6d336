package u1a08;

/** The tree's name for kotlin.Unit (thin): ᓴ = kotlin.Unit.INSTANCE. */
public final class u3a4d_2 {
    public static final kotlin.Unit ᓴ = kotlin.Unit.INSTANCE;

    private u3a4d_2() {
    }
}

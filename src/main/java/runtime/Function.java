package runtime;

/** The tree's name for kotlin.Function (thin alias, no members of its own). */
public interface Function extends kotlin.Function<Object> {
}

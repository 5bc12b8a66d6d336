package lang;

/**
 * The tree's name for kotlin.Lazy.
 */
public interface LazyRef extends kotlin.Lazy {
}

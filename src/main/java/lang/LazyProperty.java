package lang;

/**
 * The tree's name for kotlin.Lazy.
 */
public interface LazyProperty extends kotlin.Lazy {
}

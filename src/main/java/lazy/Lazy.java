package lazy;

/** The tree's name for kotlin.Lazy (implemented by lang.LazyValue). */
public interface Lazy extends kotlin.Lazy {
}

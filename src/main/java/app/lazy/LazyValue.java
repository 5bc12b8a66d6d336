package app.lazy;

/** The tree's name for kotlin.Lazy (implemented by lang.LazyValue). */
public interface LazyValue extends kotlin.Lazy {
}

package core;

/**
 * The tree's name for kotlin.Lazy.
 */
public interface ProducerFn extends kotlin.Lazy {
}

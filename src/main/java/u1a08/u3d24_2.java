package u1a08;

/**
 * The tree's name for kotlin.Lazy.
 */
public interface u3d24_2 extends kotlin.Lazy {
}

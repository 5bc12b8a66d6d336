package u2c17;

/**
 * The tree's name for kotlin.jvm.functions.Function0: ᓴ() is invoke().
 */
public interface u14f4_2 extends kotlin.jvm.functions.Function0 {
    Object ᓴ();
}

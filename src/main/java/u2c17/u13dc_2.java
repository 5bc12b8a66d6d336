package u2c17;

import kotlin.jvm.functions.Function2;

/** The tree's name for kotlin's Function2 (thin): 㩍 = invoke. */
public interface u13dc_2 extends Function2<Object, Object, Object> {
    Object 㩍(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return 㩍(p1, p2);
    }
}

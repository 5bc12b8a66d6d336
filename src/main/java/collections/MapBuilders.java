package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.PayParam;

/** The tree's name for kotlin.collections.MapsKt.mapOf over its pairs (thin). */
public final class MapBuilders {
    public static Map mapOf(PayParam... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (PayParam pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

package state;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the handlers made from one TaggedDelegate.
 */
public final class SharedState {
    public final Map<Object, Object> values = new HashMap<>();
}

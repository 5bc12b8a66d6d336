package savedstate;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments TaskRunnable kind 5 checks.
 */
public final class FragmentManager {
    public final List fragments = new ArrayList();
}

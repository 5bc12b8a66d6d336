/*
 * Base for extras: holds an insertion-ordered map, and subclasses define how get looks keys up.
 */
package app.creation;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();

    public abstract Object get(ExtrasKey extrasKey);
}

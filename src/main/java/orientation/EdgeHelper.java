/*
 * Forwards padding and child edge measurements to a held OrientationHelper, so callers measure
 * along one axis without checking whether it is horizontal or vertical.
 */
package orientation;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

/** The tree's name for an OrientationHelper (thin forwarder to the real one). */
public class EdgeHelper {
    public final OrientationHelper helper;

    public EdgeHelper(OrientationHelper helper) {
        this.helper = helper;
    }

    public final int startAfterPadding() {
        return this.helper.getStartAfterPadding();
    }

    public final int endAfterPadding() {
        return this.helper.getEndAfterPadding();
    }

    /**
     * Decorated edges include the child's item decoration insets and margins.
     */
    public final int decoratedStart(View view) {
        return this.helper.getDecoratedStart(view);
    }

    public final int decoratedEnd(View view) {
        return this.helper.getDecoratedEnd(view);
    }
}

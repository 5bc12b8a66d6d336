/*
 * Builds the OrientationHelper for a layout manager's axis and hands it to EdgeHelper, whose
 * methods then measure along that axis.
 */
package listview;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import orientation.EdgeHelper;

/** OrientationHelper.createOrientationHelper(layoutManager, axis) under the tree's name. */
public final class AxisEdgeHelper extends EdgeHelper {
    public AxisEdgeHelper(RecyclerView.LayoutManager layoutManager, int axis) {
        super(OrientationHelper.createOrientationHelper(layoutManager, axis));
    }
}

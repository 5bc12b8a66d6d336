/*
 * Draws a list of operations in order, as one operation. Each child is drawn with the group's own
 * transform instead of the matrix passed to draw, while the shadow renderer, size and canvas pass
 * through unchanged.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.material.shadow.ShadowRenderer;

public final class DrawGroup extends DrawOperation {
    /**
     * Held by reference, so changes the owner makes to this list show up on the next draw.
     */
    public final ArrayList<DrawOperation> operations;
    public final Matrix transform;

    public DrawGroup(ArrayList<DrawOperation> operations, Matrix matrix) {
        this.operations = operations;
        this.transform = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowSize, Canvas canvas) {
        Iterator<DrawOperation> iterator = this.operations.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw(this.transform, shadowRenderer, shadowSize, canvas);
        }
    }
}

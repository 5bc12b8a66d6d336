/*
 * Base of the drawing operations: each subclass draws itself onto a canvas through a matrix, with
 * the shared shadow renderer and size.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class DrawOperation {
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowSize, Canvas canvas);

    public final Matrix matrix = new Matrix();
}

/*
 * Draws the shadow of an arc wedge described by a LabelStore as a radial gradient, using the
 * paint, path and color arrays held by the ShadowRenderer. ShadowRenderer.colors and positions are
 * static arrays, so each draw rewrites them before building its gradient. A non-negative sweep
 * cuts the wedge out of the canvas, so the shadow shows only outside it, and the gradient runs
 * outward from the start color to the end color. A negative sweep reverses the colors and draws
 * without clipping.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowRenderer;

public final class ArcShadowOp extends DrawOperation {

    public final LabelStore shape;

    public ArcShadowOp(LabelStore labelStore) {
        this.shape = labelStore;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowSize, Canvas canvas) {
        float startAngle = this.shape.startAngle;
        float sweepAngle = this.shape.sweepAngle;
        RectF rectF = new RectF(this.shape.left, this.shape.top, this.shape.right, this.shape.bottom);
        // The sweep sign picks both the color order and whether the wedge is clipped out further
        // down.
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path;
        int[] colors;
        if (negativeSweep) {
            // Gradient darkens outwards to the start color at the edge, no clipping
            colors = ShadowRenderer.colors;
            colors[0] = 0;
            colors[1] = shadowRenderer.endColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.startColor;
            path = shadowRenderer.path;
        } else {
            path = shadowRenderer.path;
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Grows the rect by shadowSize on every side, so the gradient radius reaches that far
            // past the wedge edge.
            rectF.inset((float) (-shadowSize), (float) (-shadowSize));
            colors = ShadowRenderer.colors;
            colors[0] = 0;
            colors[1] = shadowRenderer.startColor;
            colors[2] = shadowRenderer.middleColor;
            colors[3] = shadowRenderer.endColor;
        }
        // Radius of the gradient; a zero or negative value skips drawing entirely, because
        // RadialGradient needs a positive radius.
        float width = rectF.width() / 2.0f;
        if (!(width <= 0.0f)) {
            // Example: a rect 100 wide grown by shadowSize 10 is 120 wide with radius 60, so the
            // gradient starts at 1 - 10/60 ≈ 0.833 and its middle stop is ≈ 0.917, which puts the
            // color ramp in the outer 10 pixels.
            float gradientStart = 1.0f - (((float) shadowSize) / width);
            float[] positions = ShadowRenderer.positions;
            positions[1] = gradientStart;
            positions[2] = ((1.0f - gradientStart) / 2.0f) + gradientStart;
            RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, colors, positions, Shader.TileMode.CLAMP);
            Paint paint = shadowRenderer.paint;
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // Scales the canvas vertically by the rect's height-to-width ratio, after the matrix
            // is applied, so the scale acts in the operation's own coordinates.
            canvas.scale(1.0f, rectF.height() / rectF.width());
            if (!negativeSweep) {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadowRenderer.edgePaint);
            }
            canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }
}

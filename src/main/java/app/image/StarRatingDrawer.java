/*
 * Paints five stars in a row across a canvas. Each star sits in a square cell as wide as the
 * canvas is tall, and each star path is rebuilt from pointCount outer and inner vertices. The
 * paint must be assigned before draw, because it is never created here.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import util.ViewFinder;

/**
 * Draws a row of five stars, the first {@code starCount} of them filled.
 */
public final class StarRatingDrawer {
    /**
     * Points per star. It divides 360, so it must be above zero.
     */
    public int pointCount;
    public int fillColor;
    public float strokeWidthDp;
    public float spacingDp;

    public Paint paint;
    public Path starPath;
    public float outerRadius, innerRadius;

    public void draw(Canvas canvas, int starCount) {
        // Clamps the count to 0..5; stars past it are drawn as outlines only.
        starCount = Math.max(0, Math.min(5, starCount));
        int width = canvas.getHeight(); // use height as cell size
        float half = canvas.getHeight() / 2f;
        outerRadius = half * 0.95f;
        innerRadius = half * 0.5f;

        // Configure paint
        paint.setColor(fillColor);
        paint.setStrokeWidth(ViewFinder.dpToPx(strokeWidthDp));
        float spacingPx = ViewFinder.dpToPx(spacingDp);

        for (int i = 0; i < 5; i++) {
            paint.setStyle(i + 1 <= starCount ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.save();
            // Centres star i in its cell, e.g. height 40 and spacing 4 px put star 2 at x = 80 + 8
            // + 20 = 108.
            canvas.translate(width * i + spacingPx * i + half, half);

            // build star path
            float stepOuter = 360f / pointCount;
            // For five points the step is 72 and this starts at 18°, so the p = 1 vertex lands at
            // 90°, straight up.
            float angle = 90 - stepOuter;
            PointF outer = new PointF();
            PointF inner = new PointF();
            // Created once and reused, reset before each star.
            if (starPath == null) starPath = new Path();
            starPath.reset();
            for (int p = 0; p < pointCount; p++) {
                outer.x = (float) (outerRadius * Math.cos((angle + p * stepOuter) / 180.0f * 3.141592653589793));
                // Negated because canvas y grows downward.
                outer.y = (float) -(outerRadius * Math.sin((angle + p * stepOuter) / 180.0f * 3.141592653589793));
                // Inner vertices sit halfway between neighbouring outer points, at the smaller
                // radius.
                inner.x = (float) (innerRadius * Math.cos((angle + stepOuter / 2f + p * stepOuter) / 180.0f * 3.141592653589793));
                inner.y = (float) -(innerRadius * Math.sin((angle + stepOuter / 2f + p * stepOuter) / 180.0f * 3.141592653589793));
                if (p == 0) starPath.moveTo(outer.x, outer.y);
                starPath.lineTo(outer.x, outer.y);
                starPath.lineTo(inner.x, inner.y);
            }
            starPath.close();
            canvas.drawPath(starPath, paint);
            canvas.restore();
        }
    }
}

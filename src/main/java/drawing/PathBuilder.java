/*
 * Builds a chain of straight segments joined by turning arcs while tracking the current point and
 * heading angle. lineTo records the target point, turns the heading through arcTo, then appends
 * the straight segment; reset starts a new chain. applyTo walks the recorded points as PathSegment
 * objects and applies each with the matrix to a Path.
 */
package drawing;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList points = new ArrayList<>();
    public final ArrayList segments = new ArrayList<>();
    public float startX;
    public float startY;
    public float endAngle;
    public float currentX;
    public float currentY;
    public float currentAngle;

    public PathBuilder() {
        // A new builder starts at the origin facing 270 degrees with zero sweep, so endAngle is
        // 270.
        reset(0f, 0f, 270f, 0f);
    }

    public final void reset(float x, float y, float startAngle, float sweepAngle) {
        startX = x;
        startY = y;
        currentX = x;
        currentY = y;
        currentAngle = startAngle;
        // Example: start 270 with sweep 180 gives 450 % 360 = 90.
        endAngle = (startAngle + sweepAngle) % 360f;
        points.clear();
        segments.clear();
    }

    // Adds a connecting arc at the current point when turning by at most 180 degrees.
    public final void arcTo(float targetAngle) {
        if (currentAngle == targetAngle) {
            return;
        }

        // Example: heading 270 turning to 0 gives (0 - 270 + 360) % 360 = 90, so a 90 degree arc
        // is added. Turning to 180 gives 270, over 180, so nothing is added and currentAngle keeps
        // its old value.
        float sweep = (targetAngle - currentAngle + 360f) % 360f;
        if (sweep > 180f) {
            return;
        }

        ArcBounds bounds = new ArcBounds(currentX, currentY, currentX, currentY);
        bounds.startAngle = currentAngle;
        bounds.sweepAngle = sweep;
        segments.add(new ArcShadowOp(bounds));
        currentAngle = targetAngle;
    }

    public final void lineTo(float x, float y) {
        PathPoint point = new PathPoint();
        point.x = x;
        point.y = y;
        points.add(point);
        ArcSegment segment = new ArcSegment(point, currentX, currentY);
        // Both values are 270 plus the segment's angle, so the connecting arc ends at the heading
        // the segment leaves with.
        float arcStart = 270f + segment.getAngle();
        float nextAngle = 270f + segment.getAngle();
        arcTo(arcStart);
        segments.add(segment);
        currentAngle = nextAngle;
        currentX = x;
        currentY = y;
    }

    public final void applyTo(Matrix matrix, Path path) {
        int size = points.size();
        for (int i = 0; i < size; i++) {
            PathSegment segment = (PathSegment) points.get(i);
            segment.applyTo(matrix, path);
        }
    }
}

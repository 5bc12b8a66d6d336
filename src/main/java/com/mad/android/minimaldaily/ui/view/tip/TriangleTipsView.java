package com.mad.android.minimaldaily.ui.view.tip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bubble of a popup: a rounded box with a small triangle under its middle that points at the
 * anchor. Children sit inside the box.
 */
public class TriangleTipsView extends LinearLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF box = new RectF();
    public final float radius;
    public final int arrowHeight;

    public TriangleTipsView(Context context) {
        this(context, null);
    }

    public TriangleTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = 8 * density;
        this.arrowHeight = (int) (8 * density);
        this.paint.setColor(0xFF333333);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + this.arrowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - this.arrowHeight;
        this.box.set(0, 0, w, h);
        canvas.drawRoundRect(this.box, this.radius, this.radius, this.paint);
        this.path.reset();
        this.path.moveTo(w / 2 - this.arrowHeight, h);
        this.path.lineTo(w / 2 + this.arrowHeight, h);
        this.path.lineTo(w / 2, h + this.arrowHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        super.onDraw(canvas);
    }
}

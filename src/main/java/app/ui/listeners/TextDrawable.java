/*
 * Draws a string as a drawable, centred horizontally, with its size recomputed from the bounds on
 * every draw. The paint is anti-aliased and centre-aligned.
 */
package app.ui.listeners;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import checks.NullChecks;

public final class TextDrawable extends Drawable {

    public final Paint paint;
    public final String text;

    public TextDrawable(String str) {
        NullChecks.checkParameter(str, "text");
        this.text = str;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(-16745473);
        this.paint = paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        NullChecks.checkParameter(canvas, "canvas");
        // With bounds of 100 by 80, centerX is 50 and the baseline is 40 × 1.5 = 60, so the text
        // size is min(75, 60) = 60. With 40 by 80 the size is min(30, 60) = 30 and the width limit
        // wins.
        float centerX = getBounds().width() / 2.0f;
        float baseline = (getBounds().height() / 2.0f) * 1.5f;
        Paint paint = this.paint;
        paint.setTextSize(Math.min(centerX * 1.5f, baseline));
        canvas.drawText(this.text, centerX, baseline, paint);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because only the glyph pixels are painted.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha and colour filter are ignored; the paint keeps the colour set in the constructor.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}

/*
 * Draws a bitmap in the leading margin of a text span and makes the layout tall enough for it. The
 * layout calls chooseHeight line by line, and this span keeps state across those calls, so one
 * instance belongs to one piece of text. drawLeadingMargin then uses the stored lineHeight to
 * place the bitmap.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;

public final class BitmapLeadingSpan implements LeadingMarginSpan, LineHeightSpan {
    public Bitmap bitmap;
    public int ascentShift;
    public int lineHeight;
    public int topShift;
    /**
     * Settles on the first nonzero distance from the span top to a line top, which is the first
     * line's height when lines arrive in order.
     */
    public int spanHeight = 0;
    public boolean firstLineDone = false;
    public int gap = 0; // image margin px

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        if (this.spanHeight == 0) {
            this.spanHeight = i4 - i3;
        }
        if (this.ascentShift == 0 && i2 == ((Spanned) charSequence).getSpanEnd(this)) {
            int height = this.bitmap.getHeight();
            // How far the bitmap overhangs the text, e.g. bitmap 60, span top 0, last line top 20,
            // ascent -15, descent 5 gives 60 - 40 = 20.
            this.ascentShift = height - (((fontMetricsInt.descent + i4) - fontMetricsInt.ascent) - i3);
            this.topShift = height - (((fontMetricsInt.bottom + i4) - fontMetricsInt.top) - i3);
            this.lineHeight = (i4 - i3) + this.spanHeight;
            return;
        }
        // The bitmap already fits, so the metrics stay unchanged.
        if (this.ascentShift <= 0 && this.topShift <= 0) {
            return;
        }
        // On the span's first line, ascent and top are raised by the overhang to make room.
        if (i == ((Spanned) charSequence).getSpanStart(this)) {
            int i5 = this.ascentShift;
            if (i5 > 0) {
                fontMetricsInt.ascent -= i5;
            }
            int i6 = this.topShift;
            if (i6 > 0) {
                fontMetricsInt.top -= i6;
                return;
            }
            return;
        }
        // The overhang is given back on only one line after the first.
        if (this.firstLineDone) {
            return;
        }
        int i7 = this.ascentShift;
        if (i7 > 0) {
            fontMetricsInt.ascent += i7;
        }
        int i8 = this.topShift;
        if (i8 > 0) {
            fontMetricsInt.top += i8;
        }
        this.firstLineDone = true;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // Always anchored to the span's first line, whichever line's margin is being drawn.
        int lineTop = layout.getLineTop(layout.getLineForOffset(((Spanned) charSequence).getSpanStart(this)));
        Bitmap bitmap = this.bitmap;
        // In right-to-left text, x is the right edge, so the bitmap moves left by its width.
        if (i2 < 0) {
            i -= bitmap.getWidth();
        }
        // Bottom-aligns the bitmap within lineHeight when that is taller, and top-aligns it
        // otherwise.
        int height = this.lineHeight - this.bitmap.getHeight();
        if (height > 0) {
            canvas.drawBitmap(this.bitmap, i, lineTop + height, paint);
        } else {
            canvas.drawBitmap(this.bitmap, i, lineTop, paint);
        }
    }

    /**
     * Reserved on every line, because the first-line flag is ignored.
     */
    @Override
    public int getLeadingMargin(boolean z) {
        return this.bitmap.getWidth() + this.gap;
    }
}

/*
 * Wraps one ColorBarSpan built from the given colour and forwards both LeadingMarginSpan calls,
 * the margin width and the margin drawing, to it unchanged.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/** The tree's other name for ColorBarSpan (thin forwarder; ColorBarSpan is final). */
public final class SyncMenuListener implements LeadingMarginSpan {
    public final ColorBarSpan span;

    public SyncMenuListener(int color) {
        this.span = new ColorBarSpan(color);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return span.getLeadingMargin(first);
    }

    /**
     * All twelve arguments pass through as received, so the text draws exactly as if the wrapped
     * span had been set on it directly.
     */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        span.drawLeadingMargin(c, p, x, dir, top, baseline, bottom, text, start, end, first, layout);
    }
}

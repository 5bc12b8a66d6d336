/*
 * A span that only adjusts line metrics so that each line in its range reaches a fixed height
 * measured from the span's top; it leaves text painting untouched.
 */
package app.image;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LineHeightSpan;

public final class PaddingSpan extends CharacterStyle implements LineHeightSpan {
    public final int height;

    public PaddingSpan(int i) {
        this.height = i;
    }

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        // The shortfall is the target height minus the distance from the span top to this line's
        // descent. For example, height 50, line at span top, ascent -15 and descent 5 gives 30, so
        // ascent becomes -45; lines farther down get less or nothing.
        int i5 = this.height - (((fontMetricsInt.descent + i4) - fontMetricsInt.ascent) - i3);
        if (i5 > 0) {
            fontMetricsInt.ascent -= i5;
        }
        int i6 = this.height - (((fontMetricsInt.bottom + i4) - fontMetricsInt.top) - i3);
        if (i6 > 0) {
            fontMetricsInt.top -= i6;
        }
    }

    /**
     * Left empty, since the span only affects height.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
    }
}

/*
 * Draws a filled bar in a fixed color at the leading edge of each line the span covers, without
 * indenting the text.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;

/**
 * 自定义 LeadingMarginSpan，用于绘制色条
 */
public final class ColorBarSpan implements LeadingMarginSpan {
    public final int color;

    public ColorBarSpan(int color) {
        this.color = color;
    }

    // 绘制一个带有颜色的色条
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline,
            int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The style and color are saved and restored because the same Paint goes on to draw the
        // text.
        Paint.Style style = paint.getStyle();
        int oldColor = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        // dir is multiplied by the stripe width, so the rectangle grows from x toward the text in
        // either paragraph direction.
        paint.setColor(color);

        // 绘制边框
        canvas.drawRect(x, top, x + dir * QuoteSpan.STANDARD_STRIPE_WIDTH_PX, bottom, paint);

        paint.setStyle(style);
        paint.setColor(oldColor);
    }

    // Spannable.setSpan 设置该标记对象时，需要调用此方法确定对于范围内的每行文本的缩进
    @Override
    public final int getLeadingMargin(boolean first) {
        // Returns 0 for every line, so this span adds no indentation.
        return 0;
    }
}

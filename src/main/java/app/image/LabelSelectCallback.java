package app.image;

import android.text.style.BulletSpan;

/** The tree's name for a coloured bullet span (thin subclass of the platform BulletSpan). */
public final class LabelSelectCallback extends BulletSpan {
    public LabelSelectCallback(int color) {
        super(BulletSpan.STANDARD_GAP_WIDTH, color);
    }
}

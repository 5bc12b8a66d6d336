package app.image;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShadowSpan extends CharacterStyle implements UpdateAppearance {
    public float radius;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Zero offsets centre the shadow on each glyph; colour follows the text colour.
        textPaint.setShadowLayer(this.radius, 0.0f, 0.0f, textPaint.getColor());
    }
}

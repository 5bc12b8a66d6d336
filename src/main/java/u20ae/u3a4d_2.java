package u20ae;

import android.text.SpannableStringBuilder;

import app.image.StyledTextBuilder;

/**
 * The tree's name for the span builder (app.image.StyledTextBuilder): ᓴ = setText, 㴤 = the
 * foreground colour handed to the builder by 䅴 = apply, 㱄 = the built text.
 */
public final class u3a4d_2 extends StyledTextBuilder {
    public int 㴤 = -16777217;
    public final SpannableStringBuilder 㱄 = builder;

    public void ᓴ(CharSequence text) {
        setText(text);
    }

    public void 䅴() {
        foregroundColor = 㴤;
        apply();
    }
}

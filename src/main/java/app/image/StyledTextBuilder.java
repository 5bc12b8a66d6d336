/*
 * Builds one SpannableStringBuilder from pieces of text, each with its own styles. setText commits
 * the previous piece with the fields set at that time and then stores the new one. apply appends
 * the pending text and adds a span for every field that differs from its reset value. Each apply
 * ends with reset, so a style lasts for one piece only.
 */
package app.image;

import android.graphics.Typeface;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;

import com.mad.android.minimaldaily.AppIns;

public class StyledTextBuilder {
    /**
     * Accumulates all committed pieces. It is never cleared, so the builder keeps growing for the
     * object's lifetime.
     */
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public CharSequence text = "";
    public int spanFlags;
    public int foregroundColor;
    public int backgroundColor;
    public int paddingHeight;
    public int strikeColor;
    public int leadingMargin;
    public int underlineColor;
    public int imageResId;
    public int imageMargin;
    public int absoluteSize;
    public float relativeSize;
    public float scaleX;
    public boolean bold;
    public ClickableSpan clickSpan;
    public float blurRadius;
    public float shadowRadius;

    public static final int DEFAULT_FLAGS = 0;

    static {
        System.getProperty("line.separator");
    }

    public StyledTextBuilder() {
        reset();
    }

    /**
     * Order matters: setText(a), then setting a colour, then setText(b) styles a, not b.
     */
    public void setText(CharSequence charSequence) {
        apply();
        this.text = charSequence;
    }

    // Same as setText (the name OnThisDayDelegate uses).
    public void append(CharSequence charSequence) {
        setText(charSequence);
    }

    // Same as apply (the name OnThisDayDelegate uses).
    public void build() {
        apply();
    }

    /**
     * -16777217, -1 and -1.0f act as "unset", so a colour, size or radius equal to them can never
     * be applied.
     */
    public void reset() {
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        foregroundColor = -16777217;
        backgroundColor = -16777217;
        paddingHeight = -1;
        strikeColor = -16777217;
        leadingMargin = -1;
        underlineColor = -16777217;
        imageResId = -1;
        imageMargin = -1;
        absoluteSize = -1;
        relativeSize = -1.0f;
        scaleX = -1.0f;
        bold = false;
        clickSpan = null;
        blurRadius = -1.0f;
        shadowRadius = -1.0f;
    }

    /**
     * The text is not cleared here, so a second apply without setText appends the same text again.
     * With empty text nothing is appended, but the styles are still reset.
     */
    public void apply() {
        SpannableStringBuilder spannableStringBuilder = this.builder;
        if (this.text.length() != 0) {
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(this.text);
            int length2 = spannableStringBuilder.length();
            int i = this.foregroundColor;
            if (i != -16777217) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(i), length, length2, this.spanFlags);
            }
            int i2 = this.backgroundColor;
            if (i2 != -16777217) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(i2), length, length2, this.spanFlags);
            }
            if (this.leadingMargin != -1) {
                // Only the first line of the piece is indented; the other lines get 0.
                spannableStringBuilder.setSpan(new LeadingMarginSpan.Standard(leadingMargin, 0), length, length2, this.spanFlags);
            }
            int i3 = this.strikeColor;
            if (i3 != -16777217) {
                spannableStringBuilder.setSpan(new SyncMenuListener(i3), length, length2, this.spanFlags);
            }
            int i4 = this.underlineColor;
            if (i4 != -16777217) {
                spannableStringBuilder.setSpan(new LabelSelectCallback(i4), length, length2, this.spanFlags);
            }
            // Needs both a margin and a resource id. The drawable is rendered at its intrinsic
            // size, which createBitmap rejects unless it is positive.
            if (this.imageMargin != -1 && this.imageResId != -1) {
                BitmapLeadingSpan bitmapSpan = new BitmapLeadingSpan();
                Drawable drawable = AppIns.instance.getDrawable(this.imageResId);
                Canvas canvas = new Canvas();
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                bitmapSpan.bitmap = bitmap;
                bitmapSpan.gap = this.imageMargin;
                spannableStringBuilder.setSpan(bitmapSpan, length, length2, this.spanFlags);
            }
            if (this.absoluteSize != -1) {
                // False means the size is in pixels, not dips.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(absoluteSize, false), length, length2, this.spanFlags);
            }
            if (this.relativeSize != -1.0f) {
                spannableStringBuilder.setSpan(new RelativeSizeSpan(this.relativeSize), length, length2, this.spanFlags);
            }
            if (this.scaleX != -1.0f) {
                spannableStringBuilder.setSpan(new ScaleXSpan(this.scaleX), length, length2, this.spanFlags);
            }
            if (this.paddingHeight != -1) {
                spannableStringBuilder.setSpan(new PaddingSpan(paddingHeight), length, length2, this.spanFlags);
            }
            if (this.bold) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), length, length2, this.spanFlags);
            }
            if (this.clickSpan != null) {
                // The caller's ClickableSpan object is attached itself, not a copy.
                spannableStringBuilder.setSpan(this.clickSpan, length, length2, this.spanFlags);
            }
            if (this.blurRadius != -1.0f) {
                // NORMAL blurs both inside and outside the glyph edges.
                spannableStringBuilder.setSpan(new MaskFilterSpan(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL)), length, length2, this.spanFlags);
            }
            if (this.shadowRadius != -1.0f) {
                ShadowSpan shadowSpan = new ShadowSpan();
                shadowSpan.radius = this.shadowRadius;
                spannableStringBuilder.setSpan(shadowSpan, length, length2, this.spanFlags);
            }
        }
        // Clears every style, but not the text or the builder.
        reset();
    }
}

/*
 * Sets up a fixed chip style in code: centred 12sp blue text, small padding and a rounded coloured
 * background, with pixel sizes scaled by screen density.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mad.android.minimaldaily.R;

/**
 * Small rounded chip that shows one label's text.
 */
public class LabelChipView extends AppCompatTextView {

    public LabelChipView(Context context) {
        super(context);
        // density converts dp to pixels: on a density-2 screen the padding becomes 16 by 6 pixels
        // and the corner radius 8.
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        setTextColor(ContextCompat.getColor(context, R.color.primary_blue));
        // The int cast truncates, so at density 1.5 the 3dp vertical padding becomes 4 pixels, not
        // 4.5.
        int h = (int) (8 * density);
        int v = (int) (3 * density);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x1B3F6BDF);
        background.setCornerRadius(4 * density);
        setBackground(background);
    }
}

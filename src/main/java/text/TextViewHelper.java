package text;

import android.widget.TextView;

/**
 * The text view a TaggedDelegate (kind 9) works on.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}

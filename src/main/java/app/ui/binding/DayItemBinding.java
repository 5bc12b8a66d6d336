/*
 * Holds typed references to the views of one small item layout, and can be built for three
 * different root layouts: a LinearLayout with two text views, a FrameLayout with two buttons, or a
 * ConstraintLayout with buttons and a message text. Each constructor records which shape it got in
 * variant, and getRoot uses that number to cast the shared container back to its concrete type.
 * Only the LinearLayout shape has a bind method, which looks up its children by resource id and
 * throws if any of them is absent.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class DayItemBinding implements BindingRoot {
    // Which layout this binding was created for: 0 ConstraintLayout, 1 FrameLayout, 2 LinearLayout.
    public final int variant;
    /**
     * Declared as the common ViewGroup so that one field can hold any of the three root types;
     * variant says which one it really is.
     */
    public final ViewGroup container;
    public final TextView titleText;
    public final TextView dayText;

    /**
     * This is the LinearLayout shape, the one that bind produces; both children are plain text
     * views.
     */
    public DayItemBinding(LinearLayout container, TextView dayText, TextView titleText) {
        this.variant = 2;
        this.container = container;
        this.dayText = dayText;
        this.titleText = titleText;
    }

    /**
     * The day view is looked up first, then the title. id always holds the id last tried, so when
     * the block is left without returning it names the view that was not found: R.id.day if the
     * day view is missing, or R.id.title if only the title is missing.
     */
    public static DayItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.day;
            TextView dayText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (dayText != null) {
                // The root is cast before the title lookup, so a root that is not a LinearLayout
                // fails with ClassCastException even when the title is missing.
                LinearLayout rootView_ = (LinearLayout) rootView;
                TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
                if (titleText != null) {
                    return new DayItemBinding(rootView_, dayText, titleText);
                }
                id = R.id.title;
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception message
        // identifies the exact view that is missing.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        // Each cast matches the type that the matching constructor accepted; variant 2, the
        // LinearLayout shape, falls to default.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (FrameLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * Button extends TextView, so the two buttons fit the text fields: the first becomes titleText
     * and the second becomes dayText.
     */
    public DayItemBinding(FrameLayout container, Button firstButton, Button secondButton, TextView firstText, TextView secondText) {
        this.variant = 1;
        this.container = container;
        this.titleText = firstButton;
        this.dayText = secondButton;
    }

    /**
     * MaterialButton is also a TextView, so the first button is kept as titleText, while the
     * message text, not a button, becomes dayText.
     */
    public DayItemBinding(ConstraintLayout container, MaterialButton firstButton, MaterialButton secondButton, TextView messageText) {
        this.variant = 0;
        this.container = container;
        this.titleText = firstButton;
        this.dayText = messageText;
    }
}

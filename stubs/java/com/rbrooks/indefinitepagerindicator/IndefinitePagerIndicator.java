// Stand-in for com.rbrooks.indefinitepagerindicator:IndefinitePagerIndicator (not on Maven
// Central): an empty view that draws nothing. Only the members the app calls.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndefinitePagerIndicator extends View {

    public IndefinitePagerIndicator(Context context) {
        super(context);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

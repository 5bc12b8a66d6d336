package common;

import android.view.View;

/**
 * Bounds of a layout manager's children, for visibility checks.
 */
public interface Delegate {
    View getChildAt(int index);

    int getPaddingStart();

    int getEnd();

    int getStartWithMargin(View child);

    int getEndWithMargin(View child);
}

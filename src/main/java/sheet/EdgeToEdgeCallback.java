package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback that keeps the sheet's top padding at the status bar inset while it is
 * expanded to the top (TaggedDelegate insets default).
 */
public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int newState) {
        int top = this.insets.getSystemWindowInsetTop();
        sheet.setPadding(sheet.getPaddingLeft(), sheet.getTop() < top ? top - sheet.getTop() : 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }

    @Override
    public void onSlide(@NonNull View sheet, float slideOffset) {
        onStateChanged(sheet, 0);
    }
}

package sheet;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog holding a bottom sheet, its behavior and its edge-to-edge callback (TaggedDelegate
 * insets default).
 */
public class BottomSheetDialog extends AppCompatDialog {
    public View bottomSheet;
    public BottomSheetBehavior behavior;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
    }
}

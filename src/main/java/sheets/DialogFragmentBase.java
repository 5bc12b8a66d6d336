package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The tree's name for Material's BottomSheetDialogFragment.
 */
public abstract class DialogFragmentBase extends BottomSheetDialogFragment {
}

/*
 * Shows an update notice as a bottom-sheet dialog. onCreate applies the sheet theme, and
 * onCreateDialog makes the window background transparent and dims what lies behind. onCreateView
 * inflates the layout and binds its buttons and texts; onViewCreated then fills the texts from
 * version, wires the buttons and expands the sheet. onViewCreated depends on the binding that
 * onCreateView built, so onCreateView must run first.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.DayItemBinding;
import internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheets.DialogFragmentBase;
import androidx.fragment.app.FragmentManager;
import views.ViewFinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mad.android.minimaldaily.R;

public final class UpdateDialogFragment extends DialogFragmentBase {

    /**
     * Set only in onCreateView, after every view lookup succeeds. If it is still null,
     * onViewCreated throws the uninitialized-property exception for bind.
     */
    public DayItemBinding binding;

    // The version record whose title and tips are shown, or null to keep the layout's texts.
    public ResultUtils version;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.isLoggable("FragmentManager", 2)) {
            toString();
        }
        // Normal style with the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the window adds no background of its own;
            // a dim amount of 0.7 darkens the content behind the sheet by 70 percent.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.7f);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each lookup stores its id first, so when one returns null, id still names that view. The
        // scroll view must be present even though the binding does not keep it.
        View root = inflater.inflate(R.layout.fragment_update, container, false);
        int id = R.id.btn_cancel;
        Button btnCancel = (Button) ViewFinder.findView(root, id);
        if (btnCancel != null) {
            id = R.id.btn_update;
            Button btnUpdate = (Button) ViewFinder.findView(root, id);
            if (btnUpdate != null) {
                id = R.id.scrollView;
                ScrollView scrollView = (ScrollView) ViewFinder.findView(root, id);
                if (scrollView != null) {
                    id = R.id.tv_tips;
                    TextView tvTips = (TextView) ViewFinder.findView(root, id);
                    if (tvTips != null) {
                        id = R.id.tv_update_title;
                        TextView tvUpdateTitle = (TextView) ViewFinder.findView(root, id);
                        if (tvUpdateTitle != null) {
                            DayItemBinding binding = new DayItemBinding((FrameLayout) root, btnCancel, btnUpdate, tvTips, tvUpdateTitle);
                            this.binding = binding;
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of the
        // missing id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (version != null) {
            ((TextView) view.findViewById(R.id.tv_update_title)).setText(version.title);
            ((TextView) view.findViewById(R.id.tv_tips)).setText(version.tips);
        }

        DayItemBinding binding = this.binding;
        if (binding != null) {
            // The binding fields titleText and dayText are cast to Button and get
            // UpdateClickListener indexes 0 and 1. Each else branch below throws the
            // uninitialized-property exception for bind.
            Button btn0 = (Button) binding.titleText;
            binding = this.binding;
            if (binding != null) {
                Button btn1 = (Button) binding.dayText;
                binding = this.binding;
                if (binding != null) {
                    binding = this.binding;
                    if (binding != null) {
                        btn0.setOnClickListener(new UpdateClickListener(this, 0));
                        btn1.setOnClickListener(new UpdateClickListener(this, 1));
                        // Open the bottom sheet fully expanded.
                        Dialog dialog = getDialog();
                        // Only a BottomSheetDialog is expanded; any other dialog type is left as
                        // created.
                        if (dialog instanceof BottomSheetDialog) {
                            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                            // getBehavior creates the behavior when it is still null, so the non-null
                            // check below can pass.
                            BottomSheetBehavior behavior = sheetDialog.getBehavior();
                            Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
                            behavior.setState(3);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
    }

    // Closes the sheet (the cancel button).
    public final void dismissDialog() {
        dismiss();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}

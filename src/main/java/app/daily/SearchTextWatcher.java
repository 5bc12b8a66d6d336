/*
 * Reacts to text edits in one of two search fields, chosen by mode. Mode 0 treats owner as a
 * LabelSelectDialog and runs a label search in its view model; any other mode treats owner as a
 * LabelManagerFragment and calls filterLabels. Only afterTextChanged does work, and
 * beforeTextChanged and onTextChanged do nothing in any mode. The owner must match the mode, or
 * the cast throws ClassCastException.
 */
package app.daily;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import java.util.List;

import app.databinding.DialogLabelSelectBinding;
import app.fragments.BaseFragment;
import app.runtime.Checks;
import app.scope.Launcher;
import app.text.StringUtils;
import app.ui2.Navigator;
import app.views.ViewUtils;
import app.ui.binding.EditorBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import views.ViewVisibilityUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Fragment owner;

    public SearchTextWatcher(int i, Fragment fragment) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // String.valueOf turns a null Editable into the text "null". Trimming drops
                // leading and trailing whitespace, so "  tea " searches for "tea".
                CharSequence charSequenceNormalize = StringsKt.trim((CharSequence) String.valueOf(editable));
                String string = charSequenceNormalize.toString();
                LabelSelectDialog labelSelectDialog = (LabelSelectDialog) this.owner;
                // The header changes only when the view model holds no labels at all and the
                // trimmed text is not blank: linearFirst is hidden and tvTitle shows the text.
                if (((List) labelSelectDialog.getViewModel().allLabels.getValue()).isEmpty() && !StringsKt.isBlank(string)) {
                    EditorBinding binding = labelSelectDialog.binding;
                    // Both null checks on binding end in Checks' uninitialized-property report for
                    // "bind", and neither branch continues normally.
                    if (binding != null) {
                        ViewVisibilityUtils.hide(binding.linearFirst);
                        EditorBinding binding2 = labelSelectDialog.binding;
                        if (binding2 != null) {
                            binding2.tvTitle.setText(string);
                        } else {
                            Checks.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                }
                LabelSelectViewModel viewModel = labelSelectDialog.getViewModel();
                // getClass throws NullPointerException for a null view model before the launch.
                viewModel.getClass();
                Checks.checkNotNullParameter(string, "searchKey");
                // Each edit launches its own SearchLabelsCoroutine in the view model's scope, and
                // earlier launches are not cancelled here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLabelsCoroutine(string, viewModel, null));
                break;
            default:
                // Uses the same trimming as mode 0, then leaves the filtering to
                // LabelManagerFragment.filterLabels.
                String string2 = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
                Navigator companion = LabelManagerFragment.companion;
                ((LabelManagerFragment) this.owner).filterLabels(string2);
                break;
        }
    }

    private final void placeholderAfter(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    private final void placeholderBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void placeholderOnChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void placeholderOnFilter(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
        }
    }
}

/*
 * Handles clicks for the label select dialog, with one listener per button and the action fixed
 * when it is built. Flag toggles flip the dialog view model's state flows; confirm dismisses the
 * dialog and hands the ids in filteredLabels to its labelListener; the editor actions go through
 * the dialog's binding, which has to be set before such a click or the click ends in an exception.
 */
package app.daily;

import android.view.View;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.binding.EditorBinding;
import util.collections.IterableUtils;
import util.flow.ObservableValue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import util.functions.UnaryFunction;
import util.jvm.Intrinsics;
import util.text.StringListUtils;

/**
 * Serves several dialog buttons. action picks the behaviour: 0 and 1 toggle flags, 2 confirms, 3
 * clicks the editor button, 4 opens the new-label editor, and any other value adds a label.
 */
public final class LabelDialogClickListener implements View.OnClickListener {

    public final LabelSelectDialog dialog;

    public final int action;

    public LabelDialogClickListener(LabelSelectDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MutableStateFlow<Boolean> liveData = dialog.getViewModel().showFilterOptions;
                // Flips the current value, so true becomes false and false becomes true;
                // multiSelect below works the same way.
                liveData.setValue(!(Boolean) liveData.getValue());
                return;
            case 1:
                MutableStateFlow<Boolean> liveData2 = dialog.getViewModel().multiSelect;
                liveData2.setValue(!(Boolean) liveData2.getValue());
                return;
            case 2:
                // dismissAllowingStateLoss still closes the dialog after the host's state has been
                // saved, where a plain dismiss would throw.
                LabelSelectDialog labelSelectDialog = dialog;
                // The dialog closes, then the chosen ids go to the listener.
                labelSelectDialog.dismissAllowingStateLoss();
                UnaryFunction unaryFunction = labelSelectDialog.labelListener;
                // Only labels currently in filteredLabels are reported, in that list's order; an
                // empty list hands the listener an empty array.
                Iterable iterable = (Iterable) labelSelectDialog.getViewModel().filteredLabels.getValue();
                // The capacity is the collection's size when it is a Collection and 10 otherwise,
                // so the list does not grow while it fills.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Label) it.next()).getId());
                }
                unaryFunction.invoke(arrayList.toArray(new String[0]));
                return;
            case 3:
                LabelSelectDialog labelSelectDialog2 = dialog;
                EditorBinding editorBinding = labelSelectDialog2.binding;
                if (editorBinding != null) {
                    // performClick runs whatever listener the editor button has, so this action
                    // and a tap on that button behave alike.
                    editorBinding.button.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            case 4:
                LabelSelectDialog labelSelectDialog3 = dialog;
                // The sheet slides back in, then the new-label editor opens (LabelDialogLambda 0).
                labelSelectDialog3.reveal((Function0) new LabelDialogLambda(labelSelectDialog3, 0));
                return;
            default:
                LabelSelectDialog labelSelectDialog4 = dialog;
                EditorBinding editorBinding2 = labelSelectDialog4.binding;
                if (editorBinding2 != null) {
                    // Surrounding whitespace is dropped first, so "  work " is added as "work".
                    labelSelectDialog4.addLabel(StringsKt.trim((CharSequence) editorBinding2.text.getText()).toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
        }
    }
}

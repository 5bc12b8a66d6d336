package app.daily;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;
import java.util.List;

import util.collections.EmptyList;
import util.coroutines.scope.CoroutineBuilders;
import util.flow.ObservableValue;
import util.jvm.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LabelSelectViewModel extends ViewModel {

    /**
     * Kept as one mutable instance that LabelFilterContinuation clears and refills.
     */
    public final ArrayList<Label> labelList = new ArrayList<>();

    public final MutableStateFlow<List<Label>> allLabels;
    public final MutableStateFlow<List<Label>> filteredLabels;
    public final MutableStateFlow<Boolean> multiSelect;
    /** Whether the most-used list is expanded; starts expanded, apart from multiSelect. */
    public final MutableStateFlow<Boolean> mostUseExpanded = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableStateFlow<List<Label>> pendingLabels;
    public final MutableStateFlow<List<Label>> selectedLabels;
    public final MutableStateFlow<Boolean> showFilterOptions;

    public LabelSelectViewModel() {
        // The list values start as the shared empty list instead of null, so observers can read
        // them before the first load. Filter options and multi-select both start on.
        List<Label> list = CollectionsKt.emptyList();
        filteredLabels = StateFlowKt.MutableStateFlow(list);
        allLabels = StateFlowKt.MutableStateFlow(list);
        selectedLabels = StateFlowKt.MutableStateFlow(list);
        pendingLabels = StateFlowKt.MutableStateFlow(list);
        Boolean bool = Boolean.TRUE;
        showFilterOptions = StateFlowKt.MutableStateFlow(bool);
        multiSelect = StateFlowKt.MutableStateFlow(bool);
    }

    public final void saveLabel(Label label) {
        // label must be non-null. The save runs in the view model's scope through
        // LabelToggleAction.
        Intrinsics.checkNotNullParameter(label, "label");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelToggleAction(this, label, null));
    }

    /**
     * Loads the dialog's labels: labelList and allLabels get every label, filteredLabels the ones
     * whose ids are in selectedIds (null leaves it as it is), then the recent and most-used lists
     * are sorted (LabelFilterContinuation).
     */
    public final void init(List<Label> labels, ArrayList<String> selectedIds) {
        Intrinsics.checkNotNullParameter(labels, "labels");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelFilterContinuation(this, labels, selectedIds, null));
    }

    /**
     * Searches labelList for labels whose text contains searchKey; a blank key lists them all.
     * The result goes to allLabels.
     */
    public final void search(String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLabelsCoroutine(searchKey, this, null));
    }

    /**
     * The search box text changed: searches with the trimmed text.
     */
    public final void updateQuery(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        search(StringsKt.trim((CharSequence) text).toString());
    }

    /**
     * Flips multiSelect.
     */
    public final void toggleMultiSelect() {
        this.multiSelect.setValue(Boolean.valueOf(!this.multiSelect.getValue().booleanValue()));
    }

    /**
     * Expands or collapses the most-used list; mostUseExpanded holds that state.
     */
    public final void showMostUse(boolean show) {
        this.mostUseExpanded.setValue(Boolean.valueOf(show));
    }

    public final void toggleMostUse() {
        showMostUse(!this.mostUseExpanded.getValue().booleanValue());
    }

}

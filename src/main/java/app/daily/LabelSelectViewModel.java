package app.daily;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u3cb3_2;

import com.mad.android.minimaldaily.model.Label;

import java.util.ArrayList;

import util.collections.EmptyList;
import util.coroutines.scope.CoroutineBuilders;
import util.coroutines.scope.CoroutineScope;
import util.flow.ObservableValue;
import util.jvm.Intrinsics;

public final class LabelSelectViewModel extends ViewModel {

    /**
     * Kept as one mutable instance that LabelFilterContinuation clears and refills.
     */
    public final ArrayList labelList = new ArrayList();

    public final ObservableValue allLabels;
    public final ObservableValue filteredLabels;
    public final ObservableValue multiSelect;
    public final ObservableValue pendingLabels;
    public final ObservableValue selectedLabels;
    public final ObservableValue showFilterOptions;

    public LabelSelectViewModel() {
        // The list values start as the shared empty list instead of null, so observers can read
        // them before the first load. Filter options and multi-select both start on.
        EmptyList list = EmptyList.INSTANCE;
        filteredLabels = new ObservableValue(list);
        allLabels = new ObservableValue(list);
        selectedLabels = new ObservableValue(list);
        pendingLabels = new ObservableValue(list);
        Boolean bool = Boolean.TRUE;
        showFilterOptions = new ObservableValue(bool);
        multiSelect = new ObservableValue(bool);
    }

    public final void saveLabel(Label label) {
        // label must be non-null. The save runs in the view model's scope through
        // LabelToggleAction.
        Intrinsics.checkNotNullParameter(label, "label");
        CoroutineScope viewModelScope = u3cb3_2.㹒(this);
        CoroutineBuilders.launch$default(viewModelScope, null, 0, new LabelToggleAction(this, label, null), 3);
    }

}

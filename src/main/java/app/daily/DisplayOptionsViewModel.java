/*
 * Keeps two display switches, showLabels and showTime, as state flows that both start true, so
 * labels and times show until something sets them false; OnThisDayFragment seeds its menu
 * checkmarks from them.
 */
package app.daily;

import androidx.lifecycle.ViewModel;

import util.flow.ObservableValue;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DisplayOptionsViewModel extends ViewModel {

    public final MutableStateFlow<Boolean> showLabels;
    public final MutableStateFlow<Boolean> showTime;

    public DisplayOptionsViewModel() {
        Boolean bool = Boolean.TRUE;
        this.showLabels = StateFlowKt.MutableStateFlow(bool);
        this.showTime = StateFlowKt.MutableStateFlow(bool);
    }

}

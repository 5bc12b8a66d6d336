package app.daily;

import androidx.lifecycle.ViewModel;

import util.flow.ObservableValue;

public final class DisplayOptionsViewModel extends ViewModel {

    public final ObservableValue showLabels;
    public final ObservableValue showTime;

    /**
     * Labels and time both start shown until a toggle changes them.
     */
    public DisplayOptionsViewModel() {
        Boolean bool = Boolean.TRUE;
        this.showLabels = new ObservableValue(bool);
        this.showTime = new ObservableValue(bool);
    }

}

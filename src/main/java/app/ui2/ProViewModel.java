/*
 * Holds the subscription status and message for observers. Constructing it immediately launches a
 * TimeRangeJob in the view model's scope, which is cancelled when the view model is cleared.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineBuilders;

public final class ProViewModel extends ViewModel {
    public final MutableLiveData proStatus = new MutableLiveData();
    /**
     * The message starts as null, while proStatus starts with no value at all.
     */
    public final MutableLiveData proMessage = new MutableLiveData(null);

    {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, new TimeRangeJob(this, null), 3);
    }
}

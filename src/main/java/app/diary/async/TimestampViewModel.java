/*
 * Holds one observable timestamp starting at 0L, kept across configuration changes because it
 * lives in a ViewModel.
 */
package app.diary.async;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TimestampViewModel extends ViewModel {
   public final MutableLiveData timestamp = new MutableLiveData(0L);
}

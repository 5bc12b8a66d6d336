/*
 * Copies SharedPreferences changes onto MainViewModel fields as they happen. Each known key is
 * read with its own default and written to its field. The timeline order key and the calendar
 * image key also set LiveData values so observers can refresh. After the switch, every callback
 * sets isLoading to true, whether the key is null, known or unknown.
 */
package app.diary.async;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import text.StringListUtils;
import kotlin.text.StringsKt;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainViewModel viewModel;

    public PreferenceChangeListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A switch on a null String would throw NullPointerException, so a null key skips straight
        // to the final isLoading update.
        if (str != null) {
            switch (str) {
                case "show_time":
                    // Boolean keys default to true when missing, except imgInCalender, which
                    // defaults to false.
                    this.viewModel.showTime = sharedPreferences.getBoolean(str, true);
                    break;
                case "show_timeline":
                    this.viewModel.showTimeline = sharedPreferences.getBoolean(str, true);
                    break;
                case "img_position":
                    // A missing string falls back to the view model's own default.
                    String string = sharedPreferences.getString(str, (String) null);
                    if (string == null) {
                        string = this.viewModel.defaultImgPosition;
                    }
                    this.viewModel.imgPosition = string;
                    break;
                case "show_emotion":
                    this.viewModel.showEmotion = sharedPreferences.getBoolean(str, true);
                    break;
                case "timeline_desc":
                    this.viewModel.timelineDesc = sharedPreferences.getBoolean(str, true);
                    // Adds one to the trigger, so the value differs from before. Example: 1000
                    // becomes 1001; if it was null, the current time plus one is used.
                    MutableLiveData trigger = this.viewModel.nowTrigger;
                    Long l = (Long) trigger.getValue();
                    trigger.setValue((l != null ? l.longValue() : System.currentTimeMillis()) + 1);
                    break;
                case "read_clipboard":
                    this.viewModel.readClipboard = sharedPreferences.getBoolean(str, true);
                    break;
                case "fab_position":
                    String string2 = sharedPreferences.getString(str, (String) null);
                    if (string2 == null) {
                        string2 = this.viewModel.defaultFabPosition;
                    }
                    this.viewModel.getClass();
                    break;
                case "cache_diary":
                    this.viewModel.cacheDiary = sharedPreferences.getBoolean(str, true);
                    break;
                case "hour_type":
                    this.viewModel.hourType = sharedPreferences.getBoolean(str, true);
                    break;
                case "show_label":
                    this.viewModel.showLabel = sharedPreferences.getBoolean(str, true);
                    break;
                case "singleImageRatio":
                    // The default is given to getString and also used if the read still returns
                    // null.
                    String string3 = sharedPreferences.getString(str, this.viewModel.defaultSingleImageRatio);
                    if (string3 == null) {
                        string3 = this.viewModel.defaultSingleImageRatio;
                    }
                    this.viewModel.singleImageRatio = string3;
                    break;
                case "diary_text_size":
                    // The size is stored as a string and parsed here. Example: "18" gives 18,
                    // while "abc" or a missing value gives defaultTextSize.
                    String string4 = sharedPreferences.getString("diary_text_size", (String) null);
                    Integer textSize;
                    if (string4 != null) {
                        textSize = StringsKt.toIntOrNull(string4);
                    } else {
                        textSize = null;
                    }
                    int i;
                    if (textSize != null) {
                        i = textSize;
                    } else {
                        i = this.viewModel.defaultTextSize;
                    }
                    this.viewModel.diaryTextSize = i;
                    break;
                case "imgInCalender":
                    this.viewModel.imgInCalendar = sharedPreferences.getBoolean(str, false);
                    // loadingState is set in addition to the isLoading update below.
                    this.viewModel.loadingState.setValue(true);
                    break;
                case "isLimit":
                    this.viewModel.isLimit = sharedPreferences.getBoolean(str, true);
                    break;
            }
        }
        this.viewModel.isLoading.setValue(true);
    }
}

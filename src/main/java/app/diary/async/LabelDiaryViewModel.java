/*
 * View model for the screen that lists one label's diaries, exposing the result list and two
 * status flags as LiveData. The constructor takes the repository from the app instance, starts
 * labels as an empty list and sets ready to true. loadDiariesForLabel clears the list at once when
 * the ID is blank. Otherwise it launches DateRangeLoadTask in viewModelScope with the label ID,
 * this view model, the date range and the page number. The launched work is cancelled when the
 * view model is cleared.
 */
package app.diary.async;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

import checks.Intrinsics;
import range.DateRange;
import scope.CoroutineBuilders;
import text.TextChecks;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 某一个label下的所有日记加载
 */
public final class LabelDiaryViewModel extends ViewModel {
    public final DiaryRepository repository;
    // 当前标签下的日记记录
    public final MutableLiveData<List<Diary>> labels;
    // 加载状态LiveData
    public final MutableLiveData<Boolean> isLoading;
    // 准备完成状态
    public final MutableLiveData<Boolean> ready;

    public LabelDiaryViewModel() {
        DiaryRepository repository = AppIns.instance.getRepository();
        Intrinsics.checkNotNullExpressionValue(repository, "getRepository(...)");
        this.repository = repository;
        this.labels = new MutableLiveData();
        this.isLoading = new MutableLiveData(false);
        this.ready = new MutableLiveData(true);
        // Starting with an empty list means observers get a value before any load finishes.
        this.labels.setValue(new ArrayList());
        this.ready.setValue(true);
    }

    /**
     * 根据传入的标签id和筛选条件，加载对应日记数据
     * @param labelId 标签ID
     * @param dateRange 日期范围筛选
     * @param imgMode 页码，0 为第一页
     */
    public final void loadDiariesForLabel(String labelId, Pair<Long, Long> dateRange, int imgMode) {
        Intrinsics.checkNotNullParameter(labelId, "labelId");
        Intrinsics.checkNotNullParameter(dateRange, "dateRange");
        // An empty or whitespace-only ID never reaches the coroutine; the list is cleared with
        // setValue, which LiveData requires on the main thread, and isLoading is left unchanged.
        if (TextChecks.isBlank(labelId)) {
            MutableLiveData liveData = this.labels;
            liveData.setValue(new ArrayList());
            return;
        }
        // The task gets this view model, so it can read and write the LiveData fields above.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, new DateRangeLoadTask(labelId, this, dateRange, imgMode, null), 3);
    }
}

package app.daily;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import app.diary.ui.OnThisDayDelegate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that LabelFlowCollector runs over the diaries of this day: each list it receives is
 * grouped by year, in the order the diaries come, into one OnThisDayDelegate card per year, and
 * the cards go on to the downstream collector.
 */
public final class LabelWidgetRefresher implements FlowCollector {
    public final FlowCollector downstream;
    public final ArrayList labels;
    public final DisplayOptionsViewModel displayOptions;
    public final MainViewModel viewModel;
    public final int kind;

    public LabelWidgetRefresher(FlowCollector downstream, ArrayList labels, DisplayOptionsViewModel displayOptions, MainViewModel viewModel, int kind) {
        this.downstream = downstream;
        this.labels = labels;
        this.displayOptions = displayOptions;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        return run(value, continuation);
    }

    /**
     * Builds the cards and hands them on; the downstream emit is the last call, so its result
     * (the suspension marker or Unit) is returned as it is.
     */
    public final Object run(Object value, Continuation continuation) {
        LinkedHashMap<Integer, List<Diary>> byYear = new LinkedHashMap<>();
        Calendar calendar = Calendar.getInstance();
        for (Object item : (List) value) {
            Diary diary = (Diary) item;
            calendar.setTimeInMillis(diary.getCreatedAt());
            Integer year = calendar.get(Calendar.YEAR);
            List<Diary> group = byYear.get(year);
            if (group == null) {
                group = new ArrayList<>();
                byYear.put(year, group);
            }
            group.add(diary);
        }
        ArrayList<OnThisDayDelegate> cards = new ArrayList<>();
        for (List<Diary> group : byYear.values()) {
            cards.add(new OnThisDayDelegate(this.labels, group, this.displayOptions, this.viewModel));
        }
        return this.downstream.emit(cards, continuation);
    }
}

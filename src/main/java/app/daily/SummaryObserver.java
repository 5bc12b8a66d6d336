/*
 * Callbacks for the on-this-day screen; the kind given at construction picks which job `invoke`
 * does. Kind 0 takes the full label list, stores it on the fragment, and builds a Room query of
 * entries for the fragment's month and day. It then observes that stream through a kind 1
 * instance, which fills the adapter. Kind 0 also hooks kinds 2 and 3 to the show-labels and
 * show-time option flows so the list redraws. Only a kind 0 instance touches the two LiveData and
 * owner fields, so the same instance must receive every label update for the replace and
 * register-once logic to work.
 */
package app.daily;

import android.os.BaseBundle;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.room.coroutines.FlowUtil;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import adapters.AdapterItem;
import app.diary.db.AppComponents;
import app.diary.db.DiaryByDateQuery;
import app.diary.db.DiaryDao;
import app.diary.db.FlowWrapper;
import checks.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import util.functions.UnaryFunction;
import views.ViewFinder;
import visibility.ViewVisibilityUtils;

public final class SummaryObserver implements UnaryFunction {
    // Selects which observer this instance acts as.
    public final int kind;
    public final OnThisDayFragment owner;
    /**
     * The current entries stream, kept so the next label update can detach its observers before a
     * new stream replaces it.
     */
    private LiveData diariesLiveData;
    /**
     * The view lifecycle owner the option observers were last registered with; a different owner
     * means a new view that needs its own registration.
     */
    private LifecycleOwner optionsOwner;

    public SummaryObserver(OnThisDayFragment onThisDayFragment, int i) {
        this.kind = i;
        this.owner = onThisDayFragment;
    }

    /**
     * The adapter is cleared and then set. The empty check reads the adapter's items after `set`,
     * so an empty result leaves the status layout showing the `motto_past` text instead of hiding
     * it.
     */
    private static Unit showDiaries(OnThisDayFragment fragment, List list) {
        fragment.adapter.clear();
        Intrinsics.checkNotNull(list);
        ItemAdapter adapterItem = fragment.adapter;
        adapterItem.set(list);
        if (adapterItem.getAdapterItems().isEmpty()) {
            fragment.getBinding().statusLayout.setEmptyText(fragment.getString(R.string.motto_past));
            return Unit.INSTANCE;
        }
        ViewVisibilityUtils.hide(fragment.getBinding().statusLayout);
        return Unit.INSTANCE;
    }

    /**
     * The Boolean is ignored: a full `notifyDataSetChanged` rebinds every row so each reads the
     * current option. Nothing happens while no `FastAdapter` is attached.
     */
    private static Unit onShowLabelsChanged(OnThisDayFragment fragment, Boolean bool) {
        FastAdapter fastAdapter = fragment.adapter.getFastAdapter();
        if (fastAdapter != null) {
            fastAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    /**
     * The same full rebind, triggered by the show-time option.
     */
    private static Unit onShowTimeChanged(OnThisDayFragment fragment, Boolean bool) {
        FastAdapter fastAdapter = fragment.adapter.getFastAdapter();
        if (fastAdapter != null) {
            fastAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    private Unit observeDiaries(OnThisDayFragment fragment, List list) {
        // `labelIds` is cleared and refilled in place, so anything holding this list sees the new
        // labels. `checkNotNull` throws on a null emission, after the clear has already happened.
        fragment.labelIds.clear();
        ArrayList arrayList2 = fragment.labelIds;
        Intrinsics.checkNotNull(list);
        arrayList2.addAll(list);
        BaseBundle bundle = fragment.getArguments();
        // The date comes from the "time" argument as epoch milliseconds, or now when there are no
        // arguments. A bundle lacking the key yields 0 from `getLong`, which is the epoch.
        long j = bundle != null ? bundle.getLong("time") : System.currentTimeMillis();
        DisplayOptionsViewModel displayOptions = fragment.getDisplayOptions();
        MainViewModel mainViewModelValue = (MainViewModel) fragment.mainViewModel.getValue();
        Intrinsics.checkNotNullParameter(arrayList2, "allLabelList");
        DiaryRepository repository = AppIns.instance.getRepository();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        // `Calendar.MONTH` is zero-based, hence the +1. Both parts are padded to two digits with
        // the default locale: 5 March gives month "03" and day "05".
        String month = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.MONTH) + 1)}, 1));
        String day = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))}, 1));
        AppComponents dao = (AppComponents) repository.dao;
        // Listing the entry table makes Room rerun the query and emit again whenever that table
        // changes.
        String[] tables = {"entry"};
        DiaryByDateQuery query = new DiaryByDateQuery(dao, month, day, 0);
        Flow flow = FlowUtil.createFlow((AppDatabase_Impl) dao.database, false, tables, query);
        // Wraps the entries flow together with the label list and both view models; its emissions
        // become the lists that kind 1 puts in the adapter.
        LabelFlowCollector labelFlowCollector = new LabelFlowCollector(flow, arrayList2, displayOptions, mainViewModelValue);
        LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
        // Removes the observers of the previous stream first; otherwise each label update would
        // add another source feeding the adapter.
        if (this.diariesLiveData != null) {
            this.diariesLiveData.removeObservers(viewOwner);
        }
        this.diariesLiveData = FlowLiveDataConversions.asLiveData(labelFlowCollector);
        // Each emission goes to a new kind 1 instance, which rewrites the adapter.
        this.diariesLiveData.observe(viewOwner, new ObserverAdapter(1, new SummaryObserver(fragment, 1)));
        // The option observers are added only when the view owner changes; repeating them on every
        // label update would stack duplicate refreshes.
        if (this.optionsOwner != viewOwner) {
            this.optionsOwner = viewOwner;
            FlowLiveDataConversions.asLiveData(fragment.getDisplayOptions().showLabels).observe(viewOwner, new ObserverAdapter(1, new SummaryObserver(fragment, 2)));
            FlowLiveDataConversions.asLiveData(fragment.getDisplayOptions().showTime).observe(viewOwner, new ObserverAdapter(1, new SummaryObserver(fragment, 3)));
        }
        return Unit.INSTANCE;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        OnThisDayFragment onThisDayFragment = this.owner;
        // Any kind other than 0, 1 or 2 takes the show-time branch, not just 3.
        switch (this.kind) {
            case 0:
                return observeDiaries(onThisDayFragment, (List) obj);
            case 1:
                return showDiaries(onThisDayFragment, (List) obj);
            case 2:
                return onShowLabelsChanged(onThisDayFragment, (Boolean) obj);
            default:
                return onShowTimeChanged(onThisDayFragment, (Boolean) obj);
        }
    }
}

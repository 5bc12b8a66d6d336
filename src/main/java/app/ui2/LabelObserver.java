package app.ui2;

import androidx.core.util.Pair;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.diary.ui.DiaryItem;
import app.ui.binding.RefreshListBinding;
import paging.PageRequest;

import java.util.ArrayList;
import com.mad.android.minimaldaily.model.DiaryRepository;
import java.util.List;

import kotlin.Unit;
import util.functions.UnaryFunction;

/**
 * Observer of TagDiariesFragment. Kind 0 receives the label list: the first one names the toolbar
 * after the tag, wires the diary list and loads the first page. Any other kind receives a picked
 * date range, which becomes the page request before the list reloads.
 */
public final class LabelObserver implements UnaryFunction {
    public final TagDiariesFragment fragment;
    public final int kind;
    // The latest label list, given to every diary shown so its chips have names.
    public List labels = new ArrayList();

    public LabelObserver(TagDiariesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        TagDiariesFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                this.labels = (List) value;
                RefreshListBinding binding = fragment.getBinding();
                if ("no_label".equals(fragment.tagId)) {
                    binding.toolbar.setTitle(R.string.no_label);
                }
                for (Object item : this.labels) {
                    Label label = (Label) item;
                    if (label.getId().equals(fragment.tagId)) {
                        binding.toolbar.setTitle(label.getText());
                    }
                }
                if (!fragment.isInitialized) {
                    fragment.isInitialized = true;
                    binding.recyclerView.addOnScrollListener(fragment.loadMoreListener);
                    binding.refreshLayout.setOnRefreshListener(fragment::refresh);
                    // The diaries fill footerAdapter, the first section; headerAdapter below it only
                    // holds the load-more progress item, which goes once a page has arrived.
                    fragment.getTagViewModel().labels.observe(fragment.getViewLifecycleOwner(), diaries -> {
                        MainViewModel mainViewModel = (MainViewModel) fragment.mainViewModelLazy.getValue();
                        List items = new ArrayList();
                        for (Diary diary : diaries) {
                            diary.setLabelsValue(this.labels);
                            items.add(new DiaryItem(diary, mainViewModel, true, 0));
                        }
                        fragment.footerAdapter.set(items);
                        fragment.headerAdapter.clear();
                        binding.refreshLayout.setRefreshing(false);
                    });
                    fragment.refresh();
                }
                return Unit.INSTANCE;
            }
            default:
                Pair range = (Pair) value;
                // The picker gives the first and last day; the start moves to 00:00 of its day and
                // the end to the last millisecond of its day, so the last day's entries are inside
                // the range.
                fragment.pageRequest = new PageRequest(DiaryRepository.startOfDay((Long) range.first), DiaryRepository.startOfNextDay((Long) range.second) - 1);
                fragment.refresh();
                return Unit.INSTANCE;
        }
    }
}

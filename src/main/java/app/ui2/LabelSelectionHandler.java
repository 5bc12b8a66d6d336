/*
 * Receives the loaded label list and picks one of three diary queries for the share page. A
 * non-blank key runs a keyword search. Otherwise, if both labelId and listStr are non-blank, it
 * queries that label's diaries with paging values parsed from listStr. In every remaining case it
 * loads the single diary dId. Each result is observed with the view lifecycle owner and bound by a
 * DiaryBinder given the label list and mode 0, 1 or 2 for those three paths.
 */
package app.ui2;

import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import collections.CollectionUtils;
import collections.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.daily.ObserverAdapter;
import paging.PageRequest;
import text.StringUtils;
import visibility.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* ============================================================
 * LabelSelectionHandler – 按关键字、标签或日记 ID 查询日记并绑定到分享页
 * ============================================================ */
public final class LabelSelectionHandler implements Function1 {
    public final String key;
    public final ShareImageFragment f;
    public final String labelId;
    public final String listStr;
    public final long dId;

    public LabelSelectionHandler(String key, ShareImageFragment f, String labelId, String listStr, long dId) {
        this.key = key; this.f = f; this.labelId = labelId; this.listStr = listStr; this.dId = dId;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;

        String keyStr = key;
        boolean isBlankKey = StringUtils.isBlank(keyStr);
        ShareImageFragment frag = f;

        if (!isBlankKey) {
            ((MainViewModel) frag.viewModel.getValue())
                    .searchDiaries(keyStr)
                    .observe(frag.getViewLifecycleOwner(), new ObserverAdapter(8, new DiaryBinder(frag, list, 0)));
        } else {
            String labelIdStr = labelId;
            if (!StringUtils.isBlank(labelIdStr)) {
                String listStrLocal = listStr;
                // If labelId is set but listStr is blank, control falls through to the
                // single-diary query below.
                if (!StringUtils.isBlank(listStrLocal)) {
                    /* ===== 查找当前标签，显示在标题处 ===== */
                    Label targetLabel = null;
                    Iterator it = list.iterator();
                    for (;;) {
                        if (!it.hasNext()) break;
                        Object elem = it.next();
                        // Stops at the first label whose id equals labelId; areEqual also handles
                        // null ids without throwing.
                        if (Intrinsics.areEqual(((Label)elem).getId(), labelIdStr)) { targetLabel = (Label) elem; break; }
                    }
                    // When no label matches, the title and stats views are left unchanged and the
                    // query still runs.
                    if (targetLabel != null) {
                        f.shareViewBinding.titleText.setText(androidx.lifecycle.u42f0_2.㱄("#", targetLabel.getText()));
                        ViewVisibilityUtils.show(f.shareViewBinding.titleText);
                        ViewVisibilityUtils.hide(f.shareViewBinding.statsBinding.getRoot());
                    }
                    /* 解析逗号分隔的数值，构建查询参数（无法解析时记为 0） */
                    Iterable parts = StringUtils.split(listStrLocal, new String[]{","});
                    List idxs = new ArrayList(CollectionUtils.sizeOrDefault(parts));
                    Iterator itStr = parts.iterator();
                    for (;;) {
                        if (!itStr.hasNext()) break;
                        String ss = (String) itStr.next();
                        long lv = 0L;
                        // A piece that is not a number is recorded as 0, so "10,abc,20" gives [10,
                        // 0, 20].
                        try { lv = Long.parseLong(ss); } catch (NumberFormatException ignore) {}
                        ((ArrayList) idxs).add(lv);
                    }
                    // Only the first two values are used; "5" gives a PageRequest of (5, 0), and
                    // anything past the second value is ignored.
                    Long q1 = (Long) ListUtils.getOrNull(idxs, 0);
                    Long q2 = (Long) ListUtils.getOrNull(idxs, 1);
                    PageRequest p = new PageRequest(
                            q1 != null ? q1 : 0L,
                            q2 != null ? q2 : 0L
                    );
                    MainViewModel vm2 = (MainViewModel) frag.viewModel.getValue();
                    androidx.lifecycle.LiveData result;
                    if (StringUtils.isBlank(labelIdStr)) {
                        result = new androidx.lifecycle.MutableLiveData(new ArrayList());
                    } else {
                        result = androidx.lifecycle.FlowLiveDataConversions.asLiveData(vm2.repository.queryDiaries(labelIdStr, p, -1));
                    }
                    result.observe(frag.getViewLifecycleOwner(),
                            new ObserverAdapter(8, new DiaryBinder(frag, list, 1)));
                    // The early return keeps the single-diary query below from also running.
                    return Unit.INSTANCE;
                }
            }
            /* 未指定标签时按日记 ID 查询 */
            ((MainViewModel) frag.viewModel.getValue()).getDiaryLiveData(dId)
                    .observe(frag.getViewLifecycleOwner(), new ObserverAdapter(8, new DiaryBinder(frag, list, 2)));
        }
        return Unit.INSTANCE;
    }
}

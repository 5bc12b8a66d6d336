/*
 * Runs one of three callbacks, chosen by kind. Kind 0 takes a loaded Diary, or null, and binds it
 * to an EditDiaryFragment. Kind 1 takes a picked date in milliseconds and merges it into the
 * stored time. Any other kind takes a list and starts observing the diary for the stored time in a
 * ShareTextFragment. The fragment is cast to EditDiaryFragment for kinds 0 and 1 and to
 * ShareTextFragment otherwise, so kind must match the fragment passed in. The time field is the
 * stamp for a new diary in kind 0, the base time of day in kind 1 and the diary key in the share
 * branch.
 */
package app.ui2;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.diary.async.DiaryEditViewModel;
import app.diary.async.EditImageModel;
import app.diary.db.DiaryTextBinder;
import app.daily.ObserverAdapter;
import app.ui.binding.DetailEditorBinding;
import androidx.lifecycle.ViewModelLazy;
import lang.Unit;
import collections.CollectionUtils;
import collections.ListUtils;
import text.StringListUtils;
import runtime.Intrinsics;
import toast.ToastHelper;
import util.functions.UnaryFunction;

import j$.util.DesugarTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class DiaryBinder2 implements UnaryFunction {
    // 0: binds a loaded diary to the editor, 1: applies a picked date, otherwise: shares a diary's text
    public final int kind;
    /**
     * Held as the base type and cast in invoke according to kind, so a mismatched kind fails with
     * a ClassCastException.
     */
    public final BaseLayoutFragment fragment;
    public final long time;

    /**
     * Date-picker constructor: kind is fixed at 1, and timestamp supplies the time-of-day fields
     * that survive once the picked day is applied.
     */
    public DiaryBinder2(long timestamp, EditDiaryFragment editDiaryFragment) {
        this.kind = 1;
        this.time = timestamp;
        this.fragment = editDiaryFragment;
    }

    /**
     * General constructor where the caller picks kind; ShareTextFragment passes 2, which reaches
     * the default share branch.
     */
    public DiaryBinder2(BaseLayoutFragment baseLayoutFragment, long date, int i) {
        this.kind = i;
        this.fragment = baseLayoutFragment;
        this.time = date;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Diary diary = (Diary) obj;
                // Null means no stored diary, so an empty one is made; only a positive time stamps
                // it, and a time of 0 leaves the Diary defaults.
                if (diary == null) {
                    diary = new Diary("");
                    long j = this.time;
                    if (j > 0) {
                        diary.setCreatedAt(j);
                        diary.setUpdateAt(j);
                    }
                }
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.fragment;
                editDiaryFragment.diary = diary;
                // isFirstRun lets the inputs be filled and the watchers be added only once; later
                // emissions just replace editDiaryFragment.diary.
                if (editDiaryFragment.isFirstRun) {
                    editDiaryFragment.isFirstRun = false;
                    String text = diary.getText();
                    // z ends true only when the diary has neither text nor any image, and only
                    // then may the saved editor cache be restored.
                    boolean z = false;
                    if (text != null && text.length() != 0) {
                        z = false;
                    } else {
                        Diary diary2 = editDiaryFragment.diary;
                        Collection<String> images = diary2 != null ? diary2.getImages() : null;
                        if (images == null || images.isEmpty()) {
                            z = true;
                        }
                    }
                    editDiaryFragment.needsRefresh = z;
                    if (z) {
                        Diary diary3 = null;
                        // The cache is read only when cacheDiary is set and is kept only if
                        // isValidContent passes; any parse error is swallowed, leaving diary3
                        // null.
                        try {
                            if (editDiaryFragment.getMainViewModel().cacheDiary) {
                                Diary diary4 = (Diary) JsonUtils.fromJson(SpUtils.get("editor_cache", ""), Diary.class);
                                if (diary4 != null && diary4.isValidContent()) {
                                    diary3 = diary4;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        if (diary3 != null) {
                            String text2 = diary3.getText();
                            // Cached content is copied in only if it has non-blank text or at
                            // least one image, so a cache holding only whitespace and no images is
                            // ignored.
                            if ((text2 != null && !StringListUtils.isBlank(text2))
                                    || (diary3.getImages() != null && !diary3.getImages().isEmpty())) {
                                Diary diary5 = editDiaryFragment.diary;
                                if (diary5 != null) {
                                    diary5.copyFromOther(diary3);
                                }
                            }
                        }
                    }
                    // Null text and note become empty strings before they reach the inputs.
                    Diary diary6 = editDiaryFragment.diary;
                    String text3 = diary6 != null ? diary6.getText() : null;
                    if (text3 == null) {
                        text3 = "";
                    }
                    DetailEditorBinding detailEditorBinding = editDiaryFragment.binding;
                    if (detailEditorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // Each input gets its text before its watcher is attached, so loading the
                    // diary does not trigger the watchers.
                    detailEditorBinding.contentInput.setText(text3);
                    DetailEditorBinding detailEditorBinding2 = editDiaryFragment.binding;
                    if (detailEditorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    detailEditorBinding2.contentInput.addTextChangedListener(new FieldTextWatcher(editDiaryFragment, 0));
                    DetailEditorBinding detailEditorBinding3 = editDiaryFragment.binding;
                    if (detailEditorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    Diary diary7 = editDiaryFragment.diary;
                    String note = diary7 != null ? diary7.getNote() : null;
                    if (note == null) {
                        note = "";
                    }
                    detailEditorBinding3.titleInput.setText(note);
                    DetailEditorBinding detailEditorBinding4 = editDiaryFragment.binding;
                    if (detailEditorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    detailEditorBinding4.titleInput.addTextChangedListener(new FieldTextWatcher(editDiaryFragment, 1));
                    // The edit view model mirrors the bound diary; with no diary, rate and
                    // labelIds become null and createdAt becomes the current time.
                    DiaryEditViewModel editViewModel = editDiaryFragment.getEditViewModel();
                    Diary diary8 = editDiaryFragment.diary;
                    String text4 = diary8 != null ? diary8.getText() : null;
                    if (text4 == null) {
                        text4 = "";
                    }
                    editViewModel.text.setValue(text4);
                    String note2 = diary8 != null ? diary8.getNote() : null;
                    if (note2 == null) {
                        note2 = "";
                    }
                    editViewModel.note.setValue(note2);
                    String emotion = diary8 != null ? diary8.getEmotion() : null;
                    editViewModel.emotion.setValue(emotion != null ? emotion : "");
                    editViewModel.rate.setValue(diary8 != null ? Integer.valueOf(diary8.getRate()) : null);
                    editViewModel.createdAt.setValue(diary8 != null ? Long.valueOf(diary8.getCreatedAt()) : Long.valueOf(System.currentTimeMillis()));
                    editViewModel.labelIds.setValue(diary8 != null ? diary8.labelIdArray() : null);
                    androidx.lifecycle.MutableLiveData mutableLiveData = editViewModel.images;
                    Iterable images2;
                    ArrayList emptyList;
                    if (diary8 != null && (images2 = diary8.getImages()) != null) {
                        // Each stored image path becomes one EditImageModel that uses the path for
                        // both of its first two arguments and false for the flag, so two paths
                        // give a two-item list.
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(images2));
                        for (Object obj2 : images2) {
                            arrayList.add(new EditImageModel((String) obj2, (String) obj2, false));
                        }
                        emptyList = ListUtils.immutableCopy(arrayList);
                    } else {
                        emptyList = new ArrayList();
                    }
                    mutableLiveData.setValue(emptyList);
                    DetailEditorBinding detailEditorBinding5 = editDiaryFragment.binding;
                    if (detailEditorBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // Posting to the content input runs the task on a later pass of the main
                    // thread, after this binding has finished.
                    detailEditorBinding5.contentInput.post(new androidx.lifecycle.TaskRunnable(22, editDiaryFragment));
                }
                return Unit.INSTANCE;
            case 1:
                // Only YEAR, MONTH and DAY_OF_MONTH (fields 1, 2, 5) are copied from the picked
                // value, so the stored local time of day stays; a stored 14:30 plus a picked day
                // gives that day at 14:30 local time.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(this.time);
                // The picked milliseconds are read in UTC, so a value at UTC midnight gives its
                // own calendar day whatever the device zone is.
                Calendar endCalendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
                Long l = (Long) obj;
                endCalendar.setTimeInMillis(l.longValue());
                startCalendar.set(1, endCalendar.get(1));
                startCalendar.set(2, endCalendar.get(2));
                startCalendar.set(5, endCalendar.get(5));
                // A merged time later than now is rejected with a toast, and createdAt keeps its
                // previous value.
                if (startCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    ToastHelper.showShort(((EditDiaryFragment) this.fragment).getString(R.string.cannot_choose_future_time));
                } else {
                    EditDiaryFragment editDiaryFragment2 = (EditDiaryFragment) this.fragment;
                    editDiaryFragment2.getEditViewModel().createdAt.setValue(Long.valueOf(startCalendar.getTimeInMillis()));
                }
                return Unit.INSTANCE;
            default:
                // The incoming list goes to DiaryTextBinder along with the stored time, and the
                // observation follows the share fragment's view lifecycle.
                List list = (List) obj;
                ShareTextFragment shareTextFragment = (ShareTextFragment) this.fragment;
                ((MainViewModel) ((ViewModelLazy) shareTextFragment.mainViewModelLazy).getValue()).getDiaryLiveData(this.time).observe(shareTextFragment.getViewLifecycleOwner(), new ObserverAdapter(9, new DiaryTextBinder(this.time, (ShareTextFragment) this.fragment, list)));
                return Unit.INSTANCE;
        }
    }
}

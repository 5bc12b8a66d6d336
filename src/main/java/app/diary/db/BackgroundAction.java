/*
 * Runs one of twelve behaviours chosen by the constructor's integer, using the captured target and
 * payload plus the single argument of invoke. Types 0 to 2 take a SQLite connection and write
 * through the adapters held in an AppComponents: they insert an entry, insert a deleted-object
 * record, or delete entries by id. Types 3 to 10 react to results in fragments and dialogs: they
 * launch label-count or label-reload coroutines, finish the editor, remove a label row, show
 * backup details, publish a date range, open a new entry, or fill one day's list. Any other type
 * shares an image through a chooser. Each case casts its target, payload and argument to its own
 * types, so a mismatched construction fails with ClassCastException.
 */
package app.diary.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.util.SQLiteConnectionUtil;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.MainFragment;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import adapter.AdapterItem;
import app.daily.LabelDiaryCountLoader;
import app.diary.async.LabelStatsViewModel;
import app.image.AppUtils;
import app.ui.binding.DialogBinding;
import collections.ArrayIterator;
import daily.LabelSelectJob;
import dbutil.BrowserUtils;
import util.functions.UnaryFunction;
import app.diary.ui.DiaryItem;
import app.diary.ui.LabelEditDelegate;
import lang.Unit;
import menu.MenuItemArray;
import recycler.ItemsAdapter;
import runtime.ArrayIterators;
import runtime.Intrinsics;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import support.ColorResolver;
import text.StringListUtils;
import text.StringPrefixUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.ViewFinder;
import views.ViewVisibilityUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import toast.ToastHelper;
import tuples.RangePair;
import app.ui2.BackupDateSelectionFragment;
import app.ui2.BackupFileInfo;
import app.ui2.EditDiaryFragment;
import app.ui2.FragmentRefreshTask;
import app.ui2.LabelReloadJobKt;
import app.ui2.Navigator;
import app.ui2.OneDayFragment;
import app.ui2.ShareImageFragment;

/** Callback whose behaviour is chosen by {@code type}; {@code target} and {@code payload} are its captured values. */
public final class BackgroundAction implements UnaryFunction {
    public final Object payload;
    public final Object target;
    /**
     * Values 0 to 10 have their own cases, and every other value falls to the image-sharing
     * branch.
     */
    public final int type;

    public BackgroundAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Returns null for the database cases 0 to 2 and Unit.INSTANCE for all others.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Inserts the payload entry through the dao adapter of the AppComponents target, on
            // the connection passed as the argument.
            case 0:
                SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
                ((DiaryInsertionAdapter) ((AppComponents) this.target).dao).insert(sqliteDatabase, (Diary) this.payload);
                return null;
            // Inserts the payload DeleteObject through the adapter built for the deleted_object
            // table.
            case 1:
                SQLiteConnection sqliteDatabase2 = (SQLiteConnection) obj;
                ((EntityInsertAdapter) ((AppComponents) this.target).deletedObjectInsertAdapter).insert(sqliteDatabase2, (DeleteObject) this.payload);
                return null;
            // Deletes the entries in the payload array by id, compiling the statement once and
            // reusing it for each row.
            case 2:
                SQLiteConnection sqliteDatabase3 = (SQLiteConnection) obj;
                IdBinder idBinder = (IdBinder) ((AppComponents) this.target).labelDeleteAdapter;
                Intrinsics.checkNotNullParameter(sqliteDatabase3, "connection");
                Diary[] diaryArr = (Diary[]) this.payload;
                SQLiteStatement compileStatement = sqliteDatabase3.prepare("DELETE FROM `entry` WHERE `id` = ?");
                try {
                    // Null elements are skipped, and an empty array runs no statement but still
                    // closes it.
                    Iterator arrayIterator = ArrayIteratorKt.iterator(diaryArr);
                    while (arrayIterator.hasNext()) {
                        Object it = arrayIterator.next();
                        if (it != null) {
                            // The element is bound through the IdBinder stored in
                            // labelDeleteAdapter, and the statement is executed once per element.
                            idBinder.bind(compileStatement, it);
                            compileStatement.step();
                            // reset clears the executed state, so the same compiled statement can
                            // be stepped again with the next element's binding.
                            compileStatement.reset();
                            SQLiteConnectionUtil.getTotalChangedRows(sqliteDatabase3);
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ColorResolver.closeFinally(compileStatement, th);
                    }
                }
                ColorResolver.closeFinally(compileStatement, null);
                return null;
            // Hands the received list, together with the payload view model, to a
            // LabelDiaryCountLoader.
            case 3:
                List list = (List) obj;
                LabelSelectDialog labelSelectDialog = (LabelSelectDialog) this.target;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(labelSelectDialog);
                LabelStatsViewModel labelStatsViewModel = (LabelStatsViewModel) this.payload;
                // The labels are counted inside the dialog's lifecycle scope rather than in this
                // callback.
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelDiaryCountLoader(list, labelStatsViewModel, null));
                return Unit.INSTANCE;
            // For the edit fragment: shows the message, removes the stored editor_cache value when
            // needsRefresh is set, announces the save, then closes the host activity.
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // A toast appears only when the message is not empty.
                if (str.length() != 0) {
                    ToastHelper.showShort(str);
                }
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.target;
                if (editDiaryFragment.needsRefresh) {
                    SpUtils.remove("editor_cache");
                }
                // The DiarySavedEvent carries the entry's creation time and is posted on the
                // default EventBus before the activity is finished.
                EventBus.getDefault().post(new DiarySavedEvent(((Diary) this.payload).getCreatedAt()));
                Activity hostActivity = editDiaryFragment.getActivity();
                // getActivity gives null once the fragment is detached, and in that case nothing
                // is finished.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                return Unit.INSTANCE;
            // Removes the row whose label id matches the payload label from the label manager's
            // edit list.
            case 5:
                Boolean bool = (Boolean) obj;
                Label label = (Label) this.payload;
                LabelManagerFragment labelManagerFragment = (LabelManagerFragment) this.target;
                ItemAdapter labelEditItems = labelManagerFragment.labelEditItems;
                // This is a linear search. i ends as the index of the first item with an equal id
                // (areEqual treats two nulls as equal), or as -1 when none matches. For ids [a, b,
                // c] and label b, i is 1, so item 1 is removed and the adapter is told one item
                // was removed at position 1.
                int i = 0;
                if (labelEditItems != null) {
                    Iterator iterator = labelEditItems.getAdapterItems().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((LabelEditDelegate) iterator.next()).label.getId(), label.getId())) {
                                break;
                            }
                            i++;
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    if (i >= 0) {
                        ItemAdapter labelEditItems2 = labelManagerFragment.labelEditItems;
                        if (labelEditItems2 != null) {
                            if (i < labelEditItems2.getAdapterItemCount()) {
                                ItemAdapter labelEditItems3 = labelManagerFragment.labelEditItems;
                                if (labelEditItems3 != null) {
                                    labelEditItems3.remove(i);
                                    FastAdapter editAdapter = labelManagerFragment.editAdapter;
                                    if (editAdapter != null) {
                                        editAdapter.notifyItemRangeRemoved(i, 1);
                                    } else {
                                        // A null adapter field is reported as an
                                        // uninitialized-property error rather than skipped.
                                        Intrinsics.throwUninitializedPropertyAccessException("editAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
                throw null;
            // Starts the label reload job for the manager fragment with the received list, inside
            // its lifecycle scope, so the job is cancelled when that lifecycle is destroyed.
            case 6:
                List list2 = (List) obj;
                Navigator labelManagerCompanion = LabelManagerFragment.companion;
                LabelManagerFragment labelManagerFragment2 = (LabelManagerFragment) this.target;
                LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(labelManagerFragment2);
                LabelStatsViewModel labelStatsViewModel2 = (LabelStatsViewModel) this.payload;
                BuildersKt.launch(lifecycleScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> LabelReloadJobKt.labelReloadJob(labelManagerFragment2, list2, labelStatsViewModel2, (Continuation) continuation));
                return Unit.INSTANCE;
            // Shows details of a backup file. A null result leaves the text unchanged.
            case 7:
                BackupFileInfo backupFileInfo = (BackupFileInfo) obj;
                if (backupFileInfo != null) {
                    BackupDateSelectionFragment backupDateSelectionFragment = (BackupDateSelectionFragment) this.target;
                    DialogBinding dialogBinding = backupDateSelectionFragment.binding;
                    if (dialogBinding != null) {
                        // The format string receives the entry, image and tag counts, plus the
                        // byte size turned into a readable unit string by Formatter.formatFileSize
                        // with the payload view's context.
                        dialogBinding.tvSecond.setText(backupDateSelectionFragment.getString(R.string.check_backup_info, backupFileInfo.dairyCount, backupFileInfo.imageCount, backupFileInfo.tagCount, Formatter.formatFileSize(((View) this.payload).getContext(), backupFileInfo.fileSize)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            // Publishes the picker's current selection as start and end milliseconds. A null
            // selection publishes nothing.
            case 8:
                Pair rangePair = (Pair) obj;
                Pair rangePair2 = (Pair) ((MaterialDatePicker) this.target).getSelection();
                if (rangePair2 != null) {
                    Calendar startCalendar = Calendar.getInstance();
                    Object obj2 = rangePair2.first;
                    Intrinsics.checkNotNullExpressionValue(obj2, "first");
                    startCalendar.setTimeInMillis(((Number) obj2).longValue());
                    // The start is moved to 00:00 of its local day.
                    startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(Calendar.MINUTE, 0);
                    startCalendar.set(Calendar.MILLISECOND, 0);
                    Calendar endCalendar = Calendar.getInstance();
                    Object obj3 = rangePair2.second;
                    Intrinsics.checkNotNullExpressionValue(obj3, "second");
                    endCalendar.setTimeInMillis(((Number) obj3).longValue());
                    // The end is moved to 23:59:59 with millisecond 999, so that day's entries fall
                    // inside an inclusive upper bound.
                    endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    endCalendar.set(Calendar.MINUTE, 59);
                    endCalendar.set(Calendar.SECOND, 59);
                    endCalendar.set(Calendar.MILLISECOND, 999);
                    // LiveData.setValue must be called on the main thread. A one-day selection
                    // yields a pair spanning that day from its first minute to 23:59:59.999.
                    MutableLiveData mutableLiveData = ((BackupDateSelectionFragment) this.payload).getViewModel().proStatus;
                    mutableLiveData.setValue(new Pair(Long.valueOf(startCalendar.getTimeInMillis()), Long.valueOf(endCalendar.getTimeInMillis())));
                }
                return Unit.INSTANCE;
            // The flag is true when the received list has 10 or more items (10 gives true, 9 gives
            // false). Afterwards every observer of the payload LiveData bound to this view
            // lifecycle is removed, so later changes do not open another entry.
            case 9:
                List list3 = (List) obj;
                KProperty[] mainFragmentProperties = MainFragment.delegatedProperties;
                MainFragment mainFragment = (MainFragment) this.target;
                mainFragment.openNewDiary(mainFragment.requireContext(), list3.size() >= 10);
                LifecycleOwner viewLifecycleOwner = mainFragment.getViewLifecycleOwner();
                ((LiveData) this.payload).removeObservers(viewLifecycleOwner);
                return Unit.INSTANCE;
            // Rebuilds one day's list. Every received entry gets the payload labels and is wrapped
            // in a DiaryItem, and the day adapter's contents are then replaced by one clear and
            // one add.
            case 10:
                List<Diary> list4 = (List) obj;
                KProperty[] oneDayFragmentProperties = OneDayFragment.$$delegatedProperties;
                ArrayList arrayList = new ArrayList();
                // A null list throws here rather than being treated as empty.
                Intrinsics.checkNotNull(list4);
                for (Diary diary : list4) {
                    diary.setLabelsValue((List) this.payload);
                    MainViewModel mainViewModel = (MainViewModel) ((OneDayFragment) this.target).mainViewModel.getValue();
                    arrayList.add(new DiaryItem(diary, mainViewModel, false, 10));
                }
                ((OneDayFragment) this.target).dayAdapter.clear();
                ((OneDayFragment) this.target).dayAdapter.add(arrayList);
                ((OneDayFragment) this.target).concatAdapter.notifyAdapterDataSetChanged();
                ((OneDayFragment) this.target).pendingRefresh = true;
                FragmentRefreshTask fragmentRefreshTask = ((OneDayFragment) this.target).dataHolder;
                if (fragmentRefreshTask != null) {
                    fragmentRefreshTask.get();
                }
                // True only when the day has no entries. Only then is the motto shown; otherwise
                // the empty text is hidden.
                boolean z = ((OneDayFragment) this.target).dayAdapter.getAdapterItemCount() <= 0;
                // The shown day falls back to the current time when the day view model holds no
                // timestamp, which selects the today motto.
                long currentTimeMillis = System.currentTimeMillis();
                Long l = (Long) ((OneDayFragment) this.target).getDayViewModel().timestamp.getValue();
                long longValue = l != null ? l.longValue() : currentTimeMillis;
                String str2;
                // Each motto comes from a string resource. The fixed text is used only when the
                // fragment has no context or the lookup returns null.
                if (AppUtils.isSameDay(longValue, currentTimeMillis)) {
                    Context context = ((OneDayFragment) this.target).getContext();
                    if (context != null) {
                        str2 = context.getString(R.string.motto_today);
                        if (str2 == null) {
                            str2 = "Today is another chance to get better";
                        }
                    } else {
                        str2 = "Today is another chance to get better";
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(longValue);
                    // The later comparison checks the year first, so a day in December of last
                    // year counts as past even though its day number is higher.
                    int year = calendar.get(Calendar.YEAR);
                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                    calendar.setTimeInMillis(currentTimeMillis);
                    // Past day: an earlier year, or an earlier day in the current year
                    if (year < calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR) && dayOfYear < calendar.get(Calendar.DAY_OF_YEAR))) {
                        Context context = ((OneDayFragment) this.target).getContext();
                        if (context != null) {
                            str2 = context.getString(R.string.motto_past);
                            if (str2 == null) {
                                str2 = "Let your past make you better, not bitter";
                            }
                        } else {
                            str2 = "Let your past make you better, not bitter";
                        }
                    } else {
                        Context context = ((OneDayFragment) this.target).getContext();
                        if (context != null) {
                            str2 = context.getString(R.string.motto_future);
                            if (str2 == null) {
                                str2 = "Cross the river of stars and the moon to welcome a better yourself";
                            }
                        } else {
                            str2 = "Cross the river of stars and the moon to welcome a better yourself";
                        }
                    }
                }
                if (z) {
                    ((OneDayFragment) this.target).getBind().statusLayout.emptyText.setText(str2);
                    ((OneDayFragment) this.target).getBind().statusLayout.emptyText.setVisibility(View.VISIBLE);
                } else {
                    ViewVisibilityUtils.hide(((OneDayFragment) this.target).getBind().statusLayout.emptyText);
                }
                return Unit.INSTANCE;
            // Shares an image: resolves the received Uri to a file, wraps that file in a
            // FileProvider Uri and opens a share chooser. A null Uri only shows a failure toast.
            default:
                Uri uri = (Uri) obj;
                Navigator navigator = ShareImageFragment.companion;
                if (uri != null) {
                    uri.toString();
                }
                if (uri != null) {
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    boolean isContentUri = StringsKt.startsWith(uri2, "content://", false);
                    View view = (View) this.target;
                    ShareImageFragment shareImageFragment = (ShareImageFragment) this.payload;
                    Cursor cursor = null;
                    File file;
                    if (isContentUri) {
                        try {
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            String string = null;
                            try {
                                String[] strArr = {"_data"};
                                cursor = context.getContentResolver().query(uri, strArr, null, null, null);
                                Intrinsics.checkNotNull(cursor);
                                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                                cursor.moveToFirst();
                                string = cursor.getString(columnIndexOrThrow);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // A null path makes the File constructor throw NullPointerException.
                            // The outer catch turns that into a toast and a fallback path under
                            // /sdcard/Pictures built from the fragment's fileName.
                            file = new File(string);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            ToastHelper.showShort(e2.getLocalizedMessage());
                            String fallbackPath = "/sdcard/Pictures/" + shareImageFragment.fileName;
                            file = new File(fallbackPath);
                        }
                    } else if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                        String path = uri.getPath();
                        if (path != null) {
                            file = new File(path);
                        } else {
                            throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
                        }
                    } else {
                        throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
                    }
                    // The authority is the package name plus .fileprovider. getUriForFile throws
                    // IllegalArgumentException when no matching provider is configured for the
                    // file's location.
                    Uri uriForFile = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".fileprovider", file);
                    Intrinsics.checkNotNull(uriForFile);
                    Context requireShareContext = shareImageFragment.requireContext();
                    ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(requireShareContext);
                    shareBuilder.addStream(uriForFile);
                    shareBuilder.setType("image/jpg");
                    shareBuilder.setChooserTitle(ViewFinder.getString(R.string.share));
                    shareBuilder.startChooser();
                } else {
                    ToastHelper.showShort(R.string.fail_share_image);
                }
                return Unit.INSTANCE;
        }
    }
}

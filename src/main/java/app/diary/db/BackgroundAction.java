package app.diary.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.u10fe_2;
import androidx.lifecycle.u1b18_2;
import androidx.lifecycle.u3a4d_2;
import androidx.lifecycle.u3cb3_2;
import androidx.lifecycle.u42f0_2;
import androidx.lifecycle.ue8f_2;

import com.google.android.material.datepicker.u34ea_2;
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
import app.diary.async.LabelStatsViewModel;
import app.ui.binding.DialogBinding;
import collections.ArrayIterator;
import common.ViewVisibilityUtils;
import daily.LabelSelectJob;
import dbutil.BrowserUtils;
import util.functions.UnaryFunction;
import app.diary.ui.DiaryItem;
import app.diary.ui.LabelEditDelegate;
import lang.Unit;
import lifecycle.LifecycleOwner;
import menu.MenuItemArray;
import recycler.ItemsAdapter;
import res.ViewFinder;
import runtime.ArrayIterators;
import runtime.Intrinsics;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import support.ColorResolver;
import text.StringListUtils;
import text.StringPrefixUtils;
import toast.ToastHelper;
import tuples.RangePair;
import app.ui2.BackupDateSelectionFragment;
import app.ui2.BackupFileInfo;
import app.ui2.EditDiaryFragment;
import app.ui2.FragmentRefreshTask;
import app.ui2.LabelReloadJob;
import app.ui2.Navigator;
import app.ui2.OneDayFragment;
import app.ui2.ShareImageFragment;

/** Callback whose behaviour is chosen by {@code type}; {@code target} and {@code payload} are its captured values. */
public final class BackgroundAction implements UnaryFunction {
    public final Object payload;
    public final Object target;
    public final int type;

    /**
     * The type number picks the branch in invoke, and target, payload and the argument are then
     * cast to that branch's classes. A mismatched pairing fails with ClassCastException only when
     * invoke runs.
     */
    public BackgroundAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0 to 10 have their own cases. Any other value, 11 included, falls through to the
        // image-share branch.
        switch (this.type) {
            case 0:
                // Writes the diary in payload through the dao, on the connection passed in.
                SqliteDatabase sqliteDatabase = (SqliteDatabase) obj;
                ((DiaryInsertionAdapter) ((AppComponents) this.target).dao).insert(sqliteDatabase, (Diary) this.payload);
                return null;
            case 1:
                SqliteDatabase sqliteDatabase2 = (SqliteDatabase) obj;
                ((EntityInsertAdapter) ((AppComponents) this.target).deletedObjectInsertAdapter).insert(sqliteDatabase2, (DeleteObject) this.payload);
                return null;
            case 2:
                SqliteDatabase sqliteDatabase3 = (SqliteDatabase) obj;
                // The ids are bound through the holder's labelDeleteAdapter, even though the SQL
                // deletes from the entry table.
                IdBinder idBinder = (IdBinder) ((AppComponents) this.target).labelDeleteAdapter;
                Intrinsics.checkNotNullParameter(sqliteDatabase3, "connection");
                Diary[] diaryArr = (Diary[]) this.payload;
                // One compiled statement serves every diary in the array.
                SqliteStatement compileStatement = sqliteDatabase3.compileStatement("DELETE FROM `entry` WHERE `id` = ?");
                try {
                    ArrayIterator arrayIterator = ArrayIterators.iterator(diaryArr);
                    while (arrayIterator.hasNext()) {
                        Object it = arrayIterator.next();
                        // Null array elements are skipped. An empty array runs no delete at all.
                        if (it != null) {
                            idBinder.bind(compileStatement, it);
                            compileStatement.step();
                            // Reset after each step so the statement can be bound to the next id.
                            compileStatement.reset();
                            BrowserUtils.onRowDeleted(sqliteDatabase3);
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
            case 3:
                List list = (List) obj;
                LabelSelectDialog labelSelectDialog = (LabelSelectDialog) this.target;
                u1b18_2 lifecycleScope = u3cb3_2.䀼(labelSelectDialog);
                LabelStatsViewModel labelStatsViewModel = (LabelStatsViewModel) this.payload;
                // The labels are loaded inside the dialog's lifecycle scope rather than in this
                // callback.
                lifecycleScope.ᓴ(new LabelSelectJob(labelSelectDialog, list, labelStatsViewModel, null));
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // A toast appears only when StringListUtils.isEmpty reports false for the message.
                if (!StringListUtils.isEmpty(str)) {
                    ToastHelper.showShort(str);
                }
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.target;
                // The editor cache is cleared only when needsRefresh is set.
                if (editDiaryFragment.needsRefresh) {
                    SpUtils.remove("editor_cache");
                }
                // The event is posted before the activity finishes, so it goes out even when no
                // host activity is left.
                EventBus.getDefault().post(new DiarySavedEvent(((Diary) this.payload).getCreatedAt()));
                Activity hostActivity = editDiaryFragment.getHostActivity();
                // The fragment may already be detached, so finish is called only when a host
                // activity exists.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                return Unit.INSTANCE;
            case 5:
                Boolean bool = (Boolean) obj;
                Label label = (Label) this.payload;
                LabelManagerFragment labelManagerFragment = (LabelManagerFragment) this.target;
                AdapterItem labelEditItems = labelManagerFragment.labelEditItems;
                // Linear search for the label's position by id. i ends as that index, or -1 when
                // no row matches.
                int i = 0;
                if (labelEditItems != null) {
                    Iterator iterator = labelEditItems.items.values.iterator();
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
                        AdapterItem labelEditItems2 = labelManagerFragment.labelEditItems;
                        if (labelEditItems2 != null) {
                            // The index is checked against the current item count before removing.
                            // The adapter is then told about exactly one removed row at i.
                            if (i < labelEditItems2.getItemCount()) {
                                AdapterItem labelEditItems3 = labelManagerFragment.labelEditItems;
                                if (labelEditItems3 != null) {
                                    labelEditItems3.remove(i);
                                    ItemsAdapter editAdapter = labelManagerFragment.editAdapter;
                                    if (editAdapter != null) {
                                        editAdapter.notifyItemRangeRemoved(i, 1);
                                    } else {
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
                    // When the label is not found, nothing is removed and the call still returns
                    // normally.
                    return Unit.INSTANCE;
                }
                // labelEditItems still unset here raises the uninitialized-property error rather
                // than a NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
                throw null;
            case 6:
                List list2 = (List) obj;
                Navigator labelManagerCompanion = LabelManagerFragment.companion;
                LabelManagerFragment labelManagerFragment2 = (LabelManagerFragment) this.target;
                u1b18_2 lifecycleScope2 = u3cb3_2.䀼(labelManagerFragment2);
                LabelStatsViewModel labelStatsViewModel2 = (LabelStatsViewModel) this.payload;
                lifecycleScope2.ᓴ(new LabelReloadJob(labelManagerFragment2, list2, labelStatsViewModel2, null));
                return Unit.INSTANCE;
            case 7:
                BackupFileInfo backupFileInfo = (BackupFileInfo) obj;
                // A null backup info leaves the text as it was.
                if (backupFileInfo != null) {
                    BackupDateSelectionFragment backupDateSelectionFragment = (BackupDateSelectionFragment) this.target;
                    DialogBinding dialogBinding = backupDateSelectionFragment.bind;
                    if (dialogBinding != null) {
                        // Format arguments are in order: diary count, image count, tag count, then
                        // the size formatted for the view's context.
                        dialogBinding.tvSecond.setText(backupDateSelectionFragment.getString(R.string.check_backup_info, backupFileInfo.dairyCount, backupFileInfo.imageCount, backupFileInfo.tagCount, Formatter.formatFileSize(((View) this.payload).getContext(), backupFileInfo.fileSize)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                RangePair rangePair = (RangePair) obj;
                // The range is read from the picker's current selection. Nothing happens when it
                // holds none.
                RangePair rangePair2 = (RangePair) ((u34ea_2) this.target).Ꮥ().䅴();
                if (rangePair2 != null) {
                    Calendar startCalendar = Calendar.getInstance();
                    Object obj2 = rangePair2.first;
                    Intrinsics.checkNotNullExpressionValue(obj2, "first");
                    startCalendar.setTimeInMillis(((Number) obj2).longValue());
                    // Calendar fields 11, 12 and 14 are HOUR_OF_DAY, MINUTE and MILLISECOND. The
                    // start is moved to 00:00 of its local day.
                    startCalendar.set(11, 0);
                    startCalendar.set(12, 0);
                    startCalendar.set(14, 0);
                    Calendar endCalendar = Calendar.getInstance();
                    Object obj3 = rangePair2.second;
                    Intrinsics.checkNotNullExpressionValue(obj3, "second");
                    endCalendar.setTimeInMillis(((Number) obj3).longValue());
                    // The end is moved to 23:59 with millisecond 999, so that day's entries fall
                    // inside an inclusive upper bound.
                    endCalendar.set(11, 23);
                    endCalendar.set(12, 59);
                    endCalendar.set(14, 999);
                    u10fe_2 mutableLiveData = ((BackupDateSelectionFragment) this.payload).getViewModel().selectedRange;
                    // The stored pair holds epoch milliseconds as Long values: start first, end
                    // second.
                    mutableLiveData.ࢅ(new RangePair(Long.valueOf(startCalendar.getTimeInMillis()), Long.valueOf(endCalendar.getTimeInMillis())));
                }
                return Unit.INSTANCE;
            case 9:
                List list3 = (List) obj;
                MenuItemArray[] mainFragmentProperties = MainFragment.delegatedProperties;
                MainFragment mainFragment = (MainFragment) this.target;
                // The flag is true once at least 10 entries are loaded. With 9 it is false.
                mainFragment.updateState(mainFragment.getState(), list3.size() >= 10);
                LifecycleOwner viewLifecycleOwner = mainFragment.getViewLifecycleOwner();
                ((u3a4d_2) this.payload).㩍(viewLifecycleOwner);
                return Unit.INSTANCE;
            case 10:
                List<Diary> list4 = (List) obj;
                MenuItemArray[] oneDayFragmentProperties = OneDayFragment.delegatedProperties;
                ArrayList arrayList = new ArrayList();
                // A null list fails here before any adapter is touched.
                Intrinsics.checkNotNull(list4);
                for (Diary diary : list4) {
                    // Every diary gets the same labels list from payload.
                    diary.setLabelsValue((List) this.payload);
                    MainViewModel mainViewModel = (MainViewModel) ((OneDayFragment) this.target).mainViewModel.getValue();
                    arrayList.add(new DiaryItem(diary, mainViewModel, false, 10));
                }
                ((OneDayFragment) this.target).dayAdapter.clear();
                ((OneDayFragment) this.target).dayAdapter.addAll(arrayList);
                ((OneDayFragment) this.target).concatAdapter.notifyChanged();
                ((OneDayFragment) this.target).pendingRefresh = true;
                FragmentRefreshTask fragmentRefreshTask = ((OneDayFragment) this.target).dataHolder;
                if (fragmentRefreshTask != null) {
                    fragmentRefreshTask.get();
                }
                // True only when the day has no entries. Only then is the motto shown; otherwise
                // tvFirst is hidden.
                boolean z = ((OneDayFragment) this.target).dayAdapter.getItemCount() <= 0;
                long currentTimeMillis = System.currentTimeMillis();
                Long l = (Long) ((OneDayFragment) this.target).getDayViewModel().timeLiveData.getValue();
                // With no selected time the current time is used, which always picks the "today"
                // motto.
                long longValue = l != null ? l.longValue() : currentTimeMillis;
                String str2;
                if (ViewVisibilityUtils.isSameDay(longValue, currentTimeMillis)) {
                    Context context = ((OneDayFragment) this.target).getContext();
                    if (context != null) {
                        // Each hard-coded string is used when there is no context or the resource
                        // lookup gives null.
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
                    // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. The later comparison
                    // checks the year first, so a day in December of last year counts as past even
                    // though its day number is higher.
                    int year = calendar.get(1);
                    int dayOfYear = calendar.get(6);
                    calendar.setTimeInMillis(currentTimeMillis);
                    // Past day: an earlier year, or an earlier day in the current year
                    if (year < calendar.get(1) || (year == calendar.get(1) && dayOfYear < calendar.get(6))) {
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
                    ((OneDayFragment) this.target).getBinding().tvFirst.setText(str2);
                } else {
                    ViewVisibilityUtils.hide(((OneDayFragment) this.target).getBinding().tvFirst);
                }
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                Navigator navigator = ShareImageFragment.companion;
                if (uri != null) {
                    uri.toString();
                }
                if (uri != null) {
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    boolean isContentUri = StringPrefixUtils.startsWith(uri2, "content://", false);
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
                                // The file path is read from the provider's _data column. On any
                                // query error it is logged and the path stays null.
                                String[] strArr = {"_data"};
                                cursor = context.getContentResolver().query(uri, strArr, null, null, null);
                                Intrinsics.checkNotNull(cursor);
                                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                                cursor.moveToFirst();
                                string = cursor.getString(columnIndexOrThrow);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The cursor is closed whether or not the lookup succeeded.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // A null path makes the File constructor throw NullPointerException.
                            // The outer catch then shows a toast and falls back to the fileName
                            // under /sdcard/Pictures/.
                            file = new File(string);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            ToastHelper.showShort(e2.getLocalizedMessage());
                            String fallbackPath = u42f0_2.㱄("/sdcard/Pictures/", shareImageFragment.fileName);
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
                    // The resolved file goes through FileProvider again. A null result fails the
                    // null check.
                    Uri uriForFile = FileProvider.ܣ(view.getContext(), file);
                    Intrinsics.checkNotNull(uriForFile);
                    Context requireShareContext = shareImageFragment.requireShareContext();
                    ue8f_2 shareBuilder = new ue8f_2(requireShareContext);
                    // The URI list is created on first use before the file's URI is added.
                    if (((ArrayList) shareBuilder.ᙠ) == null) {
                        shareBuilder.ᙠ = new ArrayList();
                    }
                    ((ArrayList) shareBuilder.ᙠ).add(uriForFile);
                    ((Intent) shareBuilder.㩍).setType("image/jpg");
                    shareBuilder.Ỉ = ViewFinder.getString(R.string.share);
                    shareBuilder.ᄳ();
                } else {
                    // A null URI means nothing was saved, so only the failure toast is shown.
                    ToastHelper.showShort(R.string.fail_share_image);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Dispatches a view click to one of eleven behaviours chosen by the integer type fixed at
 * construction. The two object slots, first and second, carry whatever that behaviour needs and
 * are cast back on click, so a type paired with the wrong payload throws ClassCastException. The
 * behaviours include picking a calendar date, forwarding adapter item clicks, opening screens, the
 * camera flow with its pro-limit and permission checks, label deselection and closing dialogs.
 * Several of them hand the confirm step to DialogClickListener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.MainFragment;
import com.mad.android.minimaldaily.ui.PasscodeActivity;
import com.mad.android.minimaldaily.ui.view.CalendarView;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import app.diary.ui.DiaryItem;
import app.diary.ui.DiaryViewHolder;
import app.diary.ui.OnThisDayDelegate;
import app.ui.binding.DetailEditorBinding;
import app.ui2.EditDiaryFragment;
import app.ui2.Navigator;
import app.ui2.OneDayFragment;
import app.ui2.ProFragment;
import app.ui2.ShareImageFragment;

import toast.ToastHelper;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import checks.NullChecks;
import kotlin.jvm.functions.Function4;
import androidx.core.content.ContextCompat;
import dialogs.AlertDialogBuilder;
import androidx.fragment.app.FragmentManager;
import hooks.AttachScope;
import com.mikepenz.fastadapter.IItem;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.dialog.RationaleDialog;
import kotlin.reflect.KProperty;
import androidx.recyclerview.widget.RecyclerView;
import resources.ViewFinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ui.insets.AlertDialogParams;
import util.functions.UnaryFunction;
import viewutils.ViewVisibilityUtils;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 9 falls to the default branch, which
     * closes a bottom sheet and finishes a passcode activity.
     */
    public final int type;
    /**
     * Payloads for each branch. For type 6, for example, first is the EditDiaryFragment and second
     * is the view whose context launches the camera.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int startPageIndex = CalendarView.START_PAGE_INDEX;
                Context context = (Context) this.first;
                // The picker allows dates from 1 ms past the epoch up to the current moment, so
                // future dates cannot be chosen.
                DatePicker datePicker = new DatePicker(context);
                datePicker.setMaxDate(System.currentTimeMillis());
                datePicker.setMinDate(1L);
                CalendarView calendarView = (CalendarView) this.second;
                CalendarDate calendarDate = calendarView.minDate;
                // The picker starts on the calendar's minDate. No change listener is attached
                // because the choice is read only when the positive button is pressed.
                datePicker.init(calendarDate.year, calendarDate.month, calendarDate.day, null);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                ((AlertDialogParams) alertDialogBuilder.params).customView = datePicker;
                alertDialogBuilder.addCancelButton();
                // DialogClickListener type 0 reads the picker on confirm, moves the calendar to
                // that month and selects the day.
                alertDialogBuilder.setPositiveListener(new DialogClickListener(calendarView, datePicker, 0));
                alertDialogBuilder.show();
                return;
            case 1:
                RecyclerView.ViewHolder itemViewHolder = (RecyclerView.ViewHolder) this.first;
                AttachScope attachScope = (AttachScope) this.second;
                NullChecks.checkParameter(attachScope, "$this_attachToView");
                View itemView = itemViewHolder.itemView;
                Object tag = itemView.getTag(R.id.fastadapter_item_adapter);
                FastAdapter itemsAdapter = tag instanceof FastAdapter ? (FastAdapter) tag : null;
                int position;
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter
                // position, and such clicks are dropped.
                if (itemsAdapter == null || (position = itemViewHolder.getAdapterPosition()) == -1) {
                    return;
                }
                Object tag2 = itemView.getTag(R.id.fastadapter_item);
                IItem itemInfo = tag2 instanceof IItem ? (IItem) tag2 : null;
                if (itemInfo != null) {
                    NullChecks.checkExpression(view, "v");
                    IAdapter adapterItem = null;
                    // The bounds guard keeps a stale position past the current item count from
                    // reaching getAdapter; an out-of-range position ends the click silently.
                    if (position >= 0 && position < itemsAdapter.getItemCount()) {
                        // floor lookup: the sub-adapter holding the position
                        adapterItem = itemsAdapter.getAdapter(position);
                    }
                    if (adapterItem != null) {
                        // The adapter-wide listener receives the clicked view, the owning
                        // sub-adapter, the item and its position. With no listener registered, the
                        // click is ignored.
                        Function4 clickHandler = itemsAdapter.getOnClickListener();
                        if (clickHandler != null) {
                            clickHandler.invoke(view, adapterItem, itemInfo, position);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((UnaryFunction) this.first).invoke((Label) this.second);
                return;
            case 3:
                DiaryItem diaryItem = (DiaryItem) this.first;
                // The menu opens only for blurred entries; a click on any other entry does nothing
                // here.
                if (diaryItem.model.isBlurred()) {
                    NullChecks.checkNotNull(view);
                    Context context2 = view.getContext();
                    NullChecks.checkExpression(context2, "getContext(...)");
                    diaryItem.showMenu(view, (DiaryViewHolder) this.second, context2);
                    return;
                }
                return;
            case 4:
                Context context3 = view.getContext();
                Bundle bundle = new Bundle();
                bundle.putString("from", "OnThisDay");
                // Assumes the delegate holds at least one diary. The first diary's creation time
                // tells OneDayFragment which day to show, and first supplies the screen title.
                bundle.putLong("time", ((Diary) ((OnThisDayDelegate) this.second).diaries.get(0)).getCreatedAt());
                CommonActivity.launch(context3, (String) this.first, OneDayFragment.class, bundle);
                return;
            case 5:
                Dialog dialog = (RationaleDialog) this.first;
                NullChecks.checkParameter(dialog, "$dialog");
                ChainTask chainTask = (ChainTask) this.second;
                NullChecks.checkParameter(chainTask, "$chainTask");
                // The dialog is dismissed before the chain continues.
                dialog.dismiss();
                chainTask.finish();
                return;
            case 6:
                // Devices without any camera get a short toast and nothing else.
                if (!view.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    ToastHelper.showShort(ViewFinder.getString(R.string.camera_not_valid));
                    return;
                }
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.first;
                List value = (List) editDiaryFragment.getEditViewModel().images.getValue();
                // A missing image list counts as empty, so hasImages is false and the pro limit
                // below cannot block the first photo.
                if (value == null) {
                    value = new ArrayList<>();
                }
                boolean hasImages = value.size() >= 1;
                MainViewModel mainViewModel = editDiaryFragment.getMainViewModel();
                AppIns instance = AppIns.instance;
                NullChecks.checkExpression(instance, "app");
                // Reloads the model before isLimit is read, so the check sees the model's state as
                // of this click.
                mainViewModel.loadModel(instance);
                String str = JsonUtils.jsonFlag;
                NullChecks.checkExpression(str, "jsonFlag");
                char[] charArray = str.toCharArray();
                NullChecks.checkExpression(charArray, "toCharArray(...)");
                int charSum = 0;
                for (char c : charArray) {
                    charSum += c;
                }
                int checksum = charSum / JsonUtils.requestPermissionCode;
                // A limited user who already has at least one image gets the pro dialog tagged
                // "take_photo" instead of the camera. With isLimit true, one image blocks, while
                // zero images go on to the permission check.
                if (mainViewModel.isLimit && hasImages) {
                    Navigator navigator = ProFragment.navigator;
                    FragmentManager childManager = editDiaryFragment.getChildFragmentManager();
                    NullChecks.checkExpression(childManager, "getChildFragmentManager(...)");
                    navigator.getClass();
                    Navigator.showProDialog(childManager, "take_photo");
                    return;
                } else if (ContextCompat.checkSelfPermission(editDiaryFragment.requireContext(), "android.permission.CAMERA") == 0) {
                    Context context4 = ((View) this.second).getContext();
                    NullChecks.checkExpression(context4, "getContext(...)");
                    editDiaryFragment.launchCamera(context4);
                    return;
                } else {
                    // Without the permission, an explanatory dialog comes first; its positive
                    // button uses DialogClickListener type 2, which makes the actual permission
                    // request.
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(editDiaryFragment.requireContext());
                    alertDialogBuilder2.setTitle(R.string.request_camera_title);
                    AlertDialogParams alertDialogParams = (AlertDialogParams) alertDialogBuilder2.params;
                    alertDialogParams.message = alertDialogParams.context.getText(R.string.request_camera_msg);
                    alertDialogBuilder2.setPositiveListener(new DialogClickListener(editDiaryFragment, (View) this.second, 2));
                    alertDialogBuilder2.addCancelButton();
                    alertDialogBuilder2.show();
                    return;
                }
            case 7:
                EditDiaryFragment editDiaryFragment2 = (EditDiaryFragment) this.first;
                DetailEditorBinding detailEditorBinding = editDiaryFragment2.binding;
                // When the binding is null, reading it throws through throwUninitialized instead
                // of continuing.
                if (detailEditorBinding == null) {
                    NullChecks.throwUninitialized("bind");
                    throw null;
                }
                // The panel is hidden first, then the string in second is appended to the end of
                // the content input.
                ViewVisibilityUtils.hide(detailEditorBinding.panel);
                DetailEditorBinding detailEditorBinding2 = editDiaryFragment2.binding;
                if (detailEditorBinding2 != null) {
                    detailEditorBinding2.contentInput.append((String) this.second);
                    return;
                } else {
                    NullChecks.throwUninitialized("bind");
                    throw null;
                }
            case 8:
                LabelManagerFragment labelManagerFragment = (LabelManagerFragment) this.first;
                // After the label id is dropped from the selection, the list is refiltered with
                // the current search text, so the query is kept.
                labelManagerFragment.selectedLabelIds.remove(((Label) this.second).getId());
                labelManagerFragment.filterLabels(labelManagerFragment.getBind().searchInput.getText().toString());
                return;
            case 9:
                KProperty[] delegatedProperties = MainFragment.PROPERTIES;
                Navigator navigator2 = ShareImageFragment.companion;
                Context context5 = view.getContext();
                NullChecks.checkExpression(context5, "getContext(...)");
                // The current nowTrigger value is passed as a string; a null value becomes the
                // text "null".
                String valueOf = String.valueOf(((MainFragment) this.first).getViewModel().nowTrigger.getValue());
                navigator2.getClass();
                // The share screen is opened before the popup in second is dismissed.
                Navigator.openShare(context5, valueOf);
                ((PopupWindow) this.second).dismiss();
                return;
            default:
                int typeNone = PasscodeActivity.TYPE_NONE;
                ((BottomSheetDialog) this.first).dismiss();
                ((PasscodeActivity) this.second).finish();
                return;
        }
    }
}

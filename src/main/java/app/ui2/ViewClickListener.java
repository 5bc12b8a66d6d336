/*
 * Handles clicks in the diary editor, with one listener class shared by many views and actionType
 * choosing the action: the label picker, the rating and emotion popups, leaving or saving, adding
 * an image, the date and time pickers, and hiding the bottom panel. Each branch reads state from
 * the fragment's DiaryEditViewModel or MainViewModel. Results go back through listener objects
 * built with the same fragment, such as BindingAction, PopupActionListener, RatingChangeHandler,
 * DiaryBinder2 and TimePickerClickListener. The popup branches inflate a layout, check that each
 * required child exists, then anchor a TipPopupBuilder window to the clicked view.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.tip.TriangleTipsView;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.diary.async.DiaryEditViewModel;
import app.diary.ui.TimePickerClickListener;
import app.image.AppUtils;
import app.image.StyledTextBuilder;
import app.ui.binding.DetailEditorBinding;
import compat.ViewCompatCache;
import app.ui.listeners.ShareClickListener;
import emojihistory.RecentEmojiClickListener;
import helpers.ArrayUtils;
import helpers.ListUtils;
import picker.CloseUtils;
import media.PickRequest;
import platform.VersionUtils;
import text.StringListUtils;
import uikit.ColorResolver;
import uikit.TipPopupBuilder;
import viewstate.RatingChangeHandler;
import viewstate.ViewVisibilityUtils;
import viewutil.ViewFinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import per.wsj.library.AndRatingBar;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Values 0 to 8 pick a branch of onClick; any other value hides the editor panel.
     */
    public final int actionType;
    public final EditDiaryFragment fragment;

    public ViewClickListener(EditDiaryFragment editDiaryFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = editDiaryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditDiaryFragment  self = this.fragment;
        switch (actionType) {
            case 0: {
                // The label dialog goes to the activity's fragment manager, while the date and
                // time pickers below use the fragment's child manager.
                FragmentManager fm =
                        self.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(
                        fm, "getSupportFragmentManager(...)");
                DiaryEditViewModel edv = (DiaryEditViewModel)
                        self.getEditViewModel();
                List labelList = (List)
                        edv.labels.getValue();
                // The view model's labels are copied into a new mutable list for the dialog; when
                // no labels are set yet, the dialog starts with an empty list.
                String[] labelArray = labelList != null
                        ? (String[]) labelList.toArray(new String[0])
                        : null;
                BindingAction labelCallback = new BindingAction(
                        self,2);
                LabelSelectDialog dialog  =
                        new LabelSelectDialog();
                dialog.labels = labelArray != null
                        ? ArrayUtils.toMutableList(labelArray)
                        : new ArrayList<>();
                dialog.labelListener = labelCallback;
                dialog.show(fm,LabelSelectDialog.class.getName());
                return;
            }
            case 1: {
                // missingId starts as title, so if ivDelete and rateView are found but the title
                // lookup fails, the exception names R.id.title.
                int missingId = R.id.title;
                View popupView = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.pop_rate, null, false);
                ImageView ivDelete = (ImageView)
                        ViewFinder.findChildViewById(popupView, R.id.ivDelete);
                if (ivDelete != null) {
                    AndRatingBar rateView = (AndRatingBar)
                            ViewFinder.findChildViewById(popupView, R.id.rateView);
                    if (rateView != null) {
                        if ((TextView) ViewFinder.findChildViewById(popupView, R.id.title) != null) {
                            // The inflated root itself is used as the popup content, so this cast
                            // depends on the pop_rate layout's root being a TriangleTipsView.
                            TriangleTipsView tipsView = (TriangleTipsView) popupView;
                            view.getContext();
                            TipPopupBuilder popupBuilder = new TipPopupBuilder(13, false);
                            popupBuilder.anchor = view;
                            popupBuilder.content = tipsView;
                            PopupWindow window = popupBuilder.build();
                            // ivDelete gets a PopupActionListener with action 2 and this window,
                            // and rating changes go to a RatingChangeHandler with the same window,
                            // so both can act on this popup.
                            ivDelete.setOnClickListener(new PopupActionListener(self, window, 2));
                            DiaryEditViewModel rateModel =
                                    (DiaryEditViewModel)
                                            self.getEditViewModel();
                            Integer rating = (Integer) rateModel.rating.getValue();
                            // The stored rating is an Integer and null counts as zero stars: a
                            // rating of 3 shows three stars and the clear button, while null shows
                            // none and hides it.
                            float stars = rating != null ? rating.intValue() : 0.0F;
                            rateView.setRating(stars);
                            // The clear button is only shown once a rating is set.
                            if (stars <= 0.0F) {
                                ViewVisibilityUtils.hide(ivDelete);
                            } else {
                                ViewVisibilityUtils.show(ivDelete);
                            }
                            rateView.setOnRatingChangeListener(new RatingChangeHandler(2, self, window));
                            return;
                        }
                    } else {
                        missingId = R.id.rateView;
                    }
                } else {
                    missingId = R.id.ivDelete;
                }
                // Reached only when a lookup failed; getResourceName gives the full resource name
                // of the first missing view in lookup order, and the exception is thrown instead
                // of showing an incomplete popup.
                String message = "Missing required view with ID: "
                        .concat(popupView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                // As in case 1, missingId defaults to title; the checks run customEmo, emotions,
                // flow, ivAdd, ivDelete, lastEmos, then title, and the first that fails decides
                // the message.
                int missingId = R.id.title;
                View popupView = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.pop_emotions, null, false);
                if ((TextView) ViewFinder.findChildViewById(popupView, R.id.customEmo) != null) {
                    ViewGroup emotions = (ConstraintLayout)
                            ViewFinder.findChildViewById(popupView, R.id.emotions);
                    if (emotions != null) {
                        Flow flow = (Flow) ViewFinder.findChildViewById(popupView, R.id.flow);
                        if (flow != null) {
                            ImageView ivAdd = (ImageView)
                                    ViewFinder.findChildViewById(popupView, R.id.ivAdd);
                            if (ivAdd != null) {
                                ImageView ivDelete = (ImageView)
                                        ViewFinder.findChildViewById(popupView, R.id.ivDelete);
                                if (ivDelete != null) {
                                    LinearLayout lastEmos = (LinearLayout)
                                            ViewFinder.findChildViewById(popupView, R.id.lastEmos);
                                    if (lastEmos != null) {
                                        if ((TextView) ViewFinder.findChildViewById(popupView, R.id.title) != null) {
                                            TriangleTipsView tipsView = (TriangleTipsView) popupView;
                                            view.getContext();
                                            TipPopupBuilder popupBuilder = new TipPopupBuilder(13, false);
                                            popupBuilder.anchor = view;
                                            popupBuilder.content = tipsView;
                                            PopupWindow window = popupBuilder.build();
                                            // customEmos is kept as one comma-separated string and
                                            // blank pieces are dropped, so a stored value of A,,B
                                            // gives the two entries A and B, and the empty default
                                            // gives no entries.
                                            Object storedEmos = SpUtils.get("customEmos", "");
                                            Intrinsics.checkNotNullExpressionValue(storedEmos, "get(...)");
                                            Iterable parts = StringListUtils.split((CharSequence) storedEmos,
                                                    new String[]{","});
                                            ArrayList nonBlank = new ArrayList<>();
                                            for (Object part : parts) {
                                                if (!StringListUtils.isBlank((String) part)) {
                                                    nonBlank.add(part);
                                                }
                                            }
                                            ArrayList customEmos = ListUtils.toMutableList(nonBlank);
                                            ivAdd.setOnClickListener(new PopupActionListener(self, window, 0));
                                            // Custom emojis are appended to lastEmos in stored
                                            // order. The one equal to the selected emoji gets the
                                            // tinted rounded background, and the rest get colour
                                            // 0, which is transparent.
                                            if (!customEmos.isEmpty()) {
                                                DiaryEditViewModel emotionsModel =
                                                        (DiaryEditViewModel)
                                                                self.getEditViewModel();
                                                String selected = (String) emotionsModel.selectedEmoji.getValue();
                                                for (String emoji : (ArrayList<String>) customEmos) {
                                                    Context itemContext = lastEmos.getContext();
                                                    TextView item = new TextView(itemContext);
                                                    item.setText(emoji);
                                                    // 17 is Gravity.CENTER and unit 1 in setTextSize is
                                                    // TypedValue.COMPLEX_UNIT_DIP, so each entry is
                                                    // centred at 20dp, with 8dp padding converted to
                                                    // pixels.
                                                    item.setGravity(17);
                                                    item.setTextSize(1, 20.0F);
                                                    int padding = ViewFinder.dpToPx(8);
                                                    item.setPadding(padding, padding, padding, padding);
                                                    Context textContext = item.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
                                                    item.setTextColor(ColorResolver.getColor(textContext,
                                                            R.color.text_dark_1));
                                                    GradientDrawable background = new GradientDrawable();
                                                    background.setColor(Intrinsics.areEqual(selected, emoji)
                                                            ? ColorResolver.getColor(item.getContext(),
                                                            R.color.primary_blue_alpha) : 0);
                                                    background.setCornerRadius(ViewFinder.dpToPx(4));
                                                    item.setBackground(background);
                                                    // RecentEmojiClickListener gets the emoji, the
                                                    // lastEmos row and the window, so a tap has access
                                                    // to both the row and the popup.
                                                    item.setOnClickListener(new RecentEmojiClickListener(self, emoji,
                                                            lastEmos, window, 1));
                                                    lastEmos.addView(item);
                                                }
                                            }
                                            ivDelete.setOnClickListener(new PopupActionListener(self, window, 1));
                                            // The default set has 20 entries, matching the size of
                                            // ids and the loop bound; only the fourth entry
                                            // depends on the SDK, with a different value at API 27
                                            // and below.
                                            String[] defaultEmos = {"\ud83d\ude01", "\ud83d\ude06", "\ud83d\ude02",
                                                    Build.VERSION.SDK_INT <= 27 ? "\ud83d\udc4f" : "\ud83e\udd73",
                                                    "\ud83d\ude1e", "\ud83d\ude24", "\ud83d\ude2d", "\ud83d\ude21",
                                                    "\ud83d\ude31", "\ud83d\ude2b", "\ud83d\ude0b", "\ud83e\udd14",
                                                    "\ud83d\ude1c", "\ud83d\ude18", "\ud83d\ude0c", "\ud83d\ude0e",
                                                    "\ud83d\ude44", "\ud83d\ude09", "\ud83d\ude32", "\ud83d\ude34"};
                                            int[] ids = new int[20];
                                            // Keeps the first child and rebuilds the emoji views after it.
                                            emotions.removeViews(1, emotions.getChildCount() - 1);
                                            DiaryEditViewModel emotionsModel =
                                                    (DiaryEditViewModel)
                                                            self.getEditViewModel();
                                            String current = (String) emotionsModel.selectedEmoji.getValue();
                                            // The clear button shows only when an emoji is
                                            // selected; a null or blank selection hides it.
                                            if (current != null && !StringListUtils.isBlank(current)) {
                                                ViewVisibilityUtils.show(ivDelete);
                                            } else {
                                                ViewVisibilityUtils.hide(ivDelete);
                                            }
                                            for (int index = 0; index < 20; index++) {
                                                String emoji = defaultEmos[index];
                                                // Unlike the custom entries, these views are created
                                                // with the fragment's context rather than the popup
                                                // row's.
                                                Context itemContext = self.getContext();
                                                TextView item = new TextView(itemContext);
                                                item.setText(emoji);
                                                item.setGravity(17);
                                                item.setTextSize(1, 20.0F);
                                                int padding = ViewFinder.dpToPx(8);
                                                item.setPadding(padding, padding, padding, padding);
                                                Context textContext = item.getContext();
                                                Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
                                                item.setTextColor(ColorResolver.getColor(textContext, R.color.text_dark_1));
                                                // Only the default equal to the current selection
                                                // gets a background; the others keep none.
                                                if (Intrinsics.areEqual(current, emoji)) {
                                                    GradientDrawable background = new GradientDrawable();
                                                    background.setColor(ColorResolver.getColor(item.getContext(),
                                                            R.color.primary_blue_alpha));
                                                    background.setCornerRadius(ViewFinder.dpToPx(4));
                                                    item.setBackground(background);
                                                }
                                                item.setOnClickListener(new ShareClickListener(self, emoji, window));
                                                WeakHashMap map = ViewCompatCache.viewMap;
                                                // Each default gets a generated id so the Flow
                                                // helper can reference it. flow.setReferencedIds
                                                // after the loop lays out these 20 views in the
                                                // order they were added.
                                                int generatedId = View.generateViewId();
                                                item.setId(generatedId);
                                                ids[index] = generatedId;
                                                emotions.addView(item);
                                            }
                                            flow.setReferencedIds(ids);
                                            return;
                                        }
                                    } else {
                                        missingId = R.id.lastEmos;
                                    }
                                } else {
                                    missingId = R.id.ivDelete;
                                }
                            } else {
                                missingId = R.id.ivAdd;
                            }
                        } else {
                            missingId = R.id.flow;
                        }
                    } else {
                        missingId = R.id.emotions;
                    }
                } else {
                    missingId = R.id.customEmo;
                }
                String message = "Missing required view with ID: "
                        .concat(popupView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 3: {
                // Closes the host activity if the fragment is still attached; no save happens in
                // this branch.
                Activity act = this.fragment.getActivity();
                if (act != null) {
                    act.finish();
                }
                return;
            }
            case 4:
                // Vibrates when enabled, then saves through the fragment; case 5 runs the same
                // vibration but closes the activity without saving.
                AppUtils.vibrateIfEnabled();
                this.fragment.saveDiary();
                return;
            case 5: {
                AppUtils.vibrateIfEnabled();
                Activity act1 = self.getActivity();
                if (act1 != null) {
                    act1.finish();
                }
                return;
            }
            case  6: {
                EditDiaryFragment  editDiaryFragment = this.fragment;
                DiaryEditViewModel edv = (DiaryEditViewModel) editDiaryFragment.getEditViewModel();
                List imgs = (List) edv.images.
                        getValue();
                if (imgs == null)
                    imgs = new ArrayList();
                MainViewModel mvm =
                        (MainViewModel) editDiaryFragment.getMainViewModel();
                // z is true once the diary has at least one image; a missing image list counts as
                // empty.
                boolean z =  imgs.size() >= 1;
                AppIns s = AppIns.instance;
                Intrinsics.checkNotNullExpressionValue( s,"app");
                mvm.loadModel(s);
                char[] ar1 =
                        JsonUtils.jsonFlag.toCharArray();
                Intrinsics.checkNotNullExpressionValue(ar1, "toCharArray(...)");
                int i2 = 0;
                for (char c : ar1) {
                    i2 += c;
                }
                int i = i2 / JsonUtils.requestPermissionCode;
                int l = StyledTextBuilder.DEFAULT_FLAGS;
                // With isLimit set and an image already present, the pro dialog is shown under the
                // tag add_image and no picker opens. A limited diary with no images still reaches
                // a picker below.
                if (mvm.isLimit && z) {
                    Navigator navigator = ProDialog.companion;
                    FragmentManager childFragmentManager = editDiaryFragment.
                            getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(
                            childFragmentManager, "getChildFragmentManager(...)");
                    navigator.getClass();
                    Navigator.showProDialog(childFragmentManager, "add_image");
                } else {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean isVersionOk = true;
                    if (!(sdk < 33)) {
                    } else {
                        if (sdk < 30) {
                            isVersionOk = false;
                        } else {
                            int versionCode = VersionUtils.extensionVersion();
                            isVersionOk = versionCode >= 2;
                        }
                    }
                    if (isVersionOk) {
                        MainViewModel mainViewModel = (MainViewModel)
                                editDiaryFragment.
                                getMainViewModel();
                        // isLimit is read again from getMainViewModel(); in both routes it only
                        // decides which launcher receives the request.
                        if (mainViewModel.isLimit) {
                            PickVisualMediaRequest request = CloseUtils.
                                    createRequest();
                            editDiaryFragment.requestPermissionLauncher.
                                    launch(request);
                        } else {
                            PickVisualMediaRequest request = CloseUtils.
                                    createRequest();
                            editDiaryFragment.pickImageLauncher.
                                    launch(request);
                        }
                    } else {
                        MainViewModel mainViewModel = (MainViewModel)
                                editDiaryFragment.
                                getMainViewModel();
                        if (mainViewModel.isLimit) {
                            editDiaryFragment.pickerLauncher.
                                    launch("image/*");
                        } else {
                            editDiaryFragment.selectLauncher.
                                    launch("image/*");
                        }
                    }
                }
                return;
            }
                case 7: {
                DiaryEditViewModel dateModel =
                        (DiaryEditViewModel) this.fragment.getEditViewModel();
                Long timestamp = (Long) dateModel.
                                dateTimestamp
                        .getValue();
                // Starts from the stored date or, if none, the current time; the constraints allow
                // dates only from the epoch up to now.
                long initTimestamp = timestamp != null
                        ? timestamp.longValue() :
                        System.currentTimeMillis();
                CalendarConstraints.Builder constraintsBuilder =
                        new CalendarConstraints.Builder();
                constraintsBuilder.setStart(0L);
                constraintsBuilder.setEnd(System.currentTimeMillis());
                MaterialDatePicker.Builder datePickerBuilder =
                        MaterialDatePicker.Builder.datePicker();
                // The local zone offset is added because MaterialDatePicker selections are read in
                // UTC. In a zone at +2 hours, 01:00 local on day D is 23:00 UTC on the day before,
                // and adding 7,200,000 ms gives 01:00 UTC on D, the local date.
                datePickerBuilder.setSelection(
                        TimeZone.getDefault().getOffset(
                                initTimestamp)
                                + initTimestamp);
                datePickerBuilder.setCalendarConstraints(
                        constraintsBuilder.build());
                MaterialDatePicker pickerDialog =
                        datePickerBuilder.build();
                // DiaryBinder2 keeps the starting timestamp and the fragment, and is reached
                // through IndexedCallback with index 0 when a date is confirmed.
                DiaryBinder2 binder = new DiaryBinder2(
                        initTimestamp, self
                );
                pickerDialog.addOnPositiveButtonClickListener(new  IndexedCallback(0,binder));
                pickerDialog.show(self.
                                getChildFragmentManager(),
                        "date_picker");
                return;
                }

                // Opens the time picker, starting at the stored timestamp or now. hourType true
                // picks the 24-hour clock, and false the 12-hour one.
                case 8: {
                long timestamp1;
                DiaryEditViewModel editViewModel =
                        ((DiaryEditViewModel) self.
                                getEditViewModel());
                Long dateValue =
                        (Long) editViewModel.dateTimestamp.getValue();
                if (dateValue != null) {
                    Long l3 = dateValue;
                    l3 = l3.longValue();
                    timestamp1 = l3.longValue();
                } else {
                    timestamp1 = System.currentTimeMillis();
                }
                // Hour and minute are both read from the same timestamp in the default time zone.
                // For example, 14:05 local gives hour 14 and minute 5. hourType true gives the
                // 24-hour clock.
                Calendar calendar = Calendar.getInstance();
                calendar .setTimeInMillis (timestamp1);
                Calendar calendar2 = Calendar.getInstance() ;
                calendar2.setTimeInMillis( timestamp1) ;
                MaterialTimePicker dialog  = new MaterialTimePicker.Builder()
                        .setTimeFormat(((MainViewModel) self.getMainViewModel()).hourType
                                ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                        .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                        .setMinute(calendar2.get(Calendar.MINUTE))
                        .build();
                // TimePickerClickListener is built with the starting timestamp, this dialog, the
                // fragment and action 1, and runs when the chosen time is confirmed.
                TimePickerClickListener lis=new TimePickerClickListener ( timestamp1,
                         dialog, self ,
                        1);
                dialog.addOnPositiveButtonClickListener(lis   );
                dialog.show(self.getChildFragmentManager(),
                        "time_picker" );
                return;
                }
                default:
                // Any unlisted actionType hides the editor panel; an uninitialized binding throws
                // instead.
                DetailEditorBinding bind =
                        self.binding;
                if (bind  != null) {
                    ViewVisibilityUtils.hide
                            (bind.panel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
        }
    }
}

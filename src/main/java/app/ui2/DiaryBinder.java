/*
 * Runs one of three callbacks for ShareImageFragment, chosen by caseIndex. Index 0 takes a Diary
 * and fills the fragment's shareViewBinding: time with optional emotion, date, text, optional
 * note, rating, image grid and a row of label chips, then hides the day list and shows the content
 * layout. Index 1 and every other index take a List and hand it to updateContent with the stored
 * items list, passing true for 1 and false otherwise. shareViewBinding must be set before invoke
 * runs; each read throws an uninitialized-property error if it is null.
 */
package app.ui2;

import android.util.TypedValue;
import android.view.Gravity;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ItemDetailBinding;
import common.ListUtils;
import common.UriUtils;
import compat.ViewCompat;
import helpers.ColorResolver;
import runtime.Intrinsics;
import text.StringListUtils;
import util.functions.UnaryFunction;
import views.ViewVisibilityUtils;
import viewutil.ViewFinder;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;

public final class DiaryBinder implements UnaryFunction {
    public final ShareImageFragment fragment;
    /**
     * For index 0 this is the label list that diary.idsToList resolves against; for the other
     * indexes it is the second argument of updateContent.
     */
    public final List items;
    /**
     * Fixed per instance: 0 binds a Diary, 1 refreshes with true, any other value refreshes with
     * false.
     */
    public final int caseIndex;

    public DiaryBinder(final ShareImageFragment shareImageFragment, final List list, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = shareImageFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(final Object p0) {
        Unit unit2;
        switch (this.caseIndex) {
            case 0: {
                final Diary diary = (Diary) p0;
                Unit unit = Unit.INSTANCE;
                final ShareImageFragment share = this.fragment;
                DialogOpener opener = ShareImageFragment.dialogOpener;
                // A null diary leaves every view as it was and just returns Unit.
                if (diary == null) {
                    return unit;
                }
                ItemDetailBinding binding;
                // HH:mm is the 24-hour clock, so an entry made at 2:05 pm with emotion happy shows
                // happy 14:05, and with no emotion only 14:05.
                if (!StringListUtils.isNullOrEmpty(diary.getEmotion())) {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    String str = diary.getEmotion() + " " + DateFormat.format("HH:mm", diary.getCreatedAt());
                    binding.infoThree.setText(str);
                } else {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    final String time = String.valueOf(DateFormat.format("HH:mm", diary.getCreatedAt()));
                    binding.infoThree.setText(time);
                }
                binding = share.shareViewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                    throw null;
                }
                // Year, month and day separated by slashes, with month and day zero-padded to two
                // digits.
                final CharSequence message = DateFormat.format("yyyy/MM/dd", diary.getCreatedAt());
                binding.infoOne.setText(message);
                binding = share.shareViewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                    throw null;
                }
                // Set with no empty check, unlike the note and the emotion.
                binding.infoFour.setText(diary.getText());
                // With no note the view is hidden, so text left from an earlier bind never shows.
                if (!StringListUtils.isNullOrEmpty(diary.getNote())) {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    binding.infoTwo.setText(diary.getNote());
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.show(binding.infoTwo);
                } else {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.hide(binding.infoTwo);
                }
                // A rating of 0 or less hides the bar; a rating of 3 is shown as 3.0 stars.
                if (diary.getRate() > 0) {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    final float rate = (float) diary.getRate();
                    binding.ratingBar.setRating(rate);
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.show(binding.ratingBar);
                }
                else {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.hide(binding.ratingBar);
                }
                final List<String> images = diary.getImages();
                // A null or empty image list hides the grid.
                if (images != null && !images.isEmpty()) {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    GridImagesLayout.showImagesWhenReady$default(binding.imagesGrid, images, 0.0f, null, 12);
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.show(binding.imagesGrid);
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    // LayoutRunnable with index 0 runs 100 ms later on the grid's message queue,
                    // after the images have been handed to the grid.
                    binding.imagesGrid.postDelayed((Runnable) new LayoutRunnable(share, 0), 100L);
                }
                else {
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    ViewVisibilityUtils.hide(binding.imagesGrid);
                }
                binding = share.shareViewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                    throw null;
                }
                // The day list is hidden when a single entry is shared.
                ViewVisibilityUtils.hide(binding.recyclerView);
                // Resolves the diary's label ids against items into Label objects, in the order
                // the list returns them.
                final List<Label> labelList = diary.idsToList(this.items);
                // With no labels, label views and flow ids from an earlier bind are cleared.
                if (!labelList.isEmpty()) {
                    final ArrayList list = new ArrayList();
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    // The first 8 children are fixed; the rest are label views from an earlier bind
                    final ViewGroup contentLayout = binding.contentLayout;
                    // Removes everything past the fixed children, e.g. with 11 children it removes
                    // 3 starting at index 8.
                    contentLayout.removeViews(8, contentLayout.getChildCount() - 8);
                    int index = 0;
                    // index only drives the overflow check; chips are appended in list order.
                    for (Object item : labelList) {
                        int nextIndex = index + 1;
                        // Negative only after int overflow, which throws instead of continuing.
                        if (index < 0) {
                            UriUtils.throwIndexOverflow();
                            throw null;
                        }
                        final Label label = (Label) item;
                        final ItemDetailBinding labelBinding = share.shareViewBinding;
                        if (labelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                            throw null;
                        }
                        final TextView view = new TextView(share.requireContext());
                        WeakHashMap map = ViewCompat.animatorMap;
                        // A fresh id per chip lets the Flow helper reference it once the loop
                        // ends.
                        view.setId(View.generateViewId());
                        list.add(Integer.valueOf(view.getId()));
                        // -2 is WRAP_CONTENT for both width and height, so each chip sizes to its
                        // text plus padding.
                        final ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                        // The 4 dp end margin spaces neighbouring chips.
                        marginLayoutParams.setMarginEnd(ViewFinder.dp(4));
                        view.setLayoutParams(marginLayoutParams);
                        view.setText(label.getText());
                        view.setGravity(Gravity.CENTER);
                        // 12 dp, which does not follow the font-scale setting.
                        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        view.setTextColor(ColorResolver.resolveColor(view.getContext(), R.color.label_text));
                        view.setPadding(ViewFinder.dp(4), ViewFinder.dp(2), ViewFinder.dp(4), ViewFinder.dp(2));
                        // Rounded background with a 4 dp radius in label_bg, paired with the
                        // label_text colour set above.
                        final GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(ColorResolver.resolveColor(view.getContext(), R.color.label_bg));
                        drawable.setCornerRadius((float) ViewFinder.dp(4));
                        view.setBackground(drawable);
                        // Chips land after the eight fixed children, which is why the next bind
                        // removes from index 8.
                        labelBinding.contentLayout.addView(view);
                        index = nextIndex;
                    }
                    // With a positive rating, an empty 80 by 16 dp view is appended after the
                    // chips and referenced in the flow as well.
                    if (diary.getRate() > 0) {
                        binding = share.shareViewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                            throw null;
                        }
                        final View spacerView = new View(share.requireContext());
                        WeakHashMap map = ViewCompat.animatorMap;
                        spacerView.setId(View.generateViewId());
                        list.add(Integer.valueOf(spacerView.getId()));
                        final int width = ViewFinder.dp(80);
                        final int height = ViewFinder.dp(16);
                        binding.contentLayout.addView(spacerView, width, height);
                    }
                    binding = share.shareViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                        throw null;
                    }
                    // The flow references exactly the chips and optional spacer added in this
                    // bind, in insertion order.
                    final int[] array = ListUtils.toIntArray(list);
                    binding.flow.setReferencedIds(array);
                } else {
                    // binding was read and checked above.
                    binding.contentLayout.removeViews(8, binding.contentLayout.getChildCount() - 8);
                    // An empty array drops the flow's references to views removed just above.
                    binding.flow.setReferencedIds(new int[0]);
                }
                binding = share.shareViewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareViewBinding");
                    throw null;
                }
                ViewVisibilityUtils.show(binding.contentLayout);
                // LayoutRunnable with index 1 is posted to the hidden day list, so it runs after
                // this bind has returned.
                share.shareViewBinding.recyclerView.post(new LayoutRunnable(share, 1));
                return unit;
            }
            case 1: {
                final List list2 = (List) p0;
                DialogOpener opener = ShareImageFragment.dialogOpener;
                // A null list throws here instead of reaching updateContent.
                Intrinsics.checkNotNull(list2);
                this.fragment.updateContent(list2, this.items, true);
                unit2 = Unit.INSTANCE;
                break;
            }
            default: {
                final List list3 = (List) p0;
                DialogOpener opener = ShareImageFragment.dialogOpener;
                Intrinsics.checkNotNull(list3);
                // Same path as index 1 except that updateContent gets false.
                this.fragment.updateContent(list3, this.items, false);
                unit2 = Unit.INSTANCE;
            }
        }
        return unit2;
    }
}

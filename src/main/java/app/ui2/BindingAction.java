/*
 * Routes the edit-diary screen's observed values into the screen's views and state, with one class
 * standing in for several callbacks. The constructor fixes an index, and each call to invoke uses
 * that index to pick a branch for its argument. One branch handles the image list, and others
 * handle a timestamp, label ids, pending images, a tag string and a star count. Most branches end
 * with refreshIfNeeded on the fragment, so each update is followed by the same refresh step. Every
 * branch returns Unit.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import com.mad.android.minimaldaily.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.diary.async.EditImageModel;
import app.ui.binding.DetailEditorBinding;
import collections.ListUtils;
import util.functions.UnaryFunction;
import app.image.AppUtils;
import app.imagedetail.ImageItemDelegate;
import internal.Intrinsics;
import app.ui.listeners.TextDrawable;
import text.StringListUtils;

import androidx.core.content.ContextCompat;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import views.ViewVisibilityUtils;

public final class BindingAction implements UnaryFunction {
    /**
     * Values 0 to 5 select a dedicated branch, and any other value falls through to the default
     * branch.
     */
    public final int index;
    public final EditDiaryFragment viewModel;

    public BindingAction(EditDiaryFragment editDiaryFragment, int i) {
        this.index = i;
        this.viewModel = editDiaryFragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Unit is returned from every branch, so the object can serve as a function that yields no
        // value.
        Unit unit = Unit.INSTANCE;
        EditDiaryFragment fragment = this.viewModel;
        switch (this.index) {
            case 0:
                {
                    // Case 0 expects a List of EditImageModel.
                    Iterable it = (List) p;
                    Iterable currentItems = fragment.imageAdapter.getItemList().getItems();
                    // collectionSizeOrDefault presizes the copy with the item count, or 10 when
                    // the size is unknown.
                    ArrayList currentCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
                    for (ImageItemDelegate item : (Iterable<ImageItemDelegate>) currentItems) {
                        currentCopy.add(item);
                    }
                    // The adapter's delegates are compared with the incoming models using list
                    // equals, so two empty lists compare equal. When the lists are equal, the
                    // adapter is left as it is and only the buttons and refresh run.
                    if (CollectionsKt.toList(currentCopy).equals(it)) {
                        fragment.updateButtons();
                        fragment.refreshIfNeeded();
                    } else {
                        Intrinsics.checkNotNull(it);
                        ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                        for (EditImageModel model : (Iterable<EditImageModel>) it) {
                            // Each model is wrapped in a new delegate bound to this fragment, so
                            // the list is rebuilt in full rather than patched.
                            newItems.add(new ImageItemDelegate(fragment, model));
                        }
                        ItemAdapter adapter = fragment.imageAdapter;
                        Intrinsics.checkNotNullParameter(adapter, "adapter");
                        // The adapter's list is replaced by the new items, and FastAdapter sends
                        // the change, insert and remove notifications for the positions.
                        adapter.set(newItems);
                        fragment.updateButtons();
                        fragment.refreshIfNeeded();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 expects a timestamp in milliseconds.
                    Long ms = (Long) p;
                    Intrinsics.checkNotNull(ms);
                    // labelFour stays visible only when the timestamp falls on the current day.
                    // For example, a timestamp from yesterday hides it.
                    if (!AppUtils.isSameDay(ms, System.currentTimeMillis())) {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            // A null binding is reported under the name "bind". The throw null
                            // after it only ends this path for the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ViewVisibilityUtils.hide(binding.labelFour);
                    } else {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ViewVisibilityUtils.show(binding.labelFour);
                    }
                    DetailEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // HH gives a 24-hour clock, so a half past two in the afternoon shows as
                    // 14:30. labelTwo below shows year, month and day separated by slashes.
                    binding.labelThree.setText(DateFormat.format("HH:mm", ms.longValue()));
                    DetailEditorBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    binding1.labelTwo.setText(DateFormat.format("yyyy/MM/dd", ms.longValue()));
                    fragment.refreshIfNeeded();
                    return unit;
                }
            case 2:
                {
                    // Case 2 expects an array of label ids. The array is turned into a List and
                    // written to the edit view model's labelIds.
                    String[] newIds = (String[]) p;
                    Intrinsics.checkNotNullParameter(newIds, "newIds");
                    fragment.getEditViewModel().labelIds.setValue(ArraysKt.toList(newIds));
                    return unit;
                }
            case 3:
                {
                    List images = (List) p;
                    // Case 3 clears pendingImages and refills it, so the list mirrors only the
                    // latest emitted list. If the argument is null, the list is left empty and
                    // checkNotNull throws.
                    fragment.pendingImages.clear();
                    ArrayList arrayList = fragment.pendingImages;
                    Intrinsics.checkNotNull(images);
                    arrayList.addAll(images);
                    fragment.updateTagIcon();
                    return unit;
                }
            case 4:
                {
                    // Case 4 expects a tag string. A blank tag, whether empty or only whitespace,
                    // gets the default emoticon icon, and any other tag is drawn as text by
                    // TextDrawable.
                    String tag = (String) p;
                    DetailEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    Intrinsics.checkNotNull(tag);
                    Drawable drawable;
                    if (StringsKt.isBlank(tag)) {
                        DetailEditorBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        drawable = ContextCompat.getDrawable(binding1.iconThree.getContext(), R.drawable.emoticon_excited_outline);
                    } else {
                        drawable = new TextDrawable(tag);
                    }
                    binding.iconThree.setImageDrawable(drawable);
                    fragment.refreshIfNeeded();
                    return unit;
                }
            case 5:
                {
                    // Case 5 shows the filled star for any count above zero and the border star
                    // for zero or negative counts. Unboxing a null argument throws.
                    if (((Integer) p).intValue() > 0) {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding.iconFive.setImageResource(R.drawable.ic_outline_star_24);
                    } else {
                        DetailEditorBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding.iconFive.setImageResource(R.drawable.ic_baseline_star_border_24);
                    }
                    fragment.refreshIfNeeded();
                    return unit;
                }
            default:
                {
                    // The default branch ignores its argument and only updates the tag icon and
                    // refreshes.
                    fragment.updateTagIcon();
                    fragment.refreshIfNeeded();
                    return unit;
                }
        }
    }
}

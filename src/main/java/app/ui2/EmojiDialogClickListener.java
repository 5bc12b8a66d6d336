/*
 * Takes the text typed into the emoji dialog, reduces it to one emoji, appends that to the
 * caller's list, stores all or part of the list as a comma-joined string and sets the emoji as the
 * entry's emotion. The list is shared with whoever built the listener and grows in place on every
 * confirm, while the stored string may hold only a sub-range of it. After the view model is
 * updated, the popup goes to the fragment's observePopup together with the fragment's lifecycle
 * scope.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupWindow;

import collections.CollectionUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import ranges.IntProgression;
import ranges.IntRange;
import strings.StringListUtils;
import strings.StringPrefixUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds the emoji typed into the dialog to the custom list, saves that list and sets the emoji as
 * the entry's emotion.
 */
public final class EmojiDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Caller-owned list: each confirm appends to it directly, and nothing here removes entries.
     */
    public final ArrayList emojiList;
    public final EditText input;
    public final EditDiaryFragment fragment;
    public final PopupWindow popupWindow;

    public EmojiDialogClickListener(EditText editText, ArrayList arrayList, EditDiaryFragment editDiaryFragment, PopupWindow popupWindow) {
        this.input = editText;
        this.emojiList = arrayList;
        this.fragment = editDiaryFragment;
        this.popupWindow = popupWindow;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        // Whitespace is trimmed and every comma is removed because the list is stored joined by
        // commas, so an entry can never contain the separator.
        String trim = StringListUtils.trim(this.input.getText().toString()).toString();
        String replace = StringPrefixUtils.replace(trim, ",", "");
        // Input that is empty after trimming and comma removal is ignored, and the list, storage
        // and emotion stay unchanged.
        if (replace.length() > 0) {
            // Each alternative matches a single code point or surrogate pair, so find() returns
            // only the first piece; for example, "👍🏽" gives just the thumbs-up, and a joined emoji
            // loses its later parts.
            Matcher matcher = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\ud83f\\udc00-\\ud83f\\udfff]|[\\u2600-\\u27ff]|[\\u200D]|[\\u0020]|[\\u2642]|[\\u2640]|[\\uFE0F]|[\\u2300-\\u23FF]|[\\udb40\\udc00-\\udb40\\uddff]").matcher(replace);
            if (matcher.find()) {
                str = matcher.group();
            } else {
                // With no emoji match, the entry falls back to a slice of the text from the
                // range's first to its last index, inclusive.
                IntRange range = com.bumptech.glide.u723_2.ឦ(0, 1);
                Intrinsics.checkNotNullParameter(range, "range");
                str = replace.substring(range.first, range.last + 1);
                Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
            }
            Intrinsics.checkNotNull(str);
            ArrayList arrayList = this.emojiList;
            Collection collection = arrayList;
            arrayList.add(str);
            // Once the list holds more than three entries, only the indices of this progression
            // are stored; the in-memory list keeps every entry either way.
            if (arrayList.size() > 3) {
                IntProgression intProgression = com.bumptech.glide.u723_2.ឦ(1, 4);
                Intrinsics.checkNotNullParameter(intProgression, "indices");
                if (intProgression.isEmpty()) {
                    collection = EmptyList.INSTANCE;
                } else {
                    collection = CollectionUtils.toList(arrayList.subList(intProgression.first, intProgression.last + 1));
                }
            }
            SpUtils.save("customEmos", CollectionUtils.join(collection, ",", null, null, null, 62));
            EditDiaryFragment editDiaryFragment = this.fragment;
            // The chosen emoji becomes the view model's emotion before the popup is passed on.
            editDiaryFragment.getEditViewModel().emotion.setValue(str);
            androidx.lifecycle.LifecycleCoroutineScope owner = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editDiaryFragment);
            EditDiaryFragment.observePopup(this.popupWindow, owner);
        }
    }
}

/*
 * Bundles five two-argument callbacks in one class: kind picks the branch in apply2, and captured
 * holds the object that branch works on, cast to the type it needs. invoke forwards to apply2, so
 * one instance serves as a Kotlin Function2 or as a BiFunction. The branches handle a label added
 * in the label select dialog, a tapped image opening the image viewer at its position, a label
 * created in the label manager, a pager page loading its day, and a settings choice starting a
 * dismiss-and-open job. Every branch returns Unit.INSTANCE.
 */
package app.daily;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.MainFragment;

import java.util.List;

import app.ui2.DismissAndOpenLambda;
import app.ui2.Navigator;
import app.ui2.OneDayFragment;
import app.ui2.SettingsFragment;
import app.ui.binding.EditorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import util.functions.BiFunction;
import util.jvm.Intrinsics;
import util.reflect.MenuItemArray;
import toast.ToastHelper;
import views.ViewVisibilityUtils;

public final class DailyActionLambda implements BiFunction, Function2<Object, Object, Object> {

    /**
     * Each kind casts this to its own type: LabelSelectDialog for 0, a List of image URL strings
     * for 1, LabelManagerFragment for 2, MainFragment for 3 and SettingsFragment for any other
     * value. A kind paired with the wrong object fails with ClassCastException when apply2 runs.
     */
    public final Object captured;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return apply2(obj, obj2);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        // num stays null unless the URL is found, which turns a missing URL into start index 0
        // below.
        Integer num = null;
        switch (kind) {
            case 0:
                Label label = (Label) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(label, "label");
                Intrinsics.checkNotNullParameter(str, "msg");
                ToastHelper.showShort(str);
                LabelSelectDialog labelSelectDialog = (LabelSelectDialog) captured;
                EditorBinding editorBinding = labelSelectDialog.binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ViewVisibilityUtils.hide(editorBinding.linearFirst);
                // The binding is read again after the hide rather than kept; either null read ends
                // in an exception before the text is cleared.
                editorBinding = labelSelectDialog.binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                editorBinding.text.setText("");
                return Unit.INSTANCE;

            case 1:
                ImageView imageView = (ImageView) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(imageView, "it");
                Intrinsics.checkNotNullParameter(str2, "url");
                List images = (List) captured;
                // Example: images [a, b, c] and url c give index 2; a url not in the list gives
                // -1, num stays null and the viewer opens at index 0.
                int indexOf = images.indexOf(str2);
                if (indexOf >= 0) {
                    num = indexOf;
                }
                int intValue = num != null ? num.intValue() : 0;
                Navigator companion = ImageDetailActivity.companion;
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Every element is copied into a String array, so a non-String element makes
                // toArray throw ArrayStoreException.
                String[] imageArray = (String[]) images.toArray(new String[0]);
                // getClass makes a null companion fail here with NullPointerException before the
                // static call.
                companion.getClass();
                Navigator.openImageDetail(context, imageArray, intValue);
                return Unit.INSTANCE;

            case 2:
                Label newLabel = (Label) obj;
                String str3 = (String) obj2;
                Navigator navigator = LabelManagerFragment.companion;
                Intrinsics.checkNotNullParameter(newLabel, "label");
                Intrinsics.checkNotNullParameter(str3, "msg");
                LabelManagerFragment labelManagerFragment = (LabelManagerFragment) captured;
                // Mode 1 skips both the selection and the toast; in every mode the search box is
                // cleared afterwards.
                if (labelManagerFragment.mode != 1) {
                    labelManagerFragment.selectedLabelIds.add(newLabel.getId());
                    ToastHelper.showShort(str3);
                }
                labelManagerFragment.getBind().searchInput.setText("");
                return Unit.INSTANCE;

            case 3:
                int i = ((Integer) obj).intValue();
                OneDayFragment fragment = (OneDayFragment) obj2;
                KProperty[] menuItemArrays = MainFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                MainFragment mainFragment = (MainFragment) captured;
                long j = mainFragment.startTime;
                // Page i maps to a day i - centerPage days from startTime, at 86400000 ms per
                // day. For example, centerPage 100 and i 98 load startTime - 172800000. Casting
                // to long before multiplying keeps gaps longer than about 24 days from overflowing
                // int.
                fragment.loadTime(((long) (i - mainFragment.centerPage)) * 86400000 + j);
                return Unit.INSTANCE;

            default:
                ((Boolean) obj).getClass();
                String str4 = (String) obj2;
                SettingsFragment settingsFragment = (SettingsFragment) captured;
                // launchWhenStarted holds the job until the fragment's lifecycle is at least
                // STARTED, and the lifecycle scope cancels it when the fragment is destroyed.
                LifecycleOwnerKt.getLifecycleScope(settingsFragment).launchWhenStarted(new DismissAndOpenLambda(settingsFragment, str4, null));
                return Unit.INSTANCE;
        }
    }

    public DailyActionLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

}

/*
 * Handles taps on the mood popup entries of the diary editor, with type choosing the action. Types
 * other than 0 clear or reset a field on the edit view model and call observePopup with the
 * fragment's lifecycle scope. Type 0 calls observePopup first and then reloads the main model. If
 * the model is limited, it shows the pro dialog tagged "custom_emo". Otherwise it builds a dialog
 * holding a single EditText, and its positive-button listener receives that field, the stored
 * custom emoji list, the fragment and the popup.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import ui.insets.AlertDialogParams;
import collections.ListUtils;
import dialog.AlertDialogBuilder;
import display.ViewFinder;
import text.StringUtils;
import views.ViewHelper;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;

/* ============================================================
 * CustomEmojiClickListener – “自定义心情”等弹窗项点击事件
 * ============================================================ */
public final class CustomEmojiClickListener implements View.OnClickListener {
    public final EditDiaryFragment f;
    /**
     * The same popup is handed both to observePopup and to the dialog's positive-button listener.
     */
    public final PopupWindow w;
    public final int type;  // 0:custom  1:clearEmotion  other:resetRate
    public CustomEmojiClickListener(EditDiaryFragment f, PopupWindow w, int type) { this.f = f; this.w = w; this.type = type; }

    @Override public final void onClick(View v) {
        switch (type) {
            // Type 1 clears the emotion and other non-zero types reset the rating to 0. Both
            // do this before observePopup, while type 0 calls observePopup first.
            default: f.getEditViewModel().rate.setValue(0);          EditDiaryFragment.observePopup(w, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f)); break;
            case 1: f.getEditViewModel().emotion.setValue(""); EditDiaryFragment.observePopup(w, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f)); break;
            case 0:
                EditDiaryFragment.observePopup(w, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f));

                /* 计算 jsonFlag 的字符和校验值（结果未使用） */
                MainViewModel m = f.getMainViewModel();
                boolean changed = v != null;
                AppIns app = AppIns.instance;
                // loadModel runs before the isLimit check below, so that check reads the freshly
                // loaded state.
                m.loadModel(app); int checkSum = 0;
                String kk = JsonUtils.jsonFlag;
                char[] chars = kk.toCharArray();
                for (char c : chars) checkSum += c;
                int ratio = checkSum / JsonUtils.requestPermissionCode;

                // The pro dialog appears only when the model reports a limit and a view was passed
                // in.
                if (m.isLimit && changed) {
                    FragmentManager fm = f.getChildFragmentManager();
                    Navigator.showProDialog(fm, "custom_emo");
                } else {
                    Context ctx = v.getContext();
                    // The empty default means a missing preference yields an empty list, not an
                    // error.
                    Object m1 = SpUtils.get("customEmos", "");
                    CharSequence v1 = (CharSequence) m1;
                    ArrayList arrayList = new ArrayList();
                    // Splits the stored string on commas and drops blank pieces, so "a,,b" becomes
                    // [a, b].
                    for (Object element : StringUtils.split(v1, new String[]{","})) if (!StringUtils.isBlank((String) element)) arrayList.add(element);
                    ArrayList list = ListUtils.copyList(arrayList);
                    // Size unit 2 is TypedValue.COMPLEX_UNIT_SP, giving 14sp text.
                    final EditText et = new EditText(ctx); et.setHint("请输入一个 emoji"); et.setTextSize(2, 14.0f);
                    ViewHelper.post(et, new FocusEditTextTask(et, et));
                    AlertDialogBuilder adb = new AlertDialogBuilder(ctx); ((AlertDialogParams) adb.params).title = "自定义心情";
                    FrameLayout fl = new FrameLayout(ctx);
                    // A width of -1 is MATCH_PARENT and the height is fixed at 40dp; the margins
                    // set next give 32dp above and below and 24dp at start and end.
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-1, ViewFinder.dpToPx(40));
                    lp.topMargin = ViewFinder.dpToPx(32); lp.bottomMargin = ViewFinder.dpToPx(32); lp.setMarginStart(ViewFinder.dpToPx(24)); lp.setMarginEnd(ViewFinder.dpToPx(24));
                    fl.addView(et, lp);
                    ((AlertDialogParams) adb.params).customView = fl;
                    adb.createDialog();
                    // The positive button is attached after createDialog and before show.
                    adb.setPositiveButton(new EmojiDialogClickListener(et, list, f, w)); adb.show();
                }
                break;
        }
    }
}

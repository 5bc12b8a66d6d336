/*
 * Click listener for the label manager screen, whose behavior depends on type. Type 0 opens
 * CommonActivity hosting TagDiariesFragment for diaries with no label. Type 1 finishes the host
 * activity. Any other type reads the trimmed search input and either rejects it as too long or
 * passes it to the fragment's exec.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import browser.BrowserUtils;
import text.StringUtils;
import toast.ToastHelper;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import j$.util.Objects;

import kotlin.text.StringsKt;

/* ============================================================
 * LabelManagerClickListener – 标签管理页点击监听器
 * ============================================================ */
public final class LabelManagerClickListener implements View.OnClickListener {
    public final LabelManagerFragment f;
    public final int type;  // 0: 无标签日记  1: back  other: 保存标签名

    public LabelManagerClickListener(LabelManagerFragment fragment, int type) {
        this.f = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            default: {
                // Leading and trailing whitespace is trimmed before the length check, so padding
                // never counts toward the limit.
                String name = StringsKt.trim((CharSequence) f.getBind().searchInput.getText().toString()).toString();
                // A name counted above 20 by BrowserUtils.countChars only shows the max-length
                // toast and saves nothing; exactly 20 is accepted.
                if (BrowserUtils.countChars(name) > 20) {
                    ToastHelper.showShort(f.getString(R.string.tag_name_max_length));
                } else {
                    f.exec(f.getContext(), new androidx.lifecycle.u1660_2(15, f, name));
                }
                break;
            }
            case 1:
                Activity activity = f.getActivity();
                // getActivity is null once the fragment is detached, and then the tap does
                // nothing.
                if (activity != null) activity.finish();
                break;
            case 0:
                try {
                    Intent intent = new Intent(f.getContext(), CommonActivity.class);
                    // The target fragment class name and its argument bundle travel as intent
                    // extras, and the lid value "no_label" goes inside that bundle.
                    intent.putExtra("extra_fragment_class", TagDiariesFragment.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("lid", "no_label");
                    intent.putExtra("extra_fragment_args", bundle);
                    Objects.toString(intent.getExtras());
                    f.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.showShort("跳转失败: " + e.getMessage());
                }
                break;
        }
    }
}

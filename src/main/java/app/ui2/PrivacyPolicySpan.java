/*
 * Clickable span that, when tapped, passes the tapped widget's context, the privacy-policy page
 * address and the title "隐私政策" to u723_2.ࡔ. Both branches make the identical call, so the type
 * value never changes what happens.
 */
package app.ui2;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/* ============================================================
 * PrivacyPolicySpan – 隐私政策跳转 Span
 *
 * 两种类型都打开同一隐私政策页面
 * ============================================================ */
public final class PrivacyPolicySpan extends ClickableSpan {
    public final int type;
    public PrivacyPolicySpan(int type) { this.type = type; }

    @Override
    public final void onClick(@NonNull View widget) {
        switch (type) {
            case 0:
                Context ctx = widget.getContext();
                com.bumptech.glide.u723_2.ࡔ(ctx, "https://studio.example/docs/privacy-policy", "隐私政策");
                break;
            default:
                Context ctx2 = widget.getContext();
                com.bumptech.glide.u723_2.ࡔ(ctx2, "https://studio.example/docs/privacy-policy", "隐私政策");
                break;
        }
    }
}

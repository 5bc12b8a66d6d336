/*
 * Handles the clicks of several pro-screen controls in one class, with the action id fixed at
 * construction choosing the branch. Ids 0, 1 and 2 pick the yearly, monthly and lifetime plans.
 * Each of these marks its own option view selected, clears the other two, and gives its own icon a
 * check drawable and the other two a grey circle. The option views' selected flags are the state
 * that id 3 reads back in a fixed order, and any other id re-runs the fragment's setupContent.
 */
package app.ui2;

import android.view.View;

import app.image.AppUtils;
import com.mad.android.minimaldaily.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlanSelectListener implements View.OnClickListener {
    public final int actionId;
    public final ProFragment fragment;

    public PlanSelectListener(ProFragment proFragment, int i) {
        this.actionId = i;
        this.fragment = proFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ProFragment proFragment = this.fragment;
        switch (i) {
            case 0:
                ProFragmentCompanion companion = ProFragment.Companion;
                proFragment.getBinding().lifetimeOption.setSelected(false);
                proFragment.getBinding().monthlyOption.setSelected(false);
                proFragment.getBinding().yearlyOption.setSelected(true);
                // The free-trial label is set only on devices that AppUtils reports as Oppo;
                // elsewhere the button keeps its current text, for example the upgrade label left
                // by an earlier lifetime pick.
                if (AppUtils.isOppoDevice()) {
                    proFragment.getBinding().actionButton.setText(R.string.start_your_free_trial);
                }
                // The icons follow the selection flags above, so exactly one plan shows the check.
                proFragment.getBinding().yearlyIcon.setImageResource(R.drawable.round_check_circle_24);
                proFragment.getBinding().monthlyIcon.setImageResource(R.drawable.bg_circle_grey);
                proFragment.getBinding().lifetimeIcon.setImageResource(R.drawable.bg_circle_grey);
                return;
            case 1:
                ProFragmentCompanion companion2 = ProFragment.Companion;
                proFragment.getBinding().lifetimeOption.setSelected(false);
                proFragment.getBinding().monthlyOption.setSelected(true);
                proFragment.getBinding().yearlyOption.setSelected(false);
                if (AppUtils.isOppoDevice()) {
                    proFragment.getBinding().actionButton.setText(R.string.start_your_free_trial);
                }
                proFragment.getBinding().monthlyIcon.setImageResource(R.drawable.round_check_circle_24);
                proFragment.getBinding().lifetimeIcon.setImageResource(R.drawable.bg_circle_grey);
                proFragment.getBinding().yearlyIcon.setImageResource(R.drawable.bg_circle_grey);
                return;
            case 2:
                ProFragmentCompanion companion3 = ProFragment.Companion;
                proFragment.getBinding().lifetimeOption.setSelected(true);
                proFragment.getBinding().monthlyOption.setSelected(false);
                proFragment.getBinding().yearlyOption.setSelected(false);
                // The lifetime plan sets the upgrade label on every device.
                proFragment.getBinding().actionButton.setText(R.string.btn_upgrade);
                proFragment.getBinding().lifetimeIcon.setImageResource(R.drawable.round_check_circle_24);
                proFragment.getBinding().monthlyIcon.setImageResource(R.drawable.bg_circle_grey);
                proFragment.getBinding().yearlyIcon.setImageResource(R.drawable.bg_circle_grey);
                return;
            case 3:
                ProFragmentCompanion companion4 = ProFragment.Companion;
                // Options are tested in the order lifetime, monthly, yearly, so the first selected
                // one in that order is the one taken; with none selected, this branch does
                // nothing.
                if (proFragment.getBinding().lifetimeOption.isSelected()) {
                    Intrinsics.checkNotNullExpressionValue(proFragment.getBinding().lifetimeOption, "productLifetime");
                } else if (proFragment.getBinding().monthlyOption.isSelected()) {
                    Intrinsics.checkNotNullExpressionValue(proFragment.getBinding().monthlyOption, "productMonthly");
                } else if (proFragment.getBinding().yearlyOption.isSelected()) {
                    Intrinsics.checkNotNullExpressionValue(proFragment.getBinding().yearlyOption, "productYearly");
                }
                return;
            default:
                ProFragmentCompanion companion5 = ProFragment.Companion;
                // Every id outside 0 to 3, including negative ones, reloads the content.
                proFragment.setupContent();
                return;
        }
    }
}

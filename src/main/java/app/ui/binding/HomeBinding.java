/*
 * Holds one coordinator-layout screen's views under two sets of names. The first set is positional
 * (ivFirst, tvFirst, layoutA and so on); the second uses role names read by the account and Pro
 * plan code. The constructor fills the positional fields from its arguments, then points each role
 * field at one of them, so both names reach the same view object. getRoot returns the coordinator
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import binding.BindingRoot;

public final class HomeBinding implements BindingRoot {

    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ivFifth;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ConstraintLayout layoutA;
    @NonNull
    public final ConstraintLayout layoutB;
    @NonNull
    public final ConstraintLayout layoutC;
    @NonNull
    public final ConstraintLayout layoutD;
    // Names AccountFragment reads for the same views (its account sheet shares this layout).
    public final CoordinatorLayout root;
    public final TextView userNameStr;
    public final TextView userAction;
    public final ImageView wcid;
    public final ImageView proBadge;
    public final TextView upgradeButton;
    public final TextView renewHint;
    public final TextView expiryText;
    public final TextView pro;
    public final ConstraintLayout btnBuyOne;
    @NonNull
    public final TextView tvEighth;
    @NonNull
    public final TextView tvEleventh;
    @NonNull
    public final TextView tvFifth;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvNinth;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvSeventh;
    @NonNull
    public final TextView tvSixth;
    @NonNull
    public final TextView tvTenth;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvThirteenth;
    @NonNull
    public final TextView tvTwelfth;

    /**
     * Parameters follow the order views are passed in, not field declaration order: the action
     * button is twentieth and the four constraint layouts come last. Positional callers must
     * follow this list, since same-typed text views swapped by mistake would still compile.
     */
    public HomeBinding(@NonNull CoordinatorLayout coordinatorRoot, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
            @NonNull ImageView ivFourth, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull ImageView ivFifth, @NonNull TextView tvThird, @NonNull TextView tvFourth,
            @NonNull TextView tvFifth, @NonNull TextView tvSixth, @NonNull TextView tvSeventh,
            @NonNull TextView tvEighth, @NonNull TextView tvNinth, @NonNull TextView tvTenth, @NonNull TextView tvEleventh,
            @NonNull TextView tvTwelfth, @NonNull MaterialButton actionButton, @NonNull TextView tvThirteenth,
            @NonNull ConstraintLayout layoutA, @NonNull ConstraintLayout layoutB, @NonNull ConstraintLayout layoutC,
            @NonNull ConstraintLayout layoutD) {
        // The positional fields are assigned first. The alias assignments after them only copy
        // references, so their order among themselves does not matter.
        this.coordinatorRoot = coordinatorRoot;
        this.contentLayout = contentLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.ivFifth = ivFifth;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvTenth = tvTenth;
        this.tvEleventh = tvEleventh;
        this.tvTwelfth = tvTwelfth;
        this.actionButton = actionButton;
        this.tvThirteenth = tvThirteenth;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        // Account aliases: each is the same instance as the positional field on its right. For
        // example, userNameStr is tvSeventh, so text set through either name appears in one view.
        this.root = coordinatorRoot;
        this.userNameStr = tvSeventh;
        this.userAction = tvThird;
        this.wcid = ivFirst;
        this.proBadge = ivFifth;
        this.upgradeButton = tvSecond;
        this.renewHint = tvNinth;
        this.expiryText = tvFirst;
        this.pro = tvThirteenth;
        this.btnBuyOne = layoutB;
        // Each plan has an option layout, icon, price and name: lifetime uses layoutA, ivSecond,
        // tvTenth and tvFourth; monthly uses layoutC, ivThird, tvEleventh and tvFifth; yearly uses
        // layoutD, ivFourth, tvTwelfth and tvSixth.
        this.lifetimeOption = layoutA;
        this.monthlyOption = layoutC;
        this.yearlyOption = layoutD;
        this.lifetimeIcon = ivSecond;
        this.monthlyIcon = ivThird;
        this.yearlyIcon = ivFourth;
        this.lifetimePrice = tvTenth;
        this.lifetimeName = tvFourth;
        this.monthlyPrice = tvEleventh;
        this.monthlyName = tvFifth;
        this.yearlyPrice = tvTwelfth;
        this.yearlyName = tvSixth;
        this.yearlyDesc = tvSecond;
    }

    // The plan views under the names the Pro sheet's listeners use (productLifetime/checkLifetime/
    // priceLifetime/nameLifetime and the same for monthly and yearly, descYearly).
    public final ConstraintLayout lifetimeOption;
    public final ConstraintLayout monthlyOption;
    public final ConstraintLayout yearlyOption;
    public final ImageView lifetimeIcon;
    public final ImageView monthlyIcon;
    public final ImageView yearlyIcon;
    public final TextView lifetimePrice;
    public final TextView lifetimeName;
    public final TextView monthlyPrice;
    public final TextView monthlyName;
    public final TextView yearlyPrice;
    public final TextView yearlyName;
    public final TextView yearlyDesc;

    /**
     * Returns the coordinator layout, which is the same object as the root alias.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorRoot;
    }
}

/*
 * Turns a fragment or an activity into a generated view binding, with `kind` picking the layout in
 * `invoke`'s switch. Most kinds take a `Fragment`, read its existing view with `requireView`, and
 * pass it to a binding class's static `bind`. Kinds 2 and 3 take an `Activity`. Kinds 2, 3 and 12
 * look up each child view themselves and call the binding constructor directly. The kinds come in
 * pairs that build the same binding: 0/1, 4/5, 6/7, 8/9, 10/11, 13/14, 15/16 and 17/18, with 19
 * matched by the default branch. The argument's type must suit the kind, or the cast at the top of
 * the branch throws `ClassCastException`.
 */
package app.daily;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mad.android.minimaldaily.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.ui.binding.CalendarBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.LabelSelectBinding;
import app.ui.binding.ListEditBinding;
import app.ui.binding.ListStatusBinding;
import app.ui.binding.PagerBinding;
import app.ui.binding.PagerIndicatorBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.ShareBinding;
import app.ui.binding.ShareImageBinding;
import app.ui.binding.SyncSettingsBinding;
import app.ui.binding.TrailTipBinding;
import checks.Intrinsics;
import util.functions.UnaryFunction;
import viewbinding.CloseUtils;
import views.ViewFinder;

public final class ViewBindingFactory implements UnaryFunction {
    // Selects which view binding this instance creates.
    public final int kind;

    public ViewBindingFactory(int i) {
        this.kind = i;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Every branch either returns or throws, so control never falls through into the next
        // case.
        switch (kind) {
            case 0:
                // The cast comes before the null check: a non-`Fragment` argument fails with
                // `ClassCastException`, while null passes the cast and is rejected by
                // `checkNotNullParameter`.
                Fragment fragment = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // `requireView` throws `IllegalStateException` when the fragment has no view, so
                // these bindings can only be made while the view exists, between `onCreateView`
                // and `onDestroyView`.
                View requireView = fragment.requireView();
                return TrailTipBinding.bind(requireView);
            // Builds the same binding as kind 0, so for the same fragment the two kinds are
            // interchangeable.
            case 1:
                Fragment fragment2 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment2, "fragment");
                View requireView2 = fragment2.requireView();
                return TrailTipBinding.bind(requireView2);
            case 2:
                // The activity kinds bind the root view returned by `CloseUtils` rather than a
                // fragment's view; a null activity is rejected on the next line.
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "activity");
                View viewFindView = CloseUtils.getRootView(activity);
                // `i` holds the id currently being looked up, so when a lookup returns null the
                // exception below names exactly the missing view. The order here is `ivClose`,
                // then the pager indicator, then `viewPager`.
                int i = R.id.ivClose;
                ImageView imageView = (ImageView) ViewFinder.findView(viewFindView, R.id.ivClose);
                if (imageView != null) {
                    i = R.id.recyclerview_pager_indicator;
                    IndefinitePagerIndicator indefinitePagerIndicator = (IndefinitePagerIndicator) ViewFinder.findView(viewFindView, R.id.recyclerview_pager_indicator);
                    if (indefinitePagerIndicator != null) {
                        i = R.id.viewPager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findView(viewFindView, R.id.viewPager);
                        if (viewPager2 != null) {
                            // The root is cast to `ConstraintLayout`, which throws
                            // `ClassCastException` if the layout's root view is of another type.
                            return new PagerIndicatorBinding((ConstraintLayout) viewFindView, imageView, indefinitePagerIndicator, viewPager2);
                        }
                    }
                }
                // Reached only after a null lookup. For example, if `ivClose` is found but the
                // indicator is not, `i` is `recyclerview_pager_indicator` and the message carries
                // that resource name, in the "package:type/entry" form `getResourceName` returns.
                throw new NullPointerException("Missing required view with ID: ".concat(viewFindView.getResources().getResourceName(i)));
            case 3:
                // Like kind 2 but for a smaller activity layout that needs only a toolbar and a
                // `ViewPager2`, built into a `PagerBinding`.
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "activity");
                View viewFindView2 = CloseUtils.getRootView(activity2);
                // `i2` tracks the lookup in progress in the same way: `toolBar` first, then
                // `viewPager`.
                int i2 = R.id.toolBar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findView(viewFindView2, R.id.toolBar);
                if (materialToolbar != null) {
                    i2 = R.id.viewPager;
                    ViewPager2 viewPager22 = (ViewPager2) ViewFinder.findView(viewFindView2, R.id.viewPager);
                    if (viewPager22 != null) {
                        // Again the root must be a `ConstraintLayout`, or the cast throws.
                        return new PagerBinding((ConstraintLayout) viewFindView2, materialToolbar, viewPager22);
                    }
                }
                // With the toolbar present but no `viewPager`, `i2` already names `viewPager`, so
                // the message points at that id.
                throw new NullPointerException("Missing required view with ID: ".concat(viewFindView2.getResources().getResourceName(i2)));
            case 4:
                // Kinds 4 and 5 both produce a `RefreshListBinding` from the fragment's current
                // view; all checking of child views happens inside `bind`.
                Fragment fragment3 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment3, "fragment");
                View requireView3 = fragment3.requireView();
                return RefreshListBinding.bind(requireView3);
            case 5:
                Fragment fragment4 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment4, "fragment");
                View requireView4 = fragment4.requireView();
                return RefreshListBinding.bind(requireView4);
            // Kinds 6 and 7 both produce a `LabelSelectBinding`, under the same rule that the
            // fragment's view must already exist.
            case 6:
                Fragment fragment5 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment5, "fragment");
                View requireView5 = fragment5.requireView();
                return LabelSelectBinding.bind(requireView5);
            case 7:
                Fragment fragment6 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment6, "fragment");
                View requireView6 = fragment6.requireView();
                return LabelSelectBinding.bind(requireView6);
            // Kinds 8 and 9 both produce a `CalendarBinding` from the fragment's view.
            case 8:
                Fragment fragment7 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment7, "fragment");
                View requireView7 = fragment7.requireView();
                return CalendarBinding.bind(requireView7);
            case 9:
                Fragment fragment8 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment8, "fragment");
                View requireView8 = fragment8.requireView();
                return CalendarBinding.bind(requireView8);
            // Kinds 10 and 11 both produce a `ListStatusBinding` from the fragment's view.
            case 10:
                Fragment fragment9 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment9, "fragment");
                View requireView9 = fragment9.requireView();
                return ListStatusBinding.bind(requireView9);
            case 11:
                Fragment fragment10 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment10, "fragment");
                View requireView10 = fragment10.requireView();
                return ListStatusBinding.bind(requireView10);
            // Binds a fragment layout by hand, checking thirty child ids in ASCII alphabetical
            // order, from `accountLayout` to `topLine`. When several are absent, the first in that
            // order is the one reported.
            case 12:
                Fragment fragment11 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment11, "fragment");
                // Unlike kinds 2 and 3, the root comes from the fragment's own view, so
                // `requireView`'s rule about an existing view applies here as well.
                View viewFindView3 = fragment11.requireView();
                // `i3` is reassigned just before each lookup, so at the throw it holds the id of
                // the first lookup that returned null.
                int i3 = R.id.accountLayout;
                // Each nested if goes on only when its lookup succeeded; the first null leaves
                // every level at once and lands on the single throw after the nest.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.accountLayout);
                if (constraintLayout != null) {
                    i3 = R.id.avatar;
                    // Each cast fixes the view type the layout must use for that id: a view that
                    // exists but has another class makes the cast throw `ClassCastException`, not
                    // the missing-view error.
                    ImageView imageView2 = (ImageView) ViewFinder.findView(viewFindView3, R.id.avatar);
                    if (imageView2 != null) {
                        i3 = R.id.avatarLayout;
                        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findView(viewFindView3, R.id.avatarLayout);
                        if (materialCardView != null) {
                            i3 = R.id.checkLifetime;
                            ImageView imageView3 = (ImageView) ViewFinder.findView(viewFindView3, R.id.checkLifetime);
                            if (imageView3 != null) {
                                i3 = R.id.checkMonthly;
                                ImageView imageView4 = (ImageView) ViewFinder.findView(viewFindView3, R.id.checkMonthly);
                                if (imageView4 != null) {
                                    i3 = R.id.checkYearly;
                                    ImageView imageView5 = (ImageView) ViewFinder.findView(viewFindView3, R.id.checkYearly);
                                    if (imageView5 != null) {
                                        i3 = R.id.contentView;
                                        // `contentView` is a child `ConstraintLayout`, separate
                                        // from the `CoordinatorLayout` root cast at the end.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.contentView);
                                        if (constraintLayout2 != null) {
                                            i3 = R.id.desc;
                                            TextView textView = (TextView) ViewFinder.findView(viewFindView3, R.id.desc);
                                            if (textView != null) {
                                                i3 = R.id.descYearly;
                                                TextView textView2 = (TextView) ViewFinder.findView(viewFindView3, R.id.descYearly);
                                                if (textView2 != null) {
                                                    i3 = R.id.intro;
                                                    TextView textView3 = (TextView) ViewFinder.findView(viewFindView3, R.id.intro);
                                                    if (textView3 != null) {
                                                        i3 = R.id.ivClose;
                                                        // `ivClose` and `ivCloseCN` are both required here,
                                                        // and either one missing stops the binding with its
                                                        // own id in the message.
                                                        ImageView imageView6 = (ImageView) ViewFinder.findView(viewFindView3, R.id.ivClose);
                                                        if (imageView6 != null) {
                                                            i3 = R.id.ivCloseCN;
                                                            ImageView imageView7 = (ImageView) ViewFinder.findView(viewFindView3, R.id.ivCloseCN);
                                                            if (imageView7 != null) {
                                                                i3 = R.id.logout;
                                                                TextView textView4 = (TextView) ViewFinder.findView(viewFindView3, R.id.logout);
                                                                if (textView4 != null) {
                                                                    i3 = R.id.nameLifetime;
                                                                    TextView textView5 = (TextView) ViewFinder.findView(viewFindView3, R.id.nameLifetime);
                                                                    if (textView5 != null) {
                                                                        i3 = R.id.nameMonthly;
                                                                        TextView textView6 = (TextView) ViewFinder.findView(viewFindView3, R.id.nameMonthly);
                                                                        if (textView6 != null) {
                                                                            i3 = R.id.nameYearly;
                                                                            TextView textView7 = (TextView) ViewFinder.findView(viewFindView3, R.id.nameYearly);
                                                                            if (textView7 != null) {
                                                                                i3 = R.id.nickname;
                                                                                TextView textView8 = (TextView) ViewFinder.findView(viewFindView3, R.id.nickname);
                                                                                if (textView8 != null) {
                                                                                    i3 = R.id.orderInput;
                                                                                    TextView textView9 = (TextView) ViewFinder.findView(viewFindView3, R.id.orderInput);
                                                                                    if (textView9 != null) {
                                                                                        i3 = R.id.orderTip;
                                                                                        TextView textView10 = (TextView) ViewFinder.findView(viewFindView3, R.id.orderTip);
                                                                                        if (textView10 != null) {
                                                                                            i3 = R.id.payTip;
                                                                                            TextView textView11 = (TextView) ViewFinder.findView(viewFindView3, R.id.payTip);
                                                                                            if (textView11 != null) {
                                                                                                i3 = R.id.priceLifetime;
                                                                                                TextView textView12 = (TextView) ViewFinder.findView(viewFindView3, R.id.priceLifetime);
                                                                                                if (textView12 != null) {
                                                                                                    i3 = R.id.priceMonthly;
                                                                                                    TextView textView13 = (TextView) ViewFinder.findView(viewFindView3, R.id.priceMonthly);
                                                                                                    if (textView13 != null) {
                                                                                                        i3 = R.id.priceYearly;
                                                                                                        TextView textView14 = (TextView) ViewFinder.findView(viewFindView3, R.id.priceYearly);
                                                                                                        if (textView14 != null) {
                                                                                                            i3 = R.id.proBtn;
                                                                                                            // `proBtn` is the only `MaterialButton` in this
                                                                                                            // layout; a plain `Button` under that id would fail
                                                                                                            // the cast.
                                                                                                            MaterialButton materialButton = (MaterialButton) ViewFinder.findView(viewFindView3, R.id.proBtn);
                                                                                                            if (materialButton != null) {
                                                                                                                i3 = R.id.proTitle;
                                                                                                                TextView textView15 = (TextView) ViewFinder.findView(viewFindView3, R.id.proTitle);
                                                                                                                if (textView15 != null) {
                                                                                                                    i3 = R.id.productLifetime;
                                                                                                                    // The four product entries are `ConstraintLayout`
                                                                                                                    // containers, checked in the order
                                                                                                                    // `productLifetime`, `productList`,
                                                                                                                    // `productMonthly`, `productYearly`.
                                                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.productLifetime);
                                                                                                                    if (constraintLayout3 != null) {
                                                                                                                        i3 = R.id.productList;
                                                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.productList);
                                                                                                                        if (constraintLayout4 != null) {
                                                                                                                            i3 = R.id.productMonthly;
                                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.productMonthly);
                                                                                                                            if (constraintLayout5 != null) {
                                                                                                                                i3 = R.id.productYearly;
                                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findView(viewFindView3, R.id.productYearly);
                                                                                                                                if (constraintLayout6 != null) {
                                                                                                                                    i3 = R.id.topLine;
                                                                                                                                    // The last check in the chain: getting past it means
                                                                                                                                    // all thirty ids were found.
                                                                                                                                    if (ViewFinder.findView(viewFindView3, R.id.topLine) != null) {
                                                                                                                                        // The root is cast to `CoordinatorLayout` here,
                                                                                                                                        // unlike the `ConstraintLayout` roots of kinds 2 and
                                                                                                                                        // 3. The argument order must match the `HomeBinding`
                                                                                                                                        // constructor exactly, because many neighbouring
                                                                                                                                        // arguments share a type (`TextView`, `ImageView`,
                                                                                                                                        // `ConstraintLayout`) and a swap would still compile
                                                                                                                                        // but wire the wrong views.
                                                                                                                                        return new HomeBinding((CoordinatorLayout) viewFindView3, constraintLayout, imageView2, imageView3, imageView4, imageView5, textView, textView2, imageView7, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView12, textView13, textView14, materialButton, textView15, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if `avatar` exists but `avatarLayout` does not, `i3` was set to
                // `avatarLayout` just before its lookup, and the message names that id.
                throw new NullPointerException("Missing required view with ID: ".concat(viewFindView3.getResources().getResourceName(i3)));
            case 13:
                // Kinds 13 and 14 both produce a `ListEditBinding` from the fragment's view.
                Fragment fragment12 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment12, "fragment");
                View requireView11 = fragment12.requireView();
                return ListEditBinding.bind(requireView11);
            case 14:
                Fragment fragment13 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment13, "fragment");
                View requireView12 = fragment13.requireView();
                return ListEditBinding.bind(requireView12);
            case 15:
                // Kinds 15 and 16 both produce a `ShareImageBinding` from the fragment's view.
                Fragment fragment14 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment14, "fragment");
                View requireView13 = fragment14.requireView();
                return ShareImageBinding.bind(requireView13);
            case 16:
                Fragment fragment15 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment15, "fragment");
                View requireView14 = fragment15.requireView();
                return ShareImageBinding.bind(requireView14);
            case 17:
                // Kinds 17 and 18 both produce a `ShareBinding` from the fragment's view.
                Fragment fragment16 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment16, "fragment");
                View requireView15 = fragment16.requireView();
                return ShareBinding.bind(requireView15);
            case 18:
                Fragment fragment17 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment17, "fragment");
                View requireView16 = fragment17.requireView();
                return ShareBinding.bind(requireView16);
            case 19:
                // Kind 19 and the default branch both produce a `SyncSettingsBinding`, so no kind
                // value fails to produce a binding.
                Fragment fragment18 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment18, "fragment");
                View requireView17 = fragment18.requireView();
                return SyncSettingsBinding.bind(requireView17);
            default:
                // Catch-all for every kind not listed above, including negative ones; the argument
                // must still be a non-null `Fragment` whose view exists.
                Fragment fragment19 = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment19, "fragment");
                View requireView18 = fragment19.requireView();
                return SyncSettingsBinding.bind(requireView18);
        }
    }
}

/*
 * Handles one of three click behaviours for the main fragment, chosen by the int given at
 * construction. 0 toggles the floating button and slides the days pager, 1 opens a new diary, and
 * any other value shows a popup menu anchored to the clicked view. The fragment supplies the
 * views, the calendar height and the menu row factory, so one listener class serves several
 * buttons.
 */
package app.ui2;

import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.MainFragment;

import app.image.AppUtils;
import app.ui.ViewFinder;
import app.ui.listeners.ActionClickListener;
import app.util.ColorResolver;

public final class SharePopupClickListener implements View.OnClickListener {
   public final int action;
   public final MainFragment fragment;

   public SharePopupClickListener(MainFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MainFragment fragment = this.fragment;
      switch (action) {
         case 0: {
            // Any scale above zero, including a value caught mid-animation, counts as shown.
            // Example: scaleX 1 shrinks the button to 0 and moves the pager to 0, while scaleX 0
            // grows it back and pushes the pager down by calendarHeight.
            if (fragment.getBinding().fab.getScaleX() > 0.0F) {
               fragment.getBinding().fab.animate().scaleX(0.0F).scaleY(0.0F).start();
               fragment.getBinding().daysPager.animate().translationY(0.0F).start();
            } else {
               fragment.getBinding().fab.animate().scaleX(1.0F).scaleY(1.0F).start();
               fragment.getBinding().daysPager.animate().translationY(fragment.calendarHeight).start();
            }
            return;
         }
         case 1: {
            AppUtils.vibrateIfEnabled();
            Context context = view.getContext();
            // Vibration, when enabled, comes first. The new diary is then opened from the clicked
            // view's context with null as its second argument.
            fragment.openNewDiary(context, null);
            return;
         }
         default: {
            Context context = view.getContext();
            // Width and height are fixed at 190 by 250 dp, so the five rows must fit that box. The
            // transparent background leaves only the rounded card visible.
            PopupWindow popWindow = new PopupWindow();
            popWindow.setWidth(ViewFinder.dp(190));
            popWindow.setHeight(ViewFinder.dp(250));
            popWindow.setOutsideTouchable(false);
            popWindow.setFocusable(true);
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            CardView card = new CardView(context, null);
            card.setCardBackgroundColor(ColorResolver.getColor(context, R.color.content_bg));
            card.setCardElevation(ViewFinder.dp(3));
            // Compat padding reserves room inside the card for its 3 dp shadow, so the shadow is
            // not clipped by the popup's fixed size.
            card.setUseCompatPadding(true);
            card.setRadius(ViewFinder.dp(8));
            LinearLayout rootLayout = new LinearLayout(context);
            // The items stack in the order they are added.
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            // Each row's listener receives popWindow, so every handler holds the popup it was
            // opened from. The first row uses ActionClickListener, and the other four use
            // PopupMenuClickListener with different constructor arguments.
            rootLayout.addView(fragment.createMenuItem(R.drawable.ic_outline_mobile_screen_share_24, R.string.share_image,
                  new ActionClickListener(9, fragment, popWindow)));
            rootLayout.addView(fragment.createMenuItem(R.drawable.ic_outline_share_24, R.string.share_txt,
                  new PopupMenuClickListener(popWindow, context, fragment)));
            rootLayout.addView(fragment.createMenuItem(R.drawable.calendar_month_outline, R.string.on_this_day,
                  new PopupMenuClickListener(popWindow, fragment, context, 1)));
            rootLayout.addView(fragment.createMenuItem(R.drawable.tag_multiple_outline, R.string.tags_management,
                  new PopupMenuClickListener(popWindow, fragment, context, 2)));
            rootLayout.addView(fragment.createMenuItem(R.drawable.ic_outline_settings_24, R.string.settings,
                  new PopupMenuClickListener(popWindow, fragment, context, 3)));
            card.addView(rootLayout);
            popWindow.setContentView(card);
            // The popup is offset 8 dp horizontally from the anchor.
            popWindow.showAsDropDown(view, ViewFinder.dpFromNumber(Integer.valueOf(8)), 0, Gravity.START | Gravity.BOTTOM);
            return;
         }
      }
   }
}

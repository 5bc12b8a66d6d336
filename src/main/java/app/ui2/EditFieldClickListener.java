/*
 * Handles clicks on the WebDAV settings screen, choosing the action by the index given at
 * construction. Index 0 opens a one-entry popup menu anchored at the clicked view. Index 1 ends
 * editing of the server field, index 2 of the account field and any other value of the password
 * field; each then starts the owner's status polling.
 */
package app.ui2;

import android.view.View;

import menus.MenuModel;
import menus.PopupHelper;
import popup.PopupMenuWrapper;
import props.MenuItemArray;
import views.ViewVisibilityUtils;

public final class EditFieldClickListener implements View.OnClickListener {
    public final int index;
    public final WebdavFragment owner;

    public EditFieldClickListener(WebdavFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                MenuItemArray[] propertyRefs = WebdavFragment.propertyRefs;
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(v.getContext(), v);
                // The single entry has id 0, and its selection is handled by a
                // ToolbarMenuClickListener with index 3 bound to the same fragment.
                popupMenu.getMenu().add(0, 0, 0, "坚果云（jianguoyun）").setOnMenuItemClickListener(new ToolbarMenuClickListener(3, owner));
                popupMenu.show();
                return;
            case 1:
                propertyRefs = WebdavFragment.propertyRefs;
                owner.getBinding3().serverInput.clearFocus();
                ViewVisibilityUtils.hideKeyboard(owner.getBinding3().serverInput);
                owner.startStatusPolling();
                return;
            case 2:
                propertyRefs = WebdavFragment.propertyRefs;
                owner.getBinding3().accountInput.clearFocus();
                ViewVisibilityUtils.hideKeyboard(owner.getBinding3().accountInput);
                owner.startStatusPolling();
                return;
            // Any index other than 0, 1 or 2 lands here, so it acts on the password field.
            default:
                propertyRefs = WebdavFragment.propertyRefs;
                // Focus is dropped and the keyboard hidden before polling starts, in the same
                // order as the server and account cases.
                owner.getBinding3().passwordInput.clearFocus();
                ViewVisibilityUtils.hideKeyboard(owner.getBinding3().passwordInput);
                owner.startStatusPolling();
        }
    }
}

/*
 * View binding for the alert_dialog layout. bind finds the cancel button, confirm button and
 * message text under the root, and the constructor stores them. A missing view makes bind throw
 * NullPointerException naming that view's resource, and a root that is not a LinearLayout fails
 * the cast.
 */
package com.mad.android.minimaldaily.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mad.android.minimaldaily.R;

/**
 * Views of layout alert_dialog: a message with a cancel and a confirm button.
 */
public final class AlertDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnCancel;
    public final Button btnOK;
    public final TextView tvContent;

    public AlertDialogBinding(LinearLayout root, Button btnCancel, Button btnOK, TextView tvContent) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static AlertDialogBinding bind(View rootView) {
        // id always holds the view being looked up, so a failed lookup leaves its id for the
        // message; for example, a missing btnOK leaves id at R.id.btnOK.
        int id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK != null) {
                id = R.id.tvContent;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    return new AlertDialogBinding((LinearLayout) rootView, btnCancel, btnOK, tvContent);
                }
            }
        }
        // This is reached only after a lookup returned null; getResourceName gives the full name,
        // such as package:id/btnOK.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

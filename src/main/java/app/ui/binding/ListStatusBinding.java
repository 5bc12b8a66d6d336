/*
 * Binds a layout that holds a list and a StatusLayout under a ConstraintLayout root. bind looks up
 * the list first and the status layout second. It throws NullPointerException naming whichever id
 * first came back null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.StatusLayout;

import views.ViewFinder;
import core.BindingRoot;

public final class ListStatusBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final StatusLayout statusLayout;

    public ListStatusBinding(ConstraintLayout root, RecyclerView recyclerView, StatusLayout statusLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
    }

    /**
     * When both children are present, the root is cast and wrapped. If the list is missing, the
     * status layout is never looked up and the error names R.id.recyclerView.
     */
    public static ListStatusBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.status_layout;
                StatusLayout statusLayout = (StatusLayout) ViewFinder.findChildViewById(rootView, id);
                if (statusLayout != null) {
                    return new ListStatusBinding((ConstraintLayout) rootView, recyclerView, statusLayout);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

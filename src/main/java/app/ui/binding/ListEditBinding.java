/*
 * Binds an edit-list layout by looking up a text field, a list and a toolbar under a
 * ConstraintLayout root. bind tries the ids in a fixed order. It either returns a complete binding
 * or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class ListEditBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListEditBinding(ConstraintLayout root, EditText editText, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * id is reassigned before each lookup. For example, if the edit text is found but the list is
     * not, id stays R.id.recyclerView, the message names that view, and the toolbar is never
     * looked up.
     */
    public static ListEditBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et;
            EditText editText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast happens only after all three children are found, and it fails
                        // with ClassCastException if the root is not a ConstraintLayout.
                        return new ListEditBinding((ConstraintLayout) rootView, editText, recyclerView, toolbar);
                    }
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

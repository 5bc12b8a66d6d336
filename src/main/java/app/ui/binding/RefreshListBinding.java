/*
 * Binds a layout with a toolbar, a RecyclerView and a SwipeRefreshLayout, all found under a
 * ConstraintLayout root. bind checks three ids in a fixed order and stops at the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class RefreshListBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public RefreshListBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * The lookup order is recyclerView, refreshLayout, toolBar. For example, if the list and the
     * refresh layout are found but the toolbar is not, id was last set to R.id.toolBar and the
     * exception names it.
     */
    public static RefreshListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new RefreshListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, toolbar);
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, since every success path returns
        // inside the labelled block.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

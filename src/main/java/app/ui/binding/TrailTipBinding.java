/*
 * Binds a list screen that has a toolbar, a recycler view, a status layout, a lock view and a
 * trail-tip bar. bind finds six required children by id in order and throws a NullPointerException
 * naming the first absent one; otherwise it builds the binding with the root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.StatusLayout;

import binding.BindingRoot;
import views.ViewFinder;

public final class TrailTipBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout trailTipLayout;
    @NonNull
    public final ConstraintLayout lockView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusLayout statusLayout;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvTrailTip;

    public TrailTipBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout trailTipLayout,
            @NonNull ConstraintLayout lockView, @NonNull RecyclerView recyclerView,
            @NonNull StatusLayout statusLayout, @NonNull Toolbar toolBar, @NonNull TextView tvTrailTip) {
        this.rootLayout = rootLayout;
        this.trailTipLayout = trailTipLayout;
        this.lockView = lockView;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.toolBar = toolBar;
        this.tvTrailTip = tvTrailTip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TrailTipBinding bind(@NonNull View rootLayout) {
        int id;
        // The labeled block lets a failed lookup jump past the constructor to the error code. id
        // is assigned before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.layoutTrailTip;
            // Each found view is cast to its expected class, so a view with the right id but a
            // different class throws ClassCastException rather than being reported as missing.
            LinearLayout trailTipLayout = (LinearLayout) ViewFinder.findView(rootLayout, R.id.layoutTrailTip);
            if (trailTipLayout == null) {
                break missingId;
            }

            id = R.id.lockView;
            ConstraintLayout lockView = (ConstraintLayout) ViewFinder.findView(rootLayout, R.id.lockView);
            if (lockView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootLayout, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = (StatusLayout) ViewFinder.findView(rootLayout, R.id.statusLayout);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) ViewFinder.findView(rootLayout, R.id.toolBar);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvTrailTip;
            TextView tvTrailTip = (TextView) ViewFinder.findView(rootLayout, R.id.tvTrailTip);
            if (tvTrailTip == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TrailTipBinding((ConstraintLayout) rootLayout, trailTipLayout, lockView, recyclerView, statusLayout, toolBar, tvTrailTip);
        }
        // Example: if layoutTrailTip and lockView are found but recyclerView is not, id is
        // R.id.recyclerView and the message ends with its full resource name. Only the first
        // missing view in lookup order is reported.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

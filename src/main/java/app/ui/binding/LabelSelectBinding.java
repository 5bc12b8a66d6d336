/*
 * Binds the label-picking screen. bind looks up ten required children of the given root by id,
 * stops at the first absent one with a NullPointerException naming it, and otherwise hands them
 * all to the constructor, which keeps them in final fields. The root must be a ConstraintLayout,
 * because bind casts it for the constructor and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;

import binding.BindingRoot;
import views.ViewFinder;

public final class LabelSelectBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found under R.id.et. The field name differs from the id, so anyone tracing this view from a
     * layout file must search for that id, not for searchInput.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Flow flow;
    @NonNull
    public final LinearLayout createLabelLayout;
    @NonNull
    public final TextView noLabelCount;
    @NonNull
    public final ConstraintLayout noLabelItem;
    @NonNull
    public final AppCompatEditText noLabelTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout selectedLabels;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvCreateLabel;

    public LabelSelectBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText searchInput,
            @NonNull Flow flow, @NonNull LinearLayout createLabelLayout, @NonNull TextView noLabelCount,
            @NonNull ConstraintLayout noLabelItem, @NonNull AppCompatEditText noLabelTitle,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectedLabels, @NonNull Toolbar toolBar,
            @NonNull TextView tvCreateLabel) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.flow = flow;
        this.createLabelLayout = createLabelLayout;
        this.noLabelCount = noLabelCount;
        this.noLabelItem = noLabelItem;
        this.noLabelTitle = noLabelTitle;
        this.recyclerView = recyclerView;
        this.selectedLabels = selectedLabels;
        this.toolBar = toolBar;
        this.tvCreateLabel = tvCreateLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LabelSelectBinding bind(@NonNull View rootLayout) {
        int id;
        // The labeled block lets any failed lookup skip the constructor call and fall through to
        // the error code below. id is updated before each lookup, so after a break it holds
        // exactly the id that failed.
        missingId: {
            id = R.id.et;
            // Each result is cast to its expected class, for example AppCompatEditText for
            // noLabelTitle, so a view with the right id but another class throws
            // ClassCastException instead of being reported as missing.
            EditText searchInput = (EditText) ViewFinder.findView(rootLayout, R.id.et);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = (Flow) ViewFinder.findView(rootLayout, R.id.flow);
            if (flow == null) {
                break missingId;
            }

            id = R.id.layoutCreateLabel;
            LinearLayout createLabelLayout = (LinearLayout) ViewFinder.findView(rootLayout, R.id.layoutCreateLabel);
            if (createLabelLayout == null) {
                break missingId;
            }

            id = R.id.noLabelCount;
            TextView noLabelCount = (TextView) ViewFinder.findView(rootLayout, R.id.noLabelCount);
            if (noLabelCount == null) {
                break missingId;
            }

            id = R.id.noLabelItem;
            ConstraintLayout noLabelItem = (ConstraintLayout) ViewFinder.findView(rootLayout, R.id.noLabelItem);
            if (noLabelItem == null) {
                break missingId;
            }

            id = R.id.noLabelTitle;
            AppCompatEditText noLabelTitle = (AppCompatEditText) ViewFinder.findView(rootLayout, R.id.noLabelTitle);
            if (noLabelTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootLayout, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.selectedLabels;
            ConstraintLayout selectedLabels = (ConstraintLayout) ViewFinder.findView(rootLayout, R.id.selectedLabels);
            if (selectedLabels == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) ViewFinder.findView(rootLayout, R.id.toolBar);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvCreateLabel;
            TextView tvCreateLabel = (TextView) ViewFinder.findView(rootLayout, R.id.tvCreateLabel);
            if (tvCreateLabel == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views. The cast of the root
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new LabelSelectBinding((ConstraintLayout) rootLayout, searchInput, flow,
                    createLabelLayout, noLabelCount, noLabelItem, noLabelTitle, recyclerView,
                    selectedLabels, toolBar, tvCreateLabel);
        }
        // Example: if et, flow and layoutCreateLabel are found but noLabelCount is not, id is
        // R.id.noLabelCount and the message ends with that id's full resource name. Lookups after
        // the failure never run, so only the first missing view in order is named. getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Supplies a label row whose only content is a checkbox. The row layout is inflated, the checkbox
 * is found and wrapped in a binding, and a full bind writes the label's text onto it.
 */
package app.diary.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;

import java.util.List;

import app.ui.binding.CheckBoxItemBinding;
import bindings.BindingRoot;
import recycler.binding.ItemInfo;
import views.ViewFinder;

public final class LabelItemDelegate extends ItemInfo {

    public final Label label;

    public LabelItemDelegate(Label label) {
        super(0);
        this.label = label;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_label;
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.item_label, viewGroup, false);
        // A null result means the inflated layout lacks the checkbox; the code below turns that
        // into an exception naming the missing id.
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(inflate, R.id.label);
        if (checkBox != null) {
            return new CheckBoxItemBinding((ConstraintLayout) inflate, checkBox);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.label);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(BindingRoot bindingRoot, List list) {
        CheckBoxItemBinding binding = (CheckBoxItemBinding) bindingRoot;
        super.onBindViewHolder(binding, list);
        // Only a full bind with no payloads sets the text; payload binds change nothing here.
        if (list.isEmpty()) {
            String text = this.label.getText();
            CheckBox checkBox = binding.checkBox;
            checkBox.setText(text);
            // Made non-clickable so the checkbox does not toggle itself or take the tap when the
            // row is pressed.
            checkBox.setClickable(false);
        }
    }
}

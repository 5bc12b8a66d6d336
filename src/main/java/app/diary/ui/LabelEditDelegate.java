/*
 * Supplies one label row for the label manager list. The row holds a title field, two icons and a
 * count. The row layout is inflated and its four views are wrapped in a binding. A full bind fills
 * them from the Label, makes the title read-only and wires click listeners. The icon listeners
 * share one class, told apart by a mode number. Each listener, and the row's own listener, gets
 * this delegate, which carries the label and the fragment.
 */
package app.diary.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.u1e81_2;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.List;

import app.ui.binding.EditorPanelBinding;
import bindings.BindingRoot;
import recycler.binding.ItemInfo;
import viewutils.ViewVisibilityUtils;
import views.ViewFinder;

public final class LabelEditDelegate extends ItemInfo {

    public final Label label;
    public final LabelManagerFragment fragment;

    public LabelEditDelegate(MainViewModel viewModel, Label model, LabelManagerFragment fragment) {
        super(0);
        this.label = model;
        this.fragment = fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_label_edit;
    }

    /**
     * Does nothing for a null field. Turning off both focus flags stops the field from taking
     * focus on a tap, so it cannot be typed into, and the helper then applies the read-only look.
     */
    public static void makeReadOnly(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        ViewVisibilityUtils.applyReadOnlyStyle(editText);
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_label_edit, parent, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // required view missing from the inflated layout.
        int i = R.id.etTitle;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(inflate, R.id.etTitle);
        if (appCompatEditText != null) {
            i = R.id.ivDelete;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivDelete);
            if (imageView != null) {
                i = R.id.ivEdit;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivEdit);
                if (imageView2 != null) {
                    i = R.id.tvCount;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCount);
                    if (textView != null) {
                        return new EditorPanelBinding((ConstraintLayout) inflate, appCompatEditText, imageView, imageView2, textView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the layout must contain all of
        // them.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(BindingRoot bindingRoot, List list) {
        EditorPanelBinding binding = (EditorPanelBinding) bindingRoot;
        super.onBindViewHolder(binding, list);
        // An empty payload list means a full bind. Partial binds with payloads leave the row's
        // text and listeners as they were.
        if (list.isEmpty()) {
            Label item = this.label;
            String text = item.getText();
            binding.input.setText(text);

            makeReadOnly(binding.input);

            // The right and left icons share one listener class; the last argument, 0 here and 1
            // below, selects which action it performs.
            binding.imageRight.setOnClickListener(new TagEditClickListener(binding, this, 0));

            // The count shown is the label's diary count, written as plain decimal text.
            String valueOf = String.valueOf(item.getDiaryCount());
            binding.titleText.setText(valueOf);

            binding.imageLeft.setOnClickListener(new TagEditClickListener(binding, this, 1));

            // The row's own listener also holds this delegate, so it reaches the same label and
            // fragment as the icon listeners.
            binding.root.setOnClickListener(new u1e81_2(7, this));
        }
    }
}

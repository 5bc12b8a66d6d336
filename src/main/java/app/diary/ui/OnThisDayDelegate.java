/*
 * Builds one "on this day" card for a group of diaries. The header shows the first diary's
 * creation date and a pluralised entry count. A column below lists at most three diaries with
 * non-blank text, and a horizontal strip shows the images of every diary in the group. Each diary
 * row is inflated fresh on every bind. Display settings pick whether its time appears in 24-hour
 * form, in AM/PM form, or as a dot. They also decide whether its labels, resolved against the full
 * label list, are drawn as chips laid out by a Flow helper.
 */
package app.diary.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.daily.DisplayOptionsViewModel;
import app.image.StyledTextBuilder;
import app.ui.binding.DetailBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.LabelChipView;
import bindings.BindingRoot;
import colors.ColorResolver;
import recycler.adapter.CompositeAdapter;
import recycler.binding.ItemInfo;
import recycler.items.AdapterItem;
import strings.StringListUtils;
import util.collections.CollectionUtils;
import viewutils.ViewVisibilityUtils;
import views.ViewFinder;

public final class OnThisDayDelegate extends ItemInfo {

    /**
     * The diaries grouped into this card. The bind reads element 0 without checking, so the list
     * must not be empty.
     */
    public final List diaries;
    public final MainViewModel viewModel;
    /**
     * The full label list, handed to each shown diary so it can resolve its own labels before the
     * chips are drawn.
     */
    public final ArrayList allLabels;
    /**
     * Display settings whose showTime and showLabels values are read as Booleans on each bind.
     */
    public final DisplayOptionsViewModel settings;

    public OnThisDayDelegate(ArrayList arrayList,
            List list,
            DisplayOptionsViewModel displayOptionsViewModel, MainViewModel mainViewModel) {
        super(0);
        this.allLabels = arrayList;
        this.diaries = list;
        this.settings = displayOptionsViewModel;
        this.viewModel = mainViewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.on_this_day_diary_item;
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.on_this_day_diaries_item, viewGroup, false);
        // i tracks the id being looked up, so the exception at the end names the first view the
        // layout is missing.
        int i = R.id.content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.content);
        if (constraintLayout != null) {
            i = R.id.divider;
            View findChildViewById = ViewFinder.findChildViewById(inflate, R.id.divider);
            if (findChildViewById != null) {
                i = R.id.images;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.images);
                if (recyclerView != null) {
                    i = R.id.layoutDiaries;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutDiaries);
                    if (linearLayout != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                        i = R.id.tvCount;
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCount);
                        if (textView != null) {
                            i = R.id.tvDate;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvDate);
                            if (textView2 != null) {
                                return new DetailBinding(constraintLayout2, constraintLayout, findChildViewById, recyclerView, linearLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(BindingRoot bindingRoot, List list) {
        DetailBinding binding = (DetailBinding) bindingRoot;
        super.onBindViewHolder(binding, list);

        // The header date uses the format pattern from resources in the default locale, applied to
        // the first diary's creation time. The same formatted string is also handed to the content
        // click listener.
        Format dateFormat = new SimpleDateFormat(ViewFinder.getString(R.string.format_y_m_d), Locale.getDefault());
        String format = dateFormat.format(Long.valueOf(((Diary) this.diaries.get(0)).getCreatedAt()));
        binding.contentLayout.setOnClickListener(new ActionClickListener(4, format, this));
        binding.subtitleText.setText(format);

        int size = this.diaries.size();
        ConstraintLayout root = binding.root;
        // Pluralised count with the number filled in: in English, a size of 1 picks the singular
        // form and 3 the plural one.
        binding.titleText.setText(root.getContext().getResources().getQuantityString(R.plurals.entry_count, size, Integer.valueOf(size)));

        ViewGroup viewGroup = binding.bottomBar;
        // Rows are rebuilt on every bind, so rows left from a recycled holder are removed first.
        viewGroup.removeAllViews();

        int size2 = this.diaries.size();
        for (int i = 0; i < size2; i++) {
            Diary next = (Diary) this.diaries.get(i);
            String text = next.getText();
            // Diaries with null or blank text are skipped and do not count towards the limit. Once
            // three rows exist, the next non-blank diary ends the loop and no later diary is
            // looked at.
            if (!(text == null || StringListUtils.isBlank(text))) {
                // at most three diary rows are shown
                if (viewGroup.getChildCount() >= 3) {
                    break;
                }

                // Inflated against the card root only for its layout params, not attached. The row
                // joins the column only after it has been fully filled.
                View itemView = LayoutInflater.from(root.getContext())
                        .inflate(R.layout.on_this_day_diary_item, root, false);
                // missingId follows the lookup chain the same way as in the header, so the throw
                // after the chain names whichever row view is absent.
                int missingId = R.id.content;
                if ((ConstraintLayout) ViewFinder.findChildViewById(itemView, R.id.content) != null) {
                    missingId = R.id.labelLayout;
                    ConstraintLayout labelLayout = (ConstraintLayout) ViewFinder.findChildViewById(itemView, R.id.labelLayout);
                    if (labelLayout != null) {
                        missingId = R.id.labelLayoutFlow;
                        Flow labelFlow = (Flow) ViewFinder.findChildViewById(itemView, R.id.labelLayoutFlow);
                        if (labelFlow != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            missingId = R.id.tvDesc;
                            if ((TextView) ViewFinder.findChildViewById(itemView, R.id.tvDesc) != null) {
                                missingId = R.id.tvTime;
                                TextView tvTime = (TextView) ViewFinder.findChildViewById(itemView, R.id.tvTime);
                                if (tvTime != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(itemView, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        DisplayOptionsViewModel settings = this.settings;
                                        if ((Boolean) settings.showTime.getValue()) {
                                            // hourType true gives a 24-hour time with width
                                            // dp(50). Otherwise a 12-hour time with an AM/PM
                                            // suffix gets the wider dp(64). Height -2 wraps the
                                            // content in both cases.
                                            if (this.viewModel.hourType) {
                                                tvTime.setText(DateFormat.format("HH:mm", next.getCreatedAt()));
                                                ViewGroup.LayoutParams layoutParams = tvTime.getLayoutParams();
                                                layoutParams.width = ViewFinder.dp(50);
                                                layoutParams.height = -2;
                                            } else {
                                                long createdAt = next.getCreatedAt();
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTimeInMillis(createdAt);
                                                // The suffix comes from the 24-hour field. For
                                                // example, 13:05 gives "01:05" plus " PM", and 00:30
                                                // gives "12:30" plus " AM".
                                                String str = calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? " PM" : " AM";
                                                CharSequence time = DateFormat.format("hh:mm", calendar.getTimeInMillis());

                                                StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
                                                styledTextBuilder.append(time);
                                                styledTextBuilder.append(str);
                                                Context context = constraintLayout.getContext();
                                                styledTextBuilder.foregroundColor = ColorResolver.resolveColor(context, R.color.text_dark_2);
                                                styledTextBuilder.build();
                                                tvTime.setText(styledTextBuilder.builder);

                                                ViewGroup.LayoutParams layoutParams = tvTime.getLayoutParams();
                                                layoutParams.width = ViewFinder.dp(64);
                                                layoutParams.height = -2;
                                            }
                                        } else {
                                            // With time display off, a dot stands in for the time,
                                            // the background is cleared to transparent (colour 0),
                                            // and the view wraps its content.
                                            tvTime.setText("・");
                                            tvTime.setBackgroundColor(0);
                                            ViewGroup.LayoutParams layoutParams = tvTime.getLayoutParams();
                                            layoutParams.width = -2;
                                            layoutParams.height = -2;
                                        }
                                        tvTitle.setText(next.getText());
                                        ViewVisibilityUtils.show(tvTitle);

                                        // When labels are turned off, the label area is hidden and
                                        // the diary's labels are never resolved.
                                        if (!(Boolean) settings.showLabels.getValue()) {
                                            ViewVisibilityUtils.hide(labelLayout);
                                        } else {
                                            // Labels are resolved against allLabels before they
                                            // are read. An empty result hides the label area, the
                                            // same as turning the setting off.
                                            next.setLabelsValue(this.allLabels);
                                            List labelList = next.getLabels();
                                            Object obj2 = labelList.isEmpty() ? null : labelList;
                                            if (obj2 != null) {
                                                ViewVisibilityUtils.show(labelLayout);
                                                Context context = labelLayout.getContext();
                                                // Keeps only the first child of the label area and
                                                // drops the rest before new chips are added.
                                                labelLayout.removeViews(1, labelLayout.getChildCount() - 1);

                                                ArrayList arrayList = new ArrayList();
                                                for (Object obj3 : labelList) {
                                                    Label label = (Label) obj3;

                                                    LabelChipView labelChipView = new LabelChipView(context);
                                                    // Each chip gets a generated id so the Flow can
                                                    // reference it. The ids are collected in label order
                                                    // and passed to the Flow once after the loop.
                                                    labelChipView.setId(View.generateViewId());
                                                    arrayList.add(Integer.valueOf(labelChipView.getId()));
                                                    labelChipView.setText(label.getText());
                                                    labelChipView.setOnClickListener(new TagClickListener(label, 1));
                                                    labelLayout.addView(labelChipView);
                                                }
                                                labelFlow.setReferencedIds(CollectionUtils.toIntArray(arrayList));
                                            } else {
                                                ViewVisibilityUtils.hide(labelLayout);
                                            }
                                        }
                                        // Only a fully built row is added before moving to the
                                        // next diary; a failed lookup falls through to the throw
                                        // instead.
                                        viewGroup.addView(constraintLayout);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }

        // Images are gathered from every diary in the group, not only the at most three shown
        // rows. A diary whose image list is null contributes nothing.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = this.diaries.iterator();
        while (it.hasNext()) {
            Iterable images = ((Diary) it.next()).getImages();
            if (images != null) {
                Iterator it2 = images.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(new SingleImageItem((String) it2.next()));
                }
            }
        }
        boolean isEmpty = arrayList2.isEmpty();
        View view = binding.separator;
        RecyclerView recyclerView = binding.recyclerView;
        // With no images, the separator and the strip are hidden and the bind ends here. Otherwise
        // a new adapter is built on every bind.
        if (isEmpty) {
            ViewVisibilityUtils.hide(view);
            ViewVisibilityUtils.hide(recyclerView);
            return;
        }
        ViewVisibilityUtils.show(view);
        ViewVisibilityUtils.show(recyclerView);
        AdapterItem adapterItem = new AdapterItem();
        adapterItem.setItems(arrayList2);
        Context context = root.getContext();
        // Orientation 0 is horizontal and not reversed, so the images scroll sideways in order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        ArrayList arrayList3 = compositeAdapter.items;
        // The image section is inserted as the composite adapter's only section and is given a
        // reference back to that adapter.
        arrayList3.add(0, adapterItem);
        adapterItem.setParentAdapter(compositeAdapter);

        // Each section stores its index in the composite list; with one section this sets position
        // 0.
        int i3 = 0;
        for (Object item : arrayList3) {
            ((AdapterItem) item).position = i3;
            i3++;
        }
        // Counts are refreshed after the positions are set and before the adapter is attached, so
        // they include the image section from the start.
        compositeAdapter.refreshItemCounts();
        recyclerView.setAdapter(compositeAdapter);
    }
}

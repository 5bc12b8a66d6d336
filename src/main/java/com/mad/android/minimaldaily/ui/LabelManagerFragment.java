/*
 * Shows a screen for editing labels or for picking them, chosen by the "mode" argument, which
 * defaults to 1 (edit). onViewCreated builds the adapter and list for that mode and reads the
 * already chosen ids from "selectedLabelIds". It then observes the shared LabelStatsViewModel's
 * label list and routes search-box changes to SearchTextWatcher. filterLabels rebuilds the screen
 * from allLabels and selectedLabelIds. Chosen labels become checked rows inside selectedLabels,
 * laid out by flow. Unchosen labels that match the search fill the list, and a "create label" row
 * appears when no label has exactly the searched text. filterLabels depends on the adapter fields
 * that onViewCreated sets for the current mode, so it must not run earlier.
 */
package com.mad.android.minimaldaily.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.u885_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import u1887.u10e1_2;

import u39ba.u723_2;

import app.adapter.AdapterItem;

import app.binding.ViewBindingProperty;

import app.daily.ViewBindingFactory;
import app.daily.ViewModelFactoryLambda;
import app.daily.ViewModelValueLambda;
import app.daily.ObserverAdapter;
import app.daily.SearchTextWatcher;

import app.diary.db.BackgroundAction;
import app.diary.db.AppComponents;
import app.diary.db.UnlabeledCountQuery;

import app.ui.binding.LabelSelectBinding;

import app.handlers.ClickHandler;

import app.host.BindingDelegate;
import app.host.HostActivity;

import app.diary.ui.LabelEditDelegate;
import app.diary.ui.LabelItemDelegate;

import app.lazy.LazyValue;

import app.lifecycle.LifecycleScopeOwner;

import app.ui.listeners.ActionClickListener;

import app.text.StringListUtils;

import app.updaters.DateTextUpdater;

import app.util.ColorResolver;

import app.diary.async.LabelStatsViewModel;

import app.views.ViewVisibilityUtils;

import app.ui2.BaseLayoutFragment;
import app.ui2.LabelManagerClickListener;
import app.ui2.LabelMenuClickListener;
import app.ui2.Navigator;

public final class LabelManagerFragment extends BaseLayoutFragment {

	public static final KProperty[] delegatedProperties;

	public static final Navigator companion = new Navigator();
	/**
	 * Every known label; filterLabels only reads it and always works from the full list.
	 */
	public final ArrayList allLabels;
	public final BindingDelegate bindingDelegate;
	/**
	 * Ids of the labels already chosen; filterLabels compares them with Label.getId() using
	 * contains, so duplicate ids do no harm.
	 */
	public final ArrayList selectedLabelIds;

	public final ViewModelLazy viewModelLazy;
	/**
	 * Set only in edit mode (mode 1); in the other mode it stays unset, and filterLabels would
	 * throw if it reached it.
	 */
	public AdapterItem labelEditItems;
	/**
	 * Set only when mode is not 1; it is the list behind selectedAdapter.
	 */
	public AdapterItem labelSelectedItems;
	// 1 edits the labels, any other mode picks labels
	public int mode;
	public final int layoutId = R.layout.fragment_label_manager;

	public u723_2 selectedAdapter;
	public u723_2 editAdapter;

	static {
		PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(LabelManagerFragment.class, "bind", "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentLabelManagerBinding;", 0);
		delegatedProperties = new KProperty[]{propertyReference1Impl};
	}

	public LabelManagerFragment() {
		this.bindingDelegate = new ViewBindingProperty(2, new ViewBindingFactory(7));
		u885_2 ownerLambda = new u885_2(12, this);
		LazyValue ownerValue = ColorResolver.lazy(new u885_2(13, ownerLambda));
		// MainViewModel is created on the first getViewModel call and reused after that, not when
		// the fragment is built.
		this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelValueLambda(ownerValue, 14), new ViewModelFactoryLambda(4, this, ownerValue), new ViewModelValueLambda(ownerValue, 15));
		this.allLabels = new ArrayList();
		this.selectedLabelIds = new ArrayList();
		this.mode = 1;
	}

	public final native void exec(Context context, Runnable runnable);

	public final LabelSelectBinding getBind() {
		return (LabelSelectBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
	}

	public final MainViewModel getViewModel() {
		return (MainViewModel) this.viewModelLazy.getValue();
	}

	/**
	 * Splits allLabels into chosen labels, shown as checked rows, and unchosen ones that contain
	 * the search text, shown in the list. A null or blank search keeps every unchosen label.
	 */
	public final void filterLabels(final String str) {
		final ArrayList arrayList = new ArrayList();
		ArrayList arrayList2 = new ArrayList();
		ArrayList arrayList3 = this.allLabels;
		Iterator it = arrayList3.iterator();
		Object obj = null;
		Label label = null;
		int i = 0;
		while (it.hasNext()) {
			int i2 = i + 1;
			// i only goes negative after int overflow, which throwIndexOverflow reports.
			if (i < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			Label label2 = (Label) it.next();
			// Chosen labels are always shown as rows, whatever the search text, and are never
			// added to the list.
			if (this.selectedLabelIds.contains(label2.getId())) {
				arrayList.add(label2);
			} else if (str != null && !StringListUtils.isBlank(str)) {
				if (StringListUtils.containsText(label2.getText(), str)) {
					// Only an unchosen label can be remembered here as an exact match; chosen
					// labels are skipped by the branch above.
					if (Intrinsics.areEqual(label2.getText(), str)) {
						label = label2;
					}
					arrayList2.add(label2);
				}
			} else {
				arrayList2.add(label2);
			}
			i = i2;
		}
		Label label3 = label;
		// offer to create the searched label when no label has exactly that text
		if (label3 == null && str != null && !StringListUtils.isBlank(str)) {
			// A second pass over all labels, chosen ones included, stops the create row from
			// offering a name that is already taken. For example, if the search is "work" and a
			// chosen label is called "work", label is still null after the first loop, but this
			// pass finds it, so the create row is hidden.
			Iterator it2 = arrayList3.iterator();
			while (true) {
				if (it2.hasNext()) {
					Object next = it2.next();
					if (Intrinsics.areEqual(((Label) next).getText(), str)) {
						obj = next;
						break;
					}
				} else {
					break;
				}
			}
			if (((Label) obj) == null) {
				getBind().tvCreateLabel.setText(str);
				getBind().createLabelLayout.setVisibility(0);
				// The first two children of selectedLabels stay; every row added by an earlier
				// call is removed before the chosen labels are added again.
				getBind().selectedLabels.removeViews(2, getBind().selectedLabels.getChildCount() - 2);
				int[] iArr = new int[arrayList.size()];
				int i3 = 0;
				for (Object obj2 : arrayList) {
					int i4 = i3 + 1;
					if (i3 < 0) {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					final Label label4 = (Label) obj2;
					ViewGroup viewGroup = getBind().selectedLabels;
					LinearLayout linearLayout = new LinearLayout(requireContext());
					WeakHashMap weakHashMap = u10e1_2.ᓴ;
					// Each row needs its own view id, because flow positions only the views whose
					// ids are in iArr, in the same order as arrayList.
					linearLayout.setId(View.generateViewId());
					iArr[i3] = linearLayout.getId();
					linearLayout.setOrientation(0);
					CheckBox checkBox = new CheckBox(linearLayout.getContext());
					checkBox.setText(label4.getText());
					checkBox.setChecked(true);
					// The checkbox only displays the state; taps are handled by the row's
					// ActionClickListener, which receives the label.
					checkBox.setClickable(false);
					linearLayout.addView(checkBox);
					linearLayout.setOnClickListener(new ActionClickListener(8, this, label4));
					viewGroup.addView(linearLayout);
					i3 = i4;
				}
				getBind().flow.setReferencedIds(iArr);
				// mode 1 refills the edit list with LabelEditDelegate rows bound to the view
				// model; any other mode fills the pick list with LabelItemDelegate rows.
				if (this.mode == 1) {
					AdapterItem adapterItem = this.labelEditItems;
					if (adapterItem == null) {
						Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
						throw null;
					}
					adapterItem.clear();
					Iterator it3 = arrayList2.iterator();
					while (it3.hasNext()) {
						Label label5 = (Label) it3.next();
						AdapterItem adapterItem2 = this.labelEditItems;
						if (adapterItem2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
							throw null;
						}
						adapterItem2.add(new LabelEditDelegate[]{new LabelEditDelegate(getViewModel(), label5, this)});
					}
					u723_2 fastAdapter = this.editAdapter;
					if (fastAdapter != null) {
						fastAdapter.ᘡ();
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("editAdapter");
						throw null;
					}
				}
				AdapterItem adapterItem3 = this.labelSelectedItems;
				if (adapterItem3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("labelSelectedItems");
					throw null;
				}
				adapterItem3.clear();
				Iterator it4 = arrayList2.iterator();
				while (it4.hasNext()) {
					Label label6 = (Label) it4.next();
					AdapterItem adapterItem4 = this.labelSelectedItems;
					if (adapterItem4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("labelSelectedItems");
						throw null;
					}
					adapterItem4.add(new LabelItemDelegate[]{new LabelItemDelegate(label6)});
				}
				u723_2 fastAdapter2 = this.selectedAdapter;
				if (fastAdapter2 != null) {
					fastAdapter2.ᘡ();
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
					throw null;
				}
			}
		}
		// From here the steps repeat the branch above, except that the create row is hidden
		// because the search is blank or the name already exists.
		getBind().createLabelLayout.setVisibility(8);
		getBind().selectedLabels.removeViews(2, getBind().selectedLabels.getChildCount() - 2);
		int[] iArr2 = new int[arrayList.size()];
		int i5 = 0;
		for (Object obj3 : arrayList) {
			int i6 = i5 + 1;
			if (i5 < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			final Label label7 = (Label) obj3;
			ViewGroup viewGroup2 = getBind().selectedLabels;
			LinearLayout linearLayout2 = new LinearLayout(requireContext());
			WeakHashMap weakHashMap2 = u10e1_2.ᓴ;
			linearLayout2.setId(View.generateViewId());
			iArr2[i5] = linearLayout2.getId();
			linearLayout2.setOrientation(0);
			CheckBox checkBox2 = new CheckBox(linearLayout2.getContext());
			checkBox2.setText(label7.getText());
			checkBox2.setChecked(true);
			checkBox2.setClickable(false);
			linearLayout2.addView(checkBox2);
			linearLayout2.setOnClickListener(new ActionClickListener(8, this, label7));
			viewGroup2.addView(linearLayout2);
			i5 = i6;
		}
		getBind().flow.setReferencedIds(iArr2);
		// The adapter fields for the mode not chosen in onViewCreated stay unset, so changing mode
		// after onViewCreated makes these checks throw.
		if (this.mode == 1) {
			AdapterItem adapterItem5 = this.labelEditItems;
			if (adapterItem5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
				throw null;
			}
			adapterItem5.clear();
			Iterator it5 = arrayList2.iterator();
			while (it5.hasNext()) {
				Label label8 = (Label) it5.next();
				AdapterItem adapterItem6 = this.labelEditItems;
				if (adapterItem6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("labelEditItems");
					throw null;
				}
				adapterItem6.add(new LabelEditDelegate[]{new LabelEditDelegate(getViewModel(), label8, this)});
			}
			u723_2 fastAdapter3 = this.editAdapter;
			if (fastAdapter3 != null) {
				fastAdapter3.ᘡ();
				return;
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("editAdapter");
				throw null;
			}
		}
		AdapterItem adapterItem7 = this.labelSelectedItems;
		if (adapterItem7 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("labelSelectedItems");
			throw null;
		}
		adapterItem7.clear();
		Iterator it6 = arrayList2.iterator();
		while (it6.hasNext()) {
			Label label9 = (Label) it6.next();
			AdapterItem adapterItem8 = this.labelSelectedItems;
			if (adapterItem8 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("labelSelectedItems");
				throw null;
			}
			adapterItem8.add(new LabelItemDelegate[]{new LabelItemDelegate(label9)});
		}
		u723_2 fastAdapter4 = this.selectedAdapter;
		if (fastAdapter4 != null) {
			fastAdapter4.ᘡ();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
			throw null;
		}
	}

	@Override
	public final int getLayoutId() {
		// Returns the layout resource id.
		return this.layoutId;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		CommonActivity activity;
		View view2;
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		androidx.fragment.app.FragmentActivity activity2 = requireActivity();
		// Only a CommonActivity host has its headerView hidden; any other host is left alone.
		if (activity2 instanceof CommonActivity) {
			activity = (CommonActivity) activity2;
		} else {
			activity = null;
		}
		if (activity != null && (view2 = activity.headerView) != null) {
			view2.setVisibility(8);
		}
		BaseBundle arguments = getArguments();
		// A missing bundle or missing key gives mode 1, the edit mode.
		this.mode = arguments != null ? arguments.getInt("mode", 1) : 1;
		BaseBundle arguments2 = getArguments();
		if (arguments2 != null) {
			// Ids are appended, not replaced, so a recreated view adds them again; contains in
			// filterLabels still gives the same result.
			String[] stringArray = arguments2.getStringArray("selectedLabelIds");
			if (stringArray != null) {
				for (String str : stringArray) {
					ArrayList arrayList = this.selectedLabelIds;
					Intrinsics.checkNotNull(str);
					arrayList.add(str);
				}
			}
		}
		getBind().recyclerView.setItemAnimator(null);
		// The add item is shown in both modes; 2 means the item is always shown as an action.
		getBind().toolBar.getMenu().add(R.string.add).setIcon(R.drawable.tag_plus).setOnMenuItemClickListener(new LabelMenuClickListener(this, 0)).setShowAsAction(2);
		if (this.mode == 1) {
			AdapterItem adapterItem = new AdapterItem();
			this.labelEditItems = adapterItem;
			u723_2 fastAdapter = new u723_2();
			ArrayList list = fastAdapter.ܣ;
			// As in the pick branch, the list is put at index 0, attached, and each list gets its
			// position as order before ₑ is called.
			list.add(0, adapterItem);
			adapterItem.attachAdapter(fastAdapter);
			Iterator it = list.iterator();
			int i = 0;
			while (it.hasNext()) {
				int i2 = i + 1;
				if (i >= 0) {
					((AdapterItem) it.next()).order = i;
					i = i2;
				} else {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
			}
			fastAdapter.ₑ();
			this.editAdapter = fastAdapter;
			RecyclerView recyclerView = getBind().recyclerView;
			recyclerView.getContext();
			// 1 is a vertical layout, and false keeps the items in their normal order.
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
			u723_2 fastAdapter2 = this.editAdapter;
			if (fastAdapter2 != null) {
				recyclerView.setAdapter(fastAdapter2);
				// The "no label" row exists only in edit mode; the pick branch hides it.
				getBind().noLabelItem.setVisibility(0);
				View view3 = getBind().noLabelTitle;
				view3.setFocusable(false);
				view3.setFocusableInTouchMode(false);
				ViewVisibilityUtils.apply(view3);
				TextView noLabelCountView = getBind().noLabelCount;
				// The upper time bound is fixed when the view is created; later refreshes keep
				// that same bound.
				long currentTimeMillis = System.currentTimeMillis();
				DiaryRepository repository = getViewModel().repository;
				AppComponents labelDao = (AppComponents) repository.dao;
				// count of entries without a label up to now, refreshed when the entry table changes
				String[] tables = {"entry"};
				UnlabeledCountQuery query = new UnlabeledCountQuery(0L, currentTimeMillis);
				androidx.lifecycle.LiveData noLabelCount = androidx.lifecycle.FlowLiveDataConversions.asLiveData(com.bumptech.glide.u3d24_2.Ḝ((AppDatabase_Impl) labelDao.database, false, tables, query));
				androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
				DateTextUpdater dateTextUpdater = new DateTextUpdater(7, noLabelCountView);
				// The observer is tied to the view's lifecycle, so updates stop when the view is
				// destroyed and do not reach a dead TextView.
				noLabelCount.observe(lifecycleOwner, new ObserverAdapter(4, dateTextUpdater));
				getBind().noLabelItem.setOnClickListener(new LabelManagerClickListener(this, 0));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("editAdapter");
				throw null;
			}
		} else {
			AdapterItem adapterItem3 = new AdapterItem();
			this.labelSelectedItems = adapterItem3;
			u723_2 fastAdapter3 = new u723_2();
			ArrayList list2 = fastAdapter3.ܣ;
			list2.add(0, adapterItem3);
			adapterItem3.attachAdapter(fastAdapter3);
			Iterator it2 = list2.iterator();
			int i3 = 0;
			while (it2.hasNext()) {
				int i4 = i3 + 1;
				if (i3 >= 0) {
					((AdapterItem) it2.next()).order = i3;
					i3 = i4;
				} else {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
			}
			fastAdapter3.ₑ();
			this.selectedAdapter = fastAdapter3;
			// Only the pick adapter gets a click handler; in edit mode the LabelEditDelegate rows
			// receive the fragment itself.
			fastAdapter3.setOnClickListener(new ClickHandler(1, this));
			RecyclerView recyclerView2 = getBind().recyclerView;
			recyclerView2.getContext();
			recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
			u723_2 fastAdapter4 = this.selectedAdapter;
			if (fastAdapter4 != null) {
				recyclerView2.setAdapter(fastAdapter4);
				getBind().noLabelItem.setVisibility(8);
				// A "done" action is added only in pick mode, next to the add action.
				getBind().toolBar.getMenu().add(R.string.done_btn_label).setOnMenuItemClickListener(new LabelMenuClickListener(this, 1)).setShowAsAction(2);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
				throw null;
			}
		}
		AppIns app2 = AppIns.instance;
		Intrinsics.checkNotNullExpressionValue(app2, "app");
		// The view model is stored on the application object, so one instance is shared across
		// screens and outlives this fragment.
		LabelStatsViewModel labelStatsViewModel = (LabelStatsViewModel) new ViewModelProvider(app2).get(LabelStatsViewModel.class);
		androidx.lifecycle.LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
		BackgroundAction backgroundAction = new BackgroundAction(6, this, labelStatsViewModel);
		// Label-list updates are observed on the view lifecycle and passed to a BackgroundAction
		// that holds this fragment and the view model.
		labelStatsViewModel.getLabelList().observe(lifecycleOwner2, new ObserverAdapter(4, backgroundAction));
		// Each edit of the search box goes to SearchTextWatcher, which holds this fragment.
		getBind().searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
		getBind().toolBar.setNavigationOnClickListener(new LabelManagerClickListener(this, 1));
		// Tapping the create row is sent to LabelManagerClickListener with case 2; the row is
		// visible only while filterLabels offers a new name.
		getBind().createLabelLayout.setOnClickListener(new LabelManagerClickListener(this, 2));
	}
}

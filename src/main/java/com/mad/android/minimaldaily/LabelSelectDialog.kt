/*
 * Shows a bottom sheet for picking labels: several chip groups are filled from the view model's
 * label flows, typing filters them, the create row adds a new label from the typed name, and the
 * done button hands back the picked ids. The label list comes from the app-scoped
 * LabelStatsViewModel and goes into LabelSelectViewModel.init together with a copy of the opener's
 * labels. The fragment then observes the view model's flows and rebuilds each group through
 * renderLabels. Both renderLabels and refreshLabelStyles colour chips by membership in
 * filteredLabels. binding is assigned in onCreateView, so every method that touches views needs
 * onCreateView to have run first.
 */
package com.mad.android.minimaldaily

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.u1660_2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.ui.view.FlowLayout
import com.mad.android.minimaldaily.viewmodel.MainViewModel

import app.ui.binding.EditorBinding
import app.daily.LabelSelectViewModel
import app.diary.async.LabelStatsViewModel
import textutil.BrowserUtils
import toast.ToastHelper
import util.functions.UnaryFunction
import viewext.hide
import viewext.show
import viewext.slideIn
import views.ViewFinder

class LabelSelectDialog : BottomSheetDialogFragment() {
    /**
     * Receives the ids of the picked labels (a String array) when the done button is pressed.
     */
    @JvmField
    var labelListener: UnaryFunction? = null
    /**
     * Ids of the picked labels the opener passes in; a label created here is added to them.
     */
    @JvmField
    var labels: MutableList<String> = arrayListOf()

    // A chip tap picks its label, or unpicks it when it is already picked.
    private val toggleLabel: (Label) -> Unit = { viewModel.saveLabel(it) }

    /**
     * Scoped to this fragment, so the picked state lasts only as long as the dialog's fragment and
     * is built on first access.
     */
    val viewModel: LabelSelectViewModel by lazy {
        ViewModelProvider(this).get(LabelSelectViewModel::class.java)
    }
    /**
     * A lazy delegate from viewModels(); the MainViewModel is only created when value is first
     * read.
     */
    @JvmField
    val mainViewModelLazy: Lazy<MainViewModel> = viewModels<MainViewModel>()
    lateinit var binding: EditorBinding

    /**
     * Declared external, so its body is native code supplied at run time; addLabel hands it the
     * context and the task to run.
     */
    private external fun exec(context: Context, task: Runnable)

    /**
     * Switches between two modes: searching shows the first three flow groups and the create row
     * and hides flowFourth, and leaving search does the reverse.
     */
    fun setSearching(isSearching: Boolean) {
        if (isSearching) {
            binding.flowFirst.show()
            binding.flowSecond.show()
            binding.flowThird.show()
            binding.linearFirst.show()
            binding.flowFourth.hide()
            // Entering search mode runs the query at once on the trimmed text, so results match
            // what is already typed rather than waiting for the next edit.
            viewModel.search(binding.text.text.toString().trim())
        } else {
            binding.flowFirst.hide()
            binding.flowSecond.hide()
            binding.flowThird.hide()
            binding.linearFirst.hide()
            binding.flowFourth.show()
        }
    }

    fun addLabel(labelName: String) {
        // Names wider than 20 by BrowserUtils.textWidth are rejected with a toast and nothing is
        // created; names of 20 or less go on to creation.
        if (BrowserUtils.textWidth(labelName) > 20) {
            ToastHelper.showShort(getString(R.string.tag_name_max_length))
            return
        }
        // Creation runs through exec (u1660_2 kind 6: free limit, new id, save). The new label's
        // id joins labels, so it is picked once the label list reloads.
        exec(requireContext(), u1660_2(6, this, labelName))
    }

    /**
     * Resets any leftover vertical offset before sliding the sheet in, so the animation always
     * starts from the resting position, and drops back out of search mode.
     */
    fun reveal(listener: () -> Unit) {
        binding.layout.translationY = 0f
        binding.layout.slideIn()
        setSearching(false)
        // The listener runs 100 ms after the slide starts, posted on the sheet layout, so it is
        // not called synchronously and is not called if the view is never attached.
        binding.layout.postDelayed({ listener() }, 100)
    }

    /**
     * Runs each time the dialog starts: it makes the window transparent and dimmed, then sizes the
     * sheet once it has been laid out.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            // Both the window and its decor view get transparent backgrounds, so only the sheet's
            // own layout draws a background.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.background = ColorDrawable(Color.TRANSPARENT)
            val params = window.attributes
            // Dims whatever lies behind the dialog to 0.8, a strong dim on the 0 to 1 scale.
            params.dimAmount = 0.8f
            window.attributes = params
            // With ADJUST_NOTHING the keyboard overlays the sheet instead of resizing or panning
            // the window.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            val decorView = window.decorView
            decorView.viewTreeObserver.addOnWindowFocusChangeListener { }
        }
        val bottomSheet = dialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Posted so the bottom sheet container already exists in the hierarchy and its layout
        // params can be changed before the next pass.
        bottomSheet.post {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The sheet gets 80% of the physical screen height, e.g. a 2000 px screen gives
            // maxHeight 1600 and expandedOffset 2000 - 1600 = 400, so the expanded sheet starts
            // 400 px from the top.
            val maxHeight = (screenHeight * 0.8).toInt()
            bottomSheet.layoutParams.height = maxHeight
            bottomSheet.requestLayout()
            behavior.peekHeight = maxHeight
            // peekHeight equals maxHeight and skipCollapsed is set, so there is no shorter resting
            // state between hidden and expanded.
            behavior.expandedOffset = screenHeight - maxHeight
            behavior.halfExpandedRatio = 0.5f
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Configures the behavior before the dialog is shown, so the sheet opens fully expanded and
     * cannot be dragged to a different height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // getBehavior creates the sheet container and its behavior when they do not exist yet.
        val behavior = dialog.behavior
        // With dragging off, the user cannot swipe the sheet down to close it.
        behavior.isDraggable = false
        behavior.isFitToContents = false
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Touching the dim area does not cancel, so closing goes through the done button or
        // another dismiss path.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Inflates the layout and builds EditorBinding by hand; each required view must be found or
     * the method throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_label_select, container, false)
        // id is updated just before each lookup, so when a lookup returns null the loop of nested
        // checks falls through with id naming the first missing view.
        var id = R.id.btnDone
        val btnDone = ViewFinder.findView<MaterialButton>(view, R.id.btnDone)
        if (btnDone != null) {
            id = R.id.contentView
            val contentView = ViewFinder.findView<LinearLayout>(view, R.id.contentView)
            if (contentView != null) {
                id = R.id.dialogContent
                val dialogContent = ViewFinder.findView<ConstraintLayout>(view, R.id.dialogContent)
                if (dialogContent != null) {
                    id = R.id.divider
                    val divider = ViewFinder.findView<View>(view, R.id.divider)
                    if (divider != null) {
                        id = R.id.et
                        val et = ViewFinder.findView<EditText>(view, R.id.et)
                        if (et != null) {
                            id = R.id.expandLastUse
                            val expandLastUse = ViewFinder.findView<ImageView>(view, R.id.expandLastUse)
                            if (expandLastUse != null) {
                                id = R.id.expandMostUse
                                val expandMostUse = ViewFinder.findView<ImageView>(view, R.id.expandMostUse)
                                if (expandMostUse != null) {
                                    id = R.id.ivDone
                                    val ivDone = ViewFinder.findView<ImageView>(view, R.id.ivDone)
                                    if (ivDone != null) {
                                        id = R.id.ivNewLabel
                                        val ivNewLabel = ViewFinder.findView<ImageView>(view, R.id.ivNewLabel)
                                        if (ivNewLabel != null) {
                                            id = R.id.lastUsedLabels
                                            val lastUsedLabels = ViewFinder.findView<FlowLayout>(view, R.id.lastUsedLabels)
                                            if (lastUsedLabels != null) {
                                                id = R.id.layoutCreateLabel
                                                val layoutCreateLabel = ViewFinder.findView<LinearLayout>(view, R.id.layoutCreateLabel)
                                                if (layoutCreateLabel != null) {
                                                    id = R.id.mostUsedLabels
                                                    val mostUsedLabels = ViewFinder.findView<FlowLayout>(view, R.id.mostUsedLabels)
                                                    if (mostUsedLabels != null) {
                                                        id = R.id.scrollView
                                                        val scrollView = ViewFinder.findView<ScrollView>(view, R.id.scrollView)
                                                        if (scrollView != null) {
                                                            id = R.id.searchedLabels
                                                            val searchedLabels = ViewFinder.findView<FlowLayout>(view, R.id.searchedLabels)
                                                            if (searchedLabels != null) {
                                                                id = R.id.selectedLabels
                                                                val selectedLabels = ViewFinder.findView<FlowLayout>(view, R.id.selectedLabels)
                                                                if (selectedLabels != null) {
                                                                    id = R.id.toggleLastUse
                                                                    val toggleLastUse = ViewFinder.findView<LinearLayout>(view, R.id.toggleLastUse)
                                                                    if (toggleLastUse != null) {
                                                                        id = R.id.toggleMostUse
                                                                        val toggleMostUse = ViewFinder.findView<LinearLayout>(view, R.id.toggleMostUse)
                                                                        if (toggleMostUse != null) {
                                                                            id = R.id.tvCreateLabel
                                                                            val tvCreateLabel = ViewFinder.findView<TextView>(view, R.id.tvCreateLabel)
                                                                            if (tvCreateLabel != null) {
                                                                                // The root is cast to FrameLayout; the binding is
                                                                                // only assigned when every lookup above succeeded.
                                                                                binding = EditorBinding(view as FrameLayout, btnDone, dialogContent, et, expandLastUse, expandMostUse, ivDone, ivNewLabel, lastUsedLabels, layoutCreateLabel, mostUsedLabels, scrollView, searchedLabels, selectedLabels, toggleLastUse, toggleMostUse, tvCreateLabel)
                                                                                return view
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name, so the message names the
        // missing view instead of a raw integer.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Sizes the content, connects the label source to the view model, and attaches every observer
     * and click handler; the order matters only in that binding already exists from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screenHeight = resources.displayMetrics.heightPixels
        // Uses this fragment's resources for the 80% height, e.g. 2000 px becomes 1600 px for the
        // root layout.
        val calculatedHeight = (screenHeight * 0.8).toInt()
        val params = binding.root.layoutParams as ViewGroup.LayoutParams
        params.height = calculatedHeight
        binding.root.layoutParams = params
        // The scroll view is capped only on short screens: on a 1000 px screen at density 2, 800 <
        // dp(500) = 1000, so the scroll view height also becomes 800.
        if (calculatedHeight < ViewFinder.dp(500)) {
            val scrollParams = binding.scrollView.layoutParams as ViewGroup.LayoutParams
            scrollParams.height = calculatedHeight
            binding.scrollView.layoutParams = scrollParams
        }

        // Scoped to AppIns.instance rather than this fragment, so the label list is shared across
        // the app; each emission re-inits the view model with a fresh copy of labels, leaving the
        // opener's list untouched by init.
        val vm = ViewModelProvider(AppIns.instance).get(LabelStatsViewModel::class.java)
        vm.labelList.observe(viewLifecycleOwner) { list ->
            viewModel.init(list, ArrayList(labels))
        }
        // The listener returns the insets unchanged, so the decor view gets no inset handling of
        // its own here.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets -> insets }
        }

        // 渲染已选标签
        viewModel.selectedLabels.asLiveData().observe(viewLifecycleOwner) { list ->
            renderLabels(binding.flowFourth, list, toggleLabel)
        }
        // 渲染所有标签
        viewModel.allLabels.asLiveData().observe(viewLifecycleOwner) { list ->
            renderLabels(binding.flowSecond, list, toggleLabel)
        }
        // 搜索状态
        viewModel.showFilterOptions.asLiveData().observe(viewLifecycleOwner) { isSearching ->
            setSearching(isSearching)
        }
        // 渲染搜索结果
        viewModel.filteredLabels.asLiveData().observe(viewLifecycleOwner) { list ->
            // filteredLabels holds the picked labels, so the other groups recolour their chips.
            renderLabels(binding.flowThird, list, toggleLabel)
            refreshLabelStyles(binding.flowFirst)
            refreshLabelStyles(binding.flowSecond)
            refreshLabelStyles(binding.flowFourth)
        }
        // Leaves most-used mode, then redraws flowFourth straight from filteredLabels.value
        // instead of waiting for a flow emission.
        binding.ivFirst.setOnClickListener {
            viewModel.showMostUse(false)
            renderLabels(binding.flowFourth, viewModel.filteredLabels.value, toggleLabel)
        }
        viewModel.pendingLabels.asLiveData().observe(viewLifecycleOwner) { list ->
            renderLabels(binding.flowFirst, list, toggleLabel)
        }
        // 多选按钮状态
        viewModel.multiSelect.asLiveData().observe(viewLifecycleOwner) { isMultiSelect ->
            if (isMultiSelect == true) {
                binding.ivSecond.setImageResource(R.drawable.done_all)
                binding.button.text = getString(R.string.btn_done_text)
            } else {
                binding.ivSecond.setImageResource(R.drawable.done)
                binding.button.text = getString(R.string.btn_select_text)
            }
        }
        binding.ivSecond.setOnClickListener { viewModel.toggleMultiSelect() }
        binding.button.setOnClickListener {
            // Sends the ids of filteredLabels as an Array<String>; if nothing is picked the
            // listener gets an empty array, and with no listener set the dialog still closes.
            labelListener?.invoke(viewModel.filteredLabels.value.map { it.id }.toTypedArray())
            // Allowing state loss lets the dismiss go through even when the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }
        // Every edit, including clearing the field, goes to updateQuery untrimmed; only
        // setSearching and the create row trim.
        binding.text.addTextChangedListener {
            viewModel.updateQuery(it.toString())
        }
        // After toggling most-used mode, flowSecond is rebuilt from the current allLabels value.
        binding.ivThird.setOnClickListener {
            viewModel.toggleMostUse()
            renderLabels(binding.flowSecond, viewModel.allLabels.value, toggleLabel)
        }
        // Turns on most-used mode; the groups update through the flows observed above.
        binding.ivFourth.setOnClickListener {
            viewModel.showMostUse(true)
        }
        // Leaves search mode without clearing the typed text.
        binding.linearSecond.setOnClickListener {
            setSearching(false)
        }
        // The create row adds the typed name, trimmed, as a new label.
        binding.linearFirst.setOnClickListener { addLabel(binding.text.text.toString().trim()) }
    }

    // 渲染标签
    fun renderLabels(layout: ViewGroup, list: List<Label>?, listener: (Label) -> Unit) {
        // Clears the group and builds one chip per label; picked chips get the blue text and a
        // stroked background, others the dark text and plain fill.
        layout.removeAllViews()
        // A null list leaves the group empty, because the old chips were already removed.
        if (list == null) return
        val ids = IntArray(list.size)
        val ctx = layout.context
        val colorSelected = ContextCompat.getColor(ctx, R.color.primary_blue)
        val colorUnselected = ContextCompat.getColor(ctx, R.color.text_dark_1)
        // Picked state is read from filteredLabels.value at build time, so a chip drawn now
        // reflects only the picks that exist at this moment.
        val selectedIds = viewModel.filteredLabels.value.map { it.id }.toSet()
        list.forEachIndexed { index, label ->
            val selected = selectedIds.contains(label.id)
            val tv = TextView(ctx).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                // Storing the Label in the tag lets refreshLabelStyles find each chip's label
                // later without rebuilding the group.
                tag = label
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(if (selected) colorSelected else colorUnselected)
                setPadding(ViewFinder.dp(12), ViewFinder.dp(8), ViewFinder.dp(12), ViewFinder.dp(8))
                val bg = GradientDrawable().apply {
                    if (selected) {
                        setColor(0x1B3F6BDF.toInt())
                        setStroke(ViewFinder.dp(1.5), colorSelected)
                    } else {
                        setColor(0x22999999.toInt())
                    }
                    cornerRadius = ViewFinder.dp(4).toFloat()
                }
                background = bg
                // Each chip gets a fresh generated id, recorded in ids at the label's index.
                id = View.generateViewId()
                ids[index] = id
                text = label.text
                setOnClickListener {
                    listener(label)
                }
            }
            // Only a bottom margin is set; horizontal spacing is left to the parent group.
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = ViewFinder.dp(8)
            }
            layout.addView(tv, lp)
        }
    }

    // 刷新标签样式
    fun refreshLabelStyles(layout: ViewGroup) {
        // Restyles chips in place instead of rebuilding them, so order and click handlers stay the
        // same and only colour and background follow filteredLabels.
        val selectedIds = viewModel.filteredLabels.value.map { it.id }.toSet()
        val ctx = layout.context
        val colorSelected = ContextCompat.getColor(ctx, R.color.primary_blue)
        val colorUnselected = ContextCompat.getColor(ctx, R.color.text_dark_1)
        for (i in 0 until layout.childCount) {
            val tv = layout.getChildAt(i)
            // Children whose tag is not a Label are skipped and keep their current look.
            val label = tv.tag as? Label ?: continue
            val selected = selectedIds.contains(label.id)
            (tv as? TextView)?.setTextColor(if (selected) colorSelected else colorUnselected)
            // Each chip gets a new drawable built the same way as in renderLabels, so a restyled
            // chip matches a freshly rendered one.
            val bg = GradientDrawable().apply {
                if (selected) {
                    setColor(0x1B3F6BDF.toInt())
                    setStroke(ViewFinder.dp(1.5), colorSelected)
                } else {
                    setColor(0x22999999.toInt())
                }
                cornerRadius = ViewFinder.dp(4).toFloat()
            }
            tv.background = bg
        }
    }
}

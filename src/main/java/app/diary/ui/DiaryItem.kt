/*
 * Binds one Diary entry into a FastAdapter list row and builds its long-press popup menu. bindView
 * reads display settings from the MainViewModel and fields of the entry, then shows or hides the
 * timeline, date, image grid, title, note, rating, time or emotion marker, blur cover and labels.
 * It also rewires the content ConstraintLayout so the images sit above or below the text.
 * Equality, hashing and identifier all derive from the model, which lets the adapter match rows
 * across list updates. showMenu inflates a tip popup with delete, share and show/hide buttons, and
 * getViewHolder, layoutRes and type tie the item to the item_diary layout.
 */
package app.diary.ui

import app.daily.DailyActionLambda
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.u1660_2
import androidx.lifecycle.TaskRunnable
import com.google.android.material.datepicker.u1e81_2
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.model.Diary
import com.mad.android.minimaldaily.ui.view.GridImagesLayout
import com.mad.android.minimaldaily.ui.view.tip.TipPopupBuilder
import com.mad.android.minimaldaily.ui.view.tip.TriangleTipsView
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import common.ViewFinder.dp
import common.ViewFinder.findView
import androidx.core.content.ContextCompat
import app.ui.ItemLongClickListener
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Calendar
import app.ui.listeners.ActionClickListener
import listeners.LabelView
import app.ui.listeners.ShareClickListener
import app.image.StyledTextBuilder
import views.ViewVisibilityUtils.gone
import views.ViewVisibilityUtils.visible

/**
 * List item that shows one diary entry.
 */
class DiaryItem(
    @JvmField val model: Diary,
    val showDivider: Boolean = true,
    @JvmField val mainViewModel: MainViewModel,
    val showDate: Boolean = false
) : AbstractItem<DiaryViewHolder>() {

    /**
     * For Java callers that leave showDivider (mask bit 2) and showDate (mask bit 8) at their
     * defaults.
     */
    constructor(model: Diary, mainViewModel: MainViewModel, showDate: Boolean, mask: Int) :
            this(model, true, mainViewModel, if (mask and 8 != 0) false else showDate)

    /**
     * Recomputed on every bindView from the holder's position and the adapter's item count, so it
     * reflects only the most recent bind; position 4 of 5 items gives true.
     */
    var isLastItem = false

    /**
     * Two items are equal only if they have the same class, pass the superclass check and hold
     * equal Diary models; showDivider, showDate and the view model play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DiaryItem

        if (model != other.model) return false

        return true
    }

    /**
     * Mixes the superclass hash with the model hash using the usual 31 multiplier, covering the
     * same parts equals compares, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    /**
     * The full rebind below runs only when payloads is empty; a partial update with payloads gets
     * only the superclass binding and leaves every view as it was.
     */
    override fun bindView(viewHolder: DiaryViewHolder, payloads: List<Any>) {
        val holder = viewHolder
        super.bindView(holder, payloads)
        val position = holder.getPosition()
        // A holder with no binding adapter falls back to a count of 0.
        val count = holder.bindingAdapter?.getItemCount() ?: 0
        isLastItem = position == count - 1
        if (payloads.isEmpty()) {
            // check timeline
            if (!mainViewModel.showTimeline) {
                // The timeline connector is visible only when the view model enables it,
                // showDivider is true and this is not the last row; every other combination hides
                // it.
                gone(holder.timeLineView)
            } else if (showDivider) {
                if (!isLastItem) {
                    visible(holder.timeLineView)
                } else {
                    gone(holder.timeLineView)
                }
            } else {
                gone(holder.timeLineView)
            }

            val item = model
            val dateView = holder.dateText
            if (showDate) {
                // The creation time is formatted as a four-digit year, two-digit month and
                // two-digit day separated by slashes.
                dateView.text = android.text.format.DateFormat.format("yyyy/MM/dd", item.createdAt)
                visible(dateView)
            } else {
                gone(dateView)
            }

            // image maybe null
            val images = item.images
            val imagesLayout = holder.imagesLayout
            val imgLayout = holder.contentLayout
            // A null list and an empty list both hide the grid and skip all constraint changes.
            if (!images.isNullOrEmpty()) {
                imagesLayout.setOnLongClickListener(DiaryLongClickListener(holder))
                imagesLayout.setOnClickListener(u1e81_2(6, holder))
                // singleImageRatio is stored as text, and text that does not parse falls back to
                // 0f.
                val singleRatio = mainViewModel.singleImageRatio.toFloatOrNull() ?: 0f
                GridImagesLayout.`showImagesWhenReady$default`(imagesLayout, images, singleRatio, DailyActionLambda(1, images), 0)
                visible(imagesLayout)
                imagesLayout.post(TaskRunnable(14, holder))
                // reset
                val constraints = ConstraintSet()
                // Cloning starts from the layout's current constraints, so only the connections
                // set below change.
                constraints.clone(imgLayout)
                // A non-empty imgPosition that differs from the default puts the image under the
                // note, aligns the title with the time, and hangs rating and labels under the
                // image; otherwise the image aligns with the time, the title follows the image,
                // and rating and labels follow the note.
                if (mainViewModel.imgPosition != "" && mainViewModel.imgPosition != mainViewModel.defaultImgPosition) {
                    constraints.connect(R.id.image, ConstraintSet.TOP, R.id.tvDesc, ConstraintSet.BOTTOM)
                    constraints.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.tvTime, ConstraintSet.TOP)
                    constraints.connect(R.id.rate, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM)
                    constraints.connect(R.id.labelLayout, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM)
                    if (model.text.isBlank()) {
                        // No Title(maybe has note)
                        constraints.setMargin(R.id.image, ConstraintSet.TOP, 0)
                    } else {
                        // has title
                        constraints.setMargin(R.id.image, ConstraintSet.TOP, dp(8))
                    }
                    constraints.setMargin(R.id.tvTitle, ConstraintSet.TOP, 0)
                } else {
                    constraints.setMargin(R.id.image, ConstraintSet.TOP, 0)
                    constraints.setMargin(R.id.tvTitle, ConstraintSet.TOP, dp(8))
                    constraints.connect(R.id.image, ConstraintSet.TOP, R.id.tvTime, ConstraintSet.TOP)
                    constraints.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM)
                    constraints.connect(R.id.rate, ConstraintSet.TOP, R.id.tvDesc, ConstraintSet.BOTTOM)
                    constraints.connect(R.id.labelLayout, ConstraintSet.TOP, R.id.tvDesc, ConstraintSet.BOTTOM)
                }
                constraints.applyTo(imgLayout)
                // Clearing the stored set after applyTo leaves the constraints just applied in
                // force for the requested layout pass.
                imgLayout.setConstraintSet(null)
                imgLayout.requestLayout()
            } else {
                gone(imagesLayout)
            }


            holder.titleText.apply {
                // Title size comes from diaryTextSize in sp, and the note uses 85% of it; a size
                // of 16 gives a 13.6sp note.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, mainViewModel.diaryTextSize.toFloat())
            }
            holder.descText?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, mainViewModel.diaryTextSize * 0.85f)
            }
            // Clearing the text of a blank title keeps a recycled view from holding on to an older
            // entry's title.
            if (item.text.isBlank()) {
                holder.titleText.text = ""
                gone(holder.titleText)
            } else {
                visible(holder.titleText)
                holder.titleText.text = item.text
            }

            if (item.note.isBlank()) {
               gone(holder.descText)
            } else {
                visible(holder.descText)
                holder.descText?.text = item.note
            }
            // rate
            if (item.rate > 0) {
                visible(holder.ratingBar)
                holder.ratingBar.rating = item.rate.toFloat()
            } else {
                gone(holder.ratingBar)
            }
            //time or emotion
            if (mainViewModel.showTime) {
                // hourType true means a 24-hour clock in a 50dp label; false means a 12-hour clock
                // with an AM/PM suffix in a wider 64dp label.
                if (mainViewModel.hourType) {
                    // 24-hour
                    holder.timeText.text = android.text.format.DateFormat.format("HH:mm", item.createdAt)
                    holder.timeText.layoutParams.width = dp(50)
                    holder.timeText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // 12-hour
                    val dateMillis = item.createdAt
                    val c = Calendar.getInstance()
                    c.timeInMillis = dateMillis
                    // Hours 12 to 23 give " PM" and 0 to 11 give " AM"; 13:05 becomes "01:05 PM",
                    // and 00:30 becomes "12:30 AM" because hh shows 12 for hour zero.
                    val amPm = if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
                        " PM"
                    } else {
                        " AM"
                    }
                    val time = android.text.format.DateFormat.format("hh:mm", c.timeInMillis)
                    StyledTextBuilder().apply {
                        setText(time)
                        setText(amPm)
                        foregroundColor = ContextCompat.getColor(holder.itemView.context, R.color.text_dark_2)
                        apply()

                        holder.timeText.text = builder
                    }
                    holder.timeText.layoutParams.width = dp(64)
                    holder.timeText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // The time label gets its own click listener only when the time is shown.
                holder.timeText.setOnClickListener(
                    DiaryClickListener(this, 0)
                )
            } else {
                // Show Emotion BulletPoint
                if (item.emotion.isBlank()){
                    // With time hidden, a bullet marks entries that have no emotion; entries with
                    // one start empty so the emotion appended below stands alone in the 30dp
                    // square.
                    holder.timeText.text = "\u25cf"
                } else {
                    holder.timeText.text = ""
                }
                holder.timeText.layoutParams.width = dp(30)
                holder.timeText.layoutParams.height = dp(30)
            }
            // The emotion goes after a newline when the label already has text, so in time mode it
            // sits under the time.
            if (!item.emotion.isBlank() && mainViewModel.showEmotion) {
                val timeText = holder.timeText.text
                if (!timeText.isBlank()) {
                    holder.timeText.append("\n")
                }
                holder.timeText.append(item.emotion)
            }
            val clickListener = DiaryClickListener(this, 1)
            // The swipe view takes both the click and the long-press handler for the row.
            holder.swipeView.apply {
                setOnClickListener(clickListener)
                setOnLongClickListener(ItemLongClickListener(1, this@DiaryItem, holder))
            }
            val blurView = holder.blurView
            // For a blurred entry the blur view is set up in a posted task that runs after the
            // current layout pass; a non-blurred entry hides the blur view.
            if (item.isBlurred) {
                if (imgLayout != null && blurView != null) {
                    imgLayout.post(u1660_2(7, imgLayout, blurView))
                }
                blurView?.setOnClickListener(
                    ActionClickListener(3, this, holder)
                )
            } else {
                gone(blurView)
            }

            // A collapsed entry limits the note to 4 lines; otherwise up to 100 lines are shown.
            if (item.isCollapsed) {
                holder.descText?.maxLines = 4
            } else {
                holder.descText?.maxLines = 100
            }

            // Labels
            if (!mainViewModel.showLabel) {
                gone(holder.labelLayout)
            } else {
                // Null or empty labels hide the label layout, the same as when showLabel is off.
                item.labels?.takeIf { it.isNotEmpty() }?.let {
                    visible(holder.labelLayout)
                    val flow = holder.labelFlow
                    val container = holder.labelLayout
                    // remove every child except the first one
                    container.removeViews(1, container.childCount - 1)
                    val context = container.context
                    // Each label gets a freshly generated view id and its own click listener, and
                    // is added to the container; the ids are collected in label order.
                    val ids = it.mapNotNullTo(ArrayList()) { label ->
                        LabelView(context).let { labelView ->
                            View.generateViewId().also { id ->
                                labelView.id = id
                            }
                            labelView.text = label.text
                            labelView.setOnClickListener(TagClickListener(label, 0))
                            container.addView(labelView)
                            labelView.id
                        }
                    }
                    // A rated entry gets an extra blank 80x20dp view placed after the labels in
                    // the flow.
                    if (model.rate > 0) {
                        val view = View(context)
                        View.generateViewId().also { viewID ->
                            view.id = viewID
                            ids.add(viewID)
                            holder.labelLayout.addView(view, dp(80), dp(20))
                        }
                    }
                    // The Flow arranges only the views whose ids are listed here, in this order.
                    flow.referencedIds = ids.toIntArray()
                } ?: gone(holder.labelLayout)
            }


            // Top padding is zero unless all of the following hold: a blank note, no rating, no
            // images, showLabel on, and no labels.
            if (!item.note.isBlank()
                || model.rate > 0
                || !(model.images.isNullOrEmpty() && mainViewModel.showLabel
                        && (model.labels.isNullOrEmpty()))) {
                holder.titleText.setPadding(holder.titleText.paddingLeft,
                    0,
                    holder.titleText.paddingRight,
                    holder.titleText.paddingBottom
                )
            } else {
                // The top padding shrinks as text grows: a size of 14 gives dp(2), and sizes above
                // 16 give a negative value.
                holder.titleText.setPadding(holder.titleText.paddingLeft,
                    (dp(16 - mainViewModel.diaryTextSize)),
                    holder.titleText.paddingRight,
                    holder.titleText.paddingBottom
                )
            }
        }
    }

    // Items with equal model ids get equal item ids; setting the id has no effect.
    override var identifier: Long
        get() = model.id.hashCode().toLong()
        set(value) {}

    /**
     * Builds a popup anchored to view from item_diary_menu and wires its three buttons to this
     * item and holder; a blurred entry hides Share and shows a green eye icon, otherwise a grey
     * eye-off icon.
     */
    fun showMenu(view: View, holder: DiaryViewHolder, context: Context) {
        val menu = LayoutInflater.from(view.context)
            .inflate(R.layout.layout_diary_item_menu, null, false)
        // Moves to the next id before each lookup, so the exception below names the first button
        // the layout lacks.
        var missingId = R.id.ivDelete
        val delete = findView<ImageView>(menu, R.id.ivDelete)
        if (delete != null) {
            missingId = R.id.ivShare
            val share = findView<ImageView>(menu, R.id.ivShare)
            if (share != null) {
                missingId = R.id.ivShow
                val show = findView<ImageView>(menu, R.id.ivShow)
                if (show != null) {
                    // Casts the inflated root to TriangleTipsView; a layout with any other root
                    // type throws a ClassCastException here.
                    val content = menu as TriangleTipsView
                    val tip = TipPopupBuilder().apply {
                        anchor = view
                        contentView = content
                    }
                    val popupWindow = tip.create()
                    // Delete and show share one listener type and are told apart by the last
                    // argument, 0 for delete and 1 for show.
                    delete.setOnClickListener(PopupActionListener(popupWindow, this, holder, 0))
                    share.setOnClickListener(ShareClickListener(
                        popupWindow, this, holder, context
                    ))
                    show.setOnClickListener(PopupActionListener(popupWindow, this, holder, 1))
                    if (model.isBlurred) {
                        gone(share)
                        show.setImageResource(R.drawable.eye_outline)
                        show.imageTintList = ColorStateList
                            .valueOf(ContextCompat.getColor(context, R.color.green))
                    } else {
                        show.setImageResource(R.drawable.eye_off_outline)
                        show.imageTintList = ColorStateList
                            .valueOf(ContextCompat.getColor(context, R.color.grey_show))
                    }
                    return
                }
            }
        }
        // the menu layout lacks one of the buttons
        throw NullPointerException(
            "Missing required view with ID: " + menu.resources.getResourceName(missingId)
        )
    }

    /**
     * Wraps the inflated item_diary view in the holder that bindView fills in.
     */
    override fun getViewHolder(v: View): DiaryViewHolder {
        return DiaryViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_diary

    /**
     * The layout id also serves as the view type, so every DiaryItem shares one pool of recycled
     * views.
     */
    override val type: Int
        get() = R.layout.item_diary
}

/*
 * Runs one of many unrelated small UI and lifecycle tasks, chosen by label, on the object held in
 * any. Each branch casts any to the type that branch needs, so a label paired with the wrong
 * object throws ClassCastException. The secondary constructor fixes the label at 18, which calls
 * the supplier. The branches dispatch process lifecycle events, sync dropdown and side sheet
 * state, load an emoji font, broadcast widget refreshes, recreate an activity and adjust view
 * layouts.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.customview.widget.ViewDragHelper
import androidx.emoji2.text.MetadataRepo
import com.android.apk.game.mad.widget.LastYearTodayAppWidgetProvider
import com.android.apk.game.mad.widget.LastYearWidgetProvider4x2
import com.android.apk.game.mad.widget.RandomAppWidgetProvider
import com.android.apk.game.mad.widget.RandomWidgetProvider4x2
import com.android.apk.game.mad.widget.TodayAppWidgetProvider
import com.android.apk.game.mad.widget.TodayWidgetProvider4x2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.IndexedClickListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mad.android.minimaldaily.MainActivity
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.ui.view.FlowLayout
import com.mad.android.minimaldaily.wxapi.WXEntryActivity
import compat.Callbacks
import compat.CompatHack
import coroutines.CoroutineJob
import app.diary.ui.DiaryViewHolder
import dropdown.DropdownHolder
import dropdown.PopupDismissListener
import app.ui2.EditDiaryFragment
import emoji.FontRequestTask
import files.FileUtils
import kotlinx.coroutines.Job
import util.functions.Supplier
import loader.LoaderCallback
import monitor.ImageMonitor
import results.ResultHolder
import savedstate.FragmentManager
import savedstate.SavedStateHolder
import sheet.SheetHolder
import tasks.Post
import toast.ToastHelper
import ui.RunnableHolder
import ui.ViewFinder
import visibility.ViewVisibilityUtils

class TaskRunnable(@JvmField val label: Int, @JvmField val any: Any?) : Runnable {
    /**
     * Label 18 casts any to Supplier and calls get(), the same work as label 11.
     */
    constructor(supplier: Supplier) : this(18, supplier)

    override fun run() {
        // Labels 0 to 21 pick a branch; any other value, negative ones included, falls to the else
        // branch and needs an EditDiaryFragment.
        when (label) {
            0 -> {
                val dispatcher = any as ProcessLifecycleState
                val changingCount = dispatcher.count
                val registry = dispatcher.registry
                // With a zero count, ON_PAUSE is dispatched and paused is set before the stop
                // check below reads it.
                if (changingCount == 0) {
                    dispatcher.paused = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both no started activities and a recorded pause. For example,
                // count 0 and startedCount 0 give ON_PAUSE then ON_STOP in one run, while count 1
                // and startedCount 0 give ON_STOP only if an earlier run set paused.
                if (dispatcher.startedCount == 0 && dispatcher.paused) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    dispatcher.stopped = true
                }
            }
            1 -> {
                (any as PopupDismissListener).setShown(true)
            }
            2 -> {
                val holder = any as DropdownHolder
                val popupShowing = holder.dropdown.isPopupShowing
                // The shown state follows the popup's current visibility, and lastShowing records
                // the value just applied.
                holder.setShown(popupShowing)
                holder.lastShowing = popupShowing
            }
            3 -> {
                // The counter is a child of the layout, so laying the layout out again lays it out.
                (any as TextInputLayout).requestLayout()
            }
            4 -> {
                val holder = any as SavedStateHolder
                val second = holder.owner
                val first = holder.bundle
                val savedState = second
                // The bundle is restored into the owner once, then dropped so it is not restored a
                // second time.
                savedState.performRestore(first)
                holder.bundle = null
            }
            5 -> {
                val iterator = (any as FragmentManager).fragments.iterator()
                // An empty fragment list lets this branch return; the first fragment found makes
                // it throw the error built from the iterator, so the loop body runs at most once.
                while (iterator.hasNext()) {
                    throw ErrorFactory.createError(iterator)
                }
            }
            6 -> {
                val layout = any as FlowLayout
                var index = 0
                val childCount = layout.childCount
                // childCount is read once before the loop; every child gets its own listener,
                // built with code 4 and the same layout.
                while (index < childCount) {
                    layout.getChildAt(index).setOnClickListener(
                        IndexedClickListener(
                            4,
                            layout
                        )
                    )
                    index++
                }
            }
            7 -> {
                val request = any as FontRequestTask
                synchronized(request.lock) {
                    // With no callback set there is no one to report to, so the branch returns
                    // without fetching; the lock is held only for this check, not during the
                    // fetch.
                    if (request.callback == null) {
                        return
                    }
                }

                try {
                    val result = request.fetchResult()
                    val statusCode = result.resultCode
                    if (statusCode == 2) {
                        synchronized(request.lock) {}
                    }
                    // Any nonzero result code becomes an exception, which the catch below reports
                    // through onFailed.
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }
                    // Each beginSection is paired with an endSection in a finally, so the trace
                    // sections stay balanced even when font creation or metadata parsing throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo = try {
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceCompat.createFromFontInfo(request.context, null, arrayOf(result), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = TypefaceCompatUtil.mmap(request.context, null, result.uri)
                        // Both the mapped font file and the typeface are needed to build the
                        // metadata repo; a missing one is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock and invoked only if it is still
                    // set; finish runs on both the success and failure paths.
                    synchronized(request.lock) {
                        request.callback?.onLoaded(metadataRepo)
                    }
                    request.finish()
                } catch (e: Throwable) {
                    synchronized(request.lock) {
                        request.callback?.onFailed(e)
                    }
                    request.finish()
                }
            }
            8 -> {
                // A network error toast is shown, then the activity is finished.
                ToastHelper.showLong(R.string.network_error)
                (any as WXEntryActivity).finish()
            }

            9 -> {
                // Laying the carousel out again recomputes its keylines.
                (any as CarouselLayoutManager).requestLayout()
            }
            10 -> {
                // Sleeps 500 ms on whatever thread runs this task. lastTime changes only when no
                // loads are pending: active loads stamp the current uptime, and none resets it to
                // 0.
                Thread.sleep(500)
                val monitor = any as ImageMonitor
                if (monitor.pendingCount > 0) return
                if (monitor.activeCount > 0) {
                    monitor.lastTime = SystemClock.uptimeMillis()
                } else {
                    monitor.lastTime = 0L
                }
            }
            11 -> {
                (any as Supplier).get()
            }
            12 -> {
                (any as ViewGroup?)?.apply {
                    // ColorDrawable(0) is fully transparent and a height of -1 is MATCH_PARENT;
                    // the parent's background is cleared only when the parent is a View.
                    background = ColorDrawable(0)
                    layoutParams.height = -1
                    parent.run { if (this is View) this else null }?.background =
                        ColorDrawable(0)
                    // Only the first child is stretched to the parent's height; its params are
                    // assigned back so the change takes effect.
                    if (childCount > 0) {
                        val view = getChildAt(0)
                        val layoutParams = view!!.layoutParams ?: throw NullPointerException(
                            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                        )
                        layoutParams.height = -1
                        view.layoutParams = layoutParams
                    }
                }
            }
            13 -> {
                var context = (any as MainActivity).applicationContext
                // Holds the six widget provider classes, and each one gets its own refresh
                // broadcast.
                val versionCodes = arrayOf(
                    TodayAppWidgetProvider::class.java,
                    LastYearTodayAppWidgetProvider::class.java,
                    RandomAppWidgetProvider::class.java,
                    TodayWidgetProvider4x2::class.java, LastYearWidgetProvider4x2::class.java,
                    RandomWidgetProvider4x2::class.java
                )
                for (cls in versionCodes) {
                    val name = cls.toString()
                    val intent = Intent(context, cls)
                    intent.action = "ACTION_REFRESH_WIDGET"
                    // The data URI is the intent's own intent-scheme form, so each broadcast
                    // carries data naming its target class and action.
                    intent.data = Uri.parse(intent.toUri(1))
                    context.sendBroadcast(intent)
                }
            }
            14 -> {
                (any as DiaryViewHolder).imagesLayout.requestLayout()
            }
            15 -> {
                (any as Job?)?.cancel(null)
            }
            16 -> {
                (any as Activity).apply {
                    // A finishing activity is left alone. From API 28 a plain recreate is used; on
                    // older releases a reflective relaunch is tried first.
                    if (!isFinishing) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            recreate()
                        } else {
                            val iSDK_INT = 26
                            val iSDK_INT2 = 27
                            val targetBelowOrEq27 = Build.VERSION.SDK_INT == iSDK_INT || Build
                                .VERSION.SDK_INT == iSDK_INT2
                            // Falls back to a plain recreate whenever the reflective relaunch is unavailable or fails
                            var recreated = false
                            // The reflective path needs the relaunch method on API 26 and 27, and
                            // at least one of the other two reflected members on any level;
                            // otherwise recreated is set and a plain recreate follows.
                            if ((!targetBelowOrEq27 || CompatHack.method != null) &&
                                (CompatHack.field != null || CompatHack.other != null)
                            ) {
                                try {
                                    // A null activity thread or token aborts the reflective path
                                    // through the catch, which falls back to recreate.
                                    val activitybase = CompatHack.activityThreadField.get(this)
                                        ?: throw IllegalStateException()
                                    val token = CompatHack.tokenField.get(this)
                                        ?: throw IllegalStateException()
                                    val application = application
                                    val callbacks =
                                        Callbacks(this)
                                    // The callbacks are registered before the relaunch, and a Post
                                    // with code 5 is queued on the handler ahead of it.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = CompatHack.handler
                                    try {
                                        handler.post(
                                            Post(
                                                callbacks,
                                                activitybase,
                                                0x5,
                                                false
                                            )
                                        )
                                        // Only API 26 and 27 call the reflected method with the
                                        // token; other levels below 28 use recreate here.
                                        if (Build.VERSION.SDK_INT == iSDK_INT || Build.VERSION.SDK_INT == iSDK_INT2) {
                                            CompatHack.method!!.invoke(
                                                activitybase,
                                                token,
                                                null,
                                                null,
                                                Integer.valueOf(0),
                                                java.lang.Boolean.valueOf(false),
                                                null,
                                                null,
                                                java.lang.Boolean.valueOf(false),
                                                java.lang.Boolean.valueOf(false)
                                            )
                                        } else {
                                            recreate()
                                        }
                                    } finally {
                                        // This Post with code 6 and the callbacks is queued even
                                        // when the relaunch throws.
                                        handler.post(
                                            Post(
                                                application,
                                                callbacks,
                                                0x6,
                                                false
                                            )
                                        )
                                    }
                                } catch (unused: Throwable) {
                                    // Any failure, including one from recreate above, ends in a
                                    // plain recreate.
                                    recreated = true
                                }
                            } else {
                                recreated = true
                            }
                            if (recreated) {
                                recreate()
                            }
                        }
                    }
                }
            }
            17 -> {
                (any as SheetHolder).apply {
                    // flag is cleared first. While the drag helper is still settling, the sheet goes on
                    // settling to state, and otherwise state is applied only when the behavior's
                    // state is 2.
                    flag = false
                    // The cast fails unless the held behavior is a SideSheetBehavior.
                    val behavior = behavior as SideSheetBehavior<*>
                    val helper = viewDragHelper
                    if (helper != null && helper.continueSettling(true)) {
                        settle(state)
                    } else if (behavior.state == 2) {
                        behavior.setState(state)
                    }
                }
            }

            18 -> {
                (any as Supplier).get()
            }

            19 -> {
                any as RunnableHolder
                // The held runnable runs at most once; clearing it afterwards makes a second run
                // of this task do nothing.
                any.runnable?.run()
                any.runnable = null
            }

            20 -> {
                // Clears the held runnable without running it.
                (any as RunnableHolder).runnable = null
            }

            21 -> {
                any as ResultHolder
                // Clears the result on the nested holder, not on the ResultHolder itself.
                any.holder.result = null
            }

            else -> {
                val fragment = any as EditDiaryFragment
                try {
                    // The cursor moves to the end of the text. A failure here is ignored so the
                    // keyboard is still hidden.
                    fragment.binding.contentInput.setSelection(fragment.binding.contentInput.text.length)
                } catch (e: Exception) {
                }
                ViewVisibilityUtils.reset(fragment.binding.contentInput)
            }
        }
    }
}

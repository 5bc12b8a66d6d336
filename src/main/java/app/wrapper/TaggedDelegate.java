/*
 * Wraps one target object, whose type depends on the constructor used, and implements many
 * interfaces over it: provider query wrapper, ContentInfo builder, menu and hover callback,
 * swipe-dismiss and window-insets listener, RecyclerView layout helper, Room query and JSON
 * writer. Only onSwipeDismiss, onMenuItemClick, onApplyWindowInsets and dispose switch on kind.
 * Every other method casts target to the one type it expects, so a method called on an instance
 * built for another role throws ClassCastException. postDelayedNext and cancelDispatch share the
 * cascading popup's hover handler and use the menu as the message token.
 */
package app.wrapper;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.inputmethod.InputContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.room.RoomSQLiteQuery;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.mad.android.minimaldaily.R;
import com.mikepenz.fastadapter.IIdentifyable;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import accessibility.ViewCommand;

import appmenu.HoverListener;
import appmenu.MenuItemClickListener;
import appmenu.MenuItemListener;
import appmenu.OverflowPresenter;

import checks.Intrinsics;
import callbacks.Callback;

import common.Delegate;

import compat.FallbackContentInfo;
import compat.PagerAccessibilityProvider;

import contentinfo.ContentInfoApi31;

import handler.WrappedHandler;

import inputcontent.InputContentInfoApi25;

import insets.InsetsHolder;

import items.ItemInfo;

import json.JsonConverter;
import json.JsonNode;
import json.JsonNullNode;
import json.JsonObjectNode;

import jsonwriter.TreeWriter;

import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuItemData;

import menuhost.MenuProviderEntry;

import provider.ContentQueryWrapper;

import request.PermissionRequest;
import request.RequestContext;
import request.RequestHandler;

import room.RoomQuery;

import sheet.BottomSheetDialog;
import sheet.EdgeToEdgeCallback;

import sqlite.SqlProgram;
import sqlite.SqlQuery;

import state.SharedState;

import text.TextViewHelper;

import threads.WorkerThreadFactory;

import app.ui2.IndexedCallback;
import app.ui2.LabelObserver;
import app.ui2.TagDiariesFragment;
import app.ui2.TagEntryLoader;

import viewcompat.ContentInfoBuilderCompat;

import viewcompat.ViewCompat;
import viewcompat.WindowInsetsListener;

import widget.DeletedObject;
import widget.FragmentManagerRef;
import widget.ListViewModel;

/* Multi-purpose delegate: kind selects which role the wrapped target plays. */
public final class TaggedDelegate implements ContentQueryWrapper, ContentInfoBuilderCompat, PermissionRequest, MenuCallback, HoverListener, ViewCommand, WindowInsetsListener, SqlQuery, Delegate, ListViewModel {
    /**
     * Most constructors fix this value (2, 5, 9, 12, 13, 19, 25 or 26); the two (int, ...)
     * constructors and the two-argument (int, Object) constructor take it from the caller.
     */
    public final int kind;
    /**
     * Its runtime type is set by the constructor, for example an AtomicLong for kind 19 or a
     * ContentProviderClient for kind 25.
     */
    public Object target;

    /**
     * Stores kind and target as given and does not check that they match.
     */
    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void ignoreMenu(MenuBuilder menu) {
    }

    /**
     * Gives back the client acquired by the kind-25 constructor. A null client, which means no
     * provider matched the uri, is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public boolean onSwipeDismiss(View v) {
        switch (kind) {
            // Kind 7 steps the target's pager back one page from v's current item, scrolling
            // smoothly, and only while user input is enabled. It returns true even when it does
            // not move.
            case 7:
                int initialItem = ((ViewPager2) v).getCurrentItem() - 1;
                ViewPager2 scrollEvent = (ViewPager2) ((PagerAccessibilityProvider) target).viewPager;
                if (scrollEvent.isUserInputEnabled()) {
                    scrollEvent.setCurrentItem(initialItem, true);
                }
                return true;
            default:
                boolean dispatchChangeEvent = false;
                // Other kinds dismiss v only when the behavior allows it, and return whether the
                // dismissal happened.
                SwipeDismissBehavior<?> swipeDismissBehavior = (SwipeDismissBehavior<?>) target;
                if (swipeDismissBehavior.canSwipeDismissView(v)) {
                    // The behavior's swipe direction is not readable from outside it; the default
                    // (any direction) is assumed.
                    int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
                    // The view slides out by its full width. It moves left for start-to-end (0)
                    // under right-to-left layout (1), or for end-to-start (1) under left-to-right
                    // layout (0). In every other case it moves right.
                    ViewCompat.offsetLeftAndRight(v, (swipeDirection == 0 && v.getLayoutDirection() == 1) || (swipeDirection == 1 && v.getLayoutDirection() == 0) ? -v.getWidth() : v.getWidth());
                    // The view is hidden before the dismiss listener is told.
                    v.setAlpha(0.0f);
                    SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
                    if (listener != null) {
                        listener.onDismiss(v);
                    }
                    dispatchChangeEvent = true;
                }
                return dispatchChangeEvent;
        }
    }

    /**
     * Schedules a delayed HoverRunnable for menu, carrying the submenu shown after it, if any.
     */
    @Override
    public void postDelayedNext(MenuBuilder menu, MenuItem callback) {
        CascadingPopup dispatcher = (CascadingPopup) target;

        // Clears every pending hover message, whatever its token, before anything new is
        // scheduled.
        dispatcher.subMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList<CascadingEntry> entries = dispatcher.showingMenus;
        int delay = -1;
        // Looks up menu's index in the showing cascade. delay briefly holds that index.
        for (int i = 0, size = entries.size(); i < size; i++) {
            if (menu == entries.get(i).menu) {
                delay = i;
                break;
            }
        }
        // If menu is not in the cascade, nothing is scheduled, but pending messages have already
        // been cleared.
        if (delay == -1) {
            return;
        }

        // next is the submenu one level deeper, or null when menu is the last one shown. With
        // three menus showing and menu at index 1, next is the menu at index 2; with menu at index
        // 2, next is null. Both paths wait 200 ms.
        CascadingEntry next = null;
        int i = delay + 1;
        if (i < entries.size()) {
            next = entries.get(i);
            delay = 200;
        } else {
            delay = 200;
        }
        HoverRunnable runnable = new HoverRunnable(this, next, callback, menu);

        // Posting with menu as the token lets cancelDispatch remove this menu's runnable. Uptime
        // is not affected by wall-clock changes.
        long when = SystemClock.uptimeMillis() + delay;
        dispatcher.subMenuHoverHandler.postAtTime(runnable, menu, when);
    }

    /**
     * Fills in ids for items still marked -1 and leaves set ids alone. The list is changed in
     * place and returned as the same object.
     */
    public List assignIds(List objects) {
        for (int i = 0, size = objects.size(); i < size; i++) {
            IIdentifyable identifiable = (IIdentifyable) objects.get(i);
            if (identifiable.getIdentifier() == -1L) {
                // On the counter that starts at -2, decrementAndGet yields -3, then -4, and so on.
                // Generated ids therefore stay negative and never repeat -1 or -2.
                identifiable.setIdentifier(((AtomicLong) target).decrementAndGet());
            }
        }
        return objects;
    }

    /**
     * Needs a kind-12 instance, whose target is a platform ContentInfo.Builder. The built value is
     * wrapped for compat callers.
     */
    @Override
    public ContentInfoCompat buildContentInfo() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) target).build());
    }

    /**
     * Makes a new handler on each call; all of them share the SharedState created by the
     * one-argument constructor.
     */
    @Override
    public RequestHandler wrapAdapter(RequestContext requestContext) {
        return new WrappedHandler((SharedState) target);
    }

    /**
     * Like setExtras and setLinkUri, this forwards to the API 31 helper on the builder. It changes
     * the result only when called before buildContentInfo.
     */
    @Override
    public void setFlags(int value) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) target, value);
    }

    /**
     * Returns the decorated right edge plus the right margin; for example, a right edge of 300 and
     * a margin of 8 give 308.
     */
    @Override
    public int getEndWithMargin(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager)target).getDecoratedRight(child) + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    /**
     * Returns the Room query's SQL text, without its bound arguments.
     */
    @Override
    public String getLabel() {
        return ((RoomSQLiteQuery)target).getSql();
    }



    /**
     * Only kind 15 handles clicks. Kind 16 and every other kind report the click as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem) {
        switch (kind) {
            case 15:
                // target is the toolbar's item listener of the tag diaries screen (the toolbar's
                // own menu providers are private to it and are not asked here).
                Callback itemClickListener = (Callback) target;
                // When a listener is present the click counts as handled, even for an item id that
                // none of the cases match.
                if (itemClickListener != null) {
                    boolean targetasprecursor = false;
                    if (!targetasprecursor) {
                        if (itemClickListener != null) {
                            Callback clickListener = itemClickListener;
                            TagDiariesFragment tagDiariesFragment = (TagDiariesFragment) clickListener.fragment;
                            switch (menuItem.getItemId()) {
                                case R.id.menu_share_image:
                                    // The loader runs in the fragment's lifecycle scope and waits
                                    // until the fragment is at least started.
                                    LifecycleOwnerKt.getLifecycleScope(tagDiariesFragment).launchWhenStarted(
                                            (scope, continuation) -> new TagEntryLoader(tagDiariesFragment, (View) clickListener.view).load((kotlin.coroutines.Continuation) continuation));
                                    break;
                                case R.id.menu_select_dates:
                                    // Builds a date-range picker whose confirmed choice is
                                    // reported to the LabelObserver wrapped in an IndexedCallback.
                                    MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();
                                    builder.setTitleText(R.string.select_dates);
                                    // The default selection runs from the first of the current month to
                                    // now.
                                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    calendar.setTimeInMillis(MaterialDatePicker.todayInUtcMilliseconds());
                                    // Setting day 1 on today's value keeps its time of day. If
                                    // today is the 17th, the start becomes the 1st of the same
                                    // month.
                                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                                    Calendar first = (Calendar) calendar.clone();
                                    first.get(2);
                                    first.get(1);
                                    first.getMaximum(7);
                                    first.getActualMaximum(5);
                                    // The selection pair is (first of the month, today) in UTC
                                    // milliseconds.
                                    Long l = first.getTimeInMillis();
                                    Long l2 = MaterialDatePicker.todayInUtcMilliseconds();
                                    builder.setSelection(new Pair(l, l2));
                                    MaterialDatePicker picker = builder.build();
                                    IndexedCallback indexedCallback = new IndexedCallback(1, new LabelObserver(tagDiariesFragment, 1));
                                    picker.addOnPositiveButtonClickListener(indexedCallback);
                                    picker.setCancelable(true);
                                    picker.show(tagDiariesFragment.getParentFragmentManager(), "date_picker");
                                    break;
                                case R.id.menu_all_time:
                                    // The all-time choice is stored as a pair of zeros, and
                                    // refresh then reloads the page using that pair.
                                    Long l3 = 0L;
                                    Long l4 = 0L;
                                    tagDiariesFragment.pageRequest = new Pair(l3, l4);
                                    tagDiariesFragment.refresh();
                                    break;
                            }
                            targetasprecursor = true;
                        }
                    }
                    return targetasprecursor;
                }
                return false;
            case 16:
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns the left padding regardless of layout direction, which matches getEnd subtracting
     * the right padding.
     */
    @Override
    public int getPaddingStart() {
        return ((RecyclerView.LayoutManager)target).getPaddingLeft();
    }

    /**
     * Returns the decorated left edge minus the left margin; for example, 40 and 8 give 32, the
     * outer start of the child's box.
     */
    @Override
    public int getStartWithMargin(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager)target).getDecoratedLeft(child) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    /**
     * The index counts the layout manager's attached children, not adapter positions.
     */
    @Override
    public View getChildAt(int value) {
        return ((RecyclerView.LayoutManager)target).getChildAt(value);
    }

    /**
     * Returns the usable right edge; for example, a width of 1080 and a right padding of 16 give
     * 1064.
     */
    @Override
    public int getEnd() {
        return ((RecyclerView.LayoutManager)target).getWidth() - ((RecyclerView.LayoutManager)target).getPaddingRight();
    }

    /**
     * Both branches return the insets unchanged, so nothing is consumed for later listeners.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            // Kind 22 copies the left, top and right system insets into the holder before
            // applyInsets reads them. The bottom inset is not stored.
            case 22:
                int firstInset = insets.getSystemWindowInsetLeft();
                InsetsHolder insetsHolder = (InsetsHolder) target;
                insetsHolder.firstInset = firstInset;
                insetsHolder.secondInset = insets.getSystemWindowInsetTop();
                insetsHolder.thirdInset = insets.getSystemWindowInsetRight();
                insetsHolder.applyInsets();
                return insets;
            default:
                // Other kinds rebuild the bottom sheet's edge-to-edge callback for the new insets.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                EdgeToEdgeCallback emptyViewObserver = bottomSheetDialog.edgeToEdgeCallback;
                // The old callback is removed first so its stale insets stop being applied once
                // the new one is registered.
                if (emptyViewObserver != null) {
                    bottomSheetDialog.behavior.removeBottomSheetCallback(emptyViewObserver);
                }
                bottomSheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(bottomSheetDialog.bottomSheet, insets);
                bottomSheetDialog.edgeToEdgeCallback.setWindow(bottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
                EdgeToEdgeCallback edgeToEdgeCallback = bottomSheetDialog.edgeToEdgeCallback;
                // The behavior keeps the callback list free of duplicates.
                bottomSheetBehavior.addBottomSheetCallback(edgeToEdgeCallback);
                return insets;
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) target, extras);
    }

    /**
     * Removes only the runnables that postDelayedNext posted with this menu as the token; pending
     * hovers for other menus stay queued.
     */
    @Override
    public void cancelDispatch(MenuBuilder menu, MenuItem callback) {
        ((CascadingPopup)target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    /**
     * Leaves target null and does not keep dispose. Because target is public, it can be assigned
     * afterwards.
     */
    public TaggedDelegate(int kind, boolean dispose) {
        this.kind = kind;
    }

    /**
     * Queries the kind-25 client with the fixed selection "query = ?", where args fill the
     * placeholder, with no sort order and no cancellation signal. A missing client or a
     * RemoteException from the provider process yields null instead of an exception.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] columnNames, String[] args) {
        if (((ContentProviderClient)target) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient)target).query(uri, columnNames, "query = ?", args, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void writeTo(SupportSQLiteProgram output) {
        RoomSQLiteQuery roomQuery = (RoomSQLiteQuery)target;
        // Binds each argument by its type (long, double, string, blob or null), 1-based.
        roomQuery.bindTo(output);
    }

    /**
     * Kinds 15 and 16 do nothing here. Every other kind treats target as the Toolbar.
     */
    @Override
    public void dispose(MenuBuilder menu) {
        switch (kind) {
            case 15:
                // The action menu view's own close callback is private to it.
                return;
            case 16:
                break;
            default:
                Toolbar toolbar = (Toolbar)target;
                // Providers hear about the close only when no overflow menu is still showing; the
                // toolbar's menu providers are private to it, so it re-reads its menu instead.
                if (!toolbar.isOverflowMenuShowing()) {
                    toolbar.invalidateMenu();
                }
        }
    }

    /**
     * Serializes value with a new Gson using its runtime class, so subclass fields are included,
     * and adds the result to the target JsonObject under the key string. A null value becomes JSON
     * null.
     */
    public void putJsonValue(Object value, String string) {
        Gson converter = new Gson();
        JsonElement nullNode = JsonNull.INSTANCE;
        JsonElement jsonElement;
        if (value == null) {
            jsonElement = nullNode;
        } else {
            Class cls = value.getClass();
            // A tree writer builds the JsonElement directly, with no JSON string to reparse.
            JsonTreeWriter treeWriter = new JsonTreeWriter();
            converter.toJson(value, cls, treeWriter);
            // get() throws "Expected one JSON element but was ..." when the writer left an
            // unclosed array or object, so no single element was produced.
            jsonElement = treeWriter.get();
        }
        JsonObject jsonObject = (JsonObject) target;
        jsonObject.add(string, jsonElement != null ? jsonElement : nullNode);
    }

    /**
     * Kind 5 uses the platform InputContentInfo on API 25 and higher. Older versions get the
     * fallback built from the same three arguments.
     */
    public TaggedDelegate(Uri linkUri, ClipDescription description, Uri sourceUri) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new InputContentInfo(linkUri, description, sourceUri);
            return;
        }
        target = new FallbackContentInfo(linkUri,description, sourceUri, 5);
    }

    /**
     * Kind 19 starts the id counter used by assignIds at -2. Any other kind gets a new SharedState
     * for wrapAdapter.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.target = new AtomicLong(-2L);
                break;
            default:
                this.target = new SharedState();
        }
    }

    /**
     * Kind 9 holds a helper bound to the given TextView.
     */
    public TaggedDelegate(TextView textView) {
        this.kind = 9;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Kind 12 holds a ContentInfo builder made from the clip and the int argument. setFlags,
     * setExtras, setLinkUri and buildContentInfo all read it.
     */
    public TaggedDelegate(ClipData uri, int description) {
        this.kind = 12;
        this.target = ContentInfoApi31.newBuilder(uri, description);
    }

    /**
     * Kind 26 builds a pool with no core threads, no thread limit and a 60-second idle timeout.
     * The SynchronousQueue hands each task straight to a thread and starts a new thread through
     * the given factory when none is idle.
     */
    public TaggedDelegate(ThreadFactory runnable) {
        this.kind = 26;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), runnable);
    }

    /**
     * Kind 13 holds a GestureDetector for the listener, built with a null handler argument.
     */
    public TaggedDelegate(Context context, GestureDetector.OnGestureListener gestureListener) {
        this.kind = 13;
        this.target = new GestureDetector(context, gestureListener, null);
    }

    /**
     * Kind 2 copies options into a new HashMap and wraps it read-only. Later changes to options do
     * not show, and writes through target throw UnsupportedOperationException.
     */
    public TaggedDelegate(Map options) {
        this.kind = 2;
        this.target = Collections.unmodifiableMap(new HashMap(options));
    }

    /**
     * Kind 25 acquires an unstable client, which is null when no provider serves uri. close
     * releases it, and queryProvider returns null while it is null.
     */
    public TaggedDelegate(Context context, Uri uri) {
        this.kind = 25;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}

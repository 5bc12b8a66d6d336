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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.u3cb3_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.u1f0c_2;
import com.google.android.material.datepicker.u34ea_2;
import com.google.android.material.datepicker.u3aa5_2;
import com.google.android.material.datepicker.u3c44_2;
import com.google.android.material.datepicker.u40ec_2;
import com.mad.android.minimaldaily.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import accessibility.ViewCommand;

import appmenu.HoverListener;
import appmenu.MenuItemClickListener;
import appmenu.MenuItemListener;
import appmenu.OverflowPresenter;

import checks.Intrinsics;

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

import listeners.Callback;

import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuBuilder;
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

import util.Pair;

import viewcompat.ContentInfoBuilderCompat;
import viewcompat.ContentInfoCompat;
import viewcompat.ViewCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import widget.DeletedObject;
import widget.FragmentManagerRef;
import widget.ListViewModel;

/* Multi-purpose delegate: kind selects which role the wrapped target plays. */
public final class TaggedDelegate implements ContentQueryWrapper, ContentInfoBuilderCompat, PermissionRequest, MenuCallback, HoverListener, ViewCommand, WindowInsetsListener, SqlQuery, Delegate, ListViewModel {
    /**
     * kind is fixed at construction and picks the role. Each method casts target to the type its
     * role expects, so calling a method meant for another role fails with ClassCastException.
     */
    public final int kind;
    public Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void ignoreMenu(MenuBuilder menu) {
    }

    @Override
    public void close() {
        // target may be null when no provider matched the URI; release only runs on a client that
        // was acquired.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public boolean onSwipeDismiss(View v) {
        switch (kind) {
            case 7:
                // Steps one page back from the pager passed in. It returns true whether or not the
                // scroll was started.
                int initialItem = ((ViewPager2) v).getCurrentItem() - 1;
                ViewPager2 scrollEvent = (ViewPager2) ((PagerAccessibilityProvider) target).viewPager;
                if (scrollEvent.㳒) {
                    scrollEvent.ܣ(initialItem, true);
                }
                return true;
            default:
                boolean dispatchChangeEvent = false;
                SwipeDismissBehavior<?> swipeDismissBehavior = (SwipeDismissBehavior<?>) target;
                if (swipeDismissBehavior.ᄳ(v)) {
                    // Slides the view out by its full width. The offset is negative when the field
                    // is 0 and the layout is RTL (direction 1), or when the field is 1 and the
                    // layout is LTR (direction 0). Otherwise it is positive.
                    ViewCompat.offsetLeftAndRight(v, (swipeDismissBehavior.ᗧ == 0 && v.getLayoutDirection() == 1) || (swipeDismissBehavior.ᗧ == 1 && v.getLayoutDirection() == 0) ? -v.getWidth() : v.getWidth());
                    v.setAlpha(0.0f);
                    u3c44_2 listener = swipeDismissBehavior.䅴;
                    if (listener != null) {
                        listener.㩈(v);
                    }
                    // True only when the view was actually dismissed.
                    dispatchChangeEvent = true;
                }
                return dispatchChangeEvent;
        }
    }

    @Override
    public void postDelayedNext(MenuBuilder menu, MenuItemData callback) {
        CascadingPopup dispatcher = (CascadingPopup) target;

        // Drops every pending hover callback first, so only the one posted below can fire.
        dispatcher.subMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList<CascadingEntry> entries = dispatcher.showingMenus;
        // delay first holds the index of the menu among the showing menus, then it is reused as
        // the delay in milliseconds.
        int delay = -1;
        for (int i = 0, size = entries.size(); i < size; i++) {
            if (menu == entries.get(i).menu) {
                delay = i;
                break;
            }
        }
        // A menu that is not showing posts nothing, though pending callbacks were already cleared.
        if (delay == -1) {
            return;
        }

        CascadingEntry next = null;
        int i = delay + 1;
        if (i < entries.size()) {
            next = entries.get(i);
            delay = 200;
        } else {
            delay = 200;
        }
        // next stays null when menu is the last one showing.
        HoverRunnable runnable = new HoverRunnable(this, next, callback, menu);

        long when = SystemClock.uptimeMillis() + delay;
        // Posted with menu as the token, so cancelDispatch can remove just this menu's callbacks.
        dispatcher.subMenuHoverHandler.postAtTime(runnable, menu, when);
    }

    public List assignIds(List objects) {
        for (int i = 0, size = objects.size(); i < size; i++) {
            ItemInfo identifiable = (ItemInfo) objects.get(i);
            // -1 marks an item without an id. Generated ids come from a counter starting at -2, so
            // they go -3, -4, and so on, and never equal -1.
            if (identifiable.getIdentifier() == -1L) {
                identifiable.setIdentifier(((AtomicLong) target).decrementAndGet());
            }
        }
        return objects;
    }

    @Override
    public ContentInfoCompat buildContentInfo() {
        return new ContentInfoCompat(new u3c44_2(((ContentInfo.Builder) target).build()));
    }

    @Override
    public RequestHandler wrapAdapter(RequestContext requestContext) {
        return new WrappedHandler((SharedState) target);
    }

    @Override
    public void setFlags(int value) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) target, value);
    }

    @Override
    public int getEndWithMargin(View child) {
        FragmentManagerRef layoutParams = (FragmentManagerRef) child.getLayoutParams();
        // End edge including the right margin, so the span covers the child's margin box.
        return ((androidx.recyclerview.widget.u14f4_2)target).㰂(child) + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    @Override
    public String getLabel() {
        return ((RoomQuery)target).sql;
    }



    @Override
    public boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem) {
        switch (kind) {
            case 15:
                MenuItemListener menuPresenter = ((ActionMenuView) target).ࠁ;
                if (menuPresenter != null) {
                    u3c44_2 toolbarMenu = (u3c44_2) menuPresenter;
                    Toolbar toolbar = (Toolbar)toolbarMenu.㩍;
                    boolean targetasprecursor = false;
                    // Menu providers get the item first, and the first one that handles it stops
                    // the search. The toolbar listener is only asked when none do.
                    Iterator iterator = ((CopyOnWriteArrayList)toolbar.㰂.menuProviders).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            if (((MenuProviderEntry) iterator.next()).provider.handleItemSelected()) {
                                targetasprecursor = true;
                                break;
                            }
                        }
                    }
                    if (!targetasprecursor) {
                        MenuItemClickListener itemClickListener = toolbar.㪥;
                        if (itemClickListener != null) {
                            Callback clickListener = (Callback) itemClickListener;
                            TagDiariesFragment tagDiariesFragment = (TagDiariesFragment) clickListener.fragment;
                            switch (menuItem.getItemId()) {
                                case R.id.menu_share_image:
                                    u3cb3_2.䀼(tagDiariesFragment).㴤(new TagEntryLoader(tagDiariesFragment, (View)clickListener.view, null));
                                    break;
                                case R.id.menu_select_dates:
                                    u40ec_2 rangeSelector = new u40ec_2();
                                    u1f0c_2 builder = new u1f0c_2(rangeSelector);
                                    builder.ᓴ = R.string.select_dates;
                                    // Field 5 is DAY_OF_MONTH. The default selection runs from the
                                    // first of the current month to now.
                                    Calendar calendar = u3aa5_2.ࢅ();
                                    calendar.set(5, 1);
                                    Calendar first = u3aa5_2.ܣ(calendar);
                                    first.get(2);
                                    first.get(1);
                                    first.getMaximum(7);
                                    first.getActualMaximum(5);
                                    Long l = first.getTimeInMillis();
                                    Long l2 = u3aa5_2.ࢅ().getTimeInMillis();
                                    builder.ܣ = new Pair(l, l2);
                                    u34ea_2 picker = builder.䅴();
                                    IndexedCallback indexedCallback = new IndexedCallback(1, new LabelObserver(tagDiariesFragment, 1));
                                    // IndexedCallback is added before the picker is shown, so the
                                    // selection result reaches the fragment.
                                    picker.㾍.add(indexedCallback);
                                    picker.ᘛ = true;
                                    picker.ဧ(tagDiariesFragment.getParentFragmentManager(), "date_picker");
                                    break;
                                case R.id.menu_all_time:
                                    Long l3 = 0L;
                                    Long l4 = 0L;
                                    // Stores the 0 to 0 pair as the page request, then reloads.
                                    tagDiariesFragment.pageRequest = new Pair(l3, l4);
                                    tagDiariesFragment.refresh();
                                    break;
                            }
                            // Any click reaching the listener counts as handled, including ids not
                            // listed above.
                            targetasprecursor = true;
                        }
                    }
                    return targetasprecursor;
                }
                // No presenter attached, so the click is left unhandled.
                return false;
            case 16:
                return false;
            default:
                return false;
        }
    }

    @Override
    public int getPaddingStart() {
        return ((androidx.recyclerview.widget.u14f4_2)target).getPaddingLeft();
    }

    @Override
    public int getStartWithMargin(View child) {
        FragmentManagerRef layoutParams = (FragmentManagerRef) child.getLayoutParams();
        // Start edge minus the left margin, matching getEndWithMargin.
        return ((androidx.recyclerview.widget.u14f4_2)target).䃬(child) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    @Override
    public View getChildAt(int value) {
        return ((androidx.recyclerview.widget.u14f4_2)target).ᄓ(value);
    }

    @Override
    public int getEnd() {
        return ((androidx.recyclerview.widget.u14f4_2)target).ᄳ - ((androidx.recyclerview.widget.u14f4_2)target).getPaddingRight();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 22:
                // Three inset values are cached on the holder before applyInsets reads them.
                int firstInset = insets.ᓴ();
                InsetsHolder insetsHolder = (InsetsHolder) target;
                insetsHolder.firstInset = firstInset;
                insetsHolder.secondInset = insets.䅴();
                insetsHolder.thirdInset = insets.㴤();
                insetsHolder.applyInsets();
                // Insets are returned unconsumed, so children still receive them.
                return insets;
            default:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                EdgeToEdgeCallback emptyViewObserver = bottomSheetDialog.edgeToEdgeCallback;
                if (emptyViewObserver != null) {
                    // The old callback is removed before a new one is made. Without this, each
                    // insets pass would leave another callback attached to the behavior.
                    bottomSheetDialog.behavior.ؠ.remove(emptyViewObserver);
                }
                bottomSheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(bottomSheetDialog.bottomSheet, insets);
                bottomSheetDialog.edgeToEdgeCallback.setWindow(bottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
                EdgeToEdgeCallback edgeToEdgeCallback = bottomSheetDialog.edgeToEdgeCallback;
                ArrayList arrayList = bottomSheetBehavior.ؠ;
                // The contains check keeps the callback list free of duplicates.
                if (!arrayList.contains(edgeToEdgeCallback)) {
                    arrayList.add(edgeToEdgeCallback);
                }
                return insets;
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void cancelDispatch(MenuBuilder menu, MenuItemData callback) {
        ((CascadingPopup)target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    /**
     * This constructor leaves target null.
     */
    public TaggedDelegate(int kind, boolean dispose) {
        this.kind = kind;
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] columnNames, String[] args) {
        // A null client yields a null cursor, as does a RemoteException, so callers must handle
        // null.
        if (((ContentProviderClient)target) == null) {
            return null;
        }
        try {
            // args fills the single placeholder in the selection "query = ?".
            return ((ContentProviderClient)target).query(uri, columnNames, "query = ?", args, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void writeTo(SqlProgram output) {
        RoomQuery roomQuery = (RoomQuery)target;
        // Binding indices are 1-based, so slot 0 of the arrays is never read. Type codes outside 1
        // to 5 bind nothing.
        for (int i = 1, count = roomQuery.bindingTypes.length; i < count; i++) {
            int i2 = roomQuery.bindingTypes[i];
            if (i2 == 1) {
                output.bindLong(i, roomQuery.longBindings[i]);
            } else if (i2 == 2) {
                output.bindDouble(i, roomQuery.doubleBindings[i]);
            } else if (i2 == 3) {
                String str = roomQuery.stringBindings[i];
                // String and blob slots must be non-null for types 3 and 4, otherwise the check
                // throws.
                Intrinsics.checkNotNull(str);
                output.bindString(i, str);
            } else if (i2 == 4) {
                byte[] bArr = roomQuery.blobBindings[i];
                Intrinsics.checkNotNull(bArr);
                output.bindBlob(i, bArr);
            } else if (i2 == 5) {
                output.bindNull(i);
            }
        }
    }

    @Override
    public void dispose(MenuBuilder menu) {
        switch (kind) {
            case 15:
                TaggedDelegate TaggedDelegate = ((ActionMenuView)target).㓪;
                if (TaggedDelegate != null) {
                    TaggedDelegate.dispose(menu);
                }
                return;
            case 16:
                break;
            default:
                Toolbar toolbar = (Toolbar)target;
                OverflowPresenter actionMenuPresenter = toolbar.㹒.Ἄ;
                // Providers hear about the close only when no overflow menu is still showing.
                if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowMenuShowing()) {
                    Iterator iterator = ((CopyOnWriteArrayList)toolbar.㰂.menuProviders).iterator();
                    while (iterator.hasNext()) {
                        ((MenuProviderEntry)iterator.next()).provider.handleMenuClosed();
                    }
                }
        }
    }

    public void putJsonValue(Object value, String string) {
        JsonConverter converter = new JsonConverter();
        JsonNode nullNode = JsonNullNode.INSTANCE;
        JsonNode jsonElement;
        // A null value is stored as the JSON null node.
        if (value == null) {
            jsonElement = nullNode;
        } else {
            Class cls = value.getClass();
            TreeWriter treeWriter = new TreeWriter();
            converter.toJson(value, cls, treeWriter);
            ArrayList arrayList = treeWriter.stack;
            // A non-empty stack means the writer left an unclosed array or object, so no single
            // element was produced.
            if (!arrayList.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + String.valueOf(arrayList));
            } else {
                jsonElement = treeWriter.product;
            }
        }
        JsonObjectNode jsonObject = (JsonObjectNode) target;
        // A null product is also mapped to the null node, so members never hold null.
        jsonObject.members.put(string, jsonElement != null ? jsonElement : nullNode);
    }

    public TaggedDelegate(Uri linkUri, ClipDescription description, Uri sourceUri) {
        this.kind = 5;
        // InputContentInfo exists from API 25. Older versions keep the same three values in the
        // fallback holder.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new InputContentInfoApi25(linkUri, description, sourceUri);
            return;
        }
        target = new FallbackContentInfo(linkUri,description, sourceUri, 5);
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                // Seeded at -2 so the first id handed out by assignIds is -3.
                this.target = new AtomicLong(-2L);
                break;
            default:
                this.target = new SharedState();
        }
    }

    public TaggedDelegate(TextView textView) {
        this.kind = 9;
        this.target = new TextViewHelper(textView);
    }

    public TaggedDelegate(ClipData uri, int description) {
        this.kind = 12;
        this.target = ContentInfoApi31.newBuilder(uri, description);
    }

    public TaggedDelegate(WorkerThreadFactory runnable) {
        this.kind = 26;
        // Core size 0 with a SynchronousQueue hands each task straight to a thread. An idle thread
        // is reused, otherwise a new one is started, with no upper bound. Idle threads exit after
        // 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), runnable);
    }

    public TaggedDelegate(Context context, DeletedObject gestureListener) {
        this.kind = 13;
        this.target = new GestureDetector(context, gestureListener, null);
    }

    public TaggedDelegate(com.bumptech.glide.u2d83_2 options) {
        this.kind = 2;
        // The options map is copied into a new HashMap before wrapping. Later changes to the
        // source map do not show here, and the wrapper rejects writes.
        this.target = DesugarCollections.unmodifiableMap(new HashMap(options.ᓴ));
    }

    public TaggedDelegate(Context context, Uri uri) {
        this.kind = 25;
        // An unstable client returns null when no provider serves the URI. close and queryProvider
        // both allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}

package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.diary.db.DeleteObject;
import app.diary.db.QueryFunction;

/** An entry on a day's page: open it into the editor, change its time, blur it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class EntryActionsTest {
    @Before
    public void setUp() {
        HomeTest.freshDatabase();
    }

    /** Reads through the app's database off the main thread, as the app's own reads run. */
    static <T> T read(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<Diary> todays() {
        return read(() -> AppIns.instance.getRepository().getDiariesOfDay(System.currentTimeMillis()));
    }

    /** The deletions kept for the sync, read with the query the WebDAV sync uses. */
    @SuppressWarnings("unchecked")
    static List<DeleteObject> deletions() {
        return read(() -> (List<DeleteObject>) DBUtil.performBlocking(
                (AppDatabase_Impl) AppIns.instance.getRepository().dao.database, true, false, new QueryFunction(2)));
    }

    static View row(MainActivity activity, int id) {
        return HomeTest.rows(activity).get(0).findViewById(id);
    }

    /** A button of the entry menu the last long press or tap opened. */
    static View menuButton(int id) {
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static MainActivity homeWithOneEntry() {
        HomeTest.seed("e1", "今天的日记", HomeTest.at(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 8));
        MainActivity activity = AppDriver.home();
        HomeTest.waitForTitles(activity, "今天的日记");
        return activity;
    }

    @Test
    public void opensChangesTheTimeBlursAndDeletesAnEntry() {
        MainActivity activity = homeWithOneEntry();

        // A tap opens the entry in the editor.
        AppDriver.click(row(activity, R.id.swipeLayout));
        Activity editor = AppDriver.next();
        HomeTest.waitFor(() -> "今天的日记".equals(((TextView) editor.findViewById(R.id.etTitle)).getText().toString()));
        assertEquals("今天的日记", ((TextView) editor.findViewById(R.id.etTitle)).getText().toString());

        // A tap on its time picks another time of the same day.
        AppDriver.click(row(activity, R.id.tvTime));
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("time_picker");
        picker.setHour(7);
        picker.setMinute(30);
        AppDriver.click(picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        long newTime = HomeTest.at(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 7) + 30 * 60000L;
        HomeTest.waitFor(() -> todays().get(0).getCreatedAt() / 60000 == newTime / 60000);
        assertEquals(newTime / 60000, todays().get(0).getCreatedAt() / 60000);

        // Long press, blur: stored, and the card is covered.
        assertTrue(row(activity, R.id.swipeLayout).performLongClick());
        AppDriver.click(menuButton(R.id.ivShow));
        HomeTest.waitFor(() -> todays().get(0).isBlurred());
        assertTrue(todays().get(0).isBlurred());
        HomeTest.waitFor(() -> row(activity, R.id.blurView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(activity, R.id.blurView).getVisibility());

        // A tap on the blurred card opens the menu; delete, confirmed, removes it and keeps its id for the sync.
        AppDriver.click(row(activity, R.id.blurView));
        AppDriver.click(menuButton(R.id.ivDelete));
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        HomeTest.waitFor(() -> todays().isEmpty() && HomeTest.rows(activity).isEmpty());
        assertEquals(Collections.emptyList(), todays());
        assertEquals(Collections.emptyList(), HomeTest.rows(activity));
        assertEquals("e1", deletions().get(0).deleteId);
        // The day is empty again, so its motto shows.
        TextView motto = HomeTest.page(activity).getBind().statusLayout.emptyText;
        HomeTest.waitFor(motto::isShown);
        assertTrue(motto.isShown());
    }

    @Test
    public void cancellingTheDeleteKeepsTheEntry() {
        MainActivity activity = homeWithOneEntry();
        assertTrue(row(activity, R.id.swipeLayout).performLongClick());
        AppDriver.click(menuButton(R.id.ivDelete));
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals(1, todays().size());
        assertEquals(Collections.emptyList(), deletions());
        assertEquals(1, HomeTest.rows(activity).size());
    }
}

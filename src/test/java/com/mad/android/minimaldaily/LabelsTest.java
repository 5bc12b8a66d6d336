/*
 * Drives the label screens through the real UI under Robolectric, with labels read back from the
 * app's repository to check what was stored. A test reaches the label manager from the home popup,
 * creates labels through its search box and create row, and tags entries through the editor's
 * label picker. Shared helpers locate views by their shown text and wait for asynchronous database
 * answers through OnThisDayTest.settle. The tests check per-label counts, the unlabeled row,
 * rename, delete with confirmation, creating a label from the picker, and date-range filtering of
 * a label's entries.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import app.ui2.EditDiaryFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The label manager, the label picker in the editor, and the entries of a label. The free
 * limit on creating labels is ProTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    /**
     * Closes any database instance a previous test left open and clears the static field, so this
     * test does not reuse it.
     */
    @Before
    public void freshDatabase() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * Reads every label through the repository off the main thread and returns their texts sorted,
     * so assertions do not depend on storage order; "旅行" and "工作" sort as ["工作", "旅行"] because 工
     * (U+5DE5) precedes 旅 (U+65C5).
     */
    static List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (Label label : AppDriver.background(() -> AppIns.instance.getRepository().getLabels())) texts.add(label.getText());
        Collections.sort(texts);
        return texts;
    }

    /** Opens the label manager from the home "⋯" popup. */
    static LabelManagerFragment manager(MainActivity home) {
        // Row 3 of the home popup is the label manager entry; the screen it starts holds the
        // manager as its first fragment.
        OnThisDayTest.popup(home, 3);
        CommonActivity screen = AppDriver.next();
        return (LabelManagerFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Types a new name in the manager's search box and taps its "create" row. */
    static void create(LabelManagerFragment manager, String name) throws InterruptedException {
        // The create row uses whatever text the search box holds, so the name must be typed first.
        manager.getBind().searchInput.setText(name);
        AppDriver.click(manager.getBind().createLabelLayout);
        // Settling lets the save finish and the list redraw before the caller looks for the new
        // row.
        OnThisDayTest.settle(manager.requireView());
    }

    /** The shown view of this type whose text is `text`, or null. */
    static <V extends TextView> V find(View view, Class<V> type, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so rows or chips that
        // are hidden never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match on the full text counts, and the type is checked before the cast.
        if (type.isInstance(view) && text.equals(((TextView) view).getText().toString())) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match wins.
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The manager's row of a label. */
    static View row(LabelManagerFragment manager, String name) {
        // The label must be shown, or find returns null; from its TextView the loop climbs until
        // the parent is the recycler view, giving the row's own view.
        View row = find(manager.getBind().recyclerView, TextView.class, name);
        while (row.getParent() != manager.getBind().recyclerView) row = (View) row.getParent();
        return row;
    }

    /** A new entry with this text in the editor, and its label picker open. */
    static LabelSelectDialog picker(MainActivity home, String text) throws InterruptedException {
        // The editor's text must be set before the picker opens, because the entry is saved after
        // picking.
        EditDiaryFragment editor = EditorTest.newEntry(home);
        CommonActivity editing = (CommonActivity) editor.requireActivity();
        editor.binding.contentInput.setText(text);
        AppDriver.click(editor.binding.iconFour);
        // The picker is looked up by the tag equal to its class name, in the editor's activity.
        LabelSelectDialog picker = (LabelSelectDialog) editing.getSupportFragmentManager().findFragmentByTag(LabelSelectDialog.class.getName());
        // Settling lets the picker's label list load before the caller taps a chip.
        OnThisDayTest.settle(picker.requireView());
        return picker;
    }

    /** The picker's done, then the editor's save; returns when the editor has closed. */
    static void pickAndSave(LabelSelectDialog picker) throws InterruptedException {
        // The editor is the first fragment of the activity that hosts the picker.
        CommonActivity editing = (CommonActivity) picker.requireActivity();
        EditDiaryFragment editor = (EditDiaryFragment) editing.getSupportFragmentManager().getFragments().get(0);
        // The picker's button confirms the choice first; the save comes after it, through the
        // first item of the editor's toolbar menu.
        AppDriver.click(picker.binding.button);
        editor.binding.toolbar.getMenu().performIdentifierAction(editor.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        // Waiting for the activity to finish makes the save complete before the caller reads
        // counts or the repository.
        EditorTest.waitFor(editing::isFinishing);
    }

    @Test
    public void createTagAnEntryCountListRenameAndDelete() throws Exception {
        MainActivity home = AppDriver.home();
        LabelManagerFragment manager = manager(home);
        create(manager, "工作");
        create(manager, "旅行");
        // labels() sorts, so the order here is the sorted one, not the order of creation.
        assertEquals(List.of("工作", "旅行"), labels());

        // The editor: a new entry, the label picker, the "工作" chip, done, and save.
        LabelSelectDialog picker = picker(home, "开会");
        // The label chips are looked up inside flowSecond by their text.
        AppDriver.click(find(picker.binding.flowSecond, TextView.class, "工作"));
        OnThisDayTest.settle(picker.requireView());
        pickAndSave(picker);

        // Its count is 1, and its row opens its entries.
        OnThisDayTest.settle(manager.requireView());
        // The new entry counts only under 工作; 旅行 stays at 0.
        assertEquals("1", ((TextView) row(manager, "工作").findViewById(R.id.tvCount)).getText().toString());
        assertEquals("0", ((TextView) row(manager, "旅行").findViewById(R.id.tvCount)).getText().toString());
        AppDriver.click(row(manager, "工作"));
        CommonActivity entries = AppDriver.next();
        OnThisDayTest.settle(entries.getWindow().getDecorView());
        assertNotNull(find(entries.getWindow().getDecorView(), TextView.class, "开会"));
        // The "no label" row counts and lists an (earlier) entry without labels, and only it.
        SearchTest.save("n1", "散步", System.currentTimeMillis() - 86400000L);
        OnThisDayTest.settle(manager.requireView());
        // Only 散步 has no label, so the unlabeled count is 1.
        assertEquals("1", manager.getBind().noLabelCount.getText().toString());
        AppDriver.click(manager.getBind().noLabelItem);
        View unlabeled = AppDriver.next().getWindow().getDecorView();
        OnThisDayTest.settle(unlabeled);
        assertNotNull(find(unlabeled, TextView.class, "散步"));
        // The labeled entry 开会 must not appear in the unlabeled list.
        assertNull(find(unlabeled, TextView.class, "开会"));

        // Rename: edit, type, confirm.
        AppDriver.click(row(manager, "工作").findViewById(R.id.ivEdit));
        ((TextView) row(manager, "工作").findViewById(R.id.etTitle)).setText("会议");
        // The first ivEdit tap made the title editable; this second tap, on the row now found by
        // its new text 会议, confirms the rename.
        AppDriver.click(row(manager, "会议").findViewById(R.id.ivEdit));
        OnThisDayTest.settle(manager.requireView());
        // Delete with confirmation.
        AppDriver.click(row(manager, "旅行").findViewById(R.id.ivDelete));
        // Deleting waits for the latest AlertDialog, and its positive button confirms.
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        OnThisDayTest.settle(manager.requireView());
        // Only the renamed label is left, and 旅行 is gone.
        assertEquals(List.of("会议"), labels());
    }

    /** The picker's create row: the typed name becomes a label, picked for the entry being written. */
    @Test
    public void pickerCreatesALabelAndPicksIt() throws Exception {
        // The picker's create row adds the typed label and selects it for the entry being written.
        LabelSelectDialog picker = picker(AppDriver.home(), "读书笔记");
        // Folding the most-used list leaves the picker in multi-select mode.
        AppDriver.click(picker.binding.ivThird);
        OnThisDayTest.settle(picker.requireView());
        // After folding, the button reads the done text, so one tap confirms the selection instead
        // of picking one label.
        assertEquals(picker.getString(R.string.btn_done_text), picker.binding.button.getText().toString());
        picker.binding.text.setText("读书");
        // linearFirst is the picker's create row for the name typed in its text field.
        AppDriver.click(picker.binding.linearFirst);
        OnThisDayTest.settle(picker.requireView());
        assertEquals(List.of("读书"), labels());

        pickAndSave(picker);
        // The entry saved today is the first one of today's entries.
        Diary saved = AppDriver.background(() -> AppIns.instance.getRepository().getDiariesOfDay(System.currentTimeMillis())).get(0);
        String id = AppDriver.background(() -> AppIns.instance.getRepository().getLabels()).get(0).getId();
        // The created label's id has 32 characters, unlike the fixed ids the other tests give
        // labels.
        assertEquals(32, id.length());
        // The saved entry carries exactly one label id, the new label's.
        assertEquals(List.of(id), saved.getLabelIds());
    }

    /** A label's entries: the toolbar's date range (this month by default) and "all time". */
    @Test
    public void aLabelsEntriesNarrowToADateRangeAndBack() throws Exception {
        // Seeds one label and two entries tagged with it: one now, and one 62 days earlier.
        Label label = new Label("旅行");
        label.setId("t1");
        Diary now = new Diary("今天");
        now.setId("e1");
        Diary earlier = new Diary("两个月前");
        earlier.setId("e2");
        // 62 * 86400000L is 5,356,800,000 ms; the long literal keeps the product from overflowing
        // int. Sixty-two days is more than any month, so this entry always falls before the
        // current month.
        earlier.setCreatedAt(System.currentTimeMillis() - 62 * 86400000L);
        for (Diary diary : List.of(now, earlier)) diary.setLabelIds(List.of("t1"));
        // Both entries and the label are saved off the main thread; the null return only satisfies
        // the value-returning form of the call.
        AppDriver.background(() -> {
            AppIns.instance.getRepository().saveLabel(label);
            AppIns.instance.getRepository().saveDiary(now);
            AppIns.instance.getRepository().saveDiary(earlier);
            return null;
        });
        LabelManagerFragment manager = manager(AppDriver.home());
        OnThisDayTest.settle(manager.requireView());
        AppDriver.click(row(manager, "旅行"));
        CommonActivity entries = AppDriver.next();
        View screen = entries.getWindow().getDecorView();
        OnThisDayTest.settle(screen);
        // With no range chosen yet, the older entry is listed as well.
        assertNotNull(find(screen, TextView.class, "两个月前"));

        app.ui2.TagDiariesFragment tag = (app.ui2.TagDiariesFragment) entries.getSupportFragmentManager().getFragments().get(0);
        // The date-range menu item opens a picker with the tag "date_picker"; idling lets it
        // attach before the lookup.
        tag.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_select_dates, 0);
        AppDriver.idle();
        androidx.fragment.app.DialogFragment range = (androidx.fragment.app.DialogFragment) entries.getSupportFragmentManager().findFragmentByTag("date_picker");
        // Confirming the Material date picker with its preselected range must leave only the entry
        // from this month.
        AppDriver.click(range.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
        OnThisDayTest.settle(screen);
        assertNotNull(find(screen, TextView.class, "今天"));
        assertNull(find(screen, TextView.class, "两个月前"));

        // The all-time item drops the range, so the older entry returns.
        tag.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_all_time, 0);
        OnThisDayTest.settle(screen);
        assertNotNull(find(screen, TextView.class, "两个月前"));
    }
}

/*
 * Runs search from the home screen against entries saved through the repository. save seeds
 * entries off the main thread, and titles polls the result list until it shows the expected number
 * of rows. The test narrows a query, checks that a stale result of the earlier query never comes
 * back, and opens a found entry in the editor by its id.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.diary.ui.DiaryViewHolder;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.CommonActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the home screen's search button, and open a found entry. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Saves an entry through the app's repository, as the editor's save does. */
    static void save(String id, String text, long createdAt) {
        // The entry gets the given id and creation time, so tests can refer to it and place it on
        // a day.
        Diary diary = new Diary(text);
        diary.setId(id);
        diary.setCreatedAt(createdAt);
        AppDriver.background(() -> {
            AppIns.instance.getRepository().saveDiary(diary);
            return null;
        });
    }

    /** The titles the list shows once it holds `expected` rows (or after two seconds). */
    static List<String> titles(RecyclerView list, int expected) throws InterruptedException {
        // Up to 100 rounds of 20 ms, which is about two seconds. Each round idles, lays the list
        // out and rereads the rows, and it stops as soon as the count equals expected. Otherwise
        // it returns whatever the last round showed, sorted.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            AppDriver.idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            titles.clear();
            for (int p = 0; p < list.getChildCount(); p++) {
                titles.add(((DiaryViewHolder) list.getChildViewHolder(list.getChildAt(p))).titleText.getText().toString());
            }
            if (titles.size() == expected) break;
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void aWordFindsItsEntriesALongerOneNarrowsThemAndAFoundEntryOpens() throws Exception {
        MainActivity home = AppDriver.home();
        long now = System.currentTimeMillis();
        save("a1", "red apple pie", now);
        save("a2", "green apples", now);
        save("b1", "banana bread", now);
        AppDriver.click(home.findViewById(R.id.ivSearch));
        CommonActivity search = AppDriver.next();
        EditText box = search.findViewById(R.id.et);
        RecyclerView list = search.findViewById(R.id.recyclerView);

        box.setText("apple");
        // "apple" matches two entries by substring; "apples" then matches only "green apples".
        assertEquals(List.of("green apples", "red apple pie"), titles(list, 2));
        box.setText("apples");
        assertEquals(List.of("green apples"), titles(list, 1));
        // A new entry matching only the earlier word reruns that query: its result must not return.
        save("a3", "apple tart", now);
        // "apple tart" matches only the earlier word. Asking for 2 rows makes titles wait its full
        // time, giving a stale result of the old query every chance to show, yet one row must
        // remain.
        Thread.sleep(300);
        assertEquals(List.of("green apples"), titles(list, 2));

        // The row's swipeView opens the entry in the editor screen.
        AppDriver.click(((DiaryViewHolder) list.getChildViewHolder(list.getChildAt(0))).swipeView);
        Application app = ApplicationProvider.getApplicationContext();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals("app.ui2.EditDiaryFragment", editor.getStringExtra(CommonActivity.EXTRA_FRAGMENT_CLASS));
        // The entry's id a2 is passed under the "did" argument.
        assertEquals("a2", editor.getBundleExtra(CommonActivity.EXTRA_FRAGMENT_ARGS).getString("did"));
    }
}

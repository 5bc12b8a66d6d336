package com.mad.android.minimaldaily;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.CommonActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnThisDayTest {

    static void save(String id, String text, int yearsAgo, int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsAgo);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Diary diary = new Diary(text);
        diary.setId(id);
        diary.setCreatedAt(c.getTimeInMillis());
        AppIns.instance.getRepository().saveDiary(diary);
    }

    /** Taps row `row` of the home "⋯" popup. */
    static void popup(MainActivity home, int row) {
        AppDriver.click(home.findViewById(R.id.ivMore));
        PopupWindow popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
        AppDriver.click(((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(row));
    }

    @Test
    public void probe() throws Exception {
        MainActivity home = AppDriver.home();
        save("y1", "one year ago", 1, 0);
        save("y2", "two years ago", 2, 0);
        save("o1", "other day", 1, 3);
        popup(home, 2);
        CommonActivity screen = AppDriver.next();
        for (int i = 0; i < 50; i++) { Thread.sleep(20); AppDriver.idle(); }
        SearchTest.dump(screen.getWindow().getDecorView(), "");
    }
}

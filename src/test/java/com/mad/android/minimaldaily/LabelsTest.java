package com.mad.android.minimaldaily;

import com.mad.android.minimaldaily.ui.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    @Test
    public void probe() throws Exception {
        MainActivity home = AppDriver.home();
        OnThisDayTest.popup(home, 3);
        CommonActivity screen = AppDriver.next();
        for (int i = 0; i < 50; i++) { Thread.sleep(20); AppDriver.idle(); }
        SearchTest.dump(screen.getWindow().getDecorView(), "");
    }
}

/*
 * Tests the startup update check against a JDK HttpServer on a loopback port, which the app finds
 * through the minimaldaily.version.url system property. serve must run before the app starts, so
 * the property is already set when the check reads it. startAndWait then waits until the request
 * has been answered and polls for a dialog tagged "update". A version code one above the build's
 * shows that dialog with the record's title and tips; an equal one shows none.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mad.android.minimaldaily.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update check on start, against a loopback version server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private HttpServer server;
    /**
     * Counted down once the handler has answered, so the test knows the app's request reached the
     * server.
     */
    private final CountDownLatch served = new CountDownLatch(1);

    private void serve(int versionCode) throws Exception {
        byte[] record = ("{\"versionCode\":" + versionCode + ",\"versionName\":\"1.4.0\",\"title\":\"新版本 1.4.0\","
                + "\"tips\":\"修复了若干问题\"}").getBytes(StandardCharsets.UTF_8);
        // Port 0 asks the system for any free port; the port actually bound is read back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.json", exchange -> {
            exchange.sendResponseHeaders(200, record.length);
            exchange.getResponseBody().write(record);
            exchange.close();
            served.countDown();
        });
        server.start();
        System.setProperty("minimaldaily.version.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json");
    }

    @After
    public void stop() {
        // Cleared after each test, so a later test in the same JVM does not reach a stopped
        // server.
        System.clearProperty("minimaldaily.version.url");
        if (server != null) server.stop(0);
    }

    /** Starts the app and waits for the check's answer to reach the screen. */
    private DialogFragment startAndWait(MainActivity[] started) throws Exception {
        MainActivity activity = AppDriver.home();
        started[0] = activity;
        assertTrue(served.await(10, TimeUnit.SECONDS));
        // Up to 40 rounds of 50 ms, about two seconds, for the response to be parsed and the
        // dialog shown; null means none appeared.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            AppDriver.idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
            if (dialog != null) return dialog;
        }
        return null;
    }

    @Test
    public void newerVersionShowsItsNotesAndCancelDismisses() throws Exception {
        serve(BuildConfig.VERSION_CODE + 1);
        MainActivity[] activity = new MainActivity[1];
        DialogFragment dialog = startAndWait(activity);

        assertNotNull(dialog);
        assertTrue(dialog.requireDialog().isShowing());
        assertEquals("新版本 1.4.0", ((TextView) dialog.requireDialog().findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) dialog.requireDialog().findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(activity[0].isFinishing());

        AppDriver.click(dialog.requireDialog().findViewById(R.id.btn_cancel));
        assertFalse(dialog.isAdded());
        // Cancelling stores the cancel time, so LAST_CANCEL_UPDATE rises above its default of 0.
        assertTrue(((Long) SpUtils.get("LAST_CANCEL_UPDATE", 0L)) > 0L);
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        serve(BuildConfig.VERSION_CODE);
        // startAndWait fails unless the request was served, so a null dialog here shows the check
        // ran and chose not to prompt.
        assertNull(startAndWait(new MainActivity[1]));
    }
}

/*
 * Runs the cloud sync screen against a real WebDAV server. Before each test an rclone process
 * serves a temporary folder on a free loopback port with fixed credentials, and it is stopped
 * afterwards. openWebdav marks the user as pro, enters the server settings and confirms them.
 * syncNow presses sync and waits for one more finish message in the log. The tests then inspect
 * the served folder on disk, reading meta.json with Gson, and act as another device by writing
 * files through authenticated PUTs. Entries are saved and read through the repository on
 * background threads with BackupTest helpers.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ui2.AccountFragment;

import com.google.gson.Gson;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.util.Meta;
import com.mad.android.minimaldaily.util.MetaEntry;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.worker.BackupWorker;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebDAV settings, connection check, sync now and the backup after a save, against rclone on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WebDavTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File server;
    private Process rclone;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = temp.newFolder("dav");
        int port;
        // Binding to port 0 picks a free port, and closing the socket releases it for rclone to
        // take.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        url = "http://127.0.0.1:" + port + "/";
        // Process output goes to a log file in the temp folder, so no pipe has to be read while
        // the server runs.
        rclone = new ProcessBuilder("rclone", "serve", "webdav", server.getPath(), "--addr", "127.0.0.1:" + port,
                "--user", "diary", "--pass", "secret").redirectErrorStream(true).redirectOutput(temp.newFile("rclone.log")).start();
        // Waits until rclone accepts connections: each failed connect sleeps 100 ms, and after
        // about 100 tries, roughly ten seconds, the last error is rethrown.
        for (int i = 0; ; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException notYet) {
                if (i > 100) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        rclone.destroy();
        // waitFor blocks until the process has exited, so its port is free before the next test.
        rclone.waitFor();
    }

    @Test
    public void setServerCheckSyncAndBackupAfterSave() throws Exception {
        MainActivity home = BackupTest.freshHome();
        // A 200-byte file in the app's pictures folder is attached to d1; the same length must
        // later arrive on the server.
        File image = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "d1_a.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[200]);
        // Repository writes run off the main thread, where Room accepts them; both entries carry
        // label L1.
        BackupTest.background(() -> {
            Label label = new Label("旅行");
            label.setId("L1");
            home.getRepository().saveLabel(label);
            for (String id : new String[]{"d1", "d2"}) {
                Diary diary = new Diary("日记" + id);
                diary.setId(id);
                diary.setLabelIds(Arrays.asList("L1"));
                if (id.equals("d1")) diary.setImages(Arrays.asList(image.getPath()));
                home.getRepository().saveDiary(diary);
            }
        });

        CommonActivity webdav = openWebdav(home, url, "diary", "secret");
        TextView log = webdav.findViewById(R.id.logInfo);
        // Confirming the settings runs a connection check, and its cloud data summary in the log
        // shows success; only then must the three settings be stored.
        BackupTest.await(() -> log.getText().toString().contains("云端数据："));
        assertEquals(url, SpUtils.get("webdav_url", ""));
        assertEquals("diary", SpUtils.get("webdav_username", ""));
        assertEquals("secret", SpUtils.get("webdav_pwd", ""));

        // Sync now: the entries, the tag and the image go up.
        syncNow(webdav);
        File root = new File(server, "minimaldaily");
        // The server keeps everything under minimaldaily: meta.json indexes entries, tags and
        // resource names, entries holds one JSON file per entry id, and res holds the images.
        Meta meta = readMeta(root);
        assertEquals(2, meta.entries.size());
        assertEquals(1, meta.tags.size());
        assertEquals(Arrays.asList("d1_a.jpg"), meta.resources);
        assertTrue(new File(root, "entries/d1.json").exists() && new File(root, "entries/d2.json").exists());
        assertEquals(200, new File(root, "res/d1_a.jpg").length());

        // Another copy of the data adds d3 and deletes d2 on the server; here d1 is deleted.
        Diary d3 = new Diary("另一台设备");
        d3.setId("d3");
        // d3 is written as if from another device, and its meta record takes its timestamps from
        // the entry so both agree.
        put("entries/d3.json", new Gson().toJson(d3));
        MetaEntry added = new MetaEntry();
        added.objectId = "d3";
        added.createdAt = d3.getCreatedAt();
        added.updatedAt = d3.getUpdateAt();
        meta.entries.add(added);
        for (MetaEntry entry : meta.entries) {
            if (entry.objectId.equals("d2")) {
                entry.isDeleted = true;
                // d2's deletion is stamped a second ahead, so it is newer than the local copy and
                // the sync applies it here.
                entry.updatedAt = System.currentTimeMillis() + 1000;
            }
        }
        put("meta.json", new Gson().toJson(meta));
        Diary d1 = BackupTest.io(() -> home.getRepository().getDiariesOfDay(System.currentTimeMillis())).stream()
                .filter(diary -> diary.getId().equals("d1")).findFirst().get();
        // d1 is deleted locally before the sync, so the sync must carry that deletion to the
        // server.
        BackupTest.background(home.getViewModel().deleteDiaryRunnable(d1));
        syncNow(webdav);

        // After the sync only d3 is left locally, because d1 was deleted here and d2 on the
        // server.
        List<Diary> local = BackupTest.io(() -> home.getRepository().getDiariesOfDay(System.currentTimeMillis()));
        assertEquals(1, local.size());
        assertEquals("另一台设备", local.get(0).getText());
        for (MetaEntry entry : readMeta(root).entries) {
            // Every meta record except d3 must be flagged deleted; the object id serves as the
            // assertion message.
            assertEquals(entry.objectId, !entry.objectId.equals("d3"), entry.isDeleted);
        }

        // A save starts the background backup, which sends the new entry up.
        Diary d4 = new Diary("保存后自动备份");
        d4.setId("d4");
        // Saving through the view model enqueues the backup worker; the callback returns Unit
        // because the Kotlin function type requires it.
        home.getViewModel().saveDiary(d4, value -> kotlin.Unit.INSTANCE);
        WorkManager work = WorkManager.getInstance(home);
        BackupTest.await(() -> {
            List<WorkInfo> runs = work.getWorkInfosByTag(BackupWorker.class.getName()).get();
            // All runs tagged with the worker's class name must have succeeded. An empty list
            // means nothing is enqueued yet, so the wait goes on.
            return !runs.isEmpty() && runs.stream().allMatch(run -> run.getState() == WorkInfo.State.SUCCEEDED);
        });
        assertTrue(new File(root, "entries/d4.json").exists());
        assertTrue(readMeta(root).entries.stream().anyMatch(entry -> entry.objectId.equals("d4")));
    }

    @Test
    public void unreadableServerDataIsLeftAsItIsAndTheNextSyncStillRuns() throws Exception {
        MainActivity home = BackupTest.freshHome();
        BackupTest.background(() -> {
            Diary diary = new Diary("本机");
            diary.setId("d1");
            home.getRepository().saveDiary(diary);
        });
        File root = new File(server, "minimaldaily");
        new File(root, "entries").mkdirs();
        // A meta.json that is not JSON makes the sync stop with the check-configuration message.
        put("meta.json", "not json");

        // A meta that can't be read stops the sync and stays on the server.
        CommonActivity webdav = openWebdav(home, url, "diary", "secret");
        TextView log = webdav.findViewById(R.id.logInfo);
        AppDriver.click(webdav.findViewById(R.id.btnSync));
        BackupTest.await(() -> log.getText().toString().contains(webdav.getString(R.string.sync_check_config)));
        // The file is unchanged byte for byte, so the failed sync did not overwrite it.
        assertEquals("not json", new String(Files.readAllBytes(new File(root, "meta.json").toPath()), StandardCharsets.UTF_8));

        // The next sync runs; an entry whose file on the server is blank is passed over.
        Meta meta = new Meta();
        MetaEntry blank = new MetaEntry();
        blank.objectId = "d9";
        meta.entries.add(blank);
        put("meta.json", new Gson().toJson(meta));
        // The empty entry file is skipped: the sync still finishes, uploads the local d1, and the
        // local database holds only d1.
        put("entries/d9.json", "");
        syncNow(webdav);
        assertTrue(new File(root, "entries/d1.json").exists());
        assertEquals(1, BackupTest.io(() -> home.getRepository().getDiariesOfDay(System.currentTimeMillis())).size());
    }

    @Test
    public void wrongPasswordIsRefusedAndChangesNothing() throws Exception {
        MainActivity home = BackupTest.freshHome();
        CommonActivity webdav = openWebdav(home, url, "diary", "wrong");
        TextView log = webdav.findViewById(R.id.logInfo);
        // The wrong password fails the connection check, and sync reports the check-configuration
        // message; the server folder stays empty, so nothing was written.
        BackupTest.await(() -> log.getText().toString().contains("连接服务失败，请检查配置"));
        AppDriver.click(webdav.findViewById(R.id.btnSync));
        BackupTest.await(() -> log.getText().toString().contains(webdav.getString(R.string.sync_check_config)));
        assertEquals(0, server.list().length);
        // The screen's title and its toolbar's help item, which opens the sync guide.
        assertEquals(webdav.getString(R.string.setting_data_cloud), String.valueOf(webdav.toolbar.getTitle()));
        // Item 0 of the toolbar menu is the help item, and the next started activity must be the
        // help screen.
        webdav.toolbar.getMenu().performIdentifierAction(webdav.toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("com.mad.android.minimaldaily.ui.HelpActivity",
                shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeUserGetsTheProOfferInstead() throws Exception {
        MainActivity home = BackupTest.freshHome();
        CommonActivity settings = BackupTest.openSettings(home);
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        // For a free user the cloud sync preference adds the account offer as a child fragment
        // instead of starting the WebDAV screen, so no activity is queued.
        prefs.findPreference("cloud_sync").performClick();
        AppDriver.idle();
        assertTrue(prefs.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName()) != null);
        assertEquals(null, shadowOf(home.getApplication()).getNextStartedActivity());
    }

    /** Settings > cloud sync, then the address, user name and password typed in and confirmed. */
    static CommonActivity openWebdav(MainActivity home, String url, String user, String password) {
        // Cloud sync is for pro users (the home screen has just checked the membership): this user is one.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isLimit", false).commit();
        CommonActivity settings = BackupTest.openSettings(home);
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference("cloud_sync").performClick();
        CommonActivity webdav = AppDriver.next();
        int[] fields = {R.id.et_url, R.id.et_username, R.id.et_pwd};
        String[] values = {url, user, password};
        // Each field takes focus before its text is set, as typing would. The done action on the
        // password field then confirms all three and starts the connection check.
        for (int i = 0; i < 3; i++) {
            EditText field = webdav.findViewById(fields[i]);
            field.requestFocus();
            field.setText(values[i]);
        }
        ((EditText) webdav.findViewById(R.id.et_pwd)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.idle();
        return webdav;
    }

    static void syncNow(CommonActivity webdav) throws Exception {
        TextView log = webdav.findViewById(R.id.logInfo);
        // Counts the finish messages so far. split with limit -1 keeps trailing empty parts, so a
        // log with n occurrences yields n + 1 parts; for example, one earlier finish gives 2, and
        // the wait ends only when a new one appears.
        int done = log.getText().toString().split(webdav.getString(R.string.sysn_finish), -1).length;
        AppDriver.click(webdav.findViewById(R.id.btnSync));
        BackupTest.await(() -> log.getText().toString().split(webdav.getString(R.string.sysn_finish), -1).length > done);
    }

    /** What the other device sends: a PUT to the server. */
    private void put(String path, String json) throws Exception {
        // Writes directly to the server under minimaldaily, with Basic authentication built by
        // OkHttp's Credentials.
        HttpURLConnection put = (HttpURLConnection) new URL(url + "minimaldaily/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", okhttp3.Credentials.basic("diary", "secret"));
        put.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any 2xx status passes: 201 / 100 = 2 for a created file, and 204 / 100 = 2 for an
        // overwrite.
        assertEquals(2, put.getResponseCode() / 100);
    }

    static Meta readMeta(File root) throws Exception {
        // Reads the server's meta.json straight from the served folder on disk, without going
        // through WebDAV.
        return new Gson().fromJson(new String(Files.readAllBytes(new File(root, "meta.json").toPath()), StandardCharsets.UTF_8), Meta.class);
    }
}

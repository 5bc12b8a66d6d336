package com.mad.android.minimaldaily.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mad.android.minimaldaily.util.SpUtils;

import app.image.WebDavSyncTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The automatic backup after a save: runs the WebDAV sync, but only once a server, user name and
 * password are stored.
 */
public final class BackupWorker extends Worker {
    public BackupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String url = SpUtils.get("webdav_url", "");
        String username = SpUtils.get("webdav_username", "");
        String password = SpUtils.get("webdav_pwd", "");
        if (url == null || url.isEmpty() || username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return Result.success();
        }
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new WebDavSyncTask(2, null));
        } catch (Exception e) {
            e.printStackTrace();
            return Result.failure();
        }
        return Result.success();
    }
}

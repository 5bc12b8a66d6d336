/*
 * Supplier whose get() runs one of several unrelated jobs, chosen by taskId, on target. Each case
 * casts target to the type it needs. The jobs are: creating ":memory:" through a ChainScope,
 * enqueueing a WorkManager continuation, cancelling jobs and rescheduling, running a Runnable,
 * Callable or SharedStatement, building an SQLite helper, or building a loading dialog for one of
 * two fragments. The constructor sets taskId and target together, and a target of the wrong type
 * fails with ClassCastException. Any throwable from a case, checked ones included, leaves get()
 * unchanged through sneakyThrow.
 */
package app.work.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;

import com.mad.android.minimaldaily.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import ui.insets.AlertDialogParams;
import checks.NullChecks;
import config.WorkerFactory;
import core.UnitValue;
import dialog.AlertDialogBuilder;
import enqueue.Cloneables;
import app.work.WorkEnqueuer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.functions.Supplier;
import jobs.JobSchedulerUtil;
import jobs.WorkJobScheduler;
import model.ChainScope;
import app.work.WorkSpecDao;
import persistence.LocalDatabase;
import persistence.SharedStatement;
import app.ui2.Navigator;
import app.ui2.ProFragment;
import screens.ProFragmentCompanion;
import sqlite.ChainToken;
import app.ui2.SettingsFragment;
import sqlite.SQLiteOpenHelperImpl;
import sqlite.SqliteConfig;
import work.WorkCleanup;
import work.WorkRecord;

public final class WorkTask implements Supplier {
    /**
     * Values 0 to 7 have their own case; any other value falls to the default SettingsFragment
     * dialog.
     */
    public final int taskId;
    /**
     * Untyped on purpose; its runtime type must match what the case for taskId casts it to.
     */
    public final Object target;

    public WorkTask(int i10, Object obj) {
        this.taskId = i10;
        this.target = obj;
    }

    @Override
    public final Object get() {
        try {
            switch (this.taskId) {
                case 0:
                    return ((ChainScope) this.target).create(":memory:");
                case 1:
                    // Rejects cyclic continuations, then enqueues the work inside one transaction.
                    WorkContinuationImpl workContinuation = (WorkContinuationImpl) this.target;
                    if (workContinuation.hasCycles()) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ")");
                    }
                    WorkManagerImpl workRecord = workContinuation.getWorkManagerImpl();
                    WorkDatabase workDatabase = workRecord.getWorkDatabase();
                    Configuration workerFactory = workRecord.getConfiguration();
                    // endTransaction in the finally must pair with this call; if the limit check
                    // or addToDatabase throws, setTransactionSuccessful is skipped and the changes
                    // roll back.
                    workDatabase.beginTransaction();
                    boolean enqueueContinuation;
                    try {
                        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(workDatabase, workerFactory, workContinuation);
                        // The boolean result decides below whether the schedulers run at all.
                        enqueueContinuation = EnqueueRunnable.addToDatabase(workContinuation);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    if (enqueueContinuation) {
                        // Runs only after the transaction has ended, so schedulers see committed
                        // rows; a false result skips it.
                        Schedulers.schedule(workerFactory, workRecord.getWorkDatabase(), workRecord.getSchedulers());
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Cancels all pending jobs, runs the shared statement in a transaction and schedules again.
                    WorkManagerImpl workRecord2 = (WorkManagerImpl) this.target;
                    // Below API 23 no jobs are cancelled; this case then only resets scheduled
                    // state and schedules again.
                    int i12 = Build.VERSION.SDK_INT;
                    if (i12 >= 23) {
                        // getClass() throws NullPointerException here when target is null, before
                        // any system service is touched.
                        workRecord2.getClass();
                        Context context = workRecord2.getApplicationContext();
                        // From API 34, jobs in WorkManager's own JobScheduler namespace are
                        // cancelled separately, because the default scheduler queried below does
                        // not list them.
                        if (i12 >= 34) {
                            ((JobScheduler) context.getSystemService("jobscheduler")).forNamespace("androidx.work.systemjobscheduler").cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                        // Every pending job in the default namespace is cancelled by id, not only
                        // those from WorkManager; a null or empty list cancels nothing.
                        List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            Iterator<JobInfo> iterator = pendingJobs.iterator();
                            while (iterator.hasNext()) {
                                jobScheduler.cancel(iterator.next().getId());
                            }
                        }
                    }
                    WorkDatabase workDatabase2 = workRecord2.getWorkDatabase();
                    // Every work spec loses its scheduled state in one statement (the DAO runs it
                    // in its own transaction).
                    workDatabase2.workSpecDao().resetScheduledState();
                    // Cleanup runs only when the statement completed without throwing.
                    Schedulers.schedule(workRecord2.getConfiguration(), workDatabase2, workRecord2.getSchedulers());
                    return Unit.INSTANCE;
                case 3:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 4:
                    // A checked exception from call() reaches the catch below and is rethrown as
                    // is.
                    return ((Callable) this.target).call();
                case 5:
                    return ((SharedStatement) this.target).execute();
                case 6:
                    // Places the database in the no-backup directory when that is requested.
                    SqliteConfig sqliteConfig = (SqliteConfig) this.target;
                    int i14 = Build.VERSION.SDK_INT;
                    String str = sqliteConfig.name;
                    SQLiteOpenHelper helper;
                    // The no-backup path needs all three conditions: API 23 or higher, a non-null
                    // name and useNoBackupDir; otherwise the name is handed to the helper as
                    // given.
                    if (i14 < 23 || str == null || !sqliteConfig.useNoBackupDir) {
                        helper = new SQLiteOpenHelperImpl(sqliteConfig.context, str, new Object[1],
                                sqliteConfig.errorHandler, sqliteConfig.allowDataLoss);
                    } else {
                        Context context2 = sqliteConfig.context;
                        NullChecks.checkNotNullParameter(context2, "context");
                        File noBackupFilesDir = context2.getNoBackupFilesDir();
                        NullChecks.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                        // Example: with name "work.db" the helper receives the absolute path of
                        // "work.db" inside the no-backup directory.
                        String absolutePath = new File(noBackupFilesDir, str).getAbsolutePath();
                        helper = new SQLiteOpenHelperImpl(sqliteConfig.context, absolutePath, new Object[1],
                                sqliteConfig.errorHandler, sqliteConfig.allowDataLoss);
                    }
                    // Applied on both paths before the helper is returned, so the setting is in
                    // place when the database is first opened.
                    helper.setWriteAheadLoggingEnabled(sqliteConfig.writeAheadLogging);
                    return helper;
                case 7:
                    Navigator companion = ProFragment.navigator;
                    ProFragment proFragment = (ProFragment) this.target;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this case must run while ProFragment is attached.
                    AlertDialog.Builder builder = new AlertDialog.Builder(proFragment.requireContext());
                    builder.setTitle(R.string.loading);
                    builder.setMessage(proFragment.getString(R.string.order_waiting));
                    // The dialog is only built, not shown; unlike the default case it keeps the
                    // builder's default cancelable setting.
                    return builder.create();
                default:
                    // Reached for taskId values other than 0 to 7.
                    SettingsFragment settingsFragment = (SettingsFragment) this.target;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(settingsFragment.requireContext());
                    String title = settingsFragment.getString(R.string.loading);
                    alertDialogBuilder.setTitle(title);
                    alertDialogBuilder.setMessage(settingsFragment.getString(R.string.waiting));
                    // Back presses and outside touches cannot dismiss it while the user waits.
                    alertDialogBuilder.setCancelable(false);
                    return alertDialogBuilder.create();
            }
        } catch (Throwable thrown) {
            // The throw keyword only lets this branch end without a return value, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and a checked exception escapes
        // without a throws clause at callers.
        throw (T) thrown;
    }
}

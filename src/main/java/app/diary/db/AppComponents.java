/*
 * Holds one set of shared objects in untyped final fields, filled by one of two constructors. The
 * first builds the diary database's helpers around a generated database: a SharedCallbacks
 * dispatcher, an entry insertion adapter, insert adapters for the tag and deleted_object tables,
 * and two IdBinder instances. The second stores work-scheduling objects in the same slots, plus
 * the application context. Code that reads a field must cast it to the type its constructor
 * stored, as BackgroundAction does.
 */
package app.diary.db;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;

import java.util.ArrayList;

import common.WorkerConfig;
import common.WorkerFactory;
import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import drawing.SharedCallbacks;
import runtime.Intrinsics;
import support.TaskHelper;
import support.WorkTaskExecutor;
import tasks.TaskConfig;

public final class AppComponents {
    public final Object dao;
    public final Object dispatcher;
    public final Object database;
    public final Object deletedObjectInsertAdapter;
    public final Object labelDeleteAdapter;
    public final Object labelInsertAdapter;

    public AppComponents(AppDatabase_Impl appDatabase_Impl) {
        this.dispatcher = new SharedCallbacks();
        this.database = appDatabase_Impl;
        // The adapter receives this holder after dispatcher and database are assigned, but before
        // the remaining fields are set.
        this.dao = new DiaryInsertionAdapter(this);
        this.labelInsertAdapter = new EntityInsertAdapter(0);
        this.deletedObjectInsertAdapter = new EntityInsertAdapter(1);
        this.labelDeleteAdapter = new IdBinder(0);
        this.appContext = new IdBinder(1);
    }

    public AppComponents(Context context, Configuration workerFactory, TaskExecutor workTaskExecutor, ForegroundProcessor taskConfig,
            WorkDatabase workDatabase, WorkSpec taskHelper, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.database = workerFactory;
        this.dao = workTaskExecutor;
        this.dispatcher = taskConfig;
        this.labelInsertAdapter = workDatabase;
        this.deletedObjectInsertAdapter = taskHelper;
        this.labelDeleteAdapter = arrayList;
        // The application context is stored instead of the given one, and a null result throws.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        new WorkerParameters.RuntimeExtras();
    }

    public final Object appContext;
}

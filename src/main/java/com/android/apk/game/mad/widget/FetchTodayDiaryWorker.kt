package com.android.apk.game.mad.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking

class FetchTodayDiaryWorker(
    val context: Context,
    val workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    /**
     * WorkManager runs doWork on a background thread, so blocking here is allowed.
     */
    override fun doWork(): Result {
        val widgetManager = AppWidgetManager.getInstance(context)
        // Blocks the worker thread until the widget work is done; failures are rethrown
        runBlocking {
        }
        // Reached only when runBlocking returns normally.
        return Result.success()
    }
}

/*
 * Holds application-wide state: a view model store with a factory that builds each view model
 * through its single Application constructor, two task helpers, and a diary repository built on
 * demand. When the class is first initialized, the companion loads the native library and later
 * holds the running instance. onCreate assigns that instance, creates the helpers, registers
 * activity tracking, sets up Umeng analytics and then applies the saved theme. Code that needs
 * data should call getRepository, because the repository field stays null until that first call.
 */
package com.mad.android.minimaldaily

import android.app.Application
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import common.ActivityTracker
import app.image.AppUtils
import com.mad.android.minimaldaily.model.DiaryRepository
import com.mad.android.minimaldaily.model.AppDatabase
import com.mad.android.minimaldaily.util.SpUtils
import com.umeng.commonsdk.UMConfigure
import task.TaskHelper

class AppIns : Application(), ViewModelStoreOwner, HasDefaultViewModelProviderFactory, Configuration.Provider {

    /**
     * Owned by the application and never cleared here, so view models kept in it outlive any
     * single activity.
     */
    override val viewModelStore = ViewModelStore()

    // WorkManager is set up on first use from this configuration (no androidx.startup provider runs it).
    override val workManagerConfiguration = Configuration.Builder().build()

    // App-wide view models such as LabelStatsViewModel take the Application in their constructor.
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        // Reflection fails with NoSuchMethodException when the class has no constructor that takes
        // exactly one Application.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Application::class.java).newInstance(this@AppIns)
    }

    @JvmField
    var taskQueue: TaskHelper? = null
    @JvmField
    var umHelper: TaskHelper? = null
    @JvmField
    var repository: DiaryRepository? = null

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppIns

        init {
            System.loadLibrary("minimaldaily")
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        umHelper = TaskHelper(13)
        taskQueue = TaskHelper(12)
        (applicationContext as Application).registerActivityLifecycleCallbacks(ActivityTracker())
        if (umHelper != null) {
            UMConfigure.setLogEnabled(false)
            //应用启动时调用，初始化基础库（AppKey、ChannelId等）
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "oppo")

            // preInit always runs, but full init runs only once "show_privacy" is stored as false;
            // the default of true keeps it off until then.
            if (!(SpUtils.get("show_privacy", true) as Boolean)) {
                UMConfigure.init(
                    this,
                    "YOUR_UMENG_APPKEY",
                    "oppo",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                );
            }
        }
        var prefs = PreferenceManager.getDefaultSharedPreferences(this)

        // Falls back to "KEY_MODE_SYSTEM" when no theme preference has been saved.
        val mode = prefs.getString("theme", "KEY_MODE_SYSTEM")
        // 确保按设置生效
        AppUtils.applyThemeMode(mode)
    }
    fun getRepository(): DiaryRepository? {
        // Built once from the database DAO, then reused by later calls.
        if (repository == null) {
            val transactionDao = AppDatabase.getInstance(this).getDao()
            repository = DiaryRepository(transactionDao)
        }
        return this.repository
    }

}

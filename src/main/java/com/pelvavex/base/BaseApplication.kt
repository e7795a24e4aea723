/*
 * Sets up the process-wide state: a static handle to the application, Koin started with appModule,
 * and a list of live activities kept by lifecycle callbacks. Activities are added when created and
 * removed when destroyed, so the list order is creation order, and getTopActivity and finishOthers
 * both read it. intentToLogin routes to the log-in screen by its ARouter path.
 */
package com.pelvavex.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.di.appModule
import com.qmuiteam.qmui.R as QmuiR
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application base: Koin with the base graph, and the stack of open activities.
 */
open class BaseApplication : Application() {

    companion object {
        /**
         * lateinit, so instance() or getInstance() called before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApplication

        /**
         * QMUI's dialog style for the app's dialogs.
         */
        @JvmField
        var mCurrentDialogStyle = QmuiR.style.QMUI_Dialog

        @JvmStatic
        fun instance(): BaseApplication = instance

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun setInstance(app: BaseApplication) {
            instance = app
        }
    }

    private val activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Done before startKoin so anything built during Koin start-up can already reach the
        // static instance.
        setInstance(this)
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule)
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * The last entry is the most recently created activity; finishing ones are skipped. With A
     * then B created and B finishing, this returns A; with none left, null.
     */
    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    /**
     * Finishes every open activity but the one kept.
     */
    fun finishOthers(keep: Activity) {
        // filter builds a copy first, so removals made by onActivityDestroyed cannot disturb the
        // loop; !== compares identity, so only that exact instance is kept.
        activities.filter { it !== keep }.forEach { it.finish() }
    }

    /**
     * Opens log-in; may be called off the main thread.
     */
    fun intentToLogin() {
        ARouter.getInstance().build("/module_user/LoginActivity").navigation()
    }
}

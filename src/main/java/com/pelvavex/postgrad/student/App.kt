/*
 * Application that, on creation, registers itself as the base instance, starts ARouter and then
 * initializes each feature module. The modules come from a comma-separated string resource. Each
 * name maps through AppModules to a route path, and the object ARouter builds for that path gets
 * initApp only if it implements IAppInit.
 */
package com.pelvavex.postgrad.student

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.BaseApplication
import com.pelvavex.postgrad.student.model.remote.ENV_API
import com.pelvavex.postgrad.student.model.remote.ENV_OFFICIAL
import com.pelvavex.router.applaction.AppModules
import com.pelvavex.router.applaction.IAppInit

/**
 * @desc : App
 */
class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        BaseApplication.setInstance(this)
        initModules()
    }

    /**
     * 功能模块初始化
     */
    private fun initModules() {
        // 非Official环境才打开router的调试和日志 (before init); the router itself is needed in every environment
        if (ENV_API != ENV_OFFICIAL) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        ARouter.init(this)

        // The split is on commas with no trimming, so "a, b" yields a second name with a leading
        // space.
        val modules = getString(R.string.modules).split(",")
        for (module in modules) {
            // 获取模块入口
            AppModules.getModulePath(module)?.let { path ->
                // 通过router导航获取模块功能IAppInit实现类并执行初始化
                val instance = ARouter.getInstance().build(path).navigation()
                if (instance is IAppInit) instance.initApp(this)
            }
        }
    }
}

/*
 * Registers with ARouter at /module_main/appInit as an IAppInit; initApp loads mainModule into the
 * running Koin context, and init does nothing.
 */
package com.pelvavex.main

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.main.di.mainModule
import com.pelvavex.router.applaction.IAppInit
import org.koin.core.context.loadKoinModules

@Route(path = "/module_main/appInit")
class ModuleMainApplaction : IAppInit {

    override fun initApp(applaction: Application) {
        // 模块间的依赖注入  Koin
        loadKoinModules(mainModule)
    }

    override fun init(context: Context) {

    }
}

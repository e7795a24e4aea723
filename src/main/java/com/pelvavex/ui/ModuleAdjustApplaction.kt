/*
 * Registered with ARouter under /lib_ui/appInit as an IAppInit. initApp loads commonModule into
 * the already started Koin context, and init does nothing.
 */
package com.pelvavex.ui

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.adjust.di.commonModule
import com.pelvavex.router.applaction.IAppInit
import org.koin.core.context.loadKoinModules

@Route(path = "/lib_ui/appInit")
class ModuleAdjustApplaction:IAppInit {
    override fun initApp(applaction: Application) {
        loadKoinModules(commonModule)
    }

    override fun init(context: Context) {
    }

}

/*
 * Startup hook found by the router at /module_user/appInit: initApp registers the user module's
 * Koin definitions, while init does nothing.
 */
package com.pelvavex.user

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.router.applaction.IAppInit
import com.pelvavex.user.di.userModule
import org.koin.core.context.loadKoinModules

@Route(path = "/module_user/appInit")
class ModuleUserApplaction: IAppInit {


    override fun initApp(applaction: Application) {
        // Adds the definitions to the running Koin context, so Koin must already be started.
        loadKoinModules(userModule)
    }

    override fun init(context: Context) {

    }
}

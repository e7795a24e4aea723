/*
 * Module start-up hook registered under a router path: initApp adds this module's Koin definitions
 * to the running Koin context, while init does nothing.
 */
package com.pelvavex.appoint

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.appoint.di.appointModule
import com.pelvavex.router.applaction.IAppInit

import org.koin.core.context.loadKoinModules

@Route(path = "/module_appoint/appInit")
class ModuleAppointApplaction:IAppInit {
    override fun init(context: Context) {

    }

    override fun initApp(applaction: Application) {
        loadKoinModules(appointModule)
    }
}

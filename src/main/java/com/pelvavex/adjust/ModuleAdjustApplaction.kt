/*
 * Loads the adjust module's Koin definitions during app setup through the IAppInit hook, which
 * ARouter exposes under a route path.
 */
package com.pelvavex.adjust

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.adjust.di.adjustModule
import com.pelvavex.router.applaction.IAppInit
import org.koin.core.context.loadKoinModules

@Route(path = "/module_adjust/appInit")
class ModuleAdjustApplaction:IAppInit {

    /**
     * Runs loadKoinModules so adjustModule definitions become resolvable.
     */
    override fun initApp(applaction: Application) {
        loadKoinModules(adjustModule)
    }

    /**
     * Intentionally empty.
     */
    override fun init(context: Context) {

    }

}

package com.pelvavex.user

import android.app.Application
import android.content.Context
import com.pelvavex.router.applaction.IAppInit
import com.pelvavex.user.di.userModule
import org.koin.core.context.loadKoinModules

class ModuleUserApplaction: IAppInit {


    override fun initApp(applaction: Application) {
        // Makes the user module's Koin definitions resolvable; init deliberately does nothing.
        loadKoinModules(userModule)
    }

    override fun init(context: Context) {

    }
}

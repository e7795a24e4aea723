/*
 * Registers the select-school Koin module when the host calls initApp, and exposes this class to
 * ARouter at the given path; init does nothing.
 */
package com.pelvavex.selectschool

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.router.applaction.IAppInit
import com.pelvavex.selectschool.di.selectSchoolModule
import org.koin.core.context.loadKoinModules

@Route(path = "/module_selectSchool/appInit")
class ModuleSelectSchoolApplaction : IAppInit {

    override fun initApp(applaction: Application) {
        loadKoinModules(selectSchoolModule)

    }

    override fun init(context: Context) {

    }
}

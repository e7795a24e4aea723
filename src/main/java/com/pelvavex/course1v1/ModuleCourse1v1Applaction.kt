/*
 * Registers the course 1v1 module under an ARouter path, and on app init loads its Koin modules so
 * its view models, API and repository can be resolved.
 */
package com.pelvavex.course1v1

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.course1v1.di.course1v1Module
import com.pelvavex.router.applaction.IAppInit

import org.koin.core.context.loadKoinModules

@Route(path = "/module_course1v1/appInit")
class ModuleCourse1v1Applaction: IAppInit {
    override fun initApp(applaction: Application) {
        //注入课程1v1的内容
        loadKoinModules(course1v1Module)
    }

    override fun init(context: Context) {

    }
}

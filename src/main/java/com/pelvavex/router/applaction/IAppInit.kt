/*
 * Declares an ARouter provider that initialises its module from the Application.
 */
package com.pelvavex.router.applaction

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface IAppInit : IProvider {
    fun initApp(applaction: Application)

}

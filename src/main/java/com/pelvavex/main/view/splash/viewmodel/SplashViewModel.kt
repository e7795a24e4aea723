/*
 * Empty BaseViewModel subclass that SplashActivity binds to its layout as vm.
 */
package com.pelvavex.main.view.splash.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {

}

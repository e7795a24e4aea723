/*
 * Connects an RxJava Single to a LayoutSwitch. Subscribing starts loading, and errors are
 * forwarded. A success stores the value and then notifies the switch, whose data check asks the
 * subclass's isHaveData about that value, or reports no data while it is null.
 */
package com.pelvavex.ui.loadhelper

import com.pelvavex.ui.loadhelper.protocol.IHaveData
import com.pelvavex.ui.loadhelper.protocol.ILoadSwitchShow
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class StatusSingleObserver<T>(iLoadStatusShow: ILoadSwitchShow) :SingleObserver<T>{

    var t:T? = null

    var iLoadStatusShow: ILoadSwitchShow = iLoadStatusShow

    var layoutSwitch: LayoutSwitch? = LayoutSwitch(iLoadStatusShow,object : IHaveData{

        override fun haveData(): Boolean {
            if (t != null) {
                return isHaveData(t!!)
            }
            return false
        }
    })

    abstract fun isHaveData(t:T):Boolean

    override fun onSubscribe(d: Disposable) {
        layoutSwitch?.startLoad()
    }

    override fun onError(e: Throwable) {
        layoutSwitch?.onError(e)
    }

    /**
     * The value is stored before onResponse so the data check sees this value.
     */
    override fun onSuccess(t: T) {
        this.t = t
        layoutSwitch?.onResponse()
    }
}

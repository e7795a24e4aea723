package com.pelvavex.ui.loadhelper

import androidx.lifecycle.MutableLiveData
import com.pelvavex.base.helper.extens.get
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.helper.network.DataStatusDes
import com.pelvavex.ui.loadhelper.protocol.ILoadSwitchShow
import com.pelvavex.ui.loadhelper.protocol.LayoutInfoParse

class ListLoadStatusImp(var loading: MutableLiveData<Int>,var dataStatusDes: DataStatusDes) :ILoadSwitchShow{

    override fun setCurrentStatus(status: Int) {
        setCurrentStatus(status,null)
    }

    // 将状态码映射为 loading 的取值
    override fun setCurrentStatus(status: Int, info: Any?) {
        // Written every time: loading is set by postValue, so reading it back right after a change
        // still gives the old value and cannot tell whether the new one is already on its way.
        when(status){

            0 -> {
                loading.set(1)
            }
            1 -> {
                loading.set(-1)
                if (info != null) {
                    // Error keeps info as the object itself; the other descriptions store its
                    // text.
                    dataStatusDes.error.set(info)
                }
            }
            2 -> {
                loading.set(-2)
                if (info != null) {
                    dataStatusDes.noDataDesc.set(info.toString())
                }
            }
            3 -> {
                loading.set(0)
                if (info != null) dataStatusDes.loadingDesc.set(info.toString())
            }
            else -> {
                // Unknown status codes fall back to the same value as status 0.
                loading.set(1)
            }
        }
    }

    override fun <T> setLayoutInfoParseByStatus(status: Int, layoutInfoParse: LayoutInfoParse<T>) {

    }

    override fun getCurrentStatus(): Int {
        // Inverse of setCurrentStatus: 1→0, -1→1, -2→2, 0→3; anything else reads as 0.
        return when(loading.get()){
            1 -> 0
            -2 -> 2
            -1 -> 1
            0 -> 3
            else -> 0
        }
    }
}

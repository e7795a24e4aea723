/*
 * Holds observable texts and an icon flag that describe the error, loading and empty states.
 */
package com.pelvavex.base.helper.network

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Setting a field notifies any bound layouts; error takes Any, while the two descriptions take
 * CharSequence.
 */
class DataStatusDes{

    /**
     * 错误描述
     */

    var error:ObservableField<Any> = ObservableField("网络开小差了～")

    /**
     * 加载中描述
     */
    var loadingDesc:ObservableField<CharSequence> = ObservableField("正在加载中～")

    /**
     * 无数据描述
     */
    var noDataDesc:ObservableField<CharSequence> = ObservableField("这里空空如也～")

    /**
     * 无数据时是否显示空图标
     */
    var emptyIconShow:ObservableBoolean = ObservableBoolean(true)
}

/*
 * Holds shared page state as LiveData for list screens: a loading value, a refresh state, an
 * empty-layout flag and a DataStatusDes holder. Only loading is changed here, through startLoad,
 * stopLoad and setStatus.
 */
package com.pelvavex.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.helper.network.DataStatusDes

/**
 * 基础分页列表的初始化
 */
open class PagedViewModel : ViewModel() {

    /**
     * 页面加载状态
     */
    val loading: MutableLiveData<Int> = MutableLiveData<Int>(1)

    /**
     * 页面数据状态管理
     */
    val dataStatusDes = DataStatusDes()

    /**
     * 刷新状态
     */
    val refreshState = MutableLiveData<Int>(0)

    /**
     * 空布局
     */
    val empty: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 开始加载开始旋转
     */
    fun startLoad() {
        // 0 marks loading in progress; 1, the initial value, marks it finished.
        loading.set(0)
    }

    /**
     * 改变加载状态值
     */
    fun setStatus(status: Int) {
        loading.set(status)
    }

    /**
     * 加载完成结束转圈
     */
    fun stopLoad() {
        loading.set(1)
    }

}

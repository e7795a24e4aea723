/*
 * Adapts a list response for list-loading code; getListData copies data into a new list, empty
 * when data is null.
 */
package com.pelvavex.ui.model.data

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse

/**
 *    base List 类，实现 ListDataResponse 接口
 */
class BaseListData<T> :BaseJson<List<T>>(), ListDataResponse<T>{
    override fun getListData(): List<T> {
        val list = mutableListOf<T>()
        data?.forEach {
            list.add(it)
        }
        return list
    }
}

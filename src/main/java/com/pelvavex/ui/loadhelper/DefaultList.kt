/*
 * Exposes a mutable plain list as a ListDataResponse.
 */
package com.pelvavex.ui.loadhelper

import com.pelvavex.ui.loadhelper.protocol.ListDataResponse

class DefaultList<T>(var list:List<T>) :ListDataResponse<T>{
    override fun getListData(): List<T>? = list
}

/*
 * List item carrying an id and a creation timestamp, where createDate is a read-only alias of
 * createTime, which defaults to 0.
 */
package com.pelvavex.adjust.model.data

import com.pelvavex.base.viewdata.ListViewData

class RecommendListBean(val id: Int, var createTime: Long = 0) : ListViewData() {
    val createDate: Long
        get() = createTime
}

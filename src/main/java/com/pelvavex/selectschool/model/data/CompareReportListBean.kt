/*
 * List item holding an id and createTime, which createDate returns unchanged.
 */
package com.pelvavex.selectschool.model.data

import com.pelvavex.base.viewdata.ListViewData

class CompareReportListBean(
    val id: Int,
    var createTime: Long = 0
) : ListViewData() {

    val createDate: Long
        get() = createTime
}

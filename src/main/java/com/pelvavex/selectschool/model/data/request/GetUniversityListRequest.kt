/*
 * Request body naming a student, an optional teacher id and which university list to fetch:
 * recommended (0) or confirmed (1).
 */
package com.pelvavex.selectschool.model.data.request

import com.pelvavex.base.model.data.BaseRequest

class GetUniversityListRequest constructor(
    var managerId: Int?,//老师的id
    var status: Int,//获取院校状态是我选过的学校,还是推荐的学校
    var stuId: Int
) : BaseRequest() {
    companion object {
        val RECOMMEND_STATUS = 0 //推荐院校列表为0
        val CONFIRM_STATUS = 1 //已选院校列表为1
    }

}

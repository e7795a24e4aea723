package com.pelvavex.appoint.model.request

import com.pelvavex.base.model.data.BaseRequest

import java.io.Serializable

/**
 * @description: 获取课程列表
 */
class GetCourseListRequest(
    var businessId:Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var status: Int? = null,
    var stuId: Int? = null,
    var teacherId: Int? = null,
    var subjectId:Int? = null,
    var type:Int? = null,
    var statusList: List<Int>? = null) : BaseRequest(), Serializable

package com.pelvavex.appoint.model.request

import com.pelvavex.base.model.data.BaseRequest

import java.io.Serializable

/**
 * @description: 获取课程列表
 */
class GetCourseListRequest(
    var businessId:Int?,
    var pageNum: Int?,
    var pageSize: Int?,
    var status: Int?,
    var stuId: Int?,
    var teacherId: Int?,
    var subjectId:Int?,
    var type:Int?,
    var statusList: List<Int>? = null) : BaseRequest(), Serializable

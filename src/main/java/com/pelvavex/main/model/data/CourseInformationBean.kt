package com.pelvavex.main.model.data

import java.io.Serializable

/**
 * 课程信息
 */
data class CourseInformationBean(
    val id:Int? = null,
    val studentId: Int? = null,
    var teachingPoint:String?="",
    val teachManager:String? = null,
    var onlineClass:Int? = null, //在线课堂
    var onlineClassName:String? = null, //在线课堂
    var politics:Int? = null, //政治
    var politicsName:String? = null, //政治
    var english:Int? = null, //英语
    var englishName:String? = null, //英语
    var mathematics:Int? = null, //数学
    var mathematicsName:String? = null, //数学
    var comprehensiveManagement:Int? = null, //综管
    var comprehensiveManagementName:String? = null, //综管
    var directional:Int? = null, //方向
    var directionalName:String? = null, //方向
    var major:String? = "请选择", //专业
    val majorCode: String? = null, //定向专业课编码
    val remark: String? = null,
    val updater: String? = null,
    var economicComprehensive:Int? = null, //经济学方向
    var economicComprehensiveName:String? = null //经济学方向
) : Serializable

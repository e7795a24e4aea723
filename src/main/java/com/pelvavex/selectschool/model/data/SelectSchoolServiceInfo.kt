/*
 * Holds a student's service record as mutable properties, each defaulting to zero or empty, so it
 * can be built with no arguments.
 */
package com.pelvavex.selectschool.model.data

data class SelectSchoolServiceInfo(
    var id: Int = 0,
    var stuId: Long = 0,
    var sex: String = "",
    var stuPhone: String = "",
    var stuName: String = "",
    var state: Int = 0,
    var currentProcess: Int = 0,
    var provinceId: Int = 0,
    var provinceName: String = "",
    var createTime: Long = 0,
    var creator: String = "",
    var flag: Int = 0,
    var firstConfirmed: Int = 0
)

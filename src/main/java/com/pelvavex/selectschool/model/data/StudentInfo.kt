package com.pelvavex.selectschool.model.data

import java.io.Serializable

/**
 * Every field defaults to null except examStatus and examStatusString, which have no default, so
 * each constructor call must pass both, even if only null. Serializable works because every field
 * is an Int or String.
 */
data class StudentInfo(
        var id: Int?=null, //ID
        var stuId: Int?=null, //学生ID
        var adjustId: Int?=null, //调剂ID
        var name: String?=null, //姓名
        var sex: Int?=null, //性别
        var phone: String?=null, // 手机号
        var birthday: String?=null, //生日
        var age: Int?=null,
        var identityNo: String?=null, //身份证号
        var bkCollege: String?=null, //本科院校
        var bkMajor: String?=null, //本科专业
        var purposeCollege: String?=null, //意向院校
        var purposeMajor: String?=null, //  意向专业
        var stuRemark: String?=null, //  学生调剂备注
        var parentsPhone: String?=null, //父母电话
        var education: Int?=null,//学历ID
        var imAccid: String?=null, // imAccid
        var educationName: String?=null,//学历名称
        var englishLevel: String?=null, // 英语等级
        var prepareYear: Int?=null, // 考研年份
        var identityStatus: Int?=null, //身份状态id
        var identityStatusName: String?=null, //身份状态名称
        var examStatus: Int?, //考试状态id
        var examStatusString: String?, //考试状态名称

        ):Serializable

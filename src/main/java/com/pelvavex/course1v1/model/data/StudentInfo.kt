package com.pelvavex.course1v1.model.data

import java.io.Serializable

/**
 * 学生信息
 */
data class StudentInfo(
    //年龄
    var age: Any?,
    //生日
    var birthday: Any?,
    //本科院校
    var bkCollege: String?,
    //本科专业
    var bkMajor: String?,
    //学历
    var education: Int?,
    //学历名称
    var educationName: String?,
    var id: Int,
    //身份证
    var identityNo: Any?,
    //身份认证状态
    var identityStatus: Int?,
    //认证状态名称
    var identityStatusName: String?,
    //名称
    var name: String?,
    //家长电话
    var parentsPhone: String?,
    //手机号
    var phone: String?,
    //目标院校
    var purposeCollege: String?,
    //目标专业
    var purposeMajor: String?,
    //0：女 1：男
    var sex: Int = 0,
    var stuId: Int = 0,
    //备注
    var stuRemark: String?,
    //备考年限
    var prepareYear: Int?,
    //考编状态
    var examStatus: Int?,
    //考编状态
    var examStatusString: String?
): Serializable {
    /**
     * Arguments are positional, so adding or reordering constructor fields must update this list.
     * Every field starts null except id, sex and stuId, which start at 0, so sex defaults to girl.
     */
    constructor() : this(
        null, null, null, null, null, null, 0, null, null, null, null,
        null, null, null, null, 0, 0, null, null, null, null
    )

    /**
     * Values for the sex field.
     */
    companion object {
        //女
        val sex_girl = 0
        //男
        val sex_Boy = 1
    }
}

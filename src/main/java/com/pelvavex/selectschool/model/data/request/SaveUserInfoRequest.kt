/*
 * Carries the student profile fields sent by saveUserInfo and turns the exam attempt code into its
 * display label.
 */
package com.pelvavex.selectschool.model.data.request

import com.pelvavex.base.model.data.BaseRequest

/**
 * Every parameter but examStatus defaults to null, so callers name only the fields they set but
 * must still pass examStatus, even as null.
 */
class SaveUserInfoRequest constructor(
    var bkCollege: String? = null,//本科学校
    var bkMajor: String? = null,//本科专业
    var education: Int? = null,//最高学历
    var englishLevel: String? = null,//英语水平
    var identityStatus: Int? = null,
    var name: String? = null,
    var parentsPhone: String? = null,
    var phone: String? = null,
    var purposeCollege: String? = null,//备选院校
    var purposeMajor: String? = null,//备选专业
    var sex: String? = null,//性别
    var stuId: Int? = null,//学生id
    var stuRemark: String? = null,//简短信息
    var prepareYear: Int? = null,
    var examStatus: Int? // 考研年限：一战，二战，多战
) : BaseRequest() {
    companion object {
        val EXAM_STATUS_ONE = 1
        val EXAM_STATUS_TWO = 2
        val EXAM_STATUS_MORE = 3 //多战
        /**
         * Compares the code with the three constants; null or an unknown code such as 0 or 4 gives
         * an empty string.
         */
        fun parseExamStatus(examStatus: Int?): String {
            return when (examStatus) {
                EXAM_STATUS_ONE -> {
                    "一战"
                }
                EXAM_STATUS_TWO -> {
                    "二战"
                }
                EXAM_STATUS_MORE -> {
                    "多战"
                }
                else -> {
                    ""
                }
            }
        }
    }

}

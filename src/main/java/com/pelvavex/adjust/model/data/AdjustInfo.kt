/*
 * Holds one student's adjustment record as a Serializable value and derives status checks from two
 * of its fields: currProcess is compared against the step codes in the companion object, and
 * ifSuccessed against fixed numeric codes.
 */
package com.pelvavex.adjust.model.data

import java.io.Serializable
import java.util.Date

data class AdjustInfo(
        var adjustMark: String,
        var characterDesc: String,
        var createTime: Date,
        var currProcess: Int,

        var hasTeacherRequirements: Boolean,
        var hasRecommendCollege: Boolean,
        var id: Int,
        var ifSuccessed: Int,
        var isRefund: Int,
        var name: String,
        var parentsCommunication: Int,
        var phone: String,
        var sex: Int,
        var specialAsk: String?,                       //特殊要求
        var status: Int,
        var stuId: Int,
        var teachMethond: Int,
        var updateTime: Date?,

        var teacherId: Integer?,
        var firstExamScore: String?,
        var subjectScore: String?,
        var englishLevel: String?,
        var prepareYear: Int?,
) : Serializable {
    val isStartStudy: Boolean get() {
        return currProcess == process_StartStudyYet
    }

    /**
     * True only for process values 9, 10 and 11, which are strictly past
     * process_recommendSchoolYet (8) and at most process_AllotCourseTeacherYet (11); for example,
     * 8 gives false and 11 gives true.
     */
    fun needRequestUnisverInfo(): Boolean {           //该状态下需要去查询所选学校的信息
        return process_recommendSchoolYet < currProcess && currProcess <= process_AllotCourseTeacherYet
    }

    fun success(): Boolean {
        return ifSuccessed == 3
    }

    /**
     * True when ifSuccessed is 2 or 4, while 3 is reported by success() instead, so the two checks
     * never both hold.
     */
    val isApplyQuitSchool: Boolean get() {
        return ifSuccessed == 4 || ifSuccessed == 2
    }

    /**
     * Step codes compared with currProcess; the numbers skip 4, 6, 7, 9 and 10, so range checks
     * can accept codes with no constant here.
     */
    companion object {
        val process_payMoneyYet = 1
        val process_SubmitUserInfoYet = 2
        val process_AllotTeacherYet = 3
        val process_ConfirmTeacherYet = 5
        val process_recommendSchoolYet = 8
        val process_AllotCourseTeacherYet = 11
        val process_CustomCourseYet = 12
        val process_StartStudyYet = 13
        val process_completeAjustYet = 14
    }
}

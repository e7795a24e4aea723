package com.pelvavex.course1v1.model.data

import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class ClassInfoBean(
    // study 记录id
    var classId: Int = 0,
    // 课程名
    var courseName: String = "",
    // 1:待分配老师 2:待学员完善资料 3:待教师完善资料 4:待分配辅导课程 5:学习中 6:已结束',
    var currProcess: Int = 0,
    var expireTime: String = "",
    // 辅导班订单id
    var id: Int = 0,
    // 教师id，studentId为空时新增刚申请单子 不为空  id为便捷留言的 顾问的id
    var managerId: String = "",
    // 订单code
    var orderCode: String = "",
    // 老师名字  studentId为空时新增刚申请单子 不为空  managerId 不为空 为便捷留言的 顾问的名字
    var managerName: String = "",
    // 学生id
    var studentId: Int = 0,
    // 退款申请状态：0、未申请，1、申请中，2、审核通过退款成功，3、结课成功，4、审核不通过',
    var isSuccessed: Int = 0
) : Serializable {
    /**
     * Values for currProcess; isSuccessed is compared against raw numbers instead.
     */
    companion object {

        // '待分配老师'
        const val wait_allot_teacher = 1;
        // 待学员完善资料
        const val wait_student_full_student_info = 2;
        // 待教师完善资料
        const val wait_teacher_full_student_info = 3;
        // 待分配辅导课程
        const val wait_allot_course = 4;
        // 学习中
        const val study = 5;
        // 已结束
        const val finish = 6;
    }

    //    退款申请状态：0、未申请，1、申请中，2、审核通过退款成功，3、结课成功，4、审核不通过',
    fun isApplyRefund(): Boolean {
        // True only for refund status 4 (review not passed), not for 1 (applying).
        return isSuccessed == 4;
    }


    //    退款申请状态：0、未申请，1、申请中，2、审核通过退款成功，3、结课成功，4、审核不通过',
    fun isRedunded(): Boolean {
        return isSuccessed == 2;
    }


    //    退款申请状态：0、未申请，1、申请中，2、审核通过退款成功，3、结课成功，4、审核不通过',
    fun isFinishSuccess(): Boolean {
        return isSuccessed == 3;
    }

    /**
     * True for status 2 or 3; statuses 0, 1 and 4 give false.
     */
    fun isRefundOrFinishSuccess(): Boolean {
        return isRedunded() || isFinishSuccess();
    }

}

package com.pelvavex.router

class CourseConstant{

    companion object {

        /**
         * Lesson status codes 0 to 8. parseStatus turns them into the labels shown to users.
         */
        val status_subscribe_yet = 0//已预约
        val status_student_cancel = 1//学生已取消
        val status_teacher_cancel = 2//老师已取消
        val status_unConfirm = 3//未确认
        val status_student_absenteeism = 4//学生缺勤
        val status_teacher_absenteeism = 5//老师缺勤
        val status_both_absenteeism = 6//双方缺勤
        val status_finish = 7//已确认
        val status_other_reason = 8//其他原因

        val type_adjust=1//课程类型调剂课
        val type_1v1 =2//课程类型1v1

        /**
         * Uses the same number, 1, as type_adjust but describes a different property, so compare a
         * value only against constants from its own group.
         */
        val type_online = 1//在线课
        val type_offline = 0//线下课

        //0 已预约 1 学生已取消 2 老师已取消 3 未确认 4 学生缺勤 5 老师缺勤 6 双方缺勤 7 已确认  8 其他原因

        fun parseStatus(status: Int): String {
            if (status == status_subscribe_yet){
                return "已预约"
            }
            if (status == status_student_cancel){
                return "学生已取消"
            }
            if (status == status_teacher_cancel){
                return "老师已取消"
            }
            if (status == status_unConfirm){
                return "未确认"
            }


            if (status == status_student_absenteeism){
                return "学生缺勤"
            }
            if (status == status_teacher_absenteeism){
                return "老师缺勤"
            }
            if (status == status_both_absenteeism){
                return "双方缺勤"
            }
            if (status == status_finish){
                return "已确认"
            }
            if (status == status_other_reason){
                return "其他原因"
            }

            // Any status that matches none of the checks above, such as a value outside 0..8, gets
            // an empty label.
            return ""
        }


    }

}

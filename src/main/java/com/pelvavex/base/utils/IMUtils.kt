/*
 * Forwards chat requests to the message service, using the current user's stuId as the sender and
 * fixed 0, false, 0 for the remaining arguments; every call is a silent no-op while messageService
 * is null.
 */
package com.pelvavex.base.utils

import android.app.Activity
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService

/**
 * messageService is a var, so it can be set or replaced after construction to enable chats.
 */
class IMUtils(var messageService: IMessageService?, val userInfo: IUserInfoService) {


    fun chatWithTeacher(activity: Activity?, teacherId: String, teacherName: String?) {
        messageService?.chatByUserIdWithTheacher(
            activity, userInfo.stuId,
            0, teacherId, teacherName, false, 0
        )
    }

    fun chatByUserIdWithStudent(activity: Activity?, studentId: String, studentName: String?) {
        messageService?.chatByUserIdWithStudent(
            activity, userInfo.stuId,
            0, studentId, studentName, false, 0
        )
    }

    fun chatWithTargetAccId(activity: Activity?, targetAccId: String, teacherName: String?) {
        messageService?.chatByUserId(
            activity, userInfo.stuId,
            0, targetAccId, teacherName, false, 0
        )
    }
}

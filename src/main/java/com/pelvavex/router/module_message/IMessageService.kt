/*
 * Declares the message module's service contract as an ARouter IProvider, so other modules can
 * fetch an implementation by path without depending on its code. Callers connect with a user id
 * and token, then open chats, observe the unread count as LiveData, or register plain callbacks
 * for new messages. The companion holds the chat-type codes and id prefixes used as argument
 * defaults.
 */
package com.pelvavex.router.module_message

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 消息组件对外提供的服务
 */
interface IMessageService : IProvider {
    fun registerNewMessageListener(listener:()->Unit)
    /**
     * Pass the same function instance given to register; a new lambda literal is a different
     * object.
     */
    fun unRegisterNewMessageListener(listener:()->Unit)
    fun handleNotificationSkip()
    fun listenerUnReadMessageCount(context: Context): LiveData<Int>
    fun createConversationFragment(): Fragment?
    fun connect(
        context: Activity,
        userId: String,
        token: String,
        needTip: Boolean,
        prefix: String = studentPrefix
    )
    /**
     * Because targetId follows the defaulted sendType, a caller who omits sendType must name
     * targetId and every argument after it.
     */
    fun chatByUserId(
        activity: Activity?,
        selfId: String,
        sendType: Int = PRIVATE,
        targetId: String,
        title: String?,
        force: Boolean = true,
        lastSeq: Long = 0
    )
    fun chatByUserIdWithStudent(
        activity: Activity?,
        selfId: String,
        sendType: Int = PRIVATE,
        targetId: String,
        title: String?,
        force: Boolean = true,
        lastSeq: Long = 0
    )
    fun chatByUserIdWithTheacher(
        activity: Activity?,
        selfId: String,
        sendType: Int = PRIVATE,
        targetId: String,
        title: String?,
        force: Boolean = true,
        lastSeq: Long = 0
    )

    fun logout(context: Context)
    companion object {
        // Because these are var and defaults are read at call time, reassigning them changes every
        // later call that omits the argument.
        var PRIVATE = 1
        var BATCH = 2
        var GROUP = 3
        var teacherPrefix = "1_"
        var studentPrefix = "0_"

        val studyHelper_ID = "2_0"
    }
}

/*
 * Implements the message module's routed service. It connects the IM SDK and logs out on certain
 * disconnect codes, opens chats, and passes on pending push notifications and new-message
 * callbacks. Opening a chat first checks the local user-info store through the injected control
 * object. With no local row, it either saves a placeholder and opens at once or waits for a
 * network load behind a loading dialog. Notification state sits in companion fields, so every
 * instance shares it.
 */
package com.pelvavex.message.service

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jyall.base.util.AppManager
import com.jyall.base.util.CommonUtils
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.utils.FinishActivityManager
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.bean.OIMCode
import com.pelvavex.live.im.bean.OIMSendTypeEnum
import com.pelvavex.live.im.util.ZGLLogUtils
import com.pelvavex.message.contorl.MessageUserInfoContorl
import com.pelvavex.message.model.data.MessageUserInfo
import com.pelvavex.message.ui.ChatListFragmentWrapper
import com.pelvavex.message.ui.PushTranslateActivity
import com.pelvavex.message.util.LoginManager
import com.pelvavex.message.util.Utils
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.DialogUtils

import org.koin.java.KoinJavaComponent

@Route(path = "/module_message/MessageService")
class MessageService : IMessageService {
    /**
     * Resolved from Koin on first access, and used for every local user-info read and write done
     * when opening a chat.
     */
    val contorl: MessageUserInfoContorl by KoinJavaComponent.getKoin().inject()
    /**
     * Fetched through ARouter only on first use, which happens on the disconnect path; the cast
     * throws if the route gives null or another type.
     */
    val userInfo: IUserInfoService by lazy {
        ARouter.getInstance().build("/module_user/UserInfoService")
            .navigation(BaseApplication.instance()) as IUserInfoService
    }

    override fun logout(context: Context) {
        Utils.logout(context)
    }

    override fun connect(context: Activity,userId: String, token: String, needTip: Boolean, prefix: String) {
        // Only the last 200 characters are sent: a 250-character token keeps characters 50 to 249,
        // and shorter tokens pass unchanged.
        var token=token
        if (token.length > 200){
            token = token.substring(token.length - 200)
        }
        OIMSDK.getInstance().connect(prefix+userId, token, object :
            OIMCallback.OnConnectListener {
            override fun onStateConnected() {
                ZGLLogUtils.e("IM","IM连接成功")
            }

            // Only the five listed codes cause a logout, and any other code is just logged. Kick
            // and invalid token open the login screen and finish the tracked activities, while the
            // other three show a tip only when needTip is set.
            override fun onStateDisconnected(code: Int, error: String) {
                ZGLLogUtils.e("IM","IM连接失败 $code $error")
                // 5003: token expired, 8002: account logged in on another device
                if (code == OIMCode.Code_IM_Connect_Fail
                    || code == OIMCode.Code_IM_Connect_Timeout
                    || code == OIMCode.Code_IM_Error_TokenInvalid
                    || code == OIMCode.Code_IM_Disconnect_Kick
                    || code == OIMCode.Code_IM_Error_NoExist) {
                    LoginManager.logout(context)
                    if(code == OIMCode.Code_IM_Disconnect_Kick || code == OIMCode.Code_IM_Error_TokenInvalid){
                        if(code == OIMCode.Code_IM_Error_TokenInvalid){
                            Toast.makeText(
                                BaseApplication.instance(),
                                "令牌失效，需重新登录",
                                Toast.LENGTH_LONG
                            ).show()
                        }else if(code == OIMCode.Code_IM_Disconnect_Kick){
                            Toast. makeText(
                                BaseApplication.instance(),
                                "你的帐号已在另一台设备登录，如非本人操作，则密码可能已泄漏，为了你的帐号安全，建议尽快修改密码。",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        userInfo?.exitLogin()
                        ARouter.getInstance().build("/module_user/LoginActivity")
                            .navigation()
                        FinishActivityManager.getManager().finishAllActivity()

                    } else {
                        // Without needTip, these three codes end after the logout with no message
                        // and no activities closed.
                        if(needTip) {
                            CommonUtils.showToast(context, "请求失败，请重新登录")
                            AppManager.getAppManager().finishAllActivity()
                        }
                    }
                }
            }

            override fun onStateReconnecting() {
                ZGLLogUtils.e("IM","IM重连")
            }
        })
    }

    override fun createConversationFragment(): Fragment? {
        return ChatListFragmentWrapper()
    }


    /**
     * A local row opens the chat straight away with the given title. Otherwise a missing title
     * with force waits for the network, a missing title without force saves a placeholder and
     * opens untitled, and a given title is saved as the nickname before opening.
     */
    override fun chatByUserId(
        activity: Activity?, selfId: String, sendType: Int, targetAccId: String, title: String?,force:Boolean,lastSeq:Long) {
        // A null activity ends the call with nothing saved and no chat opened.
        if (activity == null) {
            return
        }
        //先获取本地是否存在 用户信息
        val localInfo = contorl.getUserInfo(targetAccId)
        if (localInfo != null) {
            realStartChat(activity, sendType, targetAccId, title, lastSeq)
        } else {
            if (title == null) {
                //标题没传
                if (force) {
                    //强制等待从网络获取 然后跳转
                    loadAndSkipChat(targetAccId, activity, sendType, lastSeq)
                } else {
                    /**
                     * 不等待从网络获取
                     * 直接跳转 , 跳转时页面不显示标题 标记加载中
                     *
                     * 1.这里直接跳转 先标记正在网络加载
                     * 2.发送异步网络请求
                     * 3.进入聊天页面
                     */
                    contorl.saveNotFullMessageUserInfo(MessageUserInfo(targetAccId, nickName = "加载中"))
                    // The placeholder is stored before the load is started, so the store already
                    // holds a row for this id.
                    contorl.loadFromNet(targetAccId)
                    realStartChat(activity, sendType, targetAccId, null, lastSeq)
                }
            } else {
                //标题传了 可以直接跳转
                contorl.saveNotFullMessageUserInfo(MessageUserInfo(accid = targetAccId, nickName = title))
                realStartChat(activity, sendType, targetAccId,title,lastSeq)
            }
        }
    }


    /**
     * Opens the chat only after the network reply, using the returned nickname as the title, which
     * may be null. On error it shows the message, if there is one, and does not open the chat;
     * both branches dismiss the loading dialog.
     */
    private fun loadAndSkipChat(
        targetId: String,
        activity: Activity?,
        sendType: Int,
        lastSeq: Long
    ) {
        // The cast throws if the activity is not a LifecycleOwner.
        val disposable = contorl.loadUserInfoFromNet(targetId)
            .requestBaseJson1(activity as LifecycleOwner)
            .subscribe({
                realStartChat(activity, sendType, targetId, it?.data?.nickName,lastSeq)
                DialogUtils.dismissLoadingDialog()
            }, {
                it?.message?.let { msg -> ToastUtil.info(activity, msg) }
                DialogUtils.dismissLoadingDialog()
            })
        // Shown after subscribing and given the disposable; the callbacks above dismiss it.
        DialogUtils.showLoadingDialog(activity, disposable, activity, true)
    }

    private fun realStartChat(
        activity: Activity,
        sendType: Int,
        targetId: String,
        title: String?,
        lastSeq: Long
    ) {
        // Any sendType other than the three known constants falls back to a private chat.
        val realType = when {
            sendType == IMessageService.PRIVATE -> OIMSendTypeEnum.PRIVATE
            sendType == IMessageService.BATCH -> OIMSendTypeEnum.BATCH
            sendType == IMessageService.GROUP -> OIMSendTypeEnum.GROUP
            else -> OIMSendTypeEnum.PRIVATE
        }
        OIMSDK.getInstance().startChat(
            activity, realType, targetId, title, lastSeq
        )
    }

    override fun chatByUserIdWithTheacher(
        activity: Activity?,
        selfId: String,
        sendType: Int,
        targetId: String,
        title: String?,
        force: Boolean,
        lastSeq: Long
    ) {
        // Puts the teacher prefix in front of the id, so id 42 becomes teacherPrefix followed by
        // 42, and that prefixed id is used for both lookup and chat.
        chatByUserId(activity, selfId, sendType, "${IMessageService.teacherPrefix}$targetId", title, force, lastSeq)
    }

    override fun chatByUserIdWithStudent(
        activity: Activity?,
        selfId: String,
        sendType: Int,
        targetId: String,
        title: String?,
        force: Boolean,
        lastSeq: Long
    ) {
        // Same as the teacher variant, but with the student prefix.
        chatByUserId(activity, selfId, sendType, "${IMessageService.studentPrefix}$targetId", title, force, lastSeq)
    }

    override fun listenerUnReadMessageCount(context: Context): LiveData<Int> {
        // The context is ignored, and every caller observes the same MediatorLiveData instance.
        return unReadMessageCount
    }

    companion object {
        private var notificationContent: String? = null
        private var lastSetTime: Long? = null


        fun setNotificationContent(notificationContent: String?) {
            // Each call resets the time, so the five-second window counts from the latest call.
            this.notificationContent = notificationContent
            lastSetTime = System.currentTimeMillis()
        }
    }

    override fun handleNotificationSkip() {
        if (notificationContent.isNullOrEmpty() || lastSetTime == null) {
            return
        }
        // only handle a notification set within the last 5 seconds
        if (System.currentTimeMillis() - lastSetTime!! <= 5000) {
            // Set at time t and handled at t plus 3000 ms, the skip runs and both fields are
            // cleared so it cannot run twice; handled at t plus 6000 ms, nothing runs and the old
            // values stay until the next set.
            PushTranslateActivity.handleSkip(notificationContent, BaseApplication.instance())
            notificationContent = null
            lastSetTime = null
        }

    }

    override fun registerNewMessageListener(listener: () -> Unit) {
        // Kotlin lambdas compare by identity, so each function instance is added once and must be
        // unregistered with that same instance.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun unRegisterNewMessageListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Hands a new message to the registered listeners (a copy: a listener may remove itself). */
    fun onNewMessage() = listeners.toList().forEach { it() }

    val unReadMessageCount = MediatorLiveData<Int>()

    /**
     * Kept in registration order, so onNewMessage calls listeners in the order they were added.
     */
    private val listeners = mutableListOf<() -> Unit>()

    /**
     * Nothing is set up here, since the Koin and ARouter dependencies are resolved lazily on first
     * use.
     */
    override fun init(context: Context) {
    }
}

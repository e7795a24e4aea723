/*
 * Keeps the logged-in account in memory and mirrors it to SharedPreferences through SpUtil. Token,
 * phone and user info load when the object is first touched. loginSuccess, updateUserInfo and
 * saveModify write the state back. exitLogin clears the token and info and sends the app to login.
 * Login and profile updates also post EventBus events.
 */
package com.pelvavex.user.service

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.utils.SpUtil
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.data.UserInfoEntity
import com.pelvavex.router.module_user.event.LoginEvent
import com.pelvavex.router.module_user.event.UpdateUserInfoEvent
import com.pelvavex.user.model.data.LoginInfoEntity
import org.greenrobot.eventbus.EventBus

object AccountUtils {
    private const val SP_CURRENT_USER_TOKEN = "sp_current_user_token"
    private const val SP_USER_INFO = "sp_user_info"
    private const val SP_PHONE = "sp_phone"
    
    var phone: String = SpUtil.getStringValue(SP_PHONE) ?: ""
    
    private val gson = Gson()

    //当前登录的用户的Token
    var userToken: String = SpUtil.getStringValue(SP_CURRENT_USER_TOKEN) ?: ""

    var userInfo: UserInfoEntity = UserInfoEntity()

    /**
     * Runs after the property initializers above, so userToken and gson are already set; a token
     * without readable cached info is treated as a broken session and logged out.
     */
    init {
        if (isLogin()) {
            // 读取缓存中的用户信息
            val userJson = SpUtil.getStringValue(SP_USER_INFO)
            if (!userJson.isNullOrEmpty()) {
                try {
                    val user = gson.fromJson(userJson, UserInfoEntity::class.java)
                    if (user != null) {
                        userInfo = user
                    }
                } catch (e: JsonParseException) {
                    exitLogin()
                }
            } else {
                exitLogin()
            }
        }
    }

    /**
     * 判断是否登录的逻辑
     */
    fun isLogin(): Boolean {
        return userToken.isNotEmpty()
    }

    fun loginSuccess(loginInfo: LoginInfoEntity) {
        // userInfo is assigned before phone because phone is read from it.
        this.userInfo = loginInfo.info
        // token
        userToken = loginInfo.token
        phone = userInfo.phone
        // 信息
        SpUtil.put(SP_USER_INFO, gson.toJson(userInfo))
        SpUtil.put(SP_CURRENT_USER_TOKEN, userToken)
        SpUtil.put(SP_PHONE, phone)
        //通知
        EventBus.getDefault().post(
            LoginEvent(userInfo)
        )
    }

    fun updateUserInfo(entity: UserInfoEntity) {
        //去更新的本地用户
        this.userInfo = entity
        //持久化
        SpUtil.put(SP_USER_INFO, gson.toJson(userInfo))
        // Unlike loginSuccess, the token and phone are untouched; only the info is replaced, saved
        // and announced.
        EventBus.getDefault().post(
            UpdateUserInfoEvent(userInfo)
        )
    }

    /**
     * The stored phone is left in place, so it survives logout; the message service is resolved by
     * route, and its logout is skipped if navigation returns null.
     */
    fun exitLogin() {
        //清理token
        this.userToken = ""
        userInfo = UserInfoEntity()
        //清理缓存
        SpUtil.put(SP_CURRENT_USER_TOKEN, "")
        SpUtil.put(SP_USER_INFO, "")
        //退出消息服务的登录
        (ARouter.getInstance().build("/module_message/MessageService")
            .navigation(BaseApplication.instance()) as IMessageService?)
            ?.logout(BaseApplication.instance())
        //跳转到登录模块
        BaseApplication.instance().intentToLogin()
    }

    /**
     * 保存用户信息到本地
     */
    fun saveModify() {
        //持久化
        SpUtil.put(SP_USER_INFO, gson.toJson(userInfo))
    }
}

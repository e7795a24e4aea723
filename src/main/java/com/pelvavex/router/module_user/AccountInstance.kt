/*
 * Gives callers static access to the user module's account state through a service that ARouter
 * looks up by path. Every accessor delegates to that service when the lookup succeeded. If the
 * lookup yields null or something that is not an IUserInfoService, reads return fallbacks (false,
 * "", "0" or a new empty entity) and writes do nothing.
 */
package com.pelvavex.router.module_user

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.router.module_user.data.UserInfoEntity

object AccountInstance {
     /**
      * This runs once, when the object is first used; a failed cast yields null rather than
      * throwing, and the lookup is never retried.
      */
     private val userInfoService: IUserInfoService? =
         ARouter.getInstance().build(ModuleUserRouterPath.userInfoService)
             .navigation() as? IUserInfoService
     fun isLogin(): Boolean {
        userInfoService?.let { return it.isLogin() }
         return false
    }

    fun getUserToken(): String {
        userInfoService?.let { return it.getUserToken() }
        return ""
    }

    fun getStuId(): String {
        userInfoService?.let {
            // A null or empty id maps to "0", so a caller gets "0" both when there is no service
            // and when there is no id.
            if(it.getStuId().isNullOrEmpty()){
                return "0"
            }
            return it.getStuId()
        }
        return "0"
    }
    fun getAdjustId(): String? {
        userInfoService?.let{
            return if(it.getAdjustId().isNullOrEmpty()){
                "0"
            } else it.getAdjustId()
        }
        return "0"
    }

    fun getUserInfo(): UserInfoEntity {
        userInfoService?.let { return it.getUserInfo() }
        return UserInfoEntity()
    }
    fun setUserInfo(entity: UserInfoEntity) {
        userInfoService?.let {it.setUserInfo(entity)}
    }

    fun setStuId(stuId: String) {
        userInfoService?.let {it.setStuId(stuId)}
    }
    fun setAdjustId(adjustId: String) {
        userInfoService?.let {it.setAdjustId(adjustId)}
    }
    /**
     * Property forms of getStuId/getUserInfo/setUserInfo used by the callers.
     */
    val stuId: String
        @JvmName("stuIdProperty") get() = getStuId()

    var userInfo: UserInfoEntity
        @JvmName("userInfoProperty") get() = getUserInfo()
        @JvmName("setUserInfoProperty") set(value) = setUserInfo(value)

    fun exitLogin(){
        userInfoService?.let {it.exitLogin()}
    }
}

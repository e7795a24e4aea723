package com.pelvavex.router.module_user

import com.alibaba.android.arouter.facade.template.IProvider
import com.pelvavex.router.module_user.data.UserInfoEntity

/**
 * Provider behind AccountInstance. Null ids from getStuId or getAdjustId become "0" there.
 */
interface IUserInfoService:IProvider {
    fun isLogin(): Boolean
    fun getUserToken(): String
    fun getStuId(): String?
    fun getAdjustId(): String?
    fun getUserInfo(): UserInfoEntity
    fun setUserInfo(entity: UserInfoEntity)
    fun setStuId(stuId: String)
    fun setAdjustId(adjustId: String)
    fun exitLogin()

}

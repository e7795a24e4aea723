/*
 * ARouter-registered IUserInfoService that gives other modules access to the account state held in
 * AccountUtils, with each call delegating there.
 */
package com.pelvavex.user.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.router.module_user.data.UserInfoEntity

@Route(path = "/module_user/UserInfoService")
class UserInfoService : IUserInfoService {

    override fun isLogin() = AccountUtils.isLogin()

    override fun getUserToken() = AccountUtils.userToken

    override fun getStuId() = AccountUtils.userInfo.stuId

    override fun getAdjustId() = AccountUtils.userInfo.adjustId

    override fun getUserInfo() = AccountUtils.userInfo

    override fun setUserInfo(entity: UserInfoEntity) {
        AccountUtils.updateUserInfo(entity)
    }

    /**
     * Edits the shared userInfo in place and persists it via saveModify, which posts no update
     * event, unlike setUserInfo.
     */
    override fun setStuId(stuId: String) {
        AccountUtils.userInfo.stuId = stuId
        AccountUtils.saveModify()
    }

    override fun setAdjustId(adjustId: String) {
        AccountUtils.userInfo.adjustId = adjustId
        AccountUtils.saveModify()
    }

    override fun exitLogin() {
        AccountUtils.exitLogin()
    }

    /**
     * Needs no setup; all state lives in AccountUtils.
     */
    override fun init(context: Context?) {
    }
}

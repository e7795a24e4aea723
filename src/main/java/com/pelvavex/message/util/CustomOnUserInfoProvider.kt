/*
 * Answers user-info lookups for the IM callback: single-id requests go to the wrapped control
 * object, while the uuid-plus-id variant always returns null.
 */
package com.pelvavex.message.util

import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.bean.OIMUserInfo
import com.pelvavex.message.contorl.MessageUserInfoContorl

/**
 * @Description : 自定义用户信息Provider
 */
class CustomOnUserInfoProvider(
    var contorl: MessageUserInfoContorl
) :
    OIMCallback.OnUserInfoProvider {
    override fun getUserInfoPm(uuid: String?, id: String?): OIMUserInfo? {
        return null
    }

    override fun getUserInfo(userId: String?): OIMUserInfo? {
        return contorl.getUserInfo(userId)
    }

}

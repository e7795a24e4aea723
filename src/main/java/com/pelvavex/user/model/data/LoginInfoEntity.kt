/*
 * Login response payload pairing a session token with the user's info.
 */
package com.pelvavex.user.model.data

import com.pelvavex.router.module_user.data.UserInfoEntity

class LoginInfoEntity {
    val token: String = ""
    val info: UserInfoEntity = UserInfoEntity()
}

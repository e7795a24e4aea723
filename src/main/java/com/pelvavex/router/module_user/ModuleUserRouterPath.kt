/*
 * Path strings for the user module; AccountInstance resolves userInfoService through ARouter.
 */
package com.pelvavex.router.module_user

object ModuleUserRouterPath {

    const val  userInfoService="/module_user/UserInfoService"


    const val loginActivity="/module_user/LoginActivity"
}

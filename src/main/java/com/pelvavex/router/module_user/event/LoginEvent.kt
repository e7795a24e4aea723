/*
 * Wraps a user record as an event; @Keep protects it from code shrinking.
 */
package com.pelvavex.router.module_user.event

import androidx.annotation.Keep
import com.pelvavex.router.module_user.data.UserInfoEntity

@Keep
data class LoginEvent(val entity: UserInfoEntity)

/*
 * Event that wraps a user record; @Keep preserves it during code shrinking.
 */
package com.pelvavex.router.module_user.event

import androidx.annotation.Keep
import com.pelvavex.router.module_user.data.UserInfoEntity

@Keep
data class UpdateUserInfoEvent(val entity: UserInfoEntity)

/*
 * Payload-free event type; @Keep keeps it through code shrinking.
 */
package com.pelvavex.router.module_user.event

import androidx.annotation.Keep

@Keep
class LogoutEvent

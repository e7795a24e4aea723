/*
 * Carries a single lesson id, which defaults to zero, with data-class equality.
 */
package com.pelvavex.router.module_appoint.event

data class SignEvent(val lessonId: Int = 0)

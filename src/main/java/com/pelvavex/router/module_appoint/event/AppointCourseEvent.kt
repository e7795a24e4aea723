/*
 * Carries a lesson id and a type, both defaulting to zero.
 */
package com.pelvavex.router.module_appoint.event

data class AppointCourseEvent(val lessonId:Int=0,val type:Int=0)

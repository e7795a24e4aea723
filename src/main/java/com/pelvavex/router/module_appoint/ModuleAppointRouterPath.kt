/*
 * Holds ARouter paths for the appoint module's all-course, course-appointment and my-course
 * activities.
 */
package com.pelvavex.router.module_appoint

object ModuleAppointRouterPath {

    const val allCourseActivity = "/module_appoint/AllCourseActivity"
    const val appointCourseActivity="/module_appoint/AppointCourseActivity"
    const val myCourseActivity="/module_appoint/MyCourseActivity"
}

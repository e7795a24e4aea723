/*
 * Holds the ARouter path of the 1v1 course home activity.
 */
package com.pelvavex.router.module_1v1

/**
 * 1v1 课程
 */
object Module1v1RouterPath {

    const val CourseHomeActivity = "/module_course1v1/CourseHomeActivity"
}

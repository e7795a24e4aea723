/*
 * Holds one course's subject and lesson counts in mutable fields with defaults. The button field
 * starts at the btn_Type_in_arranger code, and the companion codes are what button and entering
 * are compared against.
 */
package com.pelvavex.appoint.model.data

data class CourseBean(
    var businessId: Int = 0,
    var button: Int = btn_Type_in_arranger,
    var entering: Int = 0,
    var id: Int = 0,
    var leftLessonNumber: Int = 0,
    var subjectId: Int = 0,
    var subjectName: String = "",
    var totalLessonNumber: Int = 0,
    var type: Int = 0,
    var useLessonNum: Int = 0,
    var stopped: Int = 0,
    var assignLessonNum:Int=0
) {
    companion object {
        val btn_Type_in_arranger = 1
        val btn_Type_immediately_subscribe = 2
        val btn_Type_continue_subscribe = 3
        val btn_Type_lession_use_up = 4//课程课时已用完
        val btn_Type_playback = 5
        val entry_Type_show = 1
    }


    /**
     * Returns true only when entering equals entry_Type_show (1), so the default entering of 0
     * gives false.
     */
    fun showEntry(): Boolean {
        return entering == entry_Type_show
    }

}

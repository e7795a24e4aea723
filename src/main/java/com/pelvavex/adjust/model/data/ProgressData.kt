/*
 * Describes one progress step that may hold nested child steps and prints as its name alone, so
 * list displays show only the name.
 */
package com.pelvavex.adjust.model.data

data class ProgressData(
        var children: List<ProgressData>,
        var id: Int,
        var name: String,
        var orderNum: Int,
        var porder: Int,
        var processType: Boolean
) {
    override fun toString(): String {
        return name
    }

    /**
     * Matches only orderNum 2 or 6, and id and porder play no part.
     */
    fun isManagerStudentTeacher(): Boolean {
        return orderNum == 2 || orderNum == 6
    }
}

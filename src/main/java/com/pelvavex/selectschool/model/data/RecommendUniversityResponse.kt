/*
 * Holds the recommended colleges and a new-paper flag.
 */
package com.pelvavex.selectschool.model.data

class RecommendUniversityResponse(
    var hasNewPaper: Boolean,
    var colleges: MutableList<RecommendUniversity> = arrayListOf()
) {
    /**
     * True once any college has status 1; an empty list gives false.
     */
    fun alreadySelect(): Boolean {
        return if (colleges.isNotEmpty())
            colleges.any { it.status == 1 }
        else false
    }
}

/*
 * Plain course record with time bounds as Long; only errorType can change after construction.
 */
package com.pelvavex.appoint.model.data

data class ChangeEntity(
    val id: Int = 0,
    val subjectName: String = "",
    val leafSubjectName: String = "",
    val status: Int = 1,
    val startTime: Long = 0,
    val endTime: Long = 0,
    var errorType: Int? = null
)

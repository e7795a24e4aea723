/*
 * Serializable subject record. Every field has a default, so SubjectBean() builds a placeholder;
 * the leaf and second ids default to 1.
 */
package com.pelvavex.base.model.data

import java.io.Serializable

data class SubjectBean(
    val subjectId: Int = 0,
    val subjectName: String = "",
    val id: Int = 0,
    val leafSubjectId: Int = 1,
    val leafSubjectName: String = "",
    val secondSubjectId: Int = 1,
    val secondSubjectName: String = "",
    val fullTime: Int =0
) : Serializable

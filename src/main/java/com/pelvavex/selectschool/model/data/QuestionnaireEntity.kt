/*
 * Nullable questionnaire ID and answered flag, defaulting to 0 and false.
 */
package com.pelvavex.selectschool.model.data

data class QuestionnaireEntity(
    val id: Int? = 0,
    val hasAnswer: Boolean? = false
)

/*
 * Wraps an entity with an index, mapping a null id to 0 and a null hasAnswer to false.
 */
package com.pelvavex.selectschool.model.data

data class QuestionnaireItemWrapper(
    val entity: QuestionnaireEntity=QuestionnaireEntity(),
    val index: String=""
) {
    val id = entity.id ?: 0
    val hasAnswer = entity.hasAnswer ?: false
}

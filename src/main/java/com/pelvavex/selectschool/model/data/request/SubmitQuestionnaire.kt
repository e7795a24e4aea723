/*
 * Questionnaire answer body; chooseId is required, while answer and id have defaults.
 */
package com.pelvavex.selectschool.model.data.request

data class SubmitQuestionnaire(var answer: String = "", var chooseId: Int, var id: Int = 0)

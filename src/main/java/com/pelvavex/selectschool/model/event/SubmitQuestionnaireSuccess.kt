/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.pelvavex.selectschool.model.event

class SubmitQuestionnaireSuccess

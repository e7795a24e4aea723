/*
 * Carries the id of one lesson; lessonId can be reassigned after creation.
 */
package com.pelvavex.appoint.model.event

class ConfirmGiveUpEvent(var lessonId: Int)

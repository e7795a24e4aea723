/*
 * Holds a user's profile form as fourteen observable string fields, each starting empty, so
 * data-binding views can read and edit every value and be told when it changes.
 */
package com.pelvavex.adjust.model.data

import androidx.databinding.ObservableField

/**
 * Every property is a var, so assigning a new ObservableField instead of calling set on the
 * existing one leaves views bound to the old instance showing stale text.
 */
data class UserInfo(
    var name: ObservableField<String> = ObservableField(""),
    var phone: ObservableField<String> = ObservableField(""),
    var school: ObservableField<String> = ObservableField(""),
    var major: ObservableField<String> = ObservableField(""),
    var parentPhone: ObservableField<String> = ObservableField(""),
    var targetSchool: ObservableField<String> = ObservableField(""),
    var targetMajor: ObservableField<String> = ObservableField(""),
    var remarks: ObservableField<String> = ObservableField(""),
    var education: ObservableField<String> = ObservableField(""),
    var identity: ObservableField<String> = ObservableField(""),
    var englishLevel: ObservableField<String> = ObservableField(""),
    var prepareYear: ObservableField<String> = ObservableField(""),
    var totalScore: ObservableField<String> = ObservableField(""),
    var prepareExamStatus: ObservableField<String> = ObservableField(""),
)

/*
 * Holds a user's profile and exam-preparation answers as thirteen observable strings, all
 * defaulting to empty, so data-binding layouts can show and edit them.
 */
package com.pelvavex.selectschool.ui.viewdata

import androidx.databinding.ObservableField

/**
 * Change values with set() so bound views refresh. Equality compares the ObservableField objects,
 * not the text inside them.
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
    var education:ObservableField<String> = ObservableField(""),
    var identity:ObservableField<String> = ObservableField(""),
    var prepareYear:ObservableField<String> = ObservableField(""),
    var englishLevel:ObservableField<String> = ObservableField(""),
    var prepareExamStatus:ObservableField<String> = ObservableField("")
)

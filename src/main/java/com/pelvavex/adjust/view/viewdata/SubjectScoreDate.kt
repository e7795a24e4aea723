/*
 * Holds one subject's name and score as observable fields for binding, keeping the raw source
 * object alongside.
 */
package com.pelvavex.adjust.view.viewdata

import androidx.databinding.ObservableField

class SubjectScoreDate(
    var subjectName: ObservableField<String> = ObservableField(""),
    var score: ObservableField<String> = ObservableField(),
    var source: Any? = null
)

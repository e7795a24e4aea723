package com.pelvavex.course1v1.model.viewdata

import androidx.databinding.ObservableField

/**
 *移动端到数据 userInfo类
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
        var prepareExamStatus: ObservableField<String> = ObservableField("")
)

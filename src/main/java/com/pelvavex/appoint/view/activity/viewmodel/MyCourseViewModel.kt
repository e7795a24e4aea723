/*
 * Holds bindable fields for a course list screen and passes two repository queries through
 * unchanged, with no success handling. Nothing in the class writes the observable fields after
 * construction, so every update comes from outside.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelvavex.appoint.model.data.CourseHourEntity
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

/**
 * 我的课程列表
 */
class MyCourseViewModel(val repo: AppointRepo) : BaseViewModel() {
    var isAdjust = ObservableBoolean(true)
    val mSubject = ObservableField<SubjectBean>(SubjectBean())
    /**
     * Shows "0/0课时" until it is replaced.
     */
    val mCourseHour = ObservableField<String>("0/0课时")
    val courseShow = ObservableField<String>("")

    fun getFirstSubjectList(
        type : Int,
        businessId: Int?
    ) : Single<BaseJson<ArrayList<SubjectBean>>>{
       // businessId may be null here, unlike in getSubjectLessonNum.
       return repo.getFirstSubjectList(type, businessId)
    }

    fun getSubjectLessonNum(
        subjectId: Int,
        type: Int,
        businessId: Int
    ) : Single<BaseJson<CourseHourEntity>>{
        return repo.getSubjectLessonNum(subjectId, type, businessId)
    }
}

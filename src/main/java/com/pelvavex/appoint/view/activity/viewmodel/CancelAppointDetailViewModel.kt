/*
 * Backs a cancelled appointment detail screen: set mLessonId, read courseDetailInfo for that
 * lesson, then map its status to the bound cancelTypeShow label naming who cancelled.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import com.pelvavex.router.CourseConstant
import androidx.databinding.ObservableField

import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

class CancelAppointDetailViewModel(val repo: AppointRepo) : BaseViewModel() {
    val mEntity = ObservableField<CourseDetailWrapper>(CourseDetailWrapper())
    val cancelTypeShow = ObservableField<String>("")
    var mLessonId = 0
    val courseDetailInfo: Single<BaseJson<CourseDetailBean>>
        get() = repo.getCourseDetail(mLessonId)

    /**
     * Only the student and teacher cancel statuses set the label; any other status leaves the
     * previous text, which starts empty, unchanged.
     */
    fun parseCourseCancelStatusShow(courseStatus: Int) {
        when (courseStatus) {
            CourseConstant.status_student_cancel -> cancelTypeShow.set("学生取消")
            CourseConstant.status_teacher_cancel -> cancelTypeShow.set("老师取消")
        }
    }
}

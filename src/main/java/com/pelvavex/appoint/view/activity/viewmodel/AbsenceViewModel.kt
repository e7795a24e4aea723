/*
 * Holds an absence course screen's state: set mLessonId, read courseDetailInfo to fetch that
 * lesson's detail, and call parseCourseStatusShow to fill the bound courseStatus label.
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

class AbsenceViewModel(val repo: AppointRepo) : BaseViewModel() {
    val courseStatus = ObservableField<String>("")
    var mLessonId = 0
    val mEntity = ObservableField<CourseDetailWrapper>(CourseDetailWrapper())
    val courseDetailInfo: Single<BaseJson<CourseDetailBean>>
        get() = repo.getCourseDetail(mLessonId)

    /**
     * Values 0 to 6 all give 已取消; branches are checked in order, so status_finish only matches
     * when it lies outside that range, and any other value clears the label.
     */
    fun parseCourseStatusShow(status: Int) {
        when (status) {
            0, 1, 2, 3, 4, 5, 6 -> {
                courseStatus.set("已取消")
            }
            CourseConstant.status_finish -> courseStatus.set("已完成")
            else -> courseStatus.set("")
        }
    }
}

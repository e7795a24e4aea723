/*
 * Backs an appointment detail screen: once mLessonId is set, it fetches that lesson's detail, asks
 * the repo for a live room token, or sends a sign request.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.model.data.SignEntity
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

class AppointmentDetailViewModel(val repo: AppointRepo) : BaseViewModel() {
    var mLessonId = 0
    val mEntity = ObservableField<CourseDetailWrapper>(CourseDetailWrapper())
    val courseStatusShow = ObservableField<String>("已预约")
    /**
     * courseStatusShow and cancelBtnShow start at 已预约 and true, and this class never changes them.
     */
    val cancelBtnShow = ObservableBoolean(true)
    /**
     * Rebuilds the request from mLessonId on every read.
     */
    val courseDetailInfo: Single<BaseJson<CourseDetailBean>>
        get() = repo.getCourseDetail(mLessonId)

    /**
     * Passes a fixed 1 as the second argument of getLiveRoomToken.
     */
    fun entryRoom(): Single<BaseJson<String>> {
        return repo.getLiveRoomToken(mLessonId, 1)
    }

    fun sign(): Single<BaseJson<SignEntity>> {
        return repo.sign(mLessonId)
    }
}

/*
 * Backs the booking-confirmation screen by keeping its bindable display state and exposing
 * repository calls as Singles. getCourseDetail copies course details into courseDetail, and
 * onSelectCourseRefreshOnline fills courseDetail.courseType and shows it. calculateBtnEnable
 * derives the submit state from courseSelectIds and freeTimeSelectId. confirmOrderInfo then sends
 * the booking. The online/offline labels are cached per course id in subCourseIdMapOnlineCache, so
 * a repeated selection makes no new request.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData

import com.pelvavex.appoint.model.data.CanAppointmentListBean
import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.viewdata.CourseDetailViewData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.router.CourseConstant

import io.reactivex.Single

/**
 * This is only an alias, so the compiler does not tell these ids apart from any other Int.
 */
typealias  FreeTimeSelectId = Int

/**
 * 确认选课
 */
class ConfirmSubscribeViewModel(val repo: AppointRepo) : BaseViewModel() {
    /**
     * Null means no course is chosen. calculateBtnEnable counts any non-null value, even an empty
     * string, as chosen.
     */
    var courseSelectIds: String? = null
    /**
     * Only calculateBtnEnable writes it, pushing true or false on each call.
     */
    var submitEnableChange: MediatorLiveData<Boolean> = MediatorLiveData()
    var courseDetail = CourseDetailViewData()

    var freeTimeSelect: List<Int> = ArrayList()
    var freeTimeSelectId: List<FreeTimeSelectId> = ArrayList()     //存放已选择的id

    var courseCountShow = ObservableField<String>()

    /**
     * Maps a course id to its 线上/线下 label. Each miss replaces the map with a new one instead of
     * changing it.
     */
    var subCourseIdMapOnlineCache = mapOf<String, String>()

    var selectCourseShow = ObservableField<String>()

    /**
     * On success, fills courseDetail in place through commonConvert. A null data payload leaves it
     * unchanged.
     */
    fun getCourseDetail(lessonId: Int): Single<BaseJson<CourseDetailBean>> {
        return repo.getCourseDetail(lessonId).apiTranslation()
            .doOnSuccess {
                it.data?.run {
                    ConfirmCourseFinishViewModel.commonConvert(
                        courseDetail,
                        this
                    )
                }

            }
    }

    /**
     * Starts hidden and becomes visible through onlineChange once a course label is known.
     */
    val courseTypeVisible = ObservableInt(View.GONE)

    fun confirmOrderInfo(
        type: Int,
        stuId: Int,
        teacherId: Int,
        freeTimeId: Int,
        leafSubjectId: Int,
        businessId: Int,
        childIds: String
    ): Single<BaseJson<Any>> {
        return repo.appointmentLesson(
            type,
            stuId,
            teacherId,
            freeTimeId,
            leafSubjectId,
            businessId,
            childIds
        ).apiTranslation()
    }

    /**
     * Copies a bookable slot into the given view data. For example, start 09:00, end 10:30 and
     * classHour 2 give leisureTime "09:00-10:30  2课时". fullTime 1 gives 全职 and any other value
     * gives 兼职.
     */
    fun convert(courseDetailViewData: CourseDetailViewData, it: CanAppointmentListBean) {
        courseDetailViewData.run {
            teacherName = it.teacherName
            subjectName = it.subjectName
            courseDate = DateUtils.convertDateFormatWithWeek(it.startTime, "yyyy-MM-dd")
            teachType = if (it.fullTime == 1) "全职" else "兼职"
            leisureTime =
                "${DateUtils.convertDateFormat(
                    it.startTime,
                    "HH:mm"
                )}-${DateUtils.convertDateFormat(
                    it.endTime,
                    "HH:mm"
                )}" + "  ${it.classHour}课时"
            statusInfo.set("请仔细核对信息")
        }

    }

    fun onSelectCourseRefreshOnline(
        courseId: String?,
        adjustId: Int,
        fullTime: Int
    ): Single<Boolean> {
        // A null courseId emits false and changes nothing. A cache hit updates the view at once
        // and emits true without a request.
        return if (courseId != null) {
            val findOnlineData = subCourseIdMapOnlineCache[courseId]
            if (findOnlineData != null) {
                onlineChange(findOnlineData)
                Single.just(true)
            } else {
                // courseId.toInt() runs before the Single is built, so a non-numeric id throws
                // NumberFormatException here rather than reaching onError.
                repo.getCourseOnlineType(courseId.toInt(), adjustId, fullTime)
                    .apiTranslation().doOnSuccess {
                        // Any data other than type_online, including null, is stored as 线下.
                        subCourseIdMapOnlineCache =
                            subCourseIdMapOnlineCache + (courseId to if (it.data == CourseConstant.type_online) "线上" else "线下")
                        // The !! cannot fail because the key was added on the line above.
                        onlineChange(subCourseIdMapOnlineCache[courseId]!!)
                    }.map {
                        return@map true
                    }
            }
        } else {
            Single.just(false)
        }

    }

    private fun onlineChange(onlineName: String) {
        courseDetail.courseType.set(onlineName)
        courseTypeVisible.set(View.VISIBLE)
    }

    /**
     * Must be re-run after courseSelectIds or freeTimeSelectId changes. freeTimeSelect is not
     * checked.
     */
    fun calculateBtnEnable() {
        if (courseSelectIds != null && freeTimeSelectId.isNotEmpty()) {
            submitEnableChange.set(true)
        } else {
            submitEnableChange.set(false)
        }
    }
}

/*
 * Turns a lesson's detail record from the repository into bindable fields for a screen where a
 * lesson is reviewed and confirmed as taught. getCourseDetail fetches the record and passes it to
 * convert, which shows or hides the online and offline sections, fills the shared
 * CourseDetailViewData and sets the status fields. confirm sends the confirmation and, on success,
 * runs the stored record through convert again with a finished status. The last record converted
 * is kept in originData, so confirm relies on getCourseDetail having succeeded first.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData

import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.model.data.ErrorEntity
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.viewdata.CourseDetailViewData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.router.CourseConstant

import io.reactivex.Single

/**
 * All display state is held in observables that the layout binds to; titleShow and
 * submitEnableChange are LiveData while the rest are data-binding fields, so each is updated
 * through its own API.
 */
class ConfirmCourseFinishViewModel(val repo: AppointRepo) :BaseViewModel() {
    var submitEnableChange = MediatorLiveData<Boolean>()
    var titleShow =MediatorLiveData<String>()
    var confirmVisiable:ObservableInt=ObservableInt(View.VISIBLE)
    var errorVisiable:ObservableInt=ObservableInt(View.GONE)

    var onlineVisible = ObservableInt(View.VISIBLE)
    var offlineVisible = ObservableInt(View.VISIBLE)

    var courseDetail = CourseDetailViewData()

    var statusShow = ObservableField<String>("")
    var helpeShow = ObservableField<String>("")
    var helpeVisible = ObservableInt(View.GONE)
    var statusImage = ObservableInt(R.drawable.appoint_ic_tanhao)
    /**
     * Starts as an empty bean and is replaced on every convert; confirm changes this object's
     * status in place.
     */
    var originData =CourseDetailBean()

    /**
     * 设置课程模式  线上/线下
     * true :线上
     */
    fun setCourseModel(online:Boolean){
        // The two sections are always set opposite each other, so only one mode's block is visible
        // at a time.
        this.onlineVisible.set(if(online) View.VISIBLE else View.GONE)
        this.offlineVisible.set(if(online) View.GONE else View.VISIBLE)
    }


    //确认授课
    fun confirm(lessonId: Int): Single<BaseJson<Any>> {
        // The status is switched to finished only after the call succeeds, so a failed
        // confirmation leaves the screen in its unconfirmed state.
        return repo.confirmGiveLesson(lessonId)
                .apiTranslation()
                .doOnSuccess {
                    originData.status =CourseConstant.status_finish
                    convert(originData)
                }
    }


    fun getCourseDetail(lessonId: Int):Single<BaseJson<CourseDetailBean>>{
        return repo.getCourseDetail(lessonId)
                .apiTranslation()
                .doOnSuccess {
                    // A success without data converts nothing, so the fields keep whatever the
                    // previous record put in them.
                    if (it.data!=null){
                        convert(it.data!!)
                    }
                }
    }


    private fun convert(it: CourseDetailBean) {
        this.originData=it
        // postValue is used here because doOnSuccess may run off the main thread. Only the
        // unconfirmed status gets the confirm title; every other status gets the details title.
        this.titleShow.postValue(if (it.status==CourseConstant.status_unConfirm) "确认授课" else "约课详情")
        if (it.online){
            setCourseModel(true)
            // Common fields are filled before the mode-specific ones, both into the same
            // courseDetail object.
            commonConvert(courseDetail,it)
            onlineConvert(courseDetail,it)
        }else{
            setCourseModel(false)
            commonConvert(courseDetail,it)
            offlineConvert(courseDetail,it)
        }
        // parseConfirmStatus returns the label and also sets the visibility and icon fields as a
        // side effect.
        statusShow.set(parseConfirmStatus(it.status))
    }

    //线上模式数据转化
    private fun onlineConvert(courseDetailViewData:CourseDetailViewData, it: CourseDetailBean) {
        courseDetailViewData.courseType.set("线上")
        // A null time or one at epoch zero (time 0L) is treated as not yet recorded and shown as
        // an empty string.
        courseDetailViewData.startTime = if (it.studentEnterTime == null||it.studentEnterTime?.time==0L) "" else DateUtils.convertDateFormat(it.studentEnterTime, "yyyy-MM-dd HH:mm:ss")
        courseDetailViewData.endTime = if (it.teacherEnterTime ==null||it.teacherEnterTime?.time==0L) "" else DateUtils.convertDateFormat(it.teacherEnterTime, "yyyy-MM-dd HH:mm:ss")
        // Whole minutes between scheduled start and end, truncated by integer division: 5,400,000
        // ms gives 90, and 5,459,999 ms still gives 90.
        courseDetailViewData.courseTotalDuration = ( (it.endTime.time-it.startTime.time)/(1000*60) ).toString()+"分钟"
    }

    //线下模式 数据转化
    private fun offlineConvert(courseDetailViewData:CourseDetailViewData, it: CourseDetailBean) {
        courseDetailViewData.courseType.set("线下")
        // Uses the same rule as the online times: null or zero becomes an empty string.
        courseDetailViewData.studentSignTime = if (it.studentRegisterTime == null||it.studentRegisterTime?.time==0L) "" else DateUtils.convertDateFormat(it.studentRegisterTime, "yyyy-MM-dd HH:mm:ss")
        courseDetailViewData.teacherSignTime = if (it.teacherRegisterTime ==null||it.teacherRegisterTime?.time==0L) "" else DateUtils.convertDateFormat(it.teacherRegisterTime, "yyyy-MM-dd HH:mm:ss")
        courseDetailViewData.teacherSignOutTime = if (it.teacherSignoutTime ==null||it.teacherSignoutTime?.time==0L) "" else DateUtils.convertDateFormat(it.teacherSignoutTime, "yyyy-MM-dd HH:mm:ss")
    }

    fun parseConfirmStatus(status:Int):String{
        if (status== CourseConstant.status_unConfirm){
            this.confirmVisiable.set(View.VISIBLE)
            this.errorVisiable.set(View.VISIBLE)
            this.helpeShow.set("确认须知")
            this.helpeVisible.set(View.VISIBLE)
            this.statusImage.set(R.drawable.appoint_ic_tanhao)
            return  "已完成，待确认"
        }else if ( status ==CourseConstant.status_finish){
            this.statusImage.set(R.drawable.appoint_ic_complete)
            this.helpeVisible.set(View.GONE)
            this.confirmVisiable.set(View.GONE)
            this.errorVisiable.set(View.VISIBLE)
            return "已完成"
        }else{
            this.statusImage.set(R.drawable.appoint_ic_complete)
            this.helpeVisible.set(View.GONE)
            // Any other status keeps the completed icon and takes its label from
            // CourseConstant.parseStatus.
            return  CourseConstant.parseStatus(status)
        }
    }


    companion object{
        //公共信息转化
        fun commonConvert(courseDetailViewData: CourseDetailViewData, it: CourseDetailBean){
            courseDetailViewData.teacherName = it.teacherName
            courseDetailViewData.subjectName = it.subjectName
            courseDetailViewData.courseName = it.leafSubjectName
            courseDetailViewData.courseDate = DateUtils.convertDateFormatWithWeek(it.startTime, "yyyy-MM-dd")
            courseDetailViewData.courseTime = DateUtils.convertDateFormat(it.startTime, "HH:mm")+"-"+DateUtils.convertDateFormat(it.endTime, "HH:mm")
            courseDetailViewData.courseCount = it.totalLesson.toString()+"课时"

            courseDetailViewData.remark = it.remark
            courseDetailViewData.homeWork = it.homework
            // Only a fullTime value of exactly 1 counts as full-time; any other value shows the
            // part-time label.
            courseDetailViewData.teachType = if (it.fullTime==1) "全职" else "兼职"

            // The error block is hidden when there is no error, and convertError runs only for a
            // non-null error.
            courseDetailViewData.errorVisibility = if (it.error==null) View.GONE else View.VISIBLE
            it.error?.let {error->
                convertError(error,courseDetailViewData.error,it)
            }

            // 学习平台密码
            courseDetailViewData.studentPasswrod =it.studentPassword ?:""

            courseDetailViewData.statusInfo
        }

        //错误信息转化
        private fun convertError(error: ErrorEntity, errorVm: CourseDetailViewData.ErrorInfo, it: CourseDetailBean) {
            errorVm.operater = error.operator
            errorVm.operateTime = DateUtils.convertDateFormat(error.createdTime, "yyyy-MM-dd HH:mm:ss")
            // The lesson count is shown as a number followed by the lesson-hour unit, for example
            // 2 becomes "2课时".
            errorVm.operateCourseCount = error.lessonNumber.toString()+"课时"
            errorVm.reason = error.errorMessage
            errorVm.errorTypeShow = CourseDetailWrapper.parseErrorTypeShow(error.errorType)
        }
    }

}

/*
 * A pass-through layer over AppointAPi for lessons, subjects, free times, live rooms and
 * adjustments. Each method forwards its arguments to the matching remote call and returns that
 * Single as is, with no caching, mapping or scheduling. Threading and error handling are left to
 * whoever subscribes. Only a few methods change the call: getAdjustStatus sends a fixed argument,
 * getReducibleDate and getReducibleCourseList take the student id from AccountInstance, and
 * getSecondSubjectList reorders its arguments.
 */
package com.pelvavex.appoint.model.repo

import com.pelvavex.appoint.model.data.AppointChangeEntity
import com.pelvavex.appoint.model.data.CanAppointmentListBean
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.model.data.CourseDateEntity
import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.data.CourseHourEntity
import com.pelvavex.appoint.model.data.CourseListInfo
import com.pelvavex.appoint.model.data.FreeTimeBean
import com.pelvavex.appoint.model.data.LessonStatistics
import com.pelvavex.appoint.model.data.PlayBackInfo
import com.pelvavex.appoint.model.data.SecondSubjectListEntity
import com.pelvavex.appoint.model.data.SignEntity
import com.pelvavex.appoint.model.data.TeachPlanEntity
import com.pelvavex.appoint.model.remote.AppointAPi
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.model.data.BaseListData
import com.pelvavex.ui.model.data.TeacherInfo

import io.reactivex.Single

/**
 * The class holds no state besides the injected API, so one instance can be shared by several
 * callers.
 */
class AppointRepo(private val remote: AppointAPi) {

    fun getAdjustStatus(): Single<BaseJson<Any>> {
        // The fixed "14" is always sent, so callers cannot choose this argument.
        return remote.getAdjustStatus("14")
    }

    fun getCourseList(request: GetCourseListRequest): Single<BaseJson<CourseListInfo>> {
        return remote.getCourseList(request)
    }
    fun getSubcribleCourseList(businessId:Int,type:Int): Single<BaseListData<CourseBean>> {
        return remote.getSubcribleCourseList(businessId,type)
    }
    fun lessonStatistics(stuId: Int,type:Int): Single<BaseJson<LessonStatistics>> {
        return remote.lessonStatistics(stuId,type)
    }
    fun confirmGiveLesson(lessonId:Int): Single<BaseJson<Any>> {
        return remote.confirmGiveLesson(lessonId)
    }
    fun getCourseDetail(lessonId: Int): Single<BaseJson<CourseDetailBean>> {
        return remote.getCourseDetail(lessonId)
    }
    fun appointmentLesson(
        type: Int,
        stuId: Int,
        teacherId: Int,
        freeTimeId: Int,
        leafSubjectId: Int,
        businessId: Int,
        childIds: String
    ): Single<BaseJson<Any>> {
        // The arguments are forwarded in declaration order, and most of them are Int, so swapping
        // two would still compile but send wrong ids. childIds is passed through as the caller's
        // String.
        return remote.appointmentLesson(type,stuId,teacherId,freeTimeId,leafSubjectId,businessId,childIds)
    }
    fun confirmTeacherRequire(bussinessId: Int):Single<BaseJson<Any>>{
        return remote.confirmTeacherRequire(bussinessId)
    }
    fun studentSing(lessonId:Int):Single<BaseJson<Any>>{

        return remote.studentSing(lessonId)
    }
    fun getAdjustStudentTeacherList(adjustId:Int,stuId:Int): Single<BaseJson<List<TeacherInfo>>> {
        return remote.getAdjustStudentTeacherList(adjustId, stuId)
    }

    fun getFreeTimeList(freeTimeId:Int): Single<BaseJson<List<FreeTimeBean>>>{
        return remote.getFreeTimeList(freeTimeId)
    }
    fun getRecordUrl(lessonId:Int,uuid: Int): Single<BaseJson<PlayBackInfo>> {
        return remote.getRecordUrl(lessonId,uuid)
    }
    fun getLiveRoomToken(lessonId: Int,isVerify:Int=0): Single<BaseJson<String>> {
        // When the caller leaves out isVerify, 0 is sent.
        return remote.getLiveRoomToken(lessonId,isVerify)
    }
    fun getReducibleDate(type: Int,subjectId:Int, businessId: Int): Single<BaseJson<ArrayList<CourseDateEntity>>> {
        // The student id is not a parameter; it is read from AccountInstance.stuId at call time,
        // so the request uses whatever id is stored there at that moment.
        return remote.getReducibleDate(type,subjectId,AccountInstance.stuId,businessId)
    }

    fun getFirstSubjectList(type:Int,businessId:Int?): Single<BaseJson<ArrayList<SubjectBean>>> {
        // businessId is nullable and is passed on even when null.
        return remote.getFirstSubjectList(type,businessId)
    }
    fun getSubjectLessonNum(subjectId:Int,type:Int,businessId: Int): Single<BaseJson<CourseHourEntity>> {
        return remote.getSubjectLessonNum(subjectId,type,businessId)
    }

    fun getSecondSubjectList(type:Int,subjectId:Int,businessId: Int): Single<BaseJson<SecondSubjectListEntity>> {
        // The remote call takes businessId before subjectId, the reverse of this method's
        // parameters. The swap here is what lines them up; keep it if either signature changes.
        return remote.getSecondSubjectList(type, businessId, subjectId)
    }

    fun getPlanList(subjectId:Int): Single<BaseJson<TeachPlanEntity>> {
        return remote.getPlanList(subjectId)
    }

    fun getAppointChangeList( monthTime: Long,type: Int): Single<BaseJson<AppointChangeEntity>> {
        return remote.getAppointChangeList(monthTime,type)
    }

    fun sign(lessonId:Int):Single<BaseJson<SignEntity>>{
        return remote.sign(lessonId)
    }
    fun getReducibleCourseList(subjectId: Int,date: String, businessId: String,type: Int): Single<BaseJson<ArrayList<CanAppointmentListBean>>> {
        // Unlike the other calls, businessId is a String here, and the student id again comes from
        // AccountInstance.stuId.
        return remote.getReducibleCourseList(subjectId,date,AccountInstance.stuId,businessId,type)
    }
    fun cancelAppoint(lessonId:Int,remark:String):Single<BaseJson<Any>>{
        return remote.cancelAppoint(lessonId,remark)
    }

    fun getCourseOnlineType(leafSubjectId:Int,adjustId:Int,fullTime: Int):Single<BaseJson<Int>>{
        return remote.getCourseOnlineType(leafSubjectId,adjustId,fullTime)
    }
}

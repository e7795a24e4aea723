/*
 * Declares the Retrofit service behind lesson booking: subject lookups, bookable dates and
 * courses, booking and cancelling, sign-in, lesson details, playback and statistics. Each method
 * maps to one relative endpoint. Retrofit fills @Path values into the URL template and appends
 * @Query values as parameters. The RxJava Single it returns sends nothing until subscribed, then
 * emits one parsed body or an error. Nearly every body is wrapped in BaseJson;
 * getSubcribleCourseList returns BaseListData instead. Values recur across calls: lessonId drives
 * detail, sign-in, password, playback and confirmation, and freeTimeId drives both listing a
 * slot's children and booking it.
 */
package com.pelvavex.appoint.model.remote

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
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.model.data.BaseListData
import com.pelvavex.ui.model.data.TeacherInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Identifiers are not typed alike. stuId is a String for getReducibleDate and
 * getReducibleCourseList but an Int for appointmentLesson, lessonStatistics and
 * getAdjustStudentTeacherList. businessId is a String only in getReducibleCourseList, so callers
 * convert per method. A null businessId in getFirstSubjectList is left out of the query rather
 * than sent. The defaults on getLiveRoomToken and confirmTeacherRequire let callers pass only the
 * id. sign and studentSing request the same path: sign parses the body into SignEntity, while
 * studentSing reads it as Any. childIds travels as one String, so a list of ids must be joined
 * before the call.
 */
interface AppointAPi {
    /**
     * 获取可以预约的课程日期
     */
    @GET("student/lesson/weekly/appoint")
    fun getReducibleDate(
        @Query("type") type: Int,
        @Query("subjectId") subjectId: Int,
        @Query("stuId") stuId: String,
        @Query("businessId") businessId: Int
    ): Single<BaseJson<ArrayList<CourseDateEntity>>>

    /**
     * 获取可预约课程
     *
     * @param date   起始日期
     * @param stuId  学生ID
     */
    @GET("student/lesson/waitAppointList")
    fun getReducibleCourseList(
        @Query("subjectId") subjectId: Int,
        @Query("date") date: String,
        @Query("stuId") stuId: String,
        @Query("businessId") businessId: String,
        @Query("type") type: Int
    ): Single<BaseJson<ArrayList<CanAppointmentListBean>>>

    /**
     * 获取课程列表
     */
    @POST("student/lesson/list")
    fun getCourseList(@Body request: GetCourseListRequest): Single<BaseJson<CourseListInfo>>

    /**
     * 取消预约
     *
     * @param lessonId   课程的Id
     */
    @GET("student/otoLession/cancelBooked")
    fun cancelAppoint(
        @Query("lessonId") lessonId: Int,
        @Query("remark") stuId: String
    ): Single<BaseJson<Any>>


    @GET("student/lesson/getOnline/{businessId}/{leafSubjectId}/{fullTime}")
    fun getCourseOnlineType(
        @Path("leafSubjectId") leafSubjectId: Int,
        @Path("businessId") adjustId: Int,
        @Path("fullTime") fullTime: Int
    ): Single<BaseJson<Int>>

    /**
     * 预约课程
     * @param type 预约类型
     * @param stuId 学生ID
     * @param teacherId  教师Id
     * @param freeTimeId  自由可上课时间Id
     * @param leafSubjectId 二级学科Id
     * @param businessId   业务Id
     * @param childIds  子课程Id集合
     */
    @GET("student/otoLession/bookFreeTime")
    fun appointmentLesson(
        @Query("type") type: Int,
        @Query("stuId") stuId: Int,
        @Query("teacherId") teacherId: Int,
        @Query("freeTimeId") freeTimeId: Int,
        @Query("leafSubjectId") leafSubjectId: Int,
        @Query("businessId") businessId: Int,
        @Query("childIds") childIds: String
    ): Single<BaseJson<Any>>

    /**
     * 确认课时
     * @param lessonId 课程ID
     */
    @GET("student/lesson/ack/{lessonId}")
    fun confirmGiveLesson(@Path("lessonId") lessonId: Int): Single<BaseJson<Any>>

    /**
     *
     * @return 一级学科列表
     */
    @GET("student/lesson/subjects")
    fun getFirstSubjectList(
        @Query("type") type: Int,
        @Query("businessId") businessId: Int?
    ): Single<BaseJson<ArrayList<SubjectBean>>>

    /**
     * 获取直播间密码
     */
    @GET("student/lesson/password/{lessonId}/{isVerify}")
    fun getLiveRoomToken(
        @Path("lessonId") lessonId: Int,
        @Path("isVerify") isVerify: Int = 0
    ): Single<BaseJson<String>>

    /**
     * 确认教师要求
     * @param bussinessId 业务ID
     */
    @GET("student/adjust/student/getTeacherRequirements")
    fun confirmTeacherRequire(
        @Query("bussinessId") bussinessId: Int,
        @Query("type") type: Int = CourseConstant.type_adjust,
        @Query("flag") flag: Int = 1
    ): Single<BaseJson<Any>>

    /**
     * 获取学生签到状况
     * @param lessonId 课程ID
     */
    @GET("student/lesson/register/{lessonId}")
    fun sign(@Path("lessonId") lessonId: Int): Single<BaseJson<SignEntity>>

    /**
     * 学生签到
     * @param lessonId 课程ID
     */
    @GET("student/lesson/register/{lessonId}")
    fun studentSing(@Path("lessonId") lessonId: Int): Single<BaseJson<Any>>

    /**
     * 根据书籍ID获取目录
     * @param bookId 书籍ID
     */
    @GET("app/short/books/getCatalogByBid")
    fun getAdjustStatus(@Query("booksId") bookId: String): Single<BaseJson<Any>>

    /**
     * @return 学生预约情况
     */
    @GET("student/lesson/requirements")
    fun getSubcribleCourseList(
        @Query("businessId") businessId: Int, @Query("type") type: Int
    ): Single<BaseListData<CourseBean>>

    /**
     * 获取课程统计
     * @param stuId 学生ID
     */
    @GET("student/lesson/sum/{stuId}/{type}")
    fun lessonStatistics(
        @Path("stuId") stuId: Int,
        @Path("type") type: Int
    ): Single<BaseJson<LessonStatistics>>

    /**
     * @return 二级学科列表
     */
    @GET("student/teachPlan/subject/{businessId}/{type}/{subjectId}")
    fun getSecondSubjectList(
        @Path("type") type: Int, @Path("businessId") businessId: Int,
        @Path("subjectId") subjectId: Int
    ): Single<BaseJson<SecondSubjectListEntity>>

    /**
     * @return 教学计划列表
     */
    @GET("student/teachPlan/list/{subjectId}")
    fun getPlanList(@Path("subjectId") subjectId: Int): Single<BaseJson<TeachPlanEntity>>

    /**
     * @return 录播信息
     */
    @GET("student/lesson/getRecordUrl")
    fun getRecordUrl(
        @Query("lessonId") lessonId: Int,
        @Query("uuid") uuid: Int
    ): Single<BaseJson<PlayBackInfo>>

    /**
     * @param freeTimeId 自由可上课时间ID
     *
     * @return 可预约时间安排列表
     */
    @GET("student/otoFreeTime/getFreeTimeChild")
    fun getFreeTimeList(
        @Query("freeTimeId") freeTimeId: Int
    ): Single<BaseJson<List<FreeTimeBean>>>

    /**
     * 获取调课教师信息
     * @param stuId 学生ID
     */
    @GET("student/adjust/student/getTeachManagerLink")
    fun getAdjustStudentTeacherList(
        @Query("adjustId") adjustId: Int,
        @Query("stuId") stuId: Int
    ): Single<BaseJson<List<TeacherInfo>>>


    /**
     * 获取空课信息
     */
    @GET("student/oto/lesson/cancel")
    fun getAppointChangeList(
        @Query("monthTime") monthTime: Long,
        @Query("type") type: Int
    ): Single<BaseJson<AppointChangeEntity>>

    /**
     * 课程详情
     */
    @GET("student/lesson/{lessonId}")
    fun getCourseDetail(@Path("lessonId") lessonId: Int): Single<BaseJson<CourseDetailBean>>

    /**
     * 获取课时统计信息
     */
    @GET("student/lesson/getSubjectLessonNum")
    fun getSubjectLessonNum(
        @Query("subjectId") subjectId: Int,
        @Query("type") type: Int,
        @Query("businessId") businessId: Int
    ): Single<BaseJson<CourseHourEntity>>


}

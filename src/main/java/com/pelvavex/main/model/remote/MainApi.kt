/*
 * Declares the Retrofit endpoints that the main module calls, each returning an RxJava Single that
 * emits one parsed response or an error. Every call except the update check wraps its payload in
 * BaseJson, typed by the payload. Query arguments are appended to the request URL, Path arguments
 * fill the braced segments of the route, and the student-record update sends a Gson JsonObject as
 * its request body. getSpecialtyList needs two ids in its path, a collegeId and a schoolId, while
 * getFacultyList needs only the collegeId.
 */
package com.pelvavex.main.model.remote

import com.google.gson.JsonObject
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.main.model.data.ApplyInformationBean
import com.pelvavex.main.model.data.CheckUpdateEntity
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.model.data.CollegeTotalBean
import com.pelvavex.main.model.data.ErpCourseOrderBean
import com.pelvavex.main.model.data.MajorTotalBean
import com.pelvavex.main.model.data.OrientationMajorBean
import com.pelvavex.main.model.data.StudentRecordBean
import com.pelvavex.router.module_user.data.UserInfoEntity

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations. Because calls return Single, no
 * request is sent until something subscribes, and each subscription sends the request again.
 */
interface MainApi {
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun checkUpdate(@Url url: String, @Query("time") time: Long): Single<CheckUpdateEntity>

    /**
     * 获取用户信息
     */
    @GET("student/baseInfo")
    fun getUserInfo(): Single<BaseJson<UserInfoEntity>>


    /**
     * 获取学籍信息
     */
    @GET("student/adjust/student/getStudentRecord")
    fun getStudentRecord(@Query("studentId") studentId: Int): Single<BaseJson<StudentRecordBean>>

    /**
     * 获取报考信息
     */
    @GET("student/adjust/student/getApplyInformation")
    fun getApplyInformation(@Query("studentId") studentId: Int, @Query("year") year: Int): Single<BaseJson<ApplyInformationBean>>

    /**
     * 更新学籍信息
     */
    @POST("student/adjust/student/updateStudentRecord")
    fun updateStudentRecord(@Body params: JsonObject): Single<BaseJson<Any>>

    /**
     * 获取ERP课程订单
     */
    @GET("student/adjust/student/getStudentErpOrders")
    fun getStudentCourseOrder(@Query("studentId") studentId: Int): Single<BaseJson<ArrayList<ErpCourseOrderBean>>>

    /**
     * 获取学习中心
     */
    @GET("student/adjust/student/areasFind")
    fun getLearnCenter(@Query("name") name: String): Single<BaseJson<ArrayList<String>>>

    /**
     * 获取意向专业
     */
    @GET("student/adjust/student/getDirectionSubject")
    fun getDirectionSubject(@Query("subjectName") subjectName: String?): Single<BaseJson<ArrayList<OrientationMajorBean>>>

    /**
     * 获取学校列表
     */
    @GET("student/adjust/college/get/{name}")
    fun getCollegeList(@Path("name") name: String): Single<BaseJson<ArrayList<ChooseCollegeBean>>>

    /**
     * 获取院系列表
     */
    @GET("student/adjust/school/{collegeId}")
    fun getFacultyList(@Path("collegeId") collegeId: Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>>

    /**
     * 获取专业列表
     */
    @GET("student/adjust/major/{collegeId}/{schoolId}")
    fun getSpecialtyList(@Path("collegeId") collegeId: Int, @Path("schoolId") schoolId: Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>>

    /**
     * 获取调剂入口院校列表
     */
    @GET("student/adjust/student/getAllCollege")
    fun getAllCollege(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int,
                      @Query("name") name: String): Single<BaseJson<CollegeTotalBean>>

    /**
     * 获取调剂入口专业列表
     */
    @GET("student/adjust/student/getAllMajor")
    fun getAllMajor(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int,
                      @Query("name") name: String): Single<BaseJson<MajorTotalBean>>
}

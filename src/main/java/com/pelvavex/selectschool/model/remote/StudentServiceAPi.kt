/*
 * Retrofit interface for reading and saving the student profile and for checking or requesting a
 * teacher change; every call returns a Single of a BaseJson-wrapped result.
 */
package com.pelvavex.selectschool.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.selectschool.model.data.StudentInfo
import com.pelvavex.selectschool.model.data.request.SaveUserInfoRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StudentServiceAPi {

    /**
     * stuId is a Long here, while SaveUserInfoRequest holds it as Int?, so callers convert between
     * the two.
     */
    @GET("student/adjust/student/getCCSStudent")
    fun getStudentInfo(@Query("stuId") stuId: Long): Single<BaseJson<StudentInfo>>

    @POST("student/adjust/student/upsertCCSStudent")
    fun saveUserInfo(@Body request: SaveUserInfoRequest): Single<BaseJson<Any>>

    //是否有服务分老师
    @GET("student/oto/hasManagerTeacher")
    fun hasManagerTeacher(): Single<BaseJson<Boolean>>

    //是否申请过换老师
    @GET("student/oto/hasChangeChooseCollegeApply")
    fun hasChangeChooseCollegeApply(@Query("chooseId") chooseId: String): Single<BaseJson<Boolean>>

    //    申请换老师
    @GET("student/oto/applyChangeChooseCollege")
    fun applyChangeChooseCollege(@Query("chooseId") chooseId: String): Single<BaseJson<Any>>

}

/*
 * Retrofit interface declaring the school-selection endpoints; each call returns an RxJava Single
 * that emits one BaseJson-wrapped response or an error. Most calls are keyed by a chooseId query
 * parameter, getSelectSchoolInfo takes the student id instead, and submitSchool puts both of its
 * ids in the URL path. The two POST calls serialize their request object as the body.
 */
package com.pelvavex.selectschool.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.selectschool.model.data.CompareReportListBean
import com.pelvavex.selectschool.model.data.ConfirmSchoolRequest
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.data.RecommendUniversityResponse
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.data.SelectSchoolTeacherInfo
import com.pelvavex.selectschool.model.data.request.SubmitQuestionnaire

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SelectSchoolAPi {

    @GET("student/choose-service/choose-college")
    fun getUniversityList(@Query("chooseId") chooseId: Int): Single<BaseJson<RecommendUniversityResponse>>

    @GET("student/paper")
    fun getQuestionnaireRecordList(@Query("chooseId") chooseId: Int): Single<BaseJson<ArrayList<QuestionnaireEntity>>>

    /**
     * chooseId is a String here, unlike the Int chooseId queries, so callers convert it before
     * calling; Retrofit sends either as query text.
     */
    @GET("changeCollegeFee/getChangeCollegeFeeList")
    fun getChangeCollegeFeeList(@Query("chooseId") chooseId: String): Single<BaseJson<List<SelectSchoolCastInfo>>>

    @GET("student/compare/report/get")
    fun getCompareReportHostoryList(@Query("chooseId") chooseId: Int): Single<BaseJson<List<CompareReportListBean>>>

    /**
     * Both ids are put into the path, so stuId "12" and recommedId "7" request .../ack/12/7; the
     * response data is left untyped.
     */
    @GET("student/adjust/recommed/college/ack/{stuId}/{recommedId}")
    fun submitSchool(
        @Path("stuId") stuId: String, @Path("recommedId") recommedId: String
    ): Single<BaseJson<Any>>

    @GET("student/choose-service")
    fun getSelectSchoolInfo(@Query("studentId") studentId: Int): Single<BaseJson<SelectSchoolServiceInfo>>

    /**
     * Uses the same path as getUniversityList; only the HTTP method separates reading the list
     * from posting a choice.
     */
    @POST("student/choose-service/choose-college")
    fun confirmSchool(@Body request: ConfirmSchoolRequest): Single<BaseJson<Any>>

    @POST("student/choose-service/paper")
    fun submitQuestionnaire(@Body request: SubmitQuestionnaire): Single<BaseJson<Any>>

    @GET("student/choose-service/choose-college/teacher-manager")
    fun getSelectSchoolTeacherInfo(@Query("chooseId") chooseId: Int): Single<BaseJson<SelectSchoolTeacherInfo>>
}

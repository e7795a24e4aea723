/*
 * Retrofit service for the adjustment flow, where each method describes one HTTP call and returns
 * an RxJava Single that emits the parsed response once, usually wrapped in BaseJson. It covers
 * saving the student profile and reading progress, teachers and recommendation history. It also
 * lists recommended colleges and posts confirmations of colleges and of a manager. A request is
 * sent only when its Single is subscribed.
 */
package com.pelvavex.adjust.model.remote

import com.pelvavex.adjust.model.data.AdjustProgressListInfo
import com.pelvavex.adjust.model.data.ApplyAndAdjustInfo
import com.pelvavex.adjust.model.data.RecommendListBean
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.ConfirmManagerRequest
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.adjust.model.data.request.SaveUserInfoRequest
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.model.data.BaseListData
import com.pelvavex.ui.model.data.TeacherInfo

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AdjustApi {
    @POST("student/adjust/student/addStudent")
    fun saveUserInfo(@Body saveUserInfo: SaveUserInfoRequest):Single<BaseJson<Any>>
    /**
    *  createTime发布时间  businessId业务id   type业务类型   如type=1 ,businessId=stuId
    **/
    @GET("student/ackRecord/info")
    fun getRecommendHostoryDetail(@Query("createTime") createTime:String,@Query("businessId")businessId: String,@Query("type")type:Int):Single<BaseJson<List<RecommendUniversity>>>

    /**
     * type业务类型  接收回执类：1 学校，2院校
     * businessId 业务id
     */
    @GET("student/ackRecord/{businessId}/{type}")
    fun getRecommendHostoryList(@Path("businessId")businessId:Int,@Path("type")type:Int):Single<BaseJson<List<RecommendListBean>>>

    /**
     * Kotlin callers that omit processType send 0 through the default argument.
     */
    @GET("adjust/process/getProcessList")
    fun getAdjustProcess(@Query("adjustId")adjustId:Int,@Query("processType") processType:Int=0 ):Single<BaseJson<AdjustProgressListInfo>>

    /**
     * The businessId argument is sent as the booksId query parameter.
     */
    @GET("app/short/books/getCatalogByBid")
    fun getAdjustStatus(@Query("booksId") businessId:String):Single<BaseJson<Any>>


    @GET("student/adjust/student/getTeachManagerLink")
    fun getAdjustStudentTeacherList(@Query("adjustId")adjustId:Int,@Query("stuId")stuId: Int):Single<BaseJson<List<TeacherInfo>>>

    @GET("student/adjust/student/getAdjustInfoByStuId")
    fun getApplyAdjustInfo(@Query("stuId")stuId: Int):Single<BaseJson<ApplyAndAdjustInfo>>


    /**
     * Both getUniversityList overloads call the same endpoint; this one posts a bare page number
     * as the body and parses a paged BaseListData.
     */
    @POST("student/adjust/recommed/college/list")
    fun getUniversityList(@Body page:Int):Single<BaseListData<RecommendUniversity>>

    /**
     * Posts the status filter request and parses a plain list wrapped in BaseJson.
     */
    @POST("student/adjust/recommed/college/list")
    fun getUniversityList(@Body getUniversityList: GetUniversityListRequest):Single<BaseJson<List<RecommendUniversity>>>


    /**
     * adjustId fills the second path segment, and the recommendation ids go in the recommedId
     * query parameter.
     */
    @GET("student/adjust/recommed/college/ack/{stuId}/{adjustId}")
    fun confirmSchool(@Path("stuId")studentId:Int ,@Path("adjustId")adjustId:Int , @Query("recommedId") majorRecommendIds:String):Single<BaseJson<Any>>

    /**
     * 学生在名师确认的逻辑
     */
    @GET("student/adjust/recommed/college/ack/{stuId}/{recommedId}")
    fun submitSchool(@Path("stuId")stuId:String ,@Path("recommedId") recommendIds:String):Single<BaseJson<Any>>

    @POST("student/adjust/student/acceptTeachManager")
    fun confirmManager(@Body confirmManagerRequest:ConfirmManagerRequest):Single<BaseJson<Any>>


}

package com.pelvavex.course1v1.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.model.data.OtoApplyInfoBean
import com.pelvavex.course1v1.model.data.request.SaveUserInfoRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 网络接口封装
 */
interface Course1v1Api {

    /**
     * 【我的班级】获取明师学生数据
     */
    @GET("student/getOtoClassList")
    fun getStudentClassList(): Single<BaseJson<List<ClassInfoBean>>>

    /**
     * 【我的班级】获取1v1入班资料信息
     */
    @GET("student/adjust/student/get1V1Info")
    fun getOtoApplyInfo(@Query("stuId") stuId: String?, @Query("otoId") otoId: String?): Single<BaseJson<OtoApplyInfoBean>>


    /**
     * 【入班资料】保存用户入班资料
     */
    @POST("student/oto/addOtoStudent")
    fun addOtoStudent(@Body request: SaveUserInfoRequest): Single<BaseJson<Any>>


    /**
     * 获取 教辅功能是否开启
     * @param bookId
     */
    @GET("app/short/books/getCatalogByBid")
    fun getAdjustStatus(@Query("booksId")bookId:String): Single<BaseJson<Any>>
}

package com.pelvavex.ui.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.model.data.TeacherInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 *    公共api
 */
interface CommonApi{
    //adjust
    @GET("adjust/student/getTeachManagerLink")
     fun getTeacherByStudentId(@Query("stuId") stuId : Int,@Query("adjustId") adjustId : Int) : Single<BaseJson<List<TeacherInfo>>>
}

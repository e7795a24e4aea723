/*
 * Retrofit declaration of the user endpoints, each returning a single RxJava result wrapped in
 * BaseJson.
 */
package com.pelvavex.user.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.user.model.data.LoginInfoEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {
    /**
     * Credentials go as GET query parameters; UserRepo passes the phone and the verification code
     * here.
     */
    @GET("login/student")
    fun login(@Query("username") username: String, @Query("password") password: String): Single<BaseJson<LoginInfoEntity>>

    @GET("code")
    fun getCode(
        @Query("phone") tel: String,
        @Query("signature") signature: String,
        @Query("timestamp") timestamp: Long
    ): Single<BaseJson<String>>
}

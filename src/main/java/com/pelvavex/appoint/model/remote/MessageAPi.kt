/*
 * Retrofit service whose one GET call fetches a user's MessageUserInfo by accid, emitting one
 * BaseJson result or an error.
 */
package com.pelvavex.appoint.model.remote

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.message.model.data.MessageUserInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MessageAPi {

    /**
     * 获取云信用户信息
     * @param accid 网易云信ID
     */
    @GET("im/getUserInfo")
    fun getMessageUserInfo(@Query("accid") accid: String): Single<BaseJson<MessageUserInfo>>

}

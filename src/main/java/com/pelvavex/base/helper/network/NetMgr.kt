/*
 * Caches Retrofit instances by base URL, so repeated calls for the same URL reuse one client and
 * its connection pool. Each new entry builds an OkHttp client from a fresh BaseNetProvider,
 * setting timeouts, cookies, interceptors and HTTPS, with scalar and Gson converters and RxJava 2
 * call adapters.
 */
package com.pelvavex.base.helper.network

import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.network.gson.GsonUtils
import com.pelvavex.base.model.remote.BaseNetProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * One Retrofit per base URL, on the OkHttp settings of BaseNetProvider.
 */
object NetMgr {
    private val retrofits = HashMap<String, Retrofit>()

    @Synchronized
    fun getRetrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        // Retrofit tries converter factories in the order they were added: String and primitive
        // bodies go to the scalars converter first, and all other types fall through to Gson.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createClient(BaseNetProvider(BaseApplication.instance())))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun createClient(provider: NetProvider): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(provider.configConnectTimeoutSecs(), TimeUnit.SECONDS)
            .readTimeout(provider.configReadTimeoutSecs(), TimeUnit.SECONDS)
            .writeTimeout(provider.configWriteTimeoutSecs(), TimeUnit.SECONDS)
        // With no cookie jar supplied, OkHttp keeps its default, which stores no cookies.
        provider.configCookie()?.let { builder.cookieJar(it) }
        provider.configInterceptors()?.forEach { builder.addInterceptor(it) }
        provider.configHttps(builder)
        // Application interceptors run in the order they are added, so the provider's own
        // interceptors see a request before NetInterceptor does, and the logger, added last, sees
        // it after both.
        builder.addInterceptor(NetInterceptor(provider.configHandler()))
        if (provider.configLogEnable()) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()
    }
}

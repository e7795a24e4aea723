/*
 * Supplies the OkHttp settings that a NetProvider consumer reads: an HTTPS socket factory and
 * hostname verifier, a cookie jar persisted through SharedPreferences, fixed timeouts in seconds,
 * no extra interceptors and logging off. The HeaderHandler it returns wraps each call. Before
 * sending, it rebuilds the request with the user's token and device headers taken from
 * HttpContents and AccountInstance. After receiving, it turns 401, 403, 404, 503 and any other
 * code above 300 into an ApiException, and it logs the account out on 401 or 403.
 */
package com.pelvavex.base.model.remote

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.pelvavex.base.helper.network.HttpsUtils
import com.pelvavex.base.helper.network.NetProvider
import com.pelvavex.base.helper.network.RequestHandler
import com.pelvavex.base.model.remote.exception.ApiException
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.router.module_user.data.UserInfoEntity
import java.io.IOException
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @usage 配置okhttp参数.
 */
class BaseNetProvider(private val mContext: Context):NetProvider{
    companion object {

        /**
         * Values are in seconds, as the config...Secs methods return them: 20 to connect, 180 to
         * read, 30 to write.
         */
        val CONNECT_TIME_OUT = 20L//连接超时
        val READ_TIME_OUT = 180L//读数据超时
        val WRITE_TIME_OUT = 30L//写数据超时
    }

    override fun configHttps(builder: OkHttpClient.Builder) {
        val ssl = HttpsUtils.getSslSocketFactory();
        // The factory and the trust manager come from the same HttpsUtils result and are passed in
        // together.
        builder.sslSocketFactory(ssl.sSLSocketFactory, ssl.trustManager);
        builder.hostnameVerifier(HttpsUtils.hostnameVerifier);
    }

    override fun configInterceptors(): Array<Interceptor>? {//拦截器数组
        return null
    }

    override fun configCookie(): PersistentCookieJar {
        // SetCookieCache keeps cookies in memory and SharedPrefsCookiePersistor writes them to
        // SharedPreferences through mContext, so they survive app restarts.
        return PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(mContext));
    }


    override fun configHandler(): RequestHandler? {
        return HeaderHandler()
    }

    override fun configConnectTimeoutSecs(): Long {
        return CONNECT_TIME_OUT
    }

    override fun configReadTimeoutSecs(): Long {
        return READ_TIME_OUT
    }

    override fun configWriteTimeoutSecs(): Long {
        return WRITE_TIME_OUT
    }
    override fun configLogEnable(): Boolean {
        return false
    }

    /**
     * 获取追踪号
     */
    private fun getTraceId():String{
        return UUID.randomUUID().toString()
    }

    private fun addHeader(chain: Interceptor.Chain, token: String?, userInfoBean: UserInfoEntity?, url: HttpUrl): Request {

        // Builds from chain.request(), not from the request passed to onBeforeRequest; header()
        // replaces any existing value with the same name.
        val builder = chain.request().newBuilder()

        //请求头携带认证信息token
        builder.header(HttpContents.HEADER_TOKEN, token)

        //设备，app版本等信息
        builder.header(HttpContents.HEADER_DEVICE, "android")
        builder.header(HttpContents.HEADER_APP_VERSION, HttpContents.getVersionName())
        builder.header(HttpContents.HEADER_PHONE_MODEL, HttpContents.getPhoneType())
        builder.header(HttpContents.HEADER_OS_VERSION, HttpContents.getPhoneOSVersion())
        builder.header(HttpContents.HEADER_DEVICE_IDFA_IMEI, HttpContents.getImei())

        // Milliseconds since the epoch, read once per request.
        val currentTime = System.currentTimeMillis()
        builder.header(HttpContents.HEADER_TIMESTAMP, currentTime.toString())
        builder.header("appid",HttpContents.getAppId())//appid的编号

        val request = builder.url(url).build()
        return request
    }




    inner class HeaderHandler : RequestHandler {
        override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {

            val url=chain.request().url()


            val token = AccountInstance.getUserToken()
            val userInfoBean = AccountInstance.getUserInfo()
            return addHeader(chain, token, userInfoBean,url)
        }

        @Throws(IOException::class)
        override fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response? {
            var exception: ApiException? = null
            // Checked in order: 401/403, then 404, then 503, then any other code above 300, so 301
            // or 500 land in the last branch; codes up to 300, such as 200 or 204, leave exception
            // null.
            if (401 == response.code() || 403 == response.code()) {
                //Token过期，退出登录
                synchronized(AccountInstance) {
                        AccountInstance.exitLogin()
                }

                //通过异常，让上层去更新UI
                exception = ApiException("登录已过期,请重新登录!")
            } else if (404 == response.code()) {
                exception = ApiException("链接错误")
            }else if(503==response.code()){
                exception = ApiException("服务器升级中!")
            } else if (response.code() > 300) {
                // The whole body text becomes the message: a 500 with an empty body gives
                // 服务器内部错误!, while a body of "oops" gives ApiException("oops").
                val resultBean = response.body()!!.string()
                if (Utils.check(resultBean)) {
                    exception = ApiException("服务器内部错误!")
                } else {
                    exception = ApiException(resultBean)
                }
            }
            // exception is not a String, so this resolves to the Any? overload: null passes the
            // response through unchanged, and otherwise the ApiException is thrown to the caller.
            if (Utils.check(exception)) return response
            throw exception!!
        }
    }
}

/*
 * A configuration contract for building an OkHttpClient: three timeouts, an optional cookie jar,
 * interceptors and handler, HTTPS setup on the builder, and a logging switch.
 */
package com.pelvavex.base.helper.network

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface NetProvider {
    fun configConnectTimeoutSecs(): Long
    fun configReadTimeoutSecs(): Long
    fun configWriteTimeoutSecs(): Long
    fun configCookie(): CookieJar?
    fun configInterceptors(): Array<Interceptor>?
    fun configHttps(builder: OkHttpClient.Builder)
    fun configHandler(): RequestHandler?
    fun configLogEnable(): Boolean
}

/*
 * An OkHttp interceptor: an optional RequestHandler may rewrite the request, the chain proceeds,
 * the server clock is recorded into HttpContents.currentTimes, and then the handler may replace
 * the response. With a null handler, only the time is recorded.
 */
package com.pelvavex.base.helper.network

import com.pelvavex.base.model.remote.HttpContents
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class NetInterceptor(private val handler: RequestHandler?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (null != handler) {
            request = handler.onBeforeRequest(request, chain)
        }
        var response = chain.proceed(request)
        // The pattern matches HTTP dates; Locale.US keeps day and month names parseable whatever
        // the device locale is.
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        // Server time from the response "Date" header, local time if absent
        val dateStr = response.header("Date")
        // A malformed header makes parse throw ParseException; local time is used then.
        val date = if (dateStr != null) {
            try { sdf.parse(dateStr) } catch (e: ParseException) { null } ?: Date()
        } else Date()
        HttpContents.currentTimes = date.time
        if (null != handler) {
            val latestResponse = handler.onAfterRequest(response, chain)
            // A null from onAfterRequest keeps the response the chain returned.
            if (null != latestResponse) {
                response = latestResponse
            }
        }
        return response
    }
}

/*
 * Hooks around a call: onBeforeRequest returns the request to send; onAfterRequest may return a
 * replacement response, or null to keep the original.
 */
package com.pelvavex.base.helper.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request
    @Throws(IOException::class)
    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response?

}

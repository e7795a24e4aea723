package com.pelvavex.base.helper.network

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

object HttpsUtils {
    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /**
     * Trusts every certificate.
     */
    @JvmStatic
    fun getSslSocketFactory(): SSLParams {
        val trustManager = @SuppressLint("CustomX509TrustManager") object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }

    /**
     * Accepts every host name.
     */
    @JvmField
    val UnSafeHostnameVerifier = HostnameVerifier { _, _ -> true }
}

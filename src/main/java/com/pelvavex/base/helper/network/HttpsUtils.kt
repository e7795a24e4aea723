/*
 * Builds the TLS settings for the OkHttp client: a socket factory whose trust manager passes every
 * check to the platform's default X509 trust manager, and OkHttp's own host-name verifier.
 * SSLParams returns the factory and the trust manager together because OkHttp's builder takes the
 * two as a pair.
 */
package com.pelvavex.base.helper.network

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier

object HttpsUtils {
    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /**
     * Trusts certificates accepted by the platform's default trust store.
     */
    @JvmStatic
    fun getSslSocketFactory(): SSLParams {
        /**
         * Initialising with a null KeyStore makes the factory load the platform's default trust
         * anchors; first() throws NoSuchElementException if no X509 manager is offered.
         */
        val defaultTm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }
        /**
         * Each method forwards unchanged, so the wrapper accepts and rejects exactly the chains
         * the default manager does.
         */
        val trustManager = @SuppressLint("CustomX509TrustManager") object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
                defaultTm.checkClientTrusted(chain, authType)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
                defaultTm.checkServerTrusted(chain, authType)
            override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTm.acceptedIssuers
        }
        val context = SSLContext.getInstance("TLS")
        /**
         * Null key managers mean no client certificate is presented; the null random source
         * selects the default SecureRandom.
         */
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }

    /**
     * Accepts host names that match the server certificate.
     */
    @JvmField
    val hostnameVerifier: HostnameVerifier = OkHostnameVerifier.INSTANCE
}

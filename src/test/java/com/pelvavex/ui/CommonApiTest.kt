/*
 * Exercises CommonApi through Retrofit against StubServer. Each test first logs a phone number in
 * over raw HTTP to get a token, then builds a client whose interceptor sends that token with every
 * call. Each test instance starts its own server, and the @After method stops it.
 */
package com.pelvavex.ui

import com.google.gson.JsonParser
import com.pelvavex.ui.model.remote.CommonApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer
import java.math.BigInteger
import java.security.MessageDigest

/** CommonApi against the server stand-in: the teachers linked to a student's adjust service. */
class CommonApiTest {
    private val server = StubServer.start()
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * Sends a GET to the server's app domain, closes the response through use, and parses the body
     * as a JSON object.
     */
    private fun get(path: String) = http.newCall(Request.Builder().url(server.appDomain() + path).build()).execute()
        .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

    private fun logIn(phone: String): String {
        val time = System.currentTimeMillis()
        // BigInteger with signum 1 reads the digest as positive, and toString(16) drops leading
        // zeros, so padStart restores the 32-character hex form.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("${phone}SIGNATURE_SALT_PLACEHOLDER$time".toByteArray())).toString(16).padStart(32, '0')
        get("code?phone=$phone&signature=$md5&timestamp=$time")
        // The password is the SMS code the server recorded for this phone from the code request
        // above, so the two requests must run in this order.
        return get("login/student?username=$phone&password=${server.lastSmsCode(phone)}").getAsJsonObject("data").get("token").asString
    }

    @Test
    fun teachersOfAStudentsAdjustService() {
        val token = logIn("13800000001")
        val api = Retrofit.Builder().baseUrl(server.appDomain())
            .client(http.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(CommonApi::class.java)

        // Student 1001 with service 501 yields teachers 201 and 202, in that order.
        val teachers = api.getTeacherByStudentId(1001, 501).blockingGet()
        assertTrue(teachers.isSuccess)
        assertEquals(listOf(201, 202), teachers.data!!.map { it.teacherId })
        assertTrue(teachers.data!!.all { it.name.isNotEmpty() && it.phone.isNotEmpty() })
        // Service 502 gives an empty list, not a null data field.
        assertEquals(emptyList<Any>(), api.getTeacherByStudentId(1001, 502).blockingGet().data)
    }
}

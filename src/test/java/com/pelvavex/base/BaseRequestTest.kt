/*
 * Checks how replies and HTTP failures are turned into errors that carry a user-facing message. A
 * BaseJson reply with a failing code becomes a BusinessException that keeps the code and message.
 * A local HttpServer answers with bare status codes, so the test can see NetMgr's Retrofit and
 * apiTranslation turn each status into an ApiException message. The server is built per test
 * instance and stopped in tearDown.
 */
package com.pelvavex.base

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.network.BusinessException
import com.pelvavex.base.helper.network.NetMgr
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.remote.exception.ApiException
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Path
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseRequestTest {
    interface Api {
        @GET("status/{code}")
        fun status(@Path("code") code: Int): Single<BaseJson<String>>
    }

    /** Answers /status/N with HTTP status N and an empty body. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/status/") { exchange ->
            exchange.sendResponseHeaders(exchange.requestURI.path.substringAfterLast('/').toInt(), -1)
            exchange.close()
        }
        start()
    }

    @Before
    fun setUp() = ARouter.init(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    private fun failing() = BaseJson<String>().apply { code = 4001; msg = "验证码错误" }

    @Test
    fun requestBaseJsonTurnsAFailingReplyIntoItsMessage() {
        val activity = Robolectric.buildActivity(BaseTestActivity::class.java).setup().get()
        var error: Throwable? = null
        Single.just(failing()).requestBaseJson(activity).subscribe({}, { error = it })
        // Polls for up to about two seconds and idles the main looper each round, so work the
        // request queued there can run and deliver the error.
        for (i in 0 until 200) {
            if (error != null) break
            Thread.sleep(10)
            idleMain()
        }
        assertEquals("验证码错误", error!!.message)
    }

    @Test
    fun apiTranslationKeepsTheServersCode() {
        val error = Single.just(failing()).apiTranslation().test().errors().single()
        assertTrue(error is BusinessException)
        assertEquals(4001, (error as BusinessException).code)
        assertEquals("验证码错误", error.message)
        val ok = BaseJson<String>().apply { code = 200; data = "a" }
        assertEquals("a", Single.just(ok).apiTranslation().blockingGet().data)
    }

    @Test
    fun httpErrorsBecomeTheMessagesOfTheNetProvider() {
        // The server was bound to port 0, so the system chose a free port, and that port is read
        // back here.
        val api = NetMgr.getRetrofit("http://127.0.0.1:${server.address.port}/").create(Api::class.java)
        fun messageOf(code: Int): String? {
            // Each call goes over a real socket, so the test waits up to ten seconds for it to end
            // and expects exactly one error.
            val error = api.status(code).apiTranslation().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()
            assertTrue(error is ApiException)
            return error.message
        }
        assertEquals("服务器升级中!", messageOf(503))
        assertEquals("链接错误", messageOf(404))
        assertEquals("登录已过期,请重新登录!", messageOf(401))
        assertEquals("服务器内部错误!", messageOf(500))
    }
}

package com.pelvavex.base

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.aop.annotation.CheckLogin
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.aop.aspect.SingleClickAspect
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.router.module_user.data.UserInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The test's session: logged in while loggedIn is set.
 */
@Route(path = "/module_user/UserInfoService")
class TestUserInfoService : IUserInfoService {
    companion object {
        var loggedIn = false
    }

    override fun isLogin() = loggedIn
    override fun getUserToken() = if (loggedIn) "token" else ""
    override fun getStuId(): String? = null
    override fun getAdjustId(): String? = null
    override fun getUserInfo() = UserInfoEntity()
    override fun setUserInfo(entity: UserInfoEntity) {}
    override fun setStuId(stuId: String) {}
    override fun setAdjustId(adjustId: String) {}
    override fun exitLogin() {
        loggedIn = false
    }

    override fun init(context: Context?) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseAspectsTest {
    /** Screen actions as the app annotates them (this class is woven like the app's). */
    class Actions {
        var opened = 0
        var taps = 0

        @CheckLogin
        fun openLessons() {
            opened++
        }

        @SingleClick
        fun tap() {
            taps++
        }
    }

    @Before
    fun setUp() {
        ARouter.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(BaseTestActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        TestUserInfoService.loggedIn = false
        stopKoin()
    }

    @Test
    fun checkLoginRunsTheActionOnlyWhenLoggedIn() {
        val actions = Actions()
        actions.openLessons()
        assertEquals(0, actions.opened)
        TestUserInfoService.loggedIn = true
        actions.openLessons()
        assertEquals(1, actions.opened)
    }

    @Test
    fun singleClickDropsASecondTapWithin600ms() {
        SingleClickAspect.lastClickTime = 0
        val actions = Actions()
        actions.tap()
        actions.tap()
        assertEquals(1, actions.taps)
        Thread.sleep(650)
        actions.tap()
        assertEquals(2, actions.taps)
    }
}

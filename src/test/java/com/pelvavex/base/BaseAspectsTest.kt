/*
 * Checks that a method marked @SingleClick runs only once when it is called twice in a row, and
 * runs again after 650 ms have passed. The nested Actions class stands in for app code the aspect
 * wraps, and it counts the calls that get through.
 */
package com.pelvavex.base

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.aop.aspect.SingleClickAspect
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseAspectsTest {
    /** Screen actions as the app annotates them (this class is woven like the app's). */
    class Actions {
        var taps = 0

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
        stopKoin()
    }

    @Test
    fun singleClickDropsASecondTapWithin600ms() {
        // The aspect's last-click time is shared, so a tap from an earlier test could make the
        // first tap here count as a quick repeat.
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

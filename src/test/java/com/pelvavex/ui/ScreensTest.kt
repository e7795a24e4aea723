/*
 * Opens two base screens in Robolectric: WebDetailActivity, started through the intent its static
 * start method builds, and a minimal BaseFragmentActivity subclass. The web test first starts Koin
 * and runs the lib_ui module init that it finds through ARouter. tearDown stops Koin after every
 * test, so the next startKoin begins clean.
 */
package com.pelvavex.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.router.applaction.IAppInit
import com.pelvavex.ui.activity.BaseFragmentActivity
import com.pelvavex.ui.activity.WebDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    class HostActivity : BaseFragmentActivity<Fragment>() {
        /**
         * The host only needs some layout, so the fragment inflates simple_list_item.
         */
        override fun createFragment() = Fragment(R.layout.simple_list_item)
    }

    private val app = RuntimeEnvironment.getApplication()
    private val theme = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun webViewerLoadsTheUrlUnderItsTitle() {
        // the lib_ui module init, found by its route, registers the page's view model
        if (GlobalContext.getOrNull() == null) startKoin { }
        // ARouter must be initialised before the route lookup; the navigation result is cast to
        // IAppInit.
        ARouter.init(app)
        (ARouter.getInstance().build("/lib_ui/appInit").navigation() as IAppInit).initApp(app)

        val url = "http://127.0.0.1/h5/#/school_info?majorId=3"
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebDetailActivity.start(opener, url, "院校详情")
        // The shadow records the intent instead of launching it; passing it to buildActivity hands
        // the url and title to the viewer.
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(WebDetailActivity::class.java, intent)
            .also { it.get().setTheme(theme) }.setup().get()

        assertEquals("院校详情", activity.findViewById<CommonTitleBar>(R.id.commonTB).titleText.toString())
        val web = findWebView(activity.findViewById(R.id.fr_web_container))
        // The url reaches the WebView unchanged, fragment and query included.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // no page to go back to: the back arrow closes the viewer
        activity.findViewById<View>(R.id.ctv_bgatitlebar_left).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentHostShowsItsFragmentUnderTheTitleBar() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).also { it.get().setTheme(theme) }.setup().get()
        // The host adds its fragment under the tag "tag", and its fragment property holds that
        // same instance.
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag")
        assertSame(activity.fragment, fragment)
        // The fragment's view sits directly in fr_contanter.
        assertSame(activity.findViewById<View>(R.id.fr_contanter), fragment!!.requireView().parent)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.commonTB).visibility)
    }

    /**
     * The same depth-first search as in DialogsTest, here for a WebView under the given container.
     */
    private fun findWebView(view: View): WebView = view as? WebView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { findWebView(view.getChildAt(it)) }.getOrNull() }
}

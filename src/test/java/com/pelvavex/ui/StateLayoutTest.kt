/*
 * Checks the shared state pages: layout_state bound to a PagedViewModel through ListLoadStatusImp,
 * and DatabingWrapLoadSwitch built from layout attributes. The shown helper lists which of the
 * data, error and loading views are visible. Each step then asserts that exactly one page, or
 * none, is up.
 */
package com.pelvavex.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.base.helper.network.DataStatusDes
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.viewmodel.PagedViewModel
import com.pelvavex.ui.databinding.LayoutStateBinding
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.view.DatabingWrapLoadSwitch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The loading / empty / error pages chosen by the status value. */
@RunWith(RobolectricTestRunner::class)
class StateLayoutTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * isShown needs the view and every ancestor to be visible, and ids missing from the tree count
     * as not shown.
     */
    private fun shown(root: View) = listOf(R.id.dataCL, R.id.loadCL, R.id.loadingTV)
        .filter { id -> root.findViewById<View>(id)?.let { it.isShown } == true }

    @Test
    fun layoutStateFollowsTheViewModel() {
        val vm = PagedViewModel()
        var reloads = 0
        val binding = LayoutStateBinding.inflate(LayoutInflater.from(activity))
        activity.setContentView(binding.root)
        // The lifecycle owner lets the binding follow LiveData changes on the view model.
        binding.lifecycleOwner = activity
        binding.vm = vm
        binding.refresh = object : LoadingInterface { override fun onRefresh() { reloads++ } }
        val status = ListLoadStatusImp(vm.loading, vm.dataStatusDes)

        // Status 3 shows only the loading text, with its default wording.
        status.setCurrentStatus(3)
        idle()
        assertEquals(listOf(R.id.loadingTV), shown(binding.root))
        assertEquals("正在加载中～", binding.root.findViewById<TextView>(R.id.loadingTV).text.toString())

        // Status 2 shows the empty page with the given message.
        status.setCurrentStatus(2, "暂无课程")
        idle()
        assertEquals(listOf(R.id.dataCL), shown(binding.root))
        assertEquals("暂无课程", binding.root.findViewById<TextView>(R.id.dataTV).text.toString())

        // Status 1 with a throwable shows the error page with its message, and the reload button
        // calls the refresh interface.
        status.setCurrentStatus(1, RuntimeException("服务器错误"))
        idle()
        assertEquals(listOf(R.id.loadCL), shown(binding.root))
        assertEquals("服务器错误", binding.root.findViewById<TextView>(R.id.loadTV).text.toString())
        binding.root.findViewById<View>(R.id.reloadBTN).performClick()
        assertEquals(1, reloads)

        // Status 0 hides all three.
        status.setCurrentStatus(0)
        idle()
        assertEquals(emptyList<Int>(), shown(binding.root))
    }

    @Test
    fun wrapLoadSwitchShowsOneLayoutPerStatus() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.errorLayoutId, "@layout/layout_load_state")
            .addAttribute(R.attr.loadingLayoutId, "@layout/layout_loading")
            .addAttribute(R.attr.nullLayoutId, "@layout/layout_data_state")
            .addAttribute(R.attr.loadingBg, "#FFFFFF")
            .build()
        val switch = DatabingWrapLoadSwitch(activity, attrs)
        activity.setContentView(switch)
        switch.setDataStatusDesc(DataStatusDes())
        // The loadingBg attribute becomes the first child's background colour.
        assertEquals(0xFFFFFFFF.toInt(), (switch.getChildAt(0).background as android.graphics.drawable.ColorDrawable).color)

        // -2 shows the empty page with its default text, and -1 the error page.
        switch.setLoadStatus(-2)
        idle()
        assertEquals(listOf(R.id.dataCL), shown(switch))
        assertEquals("这里空空如也～", switch.findViewById<TextView>(R.id.dataTV).text.toString())
        switch.setLoadStatus(-1)
        idle()
        assertEquals(listOf(R.id.loadCL), shown(switch))
        // Status 1 hides the whole switch.
        switch.setLoadStatus(1)
        assertEquals(View.GONE, switch.visibility)
    }
}

/*
 * Shows the courses the user has already subscribed to. It builds on
 * BaseSubscribedCourseListFragment and converts ListCourseBean pages with
 * NewAlreadySubscribeCourseConvert. EventBus events on the main thread keep the list current: a
 * booking event removes a row, a sign event marks a row signed, and quitting a room sets a flag so
 * the list reloads on the next onResume.
 */
package com.pelvavex.appoint.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.router.module_appoint.event.AppointCourseEvent
import com.pelvavex.router.module_appoint.event.QuitRoomEvent
import com.pelvavex.router.module_appoint.event.SignEvent
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 已订阅课程列表fragment
 **/
class AlreadySubscribeCourseFragment : BaseSubscribedCourseListFragment() {

    /**
     * Set by onQuitRoom and cleared in onResume, so the reload waits until the fragment is visible
     * again.
     */
    private var needLoadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only logs each loading value and does not change UI state.
        mViewModel.loading.observe(lifeOwner(), Observer {
            LogUtils.i("loading", "加载状态：$it")
        })
    }

    override fun createConvertData(): IConvertData<ListCourseBean, ListViewData> {
        return CourseListViewModel.NewAlreadySubscribeCourseConvert()
    }

    override fun onItemClick(v: View?, item: Any) {
        super.onItemClick(v, item)
    }

    /**
     * Handling of the confirmed give-up is left to removeConfirmGiveItem in the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfirmGiveUpEvent) {
        removeConfirmGiveItem(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointCourse(event: AppointCourseEvent) {
        val vmItem = mViewModel.vmList.find {
            // The type check sits inside the predicate, so an event whose type is not 1 never
            // matches and leaves the list unchanged.
            it is CourseInfo && it.origin.id == event.lessonId && event.type == 1
        }
        if (vmItem != null) {
            mViewModel.vmList.remove(vmItem)
            // After the last row is removed, -2 is pushed to loading, so the view leaves a stale
            // list state.
            if (mViewModel.vmList.isEmpty()) {
                mViewModel.loading.set(-2)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSign(event: SignEvent) {
        val vmItem = mViewModel.vmList.find {
            it is CourseInfo && it.origin.id == event.lessonId
        }
        if (vmItem != null) {
            // The find predicate matches only CourseInfo, so this cast cannot fail.
            signSuccess(vmItem as CourseInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuitRoom(event: QuitRoomEvent) {
        needLoadData = true
    }

    override fun onResume() {
        super.onResume()

        if (needLoadData) {
            // The flag is cleared before the reload, so several quit events before one resume
            // cause only a single loadData(true).
            needLoadData = false
            loadMoreHelper.loadData(true)
        }
    }

}

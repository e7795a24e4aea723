/*
 * A course list fragment for courses waiting to be confirmed. It is built through create, which
 * stores a GetCourseListRequest in the arguments under the "request" key that the base class
 * reads. Rows are converted with ConfirmCourseConvert. A row's action view opens the give-up
 * detail screen, and a ConfirmGiveUpEvent is passed to removeConfirmGiveItem.
 */
package com.pelvavex.appoint.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.appoint.view.activity.ConfirmCourseGiveUpDetailActivity
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmCourseFragment : BaseSubscribedCourseListFragment() {
    companion object {
        fun create(
            businessId: Int?,
            stuId: Int,
            type:Int
        ): ConfirmCourseFragment {
            val fr = ConfirmCourseFragment()
            val bundle = Bundle()
            val statusList: MutableList<Int> = mutableListOf()
            statusList.add(CourseConstant.status_unConfirm)
            // status_unConfirm is given both as the single status argument and as the only entry
            // of statusList; businessId may be null, while stuId and type are required.
            val request = GetCourseListRequest(
                businessId,0,0,CourseConstant.status_unConfirm, stuId,null,null,type,statusList
            )
            bundle.putSerializable("request", request)
            fr.arguments = bundle
            return fr
        }
    }

    override fun createConvertData(): IConvertData<ListCourseBean, ListViewData> = CourseListViewModel.ConfirmCourseConvert()

    override fun onItemClick(v: View?, item: Any) {
        // Clicks that come with no view are dropped before the base handler sees them.
        if (v == null) return

        if (item is CourseInfo) {
            // Only the tv_action view of a CourseInfo row opens the detail screen, using the
            // underlying course id; every other click falls through to the base handler.
            if (v.id == R.id.tv_action) {
                ConfirmCourseGiveUpDetailActivity.start(activity as Context,item.origin.id)
                return
            }
        }
        super.onItemClick(v, item)
    }

    /**
     * Because of ThreadMode.MAIN, the event is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfirmGiveUpEvent) {
        removeConfirmGiveItem(event)
    }
}

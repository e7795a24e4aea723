/*
 * A course list fragment for finished courses; it converts rows with FinishCourseConvert and
 * reloads its list when a ConfirmGiveUpEvent arrives.
 */
package com.pelvavex.appoint.view.fragment

import android.view.View
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinishCourseFragment : BaseSubscribedCourseListFragment() {

    override fun createConvertData(): IConvertData<ListCourseBean, ListViewData> = CourseListViewModel.FinishCourseConvert()

    override fun onItemClick(v: View?, item: Any) {
        super.onItemClick(v, item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfirmGiveUpEvent) {
        // Rather than removing a single row, this starts the layout's refresh, which the base
        // class wires to reload from the first page.
        mBinding.refreshLayout.autoRefresh()
    }

}

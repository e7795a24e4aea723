/*
 * Abstract base for adjust status screens that hands teacher loading and contact to a
 * ConnectTeacherHelper. The index view model comes from the host AdjustIndexActivity, so it and
 * its adjustInfo are shared with that activity. loadData caches the teacher list only when
 * adjustInfo is set, and connectTeacher proceeds only when the progress model holds teachers.
 */
package com.pelvavex.adjust.view

import androidx.databinding.ViewDataBinding
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel
import com.pelvavex.appoint.helper.ConnectTeacherHelper
import com.pelvavex.ui.base.NewBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

abstract class BaseStatusFragment<VB : ViewDataBinding> : NewBaseFragment<VB>() {

    val mViewModel: AdjustProgressViewModel by viewModel<AdjustProgressViewModel>()
    /**
     * Lazy, so the cast happens on first use; a host that is not an AdjustIndexActivity throws
     * ClassCastException there.
     */
    val indexViewModel: AdjustIndexViewModel by lazy {
        (activity as AdjustIndexActivity).mViewModel
    }
    val connectTeacherHelper: ConnectTeacherHelper by lazy {
        // getTeacherList uses !! on adjustInfo, so it must be non-null whenever the helper calls
        // it; loadData checks this before loading.
        ConnectTeacherHelper(
                getTeacherList = {
                    mViewModel.getAdjustStudentTeacherList(indexViewModel.adjustInfo!!.id
                            ,indexViewModel.adjustInfo!!.stuId)
                            .map { it.data }
                },lifeOwner(), loadDialogManager, activity, permissionManager)
    }

    override fun initView() {

    }

    override fun loadData(isRefresh: Boolean) {
        if (indexViewModel.adjustInfo!=null){
            //加载老师列表
            connectTeacherHelper.loadTeacherListAndCache()
        }
    }

    fun connectTeacher(){
        // Zero teachers ends the call without contacting anyone.
        if (mViewModel.teacherInfos.size<=0){
            return
        }
        connectTeacherHelper.connect()
    }


}

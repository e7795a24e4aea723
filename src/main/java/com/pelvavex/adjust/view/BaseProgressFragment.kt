/*
 * Abstract base for adjust-progress screens that shares two view models resolved through Koin: an
 * index model holding adjustInfo and a progress model that calls getAdjustStudentTeacherList. Both
 * loadData and connectTeacher send that request with adjustInfo's id and stuId through
 * requestBaseJson1, bound to this fragment, and do nothing while adjustInfo is null.
 * connectTeacher skips the request once teacherInfos has entries, runs it through a load-dialog
 * observer and toasts any error.
 */
package com.pelvavex.adjust.view

import androidx.databinding.ViewDataBinding
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.base.NewBaseFragment
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.model.data.TeacherInfo
import io.reactivex.disposables.Disposable
import org.koin.android.viewmodel.ext.android.viewModel

abstract class BaseProgressFragment<VB : ViewDataBinding> : NewBaseFragment<VB>() {

    val indexViewModel: AdjustIndexViewModel by viewModel<AdjustIndexViewModel>()
    val mViewModel: AdjustProgressViewModel by viewModel<AdjustProgressViewModel>()

    override fun initView() {

    }

    override fun loadData(isRefresh: Boolean) {
        // Inside run, id and stuId are adjustInfo's fields, so the fragment must be named as
        // this@BaseProgressFragment.
        indexViewModel.adjustInfo?.run {
            mViewModel.getAdjustStudentTeacherList(id,stuId)
                    .requestBaseJson1(this@BaseProgressFragment)
                    .subscribe({

                               },{

                               })
        }
    }

    fun connectTeacher(){
        // Guard: with one or more cached teachers no second request is made.
        if (mViewModel.teacherInfos.size>0){
            return
        }

        indexViewModel.adjustInfo?.run {
            mViewModel.getAdjustStudentTeacherList(id, stuId)
                .requestBaseJson1(this@BaseProgressFragment)
                .subscribe(object : DialogSingleObserver<BaseJson<List<TeacherInfo>>>(loadDialogManager){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        toast(e.message)
                    }

                })
        }
    }


}

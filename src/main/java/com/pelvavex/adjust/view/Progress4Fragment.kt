/*
 * Confirms the teacher's requirement for the current adjustment. On commit it sends
 * confirmTeacherRequire with the adjust id, through requestBaseJson1 and a DialogSingleObserver
 * bound to loadDialogManager. Success returns to AdjustIndexActivity for the student and finishes
 * the host activity; failure toasts the error message.
 */
package com.pelvavex.adjust.view

import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustProgree4FragmentBinding
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.ui.dialog.DialogSingleObserver

class Progress4Fragment : BaseProgressFragment<AdjustProgree4FragmentBinding>() {

    override fun getLayoutId(): Int
        = R.layout.adjust_progree4_fragment

    override fun initView() {
        super.initView()
        mBinding.commitBTN.setOnClickListener {
            //请求数据
            if (indexViewModel.adjustInfo != null) {
                indexViewModel.confirmTeacherRequire(indexViewModel.adjustInfo!!.id)
                    .requestBaseJson1(lifeOwner())
                    .subscribe(object : DialogSingleObserver<Any>(loadDialogManager) {
                        override fun onSuccess(t: Any) {
                            super.onSuccess(t)
                            //回到首页
                            activity?.let { act ->
                                indexViewModel.studentInfo?.let {
                                    AdjustIndexActivity.start(act, it.stuId)
                                    act.finish()
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            // The base observer's error handling runs before the toast.
                            super.onError(e)
                            toast(e.message)
                        }
                    })
            }
        }
    }

}

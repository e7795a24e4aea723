/*
 * Handles the manual-adjustment step. On commit it builds a ConfirmManagerRequest from
 * indexViewModel's adjust and student info and sends it through mViewModel. On success it opens
 * AdjustIndexActivity for that student and finishes the host activity; on failure it toasts the
 * error message. A loading dialog covers the request and is dismissed in both outcomes.
 */
package com.pelvavex.adjust.view

import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustProgree2FragmentBinding
import com.pelvavex.adjust.model.data.request.ConfirmManagerRequest
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.ui.DialogUtils
import io.reactivex.functions.Consumer

class Progress2Fragment : BaseProgressFragment<AdjustProgree2FragmentBinding>() {
    override fun getLayoutId(): Int
        = R.layout.adjust_progree2_fragment

    override fun initView() {
        super.initView()

        mBinding.commitBTN.setOnClickListener {
            val studentInfo = indexViewModel.studentInfo

            // Only a missing studentInfo stops the click; a null adjustInfo still sends the
            // request, with null id and teacherId.
            studentInfo?.let {
                //发送请求，告诉后台用户选择人工调剂
                val request = mViewModel.confirmManager(
                    ConfirmManagerRequest(
                        indexViewModel.adjustInfo?.id, indexViewModel.adjustInfo?.teacherId?.toString(),
                        studentInfo.stuId, studentInfo.name
                    )
                )

                val disposable = request.requestBaseJson1(lifeOwner()).subscribe(
                    Consumer {
                        DialogUtils.dismissLoadingDialog()
                        //进入主页
                        activity?.let {
                            AdjustIndexActivity.start(it, studentInfo.stuId)
                            it.finish()
                        }

                    },
                    Consumer {
                        DialogUtils.dismissLoadingDialog()
                        toast(it.message)
                    }
                )

                // This comes after subscribe because the dialog helper is given the disposable
                // that subscribe returns.
                DialogUtils.showLoadingDialog(activity, disposable, lifeOwner(), true, false)
            }
        }
    }
}

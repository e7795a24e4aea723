/*
 * Handles the first progress step: tapping commit opens PerfectInfoActivity for the student held
 * in indexViewModel and finishes the host activity, or shows a toast when no student info is
 * loaded.
 */
package com.pelvavex.adjust.view

import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustProgree1FragmentBinding
import com.pelvavex.base.helper.extens.toast

class Progress1Fragment : BaseProgressFragment<AdjustProgree1FragmentBinding>() {

    override fun getLayoutId(): Int
        = R.layout.adjust_progree1_fragment

    override fun initView() {
        super.initView()

        mBinding.commitBTN.setOnClickListener {

            //根据用户信息进入完善信息
            val studentInfo = indexViewModel.studentInfo

            if (studentInfo == null) {
                toast("缺少用户信息")
            } else {
                studentInfo?.let {
                    activity?.let {
                        PerfectInfoActivity.start(it, studentInfo, null)
                        it.finish()
                    }
                }
            }
        }
    }
}

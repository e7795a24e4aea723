/*
 * On commit, opens SelectUniversityActivity with the student's stuId and the adjust record's id,
 * then finishes the host activity.
 */
package com.pelvavex.adjust.view

import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustProgree3FragmentBinding

class Progress3Fragment : BaseProgressFragment<AdjustProgree3FragmentBinding>() {

    override fun getLayoutId(): Int
        = R.layout.adjust_progree3_fragment

    override fun initView() {
        super.initView()
        mBinding.commitBTN.setOnClickListener {
            // If the activity, studentInfo or adjustInfo is null, the click does nothing and shows
            // no message.
            activity?.let { act ->
                indexViewModel.studentInfo?.let {
                    indexViewModel.adjustInfo?.let { it1 ->
                        SelectUniversityActivity.start(act, it.stuId, it1.id)
                        act.finish()
                    }
                }

            }
        }
    }
}

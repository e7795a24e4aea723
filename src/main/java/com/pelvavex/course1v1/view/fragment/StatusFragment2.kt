/*
 * Shows the second progress-step layout. Its view setup and data loading do nothing, so the page
 * is static and has no click handling.
 */
package com.pelvavex.course1v1.view.fragment

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1Progree2FragmentBinding

class StatusFragment2 : BaseFragment<Course1v1Progree2FragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.course1v1_progree2_fragment
    }

    override fun initView() {

    }

    override fun loadData(isRefresh: Boolean) {
    }

}

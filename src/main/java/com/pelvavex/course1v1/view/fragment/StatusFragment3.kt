/*
 * Supplies its layout to BaseFragment; initView and loadData are empty, so this progress-stage
 * screen shows only its static layout.
 */
package com.pelvavex.course1v1.view.fragment

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1Progree3FragmentBinding

class StatusFragment3 : BaseFragment<Course1v1Progree3FragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.course1v1_progree3_fragment

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }
}

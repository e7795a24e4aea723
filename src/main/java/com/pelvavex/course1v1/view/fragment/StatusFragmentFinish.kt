/*
 * Supplies the finish-stage layout to BaseFragment; initView and loadData are empty, so the screen
 * shows only its static layout content.
 */
package com.pelvavex.course1v1.view.fragment

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1ProgreeFinishFragmentBinding

class StatusFragmentFinish : BaseFragment<Course1v1ProgreeFinishFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.course1v1_progree_finish_fragment

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }
}

/*
 * Shows the apply-status layout. View setup and data loading are both empty, so the screen is only
 * its static layout.
 */
package com.pelvavex.course1v1.view.fragment

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1ApplyStatusBinding

class StatusFragment : BaseFragment<Course1v1ApplyStatusBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.course1v1_apply_status
    }

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }

}

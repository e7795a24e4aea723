/*
 * Supplies the refund-stage layout to BaseFragment; initView and loadData are empty, so the screen
 * shows only its static layout content.
 */
package com.pelvavex.course1v1.view.fragment

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1ProgreeRefundFragmentBinding

class StatusFragmentRefund : BaseFragment<Course1v1ProgreeRefundFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.course1v1_progree_refund_fragment

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }
}

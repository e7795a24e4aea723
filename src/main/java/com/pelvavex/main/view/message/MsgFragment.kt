/*
 * Shows the message tab by binding a MsgViewModel supplied by Koin to the layout. loadData does no
 * work.
 */
package com.pelvavex.main.view.message

import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.MsgFragmentBinding
import com.pelvavex.main.view.message.viewmodel.MsgViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MsgFragment: BaseFragment<MsgFragmentBinding>() {

    private val mViewModel: MsgViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.msg_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }



    /**
     * Refresh requests are ignored here.
     */
    override fun loadData(isRefresh: Boolean) {
    }
}

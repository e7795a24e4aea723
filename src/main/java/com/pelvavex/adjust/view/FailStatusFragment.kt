/*
 * Failure status screen built on adjust_fail_layout, whose click handler sends commitBTN to the
 * inherited connectTeacher and backIv to closing the host activity.
 */
package com.pelvavex.adjust.view

import android.view.View
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustFailLayoutBinding
import com.pelvavex.base.view.base.Presenter

class FailStatusFragment : BaseStatusFragment<AdjustFailLayoutBinding>(), Presenter {
    override fun getLayoutId(): Int {
        return R.layout.adjust_fail_layout
    }

    override fun initView() {
        super.initView()
    }

    override fun onClick(v: View?) {
        // super runs first; a null view or any other id matches no branch and does nothing.
        super.onClick(v)
        when(v?.id){
            R.id.commitBTN->{
                connectTeacher()
            }
            R.id.backIv->{
                activity?.finish()
            }
        }
    }
}

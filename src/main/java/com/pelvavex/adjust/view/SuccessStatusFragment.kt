/*
 * Shows a status layout, and a click on backIv finishes the hosting activity while other clicks
 * are ignored.
 */
package com.pelvavex.adjust.view

import android.view.View

import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustSuccessLayoutBinding

/**
 * 状态布局
 */

class SuccessStatusFragment : BaseStatusFragment<AdjustSuccessLayoutBinding>() {

    override fun getLayoutId() = R.layout.adjust_success_layout

    override fun onClick(v: View?) {
        if(v?.id == R.id.backIv) {
            activity?.finish()
        }
    }

}

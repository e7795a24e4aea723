/*
 * A progress-step page carrying an otoId. create puts the otoId into the fragment's arguments, and
 * initView reads it back, falling back to 0 if arguments are missing. The commit button opens
 * PerfectInfoActivity with the logged-in student's id and that otoId.
 */
package com.pelvavex.course1v1.view.fragment

import android.os.Bundle
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1Progree1FragmentBinding
import com.pelvavex.course1v1.model.data.StudentInfo
import com.pelvavex.course1v1.view.activity.PerfectInfoActivity
import com.pelvavex.router.module_user.AccountInstance

class StatusFragment1 : BaseFragment<Course1v1Progree1FragmentBinding>() {




    var otoId=0
    companion object{
        /**
         * Passing the value through arguments, not a field, lets it be read again when the system
         * recreates the fragment.
         */
        fun  create(otoId:Int):StatusFragment1{
            return StatusFragment1().apply {
                val bundle = Bundle()
                bundle.putInt("otoId", otoId)
                arguments = bundle
            }
        }
    }
    val studentInfo by lazy { autoWired("studentInfo",StudentInfo()) }
    override fun initView() {
        otoId = arguments?.getInt("otoId") ?: 0
        mBinding.commitBTN.setOnClickListener {
            // Needs an attached activity. The stored student id string must parse as an Int, or
            // this throws NumberFormatException.
            PerfectInfoActivity.start(activity!!,AccountInstance.stuId.toInt(),otoId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.course1v1_progree1_fragment
    }

    override fun loadData(isRefresh: Boolean) {
    }

}

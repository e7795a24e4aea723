/*
 * Hosts a ConfirmCourseFragment in a single-fragment activity. start packs the business id,
 * student id and type into the intent. createFragment reads them back with defaults and passes
 * them to the fragment.
 */
package com.pelvavex.appoint.view.activity

import android.content.Context
import android.content.Intent

import com.pelvavex.appoint.view.fragment.ConfirmCourseFragment
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.ui.activity.BaseFragmentActivity

class ConfirmCourseListActivity:BaseFragmentActivity<ConfirmCourseFragment>() {
    companion object{
        @JvmStatic
        fun start(context:Context?,businessId:Int?,studentId:Int,type:Int){
            context?.startActivity(Intent(context,ConfirmCourseListActivity::class.java)
                .putExtra(EXTRA_BUSINESSID,businessId)
                .putExtra(EXTRA_TYPE,type)
                .putExtra("studentId",studentId))
        }
    }

    /**
     * businessId is a nullable Int stored as a Serializable extra, so it is read back with
     * getSerializableExtra and cast to Int?. A missing studentId becomes 0, and a missing type
     * becomes CourseConstant.type_adjust.
     */
    override fun createFragment(): ConfirmCourseFragment = ConfirmCourseFragment.create(intent.getSerializableExtra(EXTRA_BUSINESSID) as Int?,intent.getIntExtra("studentId",0),intent.getIntExtra(EXTRA_TYPE,CourseConstant.type_adjust))

    override fun initView() {
        super.initView()
        // The toolbar title is set after the base activity's initView has run.
        mBinding.commonTB.setTitleText("确认授课")
    }
}

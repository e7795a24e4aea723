/*
 * Home fragment that binds IndexViewModel to its layout and turns taps into navigation. onClick
 * dispatches on the view id. The course and student-record destinations open their ARouter routes
 * directly. Adjustment and school selection go through @CheckLogin methods, which first record an
 * analytics event and then pass the current student id as an extra.
 */
package com.pelvavex.main.view.index

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.aop.annotation.CheckLogin
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.IndexFragmentBinding
import com.pelvavex.main.view.index.viewmodel.IndexViewModel
import com.pelvavex.router.module_user.AccountInstance
import com.umeng.analytics.MobclickAgent

import org.koin.android.viewmodel.ext.android.viewModel

class IndexFragment : BaseFragment<IndexFragmentBinding>() {

    /**
     * Koin's viewModel() delegate is lazy, so the instance is first created when initView reads
     * it.
     */
    private val mViewModel: IndexViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.index_fragment

    override fun initView() {
        // Setting vm lets the layout's data-binding expressions read from the view model.
        mBinding.vm = mViewModel

    }

    @SingleClick
    override fun onClick(v: View?) {
        super.onClick(v)
        // A null v gives a null id, which matches no branch, and ids not listed here are also
        // ignored.
        when (v?.id) {
            R.id.go_adjust -> gotoAppoint()
            R.id.go_selectschool -> gotoSelectSchool()
            R.id.go_course1v1 -> ARouter.getInstance().build("/module_course1v1/CourseHomeActivity")
                    .navigation(activity)
            R.id.studentRecord_iv -> ARouter.getInstance().build("/module_main/StudentRecordActivity")
                    .navigation(activity)
        }
    }

    @CheckLogin
    private fun gotoAppoint() {
        // The event attributes hold count fixed at 1, sent once for each tap that reaches this
        // method.
        val map = mutableMapOf<String, Any>(Pair("count", 1))
        MobclickAgent.onEventObject(BaseApplication.instance().applicationContext, "android1001", map)
        // stuId is converted with toInt() and passed as the Int extra studentId; navigation uses
        // the hosting activity.
        ARouter.getInstance().build("/module_adjust/AdjustIndexActivity")
                .withInt("studentId", AccountInstance.stuId.toInt()).navigation(activity)
    }

    /**
     * Follows the same flow as gotoAppoint, using its own event id and its own route.
     */
    @CheckLogin
    private fun gotoSelectSchool(){
        val map = mutableMapOf<String, Any>(Pair("count", 1))
        MobclickAgent.onEventObject(BaseApplication.instance().applicationContext, "android1002", map)
        ARouter.getInstance().build("/module_selectSchool/SelectSchoolIndexActivity")
                .withInt("studentId", AccountInstance.stuId.toInt()).navigation(activity)
    }

    @CheckLogin
    private fun gotoAdjust() {
    }

    override fun loadData(isRefresh: Boolean) {
    }
}

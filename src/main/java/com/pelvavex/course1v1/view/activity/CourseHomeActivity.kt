/*
 * Shows the one-to-one service home page. It asks the view model to show loading, requests the
 * student class list tied to the activity's lifecycle, and fills the container with a course
 * fragment when the list has entries or with a status fragment when it does not. A failed request
 * stops loading and sets status -1 without replacing the fragment. Pull-to-refresh runs the same
 * load again, so each refresh replaces the container's fragment.
 */
package com.pelvavex.course1v1.view.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1HomeActivityBinding
import com.pelvavex.course1v1.view.fragment.Course1v1HomeFragment
import com.pelvavex.course1v1.view.fragment.StatusFragment
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.base.NewBaseActivity

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 1v1服务首页
 */
@Route(path = "/module_course1v1/CourseHomeActivity")
class CourseHomeActivity : NewBaseActivity<Course1v1HomeActivityBinding>(), LoadingInterface {

    private val mViewModel by viewModel<CourseHomeVm>()
    private val userInfo by inject<IUserInfoService>()

    override fun getLayoutId(): Int = R.layout.course1v1_home_activity

    override fun initView() {
        mBinding.commonTB.setTitleText("1v1服务")
        mBinding.vm = mViewModel
        // The activity is bound as both the refresh handler and the click presenter, which routes
        // pulls to onRefresh and clicks to onClick.
        mBinding.refresh = this
        mBinding.presenter = this
    }

    /**
     * isRefresh is ignored, so the first load and a refresh follow the same path.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        mViewModel.studentClassList.requestBaseJson1(lifeOwner())
            .subscribe({
                // A null response, null data and an empty list are treated alike, and all three
                // lead to the status page.
                if (it?.data.isNullOrEmpty()) {
                    addStatus()
                    mViewModel.stopLoad()
                } else {
                    addOtoCourseFragment()
                }
            }, {
                mViewModel.stopLoad()
                mViewModel.setStatus(-1)
            })
    }

    private fun addStatus(){
        // commitAllowingStateLoss lets the swap run even if the response arrives after state was
        // saved, though the change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, StatusFragment()).commitAllowingStateLoss()
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.cl_header -> {

            }
        }
    }

    private fun addOtoCourseFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.container,Course1v1HomeFragment())
                .commitAllowingStateLoss()
    }
}

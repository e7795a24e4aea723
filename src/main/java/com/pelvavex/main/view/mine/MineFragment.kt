/*
 * Shows the signed-in user's profile page by binding the layout to MineViewModel. The view model's
 * observable fields mUserInfo and mAppointLesson are filled from the cached AccountInstance, from
 * network results and from EventBus events. Each time the fragment is shown again, it requests
 * fresh user info and lesson statistics. Clicks open a logout dialog, the about screen or the
 * adjust-course list. A stored adjust id of "0" leads to a user-info refresh instead of the course
 * list.
 */
package com.pelvavex.main.view.mine

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.helper.extens.intentTo
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.MineFragmentBinding
import com.pelvavex.main.view.mine.viewmodel.MineViewModel
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TABTYPE
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.router.module_user.event.LoginEvent
import com.pelvavex.router.module_user.event.UpdateUserInfoEvent
import com.pelvavex.user.service.AccountUtils
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : BaseFragment<MineFragmentBinding>() {

    /**
     * Supplied by Koin's viewModel delegate on first access.
     */
    private val mViewModel: MineViewModel by viewModel()

    override fun getLayoutId() = R.layout.mine_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        // Seeds the view with the account info already cached, without a network call. The
        // isRefresh flag is not consulted.
        mViewModel.mUserInfo.set(AccountInstance.userInfo)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.logout_tv -> showLogoutDialog()
            R.id.version_cl -> activity?.run {
                intentTo(AboutAppActivity::class.java)
            }
            R.id.courseCL -> {
                val adjustId = AccountInstance.getAdjustId()
                // "0" means no adjust id yet, so refresh the user info instead
                if ("0" == adjustId) {
                    getUserInfo()
                } else {
                    if (activity != null) {
                        // The adjust id is parsed to an int and passed as the business id. The
                        // list opens with the adjust course type on tab index 0.
                        ARouter.getInstance().build("/module_appoint/AllCourseActivity")
                            .withInt(EXTRA_BUSINESSID, Integer.parseInt(adjustId))
                            .withInt(EXTRA_TYPE, CourseConstant.type_adjust)
                            .withInt(EXTRA_TABTYPE, 0)
                            .navigation()
                    }
                }
            }
        }
    }

    private fun showLogoutDialog() {
        QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("确定退出当前账号？")
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                    dialog.dismiss()
                    // The account is cleared before the analytics sign-off. Any exception from the
                    // analytics call is caught and ignored, so the logout still completes.
                    AccountUtils.exitLogin()
                    try {
                        MobclickAgent.onProfileSignOff();
                    } catch (exception: Exception) {

                    }
                }
                .create(R.style.QMUI_Dialog)
                .show()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshing runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            getUserInfo()
            lessonStatistics()
        }
    }

    private fun getUserInfo() {
        mViewModel.getUserInfo()
                .requestBaseJson(this)
                .subscribe({ it ->
                    if (it.isSuccess()) {
                        if (it.data != null) {
                            // Only the cached account is updated here; mUserInfo is not set, so
                            // the view changes only through loadData or the events below.
                            // Non-success responses, null data and request errors are all ignored.
                            AccountInstance.userInfo = it.data!!
                        }
                    }
                }, {})
    }

    private fun lessonStatistics() {
        mViewModel.lessonStatistics().requestBaseJson(this)
                .subscribe({ it ->
                    if (it.isSuccess()) {
                        if (it.data != null) {
                            // Only successful responses with data change the bound mAppointLesson
                            // field. Failures leave the previous value in place.
                            mViewModel.mAppointLesson.set(it.data!!.appointLesson)
                        }
                    }
                }, {})
    }

    /**
     * Delivered on the main thread, so setting the observable field can update bound views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: UpdateUserInfoEvent) {
        mViewModel.mUserInfo.set(event.entity)
    }

    /**
     * A login event replaces the shown user in the same way an update event does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: LoginEvent) {
        mViewModel.mUserInfo.set(event.entity)
    }

}

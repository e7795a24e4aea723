/*
 * Hosts one student's adjustment flow and swaps a single fragment into R.id.container according to
 * the adjustment's progress stage. loadData and loadDataForPullRefresh fetch the record through
 * AdjustIndexViewModel, then call initFragment, which picks the fragment, the title text and the
 * right-hand title action. When initFragment reports that the course fragment is already shown,
 * that fragment is refreshed in place instead of being replaced. A progress value passed in the
 * launch intent skips the network fetch entirely. The shared state is the `fragment` field and the
 * view model's adjustInfo.
 */
package com.pelvavex.adjust.view

import com.pelvavex.adjust.model.data.AdjustInfo
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustIndexActivityBinding
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.BusinessException
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_adjust.ModuleAdjustRouterPath
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.CommonTitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = ModuleAdjustRouterPath.adjust_index_activity)
class AdjustIndexActivity : BaseActivity<AdjustIndexActivityBinding>(), LoadingInterface,
    HomeSubscribeCourseFragment.IGetRefreshView {

    /**
     * The fragment last chosen by initFragment; the load callbacks check its type to decide
     * whether to refresh it in place.
     */
    var fragment: Fragment? = null

    val mViewModel by viewModel<AdjustIndexViewModel>()

    val userInfoServer by inject<IUserInfoService>()

    /**
     * -1 when no progress was passed in, which makes loadData fetch the stage from the server
     * instead of using this value.
     */
    private val currentProgress by lazy { autoWired("currentProgress", -1) }

    val studentId by lazy { autoWired("studentId", 0) }

    override fun getLayoutId(): Int {
        return R.layout.adjust_index_activity
    }
    companion object {
        /**
         * Does nothing when context is null; a null currentProgress leaves the activity to read
         * its progress from the server.
         */
        fun start(
            context: Context?,
            studentId: Int,
            currentProgress: Int?= null
        ) {
            context?.let {
                val intent = Intent(it, AdjustIndexActivity::class.java).apply {
                    this.putExtra("studentId", studentId)
                    this.putExtra("currentProgress", currentProgress)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun initViewWithSavedInstanceState(savedInstanceState: Bundle?) {
        // Writes the passed progress into the in-memory record and the persisted copy, but only
        // when adjustInfo is already non-null, since apply runs on a safe call.
        if (currentProgress != -1) {
            mViewModel.adjustInfo?.apply {
                currProcess = currentProgress
                AdjustInfoInstance.modifyAndSaveAdjust {
                    it.currProcess = currentProgress
                    it
                }
            }
        }

        rihtClickShow(false)

        mBinding.vm = mViewModel

        // Binds this activity as the layout's refresh target, so onRefresh below can be triggered
        // from the layout.
        mBinding.refresh = this;

        initRefresh()
    }

    override fun initView() {

    }

    /**
     * With true, the title bar's right text opens AdjustListProgressActivity, passing the current
     * adjustInfo's stuId and id; with false the text is cleared and any delegate set earlier is
     * left in place.
     */
    private fun rihtClickShow(show: Boolean) {
        if (show) {
            mBinding.commonTB.rightText = "查看进度"
            mBinding.commonTB.findViewById<View>(R.id.ctv_bgatitlebar_right)
            mBinding.commonTB.delegate = object : CommonTitleBar.SimpleDelegate() {
                override fun onClickRightCtv() {
                    super.onClickRightCtv()
                    // Opens nothing when adjustInfo is null at click time.
                    mViewModel?.adjustInfo?.apply {
                        val bundle = Bundle()
                        bundle.putInt("studentId", this.stuId)
                        bundle.putInt("adjustId", this.id)
                        val intent = Intent(this@AdjustIndexActivity, AdjustListProgressActivity::class.java)
                        intent.putExtras(bundle)
                        this@AdjustIndexActivity.startActivity(intent)
                    }
                }
            }
        } else {
            mBinding.commonTB.rightText = ""
        }
    }

    private fun initRefresh() {
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                loadDataForPullRefresh()
            }
        })
        // Only pull-down refresh is used; load-more is switched off.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableRefresh(true)
    }

    override fun loadData(isRefresh: Boolean) {
        // A passed-in progress shows its fragment at once with status 1 and makes no request; for
        // example, currentProgress -1 falls through to the fetch below.
        if (currentProgress != -1) {
            initFragment(currentProgress)
            mViewModel.setStatus(1)
            mBinding.refreshLayout.setEnableRefresh(true)
            return
        }

        mViewModel.startLoad()
        mViewModel.getApplyAdjustInfo(studentId).requestBaseJson1(this, 300).subscribe(Consumer {
            if (it.data != null && it.data?.adjust != null && it.data?.adjust != null) {
                it.data?.adjust?.let {
                    //更新adjustId
                    userInfoServer.setAdjustId(it.id.toString())
                    // isAddCallBack is false only when the course fragment was already on screen,
                    // so it is refreshed here; a newly added fragment is left to load by itself.
                    val isAddCallBack = initFragment(it.currProcess)
                    //判断课程是否已经开始学习，刷新课程
                    if (it.isStartStudy) {
                        if (fragment is HomeSubscribeCourseFragment && !isAddCallBack) {
                            (fragment as HomeSubscribeCourseFragment).onRefresh()
                        }
                    } else {
                        //需要时查询院校信息
                        if (it.needRequestUnisverInfo()) {
                            if (fragment is Status1Fragment && !isAddCallBack) {
                                (fragment as Status1Fragment).loadData(true)
                            }

                        } else {
                            // This is the only success path that clears the loading state here;
                            // the other paths leave stopLoad to the fragment's own load.
                            mViewModel.stopLoad()
                            mBinding.refreshLayout.setEnableRefresh(true)
                        }
                    }
                }
            } else {
                // No adjustment record exists: initFragment runs with its default status -1, and
                // the server message is shown.
                mViewModel.studentInfo = it.data?.student
                mViewModel.adjustInfo = it.data?.adjust
                initFragment()
                mViewModel.stopLoad()
                toast("${it.msg}")
                mViewModel.setStatus(-1)
            }
        }, Consumer {
            // A BusinessException with code 1 is handled like an empty record and shows the status
            // -1 page; any other error shows its message and sets status -1.
            if (it is BusinessException && it.code == 1) {
                mViewModel.stopLoad()
                initFragment(-1)
            } else {
                toast("${it.message}")
                mViewModel.setStatus(-1)
            }
        })
    }

    fun loadDataForPullRefresh() {
        // Uses requestBaseJson rather than the loader call with 300 that loadData uses, and every
        // path that handles the result here ends the pull gesture itself unless it hands the
        // refresh to a fragment.
        mViewModel.getApplyAdjustInfo(studentId).requestBaseJson(this).subscribe(Consumer {
            if (it.data == null || it.data?.adjust == null) {
                mViewModel.studentInfo = it.data?.student
                mViewModel.adjustInfo = it.data?.adjust

                initFragment()

                toast("${it.msg}")
                mBinding.refreshLayout.finishRefresh()
            } else {
                it?.data?.adjust?.apply {
                    var isAddCallBack = initFragment(currProcess)
                    //判断课程是否已经开始学习，刷新课程
                    if (this.isStartStudy || mViewModel.adjustInfo!!.isApplyQuitSchool) {
                        if (fragment is HomeSubscribeCourseFragment && !isAddCallBack) {
                            (fragment as HomeSubscribeCourseFragment).onRefresh()
                        }
                    } else {
                        //需要时查询院校信息
                        if (this.needRequestUnisverInfo()) {
                            if (fragment is Status1Fragment && !isAddCallBack) {
                                (fragment as Status1Fragment).loadData(true)
                            }
                        } else {
                            // Ends the pull gesture when no fragment takes over the reload; the
                            // fragments that do take over can reach the layout through
                            // getRefreshView.
                            mBinding.refreshLayout.finishRefresh()
                            mViewModel.stopLoad()
                        }
                    }
                }
            }
        }, Consumer {
            mBinding.refreshLayout.finishRefresh()
            toast("${it.message}")
        })
    }

    override fun onRefresh() {
        // Ignores the flag and repeats the full initial load, including the shortcut for a
        // passed-in progress.
        loadData(true)
    }

    /**
     * 按进度状态切换页面，已显示课程页面时返回false
     */
    private fun initFragment(status: Int = -1): Boolean {
        // The transaction is committed only at the end, so the early return of false leaves it
        // uncommitted and keeps the current fragment.
        var transaction = supportFragmentManager.beginTransaction()

        // Branches are tested top to bottom, so each threshold only applies to statuses that
        // earlier branches did not catch; for example, the range 6 to 7 is only reached when
        // status is at least process_ConfirmTeacherYet.
        if (status <= AdjustInfo.process_SubmitUserInfoYet) {
            mBinding.commonTB.setTitleText("调剂")
            rihtClickShow(false)
            this.fragment = Status1Fragment.create(status)
        } else if (status < AdjustInfo.process_ConfirmTeacherYet) {
            mBinding.commonTB.setTitleText("")
            rihtClickShow(false)

            this.fragment = Progress2Fragment()
        } else if (status >= 6 && status <= 7) {
            rihtClickShow(true)
            mBinding.commonTB.setTitleText("调剂")
            this.fragment = Status1Fragment.create(status)
        } else if (status <= AdjustInfo.process_recommendSchoolYet) {
            // At the recommend-school stage, Progress3Fragment is shown only when a record exists
            // and it has a recommended college; otherwise the status page with the progress action
            // is shown.
            this.fragment = if (mViewModel.adjustInfo != null && mViewModel.adjustInfo!!.hasRecommendCollege) {
                rihtClickShow(false)
                mBinding.commonTB.setTitleText("")

                Progress3Fragment()
            } else {
                rihtClickShow(true)
                mBinding.commonTB.setTitleText("调剂")
                Status1Fragment.create(status)
            }
        } else if (status <= AdjustInfo.process_AllotCourseTeacherYet) {
            mBinding.commonTB.setTitleText("调剂课程")
            rihtClickShow(true)
            this.fragment = Status1Fragment.create(status)
        } else if (status <= AdjustInfo.process_CustomCourseYet) {
            rihtClickShow(true)
            mBinding.commonTB.setTitleText("调剂课程")
            this.fragment = Status1Fragment.create(status)
        } else if (status <= AdjustInfo.process_StartStudyYet || mViewModel.adjustInfo?.isApplyQuitSchool == true) {
            rihtClickShow(true)
            mBinding.commonTB.setTitleText("调剂课程")
            // Returning false here tells callers to refresh the existing course fragment instead
            // of replacing it.
            if (fragment != null && fragment is HomeSubscribeCourseFragment) {
                return false
            }
            this.fragment = HomeSubscribeCourseFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_BUSINESSID, mViewModel.adjustInfo!!.id)
            bundle.putInt(EXTRA_TYPE, CourseConstant.type_adjust)
            fragment!!.arguments = bundle
        } else if (status <= AdjustInfo.process_completeAjustYet) {
            rihtClickShow(false)
            // The title bar is hidden for the final result pages, and no branch in this method
            // makes it visible again.
            mBinding.commonTB.visibility = View.GONE
            this.fragment = if (mViewModel.adjustInfo != null && mViewModel.adjustInfo!!.success()) {
                SuccessStatusFragment()
            } else {
                FailStatusFragment()
            }
        } else {
            mBinding.commonTB.setTitleText("调剂")
            rihtClickShow(false)

            this.fragment = Status1Fragment.create(status)
        }

        fragment?.apply {
            transaction.replace(R.id.container, this)
            // commitAllowingStateLoss lets this run from network callbacks that may arrive after
            // the activity state was saved.
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    override fun getRefreshView(): SmartRefreshLayout {
        // Gives HomeSubscribeCourseFragment, through IGetRefreshView, the activity's refresh
        // layout to use.
        return mBinding.refreshLayout
    }

    /**
     * description:全屏显示
     */
    fun fullScreen(color: Int) {
        // Sets the window full screen, hides the navigation bar with sticky immersive mode and
        // makes the status bar transparent. It then hides the title bar and lets the ImmersionBar
        // instance, if there is one, hide the status bar as well.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.statusBarColor = Color.TRANSPARENT
        mBinding.commonTB.visibility = View.GONE
        mImmersionBar?.apply {
            fullScreen(true)
            this.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            init()
        }
    }

}

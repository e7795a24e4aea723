/*
 * Hosts two tab pages of a user's courses, booked and finished, and can be reached by route path
 * or by start. initView builds a two-page pager whose fragments each get a GetCourseListRequest
 * for this businessId and type, with a different status on each page. It ties the tab strip to the
 * pager and restyles tab text on selection. selectPosition, derived from the EXTRA_TABTYPE extra,
 * picks the page shown first and the only fragment created without lazyLoad. The title bar's left
 * button closes the screen and its right button opens AppointChangelistActivity with the same
 * type.
 */
package com.pelvavex.appoint.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointAllcourseActivityBinding
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.appoint.view.fragment.AlreadySubscribeCourseFragment
import com.pelvavex.appoint.view.fragment.FinishCourseFragment
import com.pelvavex.base.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.base.helper.extens.bindLifeCycle
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TABTYPE
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.base.NewBaseActivity

@Route(path = "/module_appoint/AllCourseActivity")
class AllCourseActivity : NewBaseActivity<AppointAllcourseActivityBinding>() {

    override fun loadData(isRefresh: Boolean) {

        // Subscribes to loadLayoutSingle for as long as this activity's lifecycle allows; the
        // emitted value is not used here.
        loadLayoutSingle.bindLifeCycle(lifeOwner()).subscribe()
    }


    /**
     * 初始化
     */
    override fun initView() {
        initBindTabLayoutAndViewPager()
        mBinding.commonTB.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
                // Passes this screen's type along.
                AppointChangelistActivity.start(this@AllCourseActivity, type)
            }

            override fun onClickRightSecondaryCtv() {
            }

        })
    }

    private fun initBindTabLayoutAndViewPager() {

        mBinding.viewPager.adapter = object : AbstractPagerAdapter(supportFragmentManager, tabs) {
            override fun getItem(pos: Int): Fragment {
                return when (pos) {
                    0 -> {
                        AlreadySubscribeCourseFragment().apply {
                            // Only the page shown first loads straight away. For example, with
                            // tabType finished, selectPosition is 1, so this page gets lazyLoad
                            // true and the finished page gets false.
                            lazyLoad = (selectPosition != 0)
                            val bundle = Bundle()
                            val data = GetCourseListRequest(
                                this@AllCourseActivity.businessId,
                                subjectId = null,
                                status = CourseConstant.status_subscribe_yet,
                                stuId = AccountInstance.getStuId().toInt(),
                                pageSize = null,
                                pageNum = null,
                                type = this@AllCourseActivity.type
                            )
                            // Both pages put their request under the same key, request.
                            bundle.putSerializable("request", data)
                            arguments = bundle
                        }
                    }

                    else -> {
                        // Any position other than 0 gets the finished page; getCount limits
                        // positions to 0 and 1.
                        FinishCourseFragment().apply {
                            lazyLoad = (selectPosition != 1)
                            val bundle = Bundle()
                            val data = GetCourseListRequest(
                                this@AllCourseActivity.businessId,
                                subjectId = null,
                                status = CourseConstant.status_finish,
                                stuId = AccountInstance.getStuId().toInt(),
                                pageSize = null,
                                pageNum = null,
                                type = this@AllCourseActivity.type
                            )
                            bundle.putSerializable("request", data)
                            arguments = bundle
                        }
                    }
                }
            }

            override fun getCount(): Int {
                super.getCount()
                // Fixed at two pages; whatever super returns is discarded.
                return 2
            }

        }

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab gets the shared tab_textview layout the first time it is selected or
                // unselected, and its text1 view then carries the style.
                if (tab.customView == null) {
                    tab.setCustomView(com.pelvavex.ui.R.layout.tab_textview)
                }
                val textView = tab.customView!!.findViewById<TextView>(android.R.id.text1)
                textView.setTextAppearance(
                    this@AllCourseActivity,
                    R.style.TabLayoutTextSelected
                )
                mBinding.tabLayout.selectTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(com.pelvavex.ui.R.layout.tab_textview)
                }
                val textView = tab.customView!!.findViewById<TextView>(android.R.id.text1)
                textView.setTextAppearance(
                    this@AllCourseActivity,
                    R.style.TabLayoutTextUnSelected
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //Nothing
            }
        })
        // Going to page 1 first makes the move to selectPosition a real change when it is 0, so
        // both tabs pass through the listener and get their selected or unselected styles. With
        // selectPosition 1 the next line changes nothing, and page 0 has already been styled as
        // unselected.
        mBinding.viewPager.currentItem = 1
        mBinding.viewPager.currentItem = selectPosition

    }

    override fun getLayoutId(): Int {
        return R.layout.appoint_allcourse_activity
    }

    override fun lazyLoadLayoutConfig(): BaseActivity.LazyLoadMainLayout {
        return FrameLayout(this).apply {
            setBackgroundColor(resources.getColor(R.color.normal_bg))
            layoutTransition = LayoutTransition()
        }.let { root ->
            BaseActivity.LazyLoadMainLayout(root) {
                root.removeAllViews()
                root.addView(it)
            }
        }
    }

    /**
     * 标签
     */
    val tabs =
        arrayOf("已约课程", "完成课程")

    /**
     * 标签类型
     */
    val tabType: Int by lazy {
        autoWired(
            EXTRA_TABTYPE,
            unFinish
        )!!
    }

    companion object {

        val unFinish = 0

        val finished = 1

        fun start(context: Context?, businessId: Int?, type: Int, i: Int) {
            with(Intent(context, AllCourseActivity::class.java)) {
                putExtra(EXTRA_BUSINESSID, businessId)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TABTYPE, i)
                // With a null context nothing is started.
                context?.startActivity(this)
            }
        }
    }

    /**
     * 获得默认显示的页卡
     */
    val selectPosition: Int by lazy {
        // Only finished opens the second page; any other value, including unFinish, opens the
        // first.
        when (tabType) {
            finished -> 1
            else -> 0
        }
    }

}

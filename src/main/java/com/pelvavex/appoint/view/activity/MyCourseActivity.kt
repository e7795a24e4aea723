/*
 * Shows a student's courses for one subject on two pages, booked and finished, inside a scroll
 * view with a sticky tab bar. initView binds the view model, reads the subject and starting tab
 * from the intent, requests the subject's lesson-hour count and builds the tab indicator. loadData
 * then rebuilds both page fragments; the two differ only in the course status of their
 * GetCourseListRequest. On first draw the pager is sized to fill the space under the sticky bar,
 * and scrolling is handed from the outer view to the pager's content. mCurrentTab is shared state:
 * it comes from the intent, follows page selection, and picks both the eagerly loaded page and the
 * page shown after a rebuild.
 */
package com.pelvavex.appoint.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelvavex.appoint.databinding.AppointMyCourseActivityBinding
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel
import com.pelvavex.appoint.view.fragment.AlreadySubscribeCourseFragment
import com.pelvavex.appoint.view.fragment.FinishCourseFragment
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_SUBJECTID
import com.pelvavex.router.EXTRA_SUBJECTNAME
import com.pelvavex.router.EXTRA_TABTYPE
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.dialog.SubjectAlert
import com.pelvavex.appoint.R
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * 我的课表
 */
@Route(path = "/module_appoint/MyCourseActivity")
class MyCourseActivity : BaseActivity<AppointMyCourseActivityBinding>(){
    /**
     * Created on first use without locking; every access in this class happens from UI callbacks.
     */
    private val mViewModel: MyCourseViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MyCourseViewModel>() }
    /**
     * Page fragments in tab order, so a position indexes both this list and CHANNELS.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var mPagerAdapter: FragmentPagerAdapter? = null
    /**
     * Tab titles; index 0 is booked courses and index 1 is finished courses, and the size sets the
     * indicator's tab count.
     */
    private val CHANNELS = arrayOf("已约课程", "完成课程")

    /**
     * The draw listener fires on every frame, so this flag limits pager sizing and scroll wiring
     * to the first draw.
     */
    private var isLayoutViewPager = false
    private var mScrollViewHeight: Int = 0
    private var mIndicatorHeight: Int = 0
    /**
     * Because onPageSelected keeps this current, rebuilding the pages after a subject change
     * reopens the same tab.
     */
    private var mCurrentTab = 0//0：已约课程，1：完成课程
    /**
     * Subjects for the picker dialog; an empty list makes the next click fetch from the network
     * instead of opening the dialog.
     */
    private val mSubjectList = ArrayList<SubjectBean>()
    companion object {
        // Passes all values as extras; tabIndex becomes the initially selected page.
        fun start(context: Activity, businessId: Int,type: Int, subjectId: Int, subjectName: String, tabIndex: Int) {
            val intent = Intent(context, MyCourseActivity::class.java).putExtra(EXTRA_BUSINESSID, businessId)
                .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_SUBJECTID,subjectId)
                    .putExtra(EXTRA_SUBJECTNAME,subjectName)
                    .putExtra(EXTRA_TABTYPE,tabIndex)
            context.startActivity(intent)
        }
        // Fixes the type to type_1v1 and also passes courseName and orderCode, which initView
        // joins into the header text when the type is not adjust.
        fun startFor1v1(activity: Activity, businessId: Int, subjectId: Int, subjectName: String, tabType: Int, courseName: String, orderCode: String){
            val intent = Intent(activity, MyCourseActivity::class.java).putExtra(EXTRA_BUSINESSID, businessId)
                .putExtra(EXTRA_TYPE, CourseConstant.type_1v1)
                .putExtra(EXTRA_SUBJECTID,subjectId)
                .putExtra(EXTRA_SUBJECTNAME,subjectName)
                .putExtra(EXTRA_TABTYPE,tabType)
                .putExtra("courseName",courseName).putExtra("orderCode",orderCode)
            activity.startActivity(intent)
        }
    }

    //region 覆写函数

    override fun getLayoutId(): Int {
        return R.layout.appoint_my_course_activity
    }

    override fun initView() {
        mBinding.vm=mViewModel
        // isAdjust decides both whether the course title is shown and whether the outer scroll
        // view may scroll.
        mViewModel.isAdjust.set(type == CourseConstant.type_adjust)
        if(!mViewModel.isAdjust.get()){
            // Only startFor1v1 supplies these two extras.
            mViewModel.courseShow.set(intent.getStringExtra("courseName")+"-"+intent.getStringExtra("orderCode"))
        }
        mBinding.apply {
            // The listener stays attached and refreshes both heights each frame, but
            // dealWithViewPager acts only on the first call, so the first draw's heights are the
            // ones used.
            scrollView.viewTreeObserver.addOnDrawListener(object:ViewTreeObserver.OnDrawListener{
                override fun onDraw() {
                    mScrollViewHeight = scrollView.measuredHeight
                    mIndicatorHeight = stickyLL.measuredHeight
                    dealWithViewPager()
                }
            })
        }
        val intent=intent
        // A missing extra gives subject id 0.
        val subjectId=intent.getIntExtra(EXTRA_SUBJECTID,0)
        val subjectName=intent.getStringExtra(EXTRA_SUBJECTNAME)
        mCurrentTab=intent.getIntExtra(EXTRA_TABTYPE,0)
        // Must run before loadData, because initFragments reads mSubject with !! and would throw
        // if no subject were set.
        setSuject(SubjectBean(subjectId,subjectName))
        initMagicIndicator()
    }

    /**
     * Whatever the value of isRefresh, both pages are discarded and recreated with the current
     * subject.
     */
    override fun loadData(isRefresh:Boolean) {
        initFragments()
    }

    //endregion
    internal fun dealWithViewPager(){
        if(!isLayoutViewPager) {
            isLayoutViewPager=true
            val layoutParams= mBinding.viewPager.layoutParams
            // Example: scroll view 1800px and sticky bar 120px give a 1680px pager, so once the
            // header scrolls away, bar plus pager exactly fill the viewport.
            layoutParams.height=(mScrollViewHeight-mIndicatorHeight)
            mBinding.viewPager.layoutParams=layoutParams
            mBinding.apply {
                // In adjust mode the outer view never scrolls and no handoff listener is set.
                if (mViewModel.isAdjust.get()) {
                    scrollView.setNeedScroll(false)
                } else {
                    scrollView.setOnScrollChangeListener(object :
                        androidx.core.widget.NestedScrollView.OnScrollChangeListener {
                        override fun onScrollChange(
                            v: NestedScrollView?,
                            scrollX: Int,
                            scrollY: Int,
                            oldScrollX: Int,
                            oldScrollY: Int
                        ) {
                            // Example with stickyLL.top at 400: at scrollY 399 the outer view
                            // keeps scrolling and the pager's nested child stays off; at 400 the
                            // outer view stops and the pager content takes over.
                            scrollView.setNeedScroll(scrollView.scrollY < stickyLL.top)
                            viewPager.isNestScrollChildEnable = (scrollView.scrollY >= stickyLL.top)
                        }
                    })
                }
            }
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = (object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return CHANNELS.size
            }

            // Each title wraps a color-transition text view in a badge container; tapping it jumps
            // the pager to that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = (context.resources.getColor(R.color.appoint_color_blue))
                simplePagerTitleView.selectedColor = (context.resources.getColor(R.color.appoint_color_green))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.text = CHANNELS[index]
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)//设置字体加粗显示
                simplePagerTitleView.gravity=Gravity.CENTER_HORIZONTAL
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            // The line is green, 3dp high and a fixed 30dp wide because of MODE_EXACTLY, with
            // 1.5dp rounded corners.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.appoint_color_green))
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5).toFloat())
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                return indicator
            }
        })
        mBinding.magicIndicator.navigator = commonNavigator
        // Links pager scroll and selection events to the indicator so its line and title colors
        // follow swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    private fun initFragments(){
        // Removes the previous fragments first, because FragmentPagerAdapter reuses fragments
        // already in the manager under the same pager tags, and would otherwise keep showing the
        // old subject's pages.
        clearFragments()

        //已约课程
        var fragment =AlreadySubscribeCourseFragment()
        // Only the page that opens first loads at once; for example, with mCurrentTab 1 this
        // booked page is lazy and the finished page is not.
        fragment.lazyLoad=mCurrentTab != 0
        var bundleAlready = Bundle()
        // The request carries businessId, the booked status, the student id from AccountInstance
        // and the selected subject's id; the fragment reads it from arguments under the key
        // "request".
        bundleAlready.putSerializable("request",
            GetCourseListRequest(
                businessId,
                null,
                null,
                CourseConstant.status_subscribe_yet,
                AccountInstance.getStuId().toInt(),
                null,
                mViewModel.mSubject.get()!!.subjectId,
                type
            )
        )
        fragment.arguments = bundleAlready
        fragmentList.add(fragment)

        //完成课程
        var fragment2 = FinishCourseFragment()
        fragment2.lazyLoad=mCurrentTab != 1
        var alreadybundle = Bundle()
        // Same request as the booked page except for status_finish.
        alreadybundle.putSerializable("request",
            GetCourseListRequest(
                businessId,
                null,
                null,
                CourseConstant.status_finish,
                AccountInstance.getStuId().toInt(),
                null,
                mViewModel.mSubject.get()!!.subjectId,
                type
            )
        )
        fragment2.arguments = alreadybundle
        fragmentList.add(fragment2)

        // A fresh adapter per rebuild that serves fragmentList by position.
        mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }

        // Only onPageSelected has a body; it records the tab so later rebuilds and lazy flags
        // follow the user's choice.
        mBinding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentTab = position
            }
        })
        mBinding.viewPager.adapter = mPagerAdapter
        // Reopens the remembered tab after the new adapter is attached.
        mBinding.viewPager.currentItem = mCurrentTab
    }
    /**
     * Does nothing on the first load, when the list is still empty.
     */
    fun clearFragments(){
        if(fragmentList.size>0){
            val ft = supportFragmentManager.beginTransaction()
            for (fragment in fragmentList) {
                ft.remove(fragment)
            }
            ft.commit()
            // Runs the removal at once, so the new adapter's fragments are not matched to the old
            // ones still pending removal.
            supportFragmentManager.executePendingTransactions()
            fragmentList.clear()
            mPagerAdapter?.notifyDataSetChanged()
            // Scrolling back to the top shows the header again, and the scroll listener then gives
            // scrolling back to the outer view.
            mBinding.scrollView.scrollTo(0,0)
        }

    }

    @SingleClick
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.subjectLL -> {
                // The first tap fetches subjects; later taps reuse the cached list.
                if (mSubjectList.isEmpty()) {
                    loadSubjectList()
                } else {
                    showSubjectDialog()
                }
            }
            R.id.planTv -> {
                val bean=mViewModel.mSubject.get()
                if(bean!=null){
                    TeachPlanActivity.start(this, businessId?:0,type,bean.subjectId,bean.subjectName)
                }

            }
        }
    }
    /**
     * The loading dialog is dismissed in both callbacks; a success with null data shows nothing,
     * while a failed result or an error shows the message as a toast.
     */
    private fun loadSubjectList(){
        DialogUtils.showLoadingDialog(this)
        mViewModel
            .getFirstSubjectList(type, businessId)
            .requestBaseJson(this).subscribe(
                { json ->
                    DialogUtils.dismissLoadingDialog()
                    if(json.isSuccess) {
                        json.data?.let {
                            // The fetch runs only while the list is empty, so this addAll fills it
                            // once and cannot duplicate entries.
                            mSubjectList.addAll(it)
                            showSubjectDialog()
                        }
                    }else{
                        toast("${json.msg}")
                    }
                }
                , { t ->
                    DialogUtils.dismissLoadingDialog()
                    toast("${t.message}")
                }
            )
    }
    /**
     * The current subject's name is passed so the dialog can mark it; choosing a subject stores it
     * and rebuilds both pages for the new subject id.
     */
    private fun showSubjectDialog(){
        SubjectAlert(
            this,
            mSubjectList,
            level = 1,
            selectName = mViewModel.mSubject.get()!!.subjectName,
            listener = {
                setSuject(it)
                loadData(true)
            }).show()
    }
    /**
     * Stores the subject that the layout and initFragments read, then requests its used and total
     * lesson counts for this type and business (businessId falls back to 0).
     */
    private fun setSuject(subjectBean: SubjectBean){
        mViewModel.mSubject.set(subjectBean)
        // Errors are ignored; the course-hour text is cleared first so it stays empty until counts arrive.
        mViewModel.mCourseHour.set("")
        mViewModel.getSubjectLessonNum(subjectBean.subjectId,type,businessId?:0)
            .requestBaseJson(this)
            .subscribe({json->
                if(json.isSuccess){
                    json.data?.let {
                        // Example: useLessonNum 3 and totalLessonNumber 10 give "3/10课时".
                        mViewModel.mCourseHour.set("${it.useLessonNum}/${it.totalLessonNumber}课时")
                    }
                }
            },{

            })
    }
    /**
     * Delivered on the main thread; it refetches the hour count for the current subject only and
     * leaves the pages as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmGiveUp(event: ConfirmGiveUpEvent){
        setSuject(mViewModel.mSubject.get()!!)
    }

}

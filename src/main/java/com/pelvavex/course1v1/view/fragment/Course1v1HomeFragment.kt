/*
 * Shows one student's 1v1 classes as a horizontally paged carousel. Classes are fetched through
 * the view model that this fragment shares with its host activity, and each page is a
 * SubscribeCourseFragment for one class. When a page is selected, the fragment shows that class's
 * notice dialog and writes its classId into refreshData. A RefreshClassStatus event remembers the
 * current page and then reloads, so setAdapter can return to that page. onResume fetches the
 * lesson statistics and posts the current page's classId again.
 */
package com.pelvavex.course1v1.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.pelvavex.appoint.view.activity.AllCourseActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseListActivity
import com.pelvavex.base.BR
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.utils.SpUtil
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1HomeFragmentBinding
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.model.event.RefreshClassStatus
import com.pelvavex.course1v1.utils.TransformScale
import com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.base.NewBaseFragment
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.StatusSingleObserver
import com.qmuiteam.qmui.kotlin.dip
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.compat.ScopeCompat

class Course1v1HomeFragment : NewBaseFragment<Course1v1HomeFragmentBinding>(),LoadingInterface{
    /**
     * Both refresh paths go to the same request; isRefresh is ignored.
     */
    override fun loadData(isRefresh: Boolean) {
        realLoadData()
    }

    private var adapter: AbstractPagerAdapter? = null
    private var currentPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.course1v1_home_fragment
    }

    // view model shared with the host activity
    private val mViewModel by lazy {
        ScopeCompat.viewModel(
            getKoin().getScope("-Root-"),
            activity as ViewModelStoreOwner,
            CourseHomeVm::class.java
        ).value
    }
    override fun initView() {
        mBinding.setVariable(BR.vm, mViewModel)
        mBinding.refresh = this
        mBinding.presenter=this

        initViewPagerSet()

    }


    private fun initViewPagerSet(){
        // Needs an attached context, so this runs from initView only; pages are spaced 10dp apart.
        mBinding.viewPager.pageMargin = context!!.dip( 10)
        mBinding.viewPager.addOnPageChangeListener(pageChangeListener)
        mBinding.viewPager.setPageTransformer(true, TransformScale())
    }
    /**
     * Each adapter rebuild shifts item ids by this step.
     */
    private val itemIdAppend = 1000
    private var itemIdAppendMultiple = -1
    /**
     * This rebuilds the adapter after every load. The counter starts at -1, so the first build
     * uses ids 0,1,2…, the second 1000,1001,1002…, and so on. A new build never repeats an id from
     * an earlier build while a list has fewer than 1000 classes.
     */
    private fun setAdapter() {
        itemIdAppendMultiple++
        adapter = object : AbstractPagerAdapter(childFragmentManager) {
            override fun getItem(pos: Int): Fragment {

                // Indexes the shared list directly, so classList must not change size between
                // getCount and getItem.
                return (SubscribeCourseFragment.create(mViewModel.classList!![pos]))
            }

            override fun getCount(): Int {
                super.getCount()
                return mViewModel.classList!!.size
            }

            override fun getItemId(position: Int): Long {
                return position.toLong() +
                        itemIdAppendMultiple * itemIdAppend
            }

        }

        mBinding.viewPager.adapter = adapter
        // The first page is shown without the user selecting it. Its dialog is therefore raised
        // here, once for the fragment's lifetime.
        if (isFirstSetAdapter) {
            isFirstSetAdapter = false
            if (!mViewModel.classList!!.isEmpty()) {
                showNoticeDialog(mViewModel.classList!![0])
            }
        }
        adapter?.notifyDataSetChanged()
        // Index 0 is the default, so only a saved position above 0 is restored. The position must
        // also still be in range: with a saved 3 and a new list of 2 classes, nothing is restored.
        if (currentPosition > 0 && currentPosition < mViewModel.classList?.size ?: 0) {//记录旧位置,刷新数据
            mBinding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    var pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Starts at -1 so the first selection always passes the repeat check.
        var lastPosition = -1

        override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(pos: Int) {
            // A repeated selection of the same page does not re-show the dialog or re-post
            // refreshData.
            if (pos == lastPosition) return
            lastPosition = pos
            LogUtils.i("onpageSelect", "onPageSelected" + pos)
            // Guards against a page index left over from a longer, earlier list.
            if (pos >= mViewModel.classList?.size ?: 0) return
            mViewModel.classList?.get(pos)?.let {
                showNoticeDialog(it)
                LogUtils.i("onpageSelect", "onPageSelected,发送刷新class:" + it.classId)
                mViewModel.refreshData.value = it!!.classId

            }

        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Set to false by setAdapter after the first build.
     */
    var isFirstSetAdapter = true

    /**
     * The dialog helper gets read and write lambdas over SpUtil booleans. A key that was never
     * stored reads as false.
     */
    private fun showNoticeDialog(it:ClassInfoBean) {
        Course1v1SubscribeVm.show(
            this.activity,
            it.currProcess,
            it.isSuccessed, it.classId, it.studentId,
            getBooleanValue = {
                SpUtil.getBooleanValue(it, false)
            },
            putBooleanValue = { key: String, value: Boolean ->
                SpUtil.put(key, value)
            }
        )
    }

    /**
     * Load status and its description go to the view model's loading and dataStatusDes through
     * ListLoadStatusImp.
     */
    private fun realLoadData(){
        mViewModel.getAllCourseInfo(mViewModel.studentId.toInt(),mViewModel.studentClassList)
            .requestBaseJson1(lifeOwner())
            .subscribe(object:
                StatusSingleObserver<BaseJson<List<ClassInfoBean>>>(
                    ListLoadStatusImp(
                        mViewModel.loading,
                        mViewModel.dataStatusDes
                    )
                ){
                override fun onError(e: Throwable) {
                    super.onError(e)

                }



                // Every response counts as having data, whatever its list holds.
                override fun isHaveData(t: BaseJson<List<ClassInfoBean>>): Boolean {
                    return true
                }
                override fun onSuccess(t: BaseJson<List<ClassInfoBean>>) {
                    super.onSuccess(t)
                    // Clears before adding, so a response with null data leaves an empty list and
                    // an empty pager.
                    mViewModel.classList!!.clear()
                    t.data?.let {
                        mViewModel.classList!!.addAll(it)
                    }
                    setAdapter()

                }
            })
    }

    @SingleClick
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            when (v.id) {
                R.id.cl_header -> {
                    // studentId is a string. A value that is not a number throws here, and the
                    // error is sent to the analytics SDK instead of crashing.
                    try {
                        ConfirmCourseListActivity.start(
                            context, null,
                            mViewModel!!.studentId.toInt(), CourseConstant.type_1v1
                        )
                    } catch (e: NumberFormatException) {//防止转换异常，导致崩溃
                        MobclickAgent.reportError(activity,Throwable("ConfirmCourseActivity studentid，转换异常",e))
                    }
                }
                // The left label and progress open the unfinished course list; the right ones open
                // the finished list.
                R.id.tv_left_label, R.id.tv_progress_left ->{
                    AllCourseActivity.start(activity,null,CourseConstant.type_1v1,AllCourseActivity.unFinish)
                }
                R.id.tv_right_label, R.id.tv_progress_right ->{
                    AllCourseActivity.start(activity,null,CourseConstant.type_1v1,AllCourseActivity.finished)
                }
            }
        }

    }


    override fun onRefresh() {
        realLoadData()
    }

    /**
     * 刷新状态数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshClassStatus(refreshClassStatus: RefreshClassStatus){
        // Saved before reloading, because setAdapter replaces the adapter and would otherwise show
        // page 0.
        currentPosition = mBinding.viewPager.currentItem
        loadData(true)

    }

    /**
     * 获取课程的统计信息
     */
    override fun onResume() {
        super.onResume()
        mViewModel.lessonStatistics(mViewModel.studentId.toInt())
            .requestBaseJson1(lifeOwner())
            .subscribe{

        }

        // Posts only when the list is non-empty and the pager's index is inside it.
        if(!mViewModel.classList.isNullOrEmpty() && mViewModel.classList?.size?:0>mBinding.viewPager.currentItem){
            mViewModel.refreshData.value = mViewModel.classList!![mBinding.viewPager.currentItem].classId
        }
    }
}

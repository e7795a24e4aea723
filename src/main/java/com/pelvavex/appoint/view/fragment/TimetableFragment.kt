/*
 * Shows a refreshable list of course entries in a RecyclerView and fills it through a delayed
 * loader. initView binds the view model, connects the adapter to a shared observable list and
 * registers refresh and load-more listeners, then sets isPrepared so lazyLoad can run once the
 * fragment is visible. loadData and lazyLoad both call startLoad before loadCourse, whose delayed
 * callback calls stopLoad and ends the matching refresh or load-more state.
 */
package com.pelvavex.appoint.view.fragment

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointTimetableFragmentBinding
import com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.view.base.BaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class TimetableFragment : BaseFragment<AppointTimetableFragmentBinding>(),
    LoadingInterface, ItemClickPresenter<CourseInfo> {

    private val mViewModel by viewModel<TimetableViewModel>()
    /**
     * The adapter is given this same list, and loadCourse only adds to it or clears it, never
     * replacing it.
     */
    private val mList = ObservableArrayList<CourseInfo>()
    /**
     * Built lazily, so mContext is read only when initView first assigns the adapter.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter(mContext, R.layout.appoint_item_my_course, mList)
    }

    override fun getLayoutId(): Int {
        return R.layout.appoint_timetable_fragment
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }

        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                loadCourse(true)
            }

            setOnLoadMoreListener {
                loadCourse()
            }
        }

        isPrepared = true
    }

    override fun loadData(isRefresh: Boolean) {
        hasLoadOnce = true
        mViewModel.startLoad()
        loadCourse(isRefresh)
    }

    override fun lazyLoad() {
        // Runs only after initView has set isPrepared and while visible; hasLoadOnce stops later
        // visibility changes from loading again.
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            mViewModel.startLoad()
            loadCourse()
        }
    }

    // Fills the list with sample courses after a one-second delay
    private fun loadCourse(isRefresh: Boolean = false) {
        mBinding.root.postDelayed({
            mViewModel.stopLoad()
            // A refresh clears before appending, so the list ends with 11 entries; load-more keeps
            // the old ones, so 11 grows to 22.
            if (isRefresh) {
                mBinding.refreshLayout.finishRefresh()
                mList.clear()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }

            // The range is inclusive, so 11 entries are added per call.
            for (index in 0..10) {
                mList.add(
                    CourseInfo().apply {
                        title = "21考研英语一"
                        mark = "线上"
                        date = "2020-12-16  15:00～17:00"

                        remarkShow = "备注:这里可以填写备注信息"
                        remarkVisiable = View.VISIBLE

                        teacherName = "李四老师"

                        // The action label cycles with index mod 3: index 4 gives case 1 and index
                        // 5 gives case 2.
                        when (index % 3) {
                            0 -> {
                                btnActionShow = "确认授课"
                            }
                            1 -> {
                                btnActionShow = "签到"
                            }
                            2 -> {
                                btnActionShow = "进入教室"
                            }
                        }
                    }
                )
            }

        }, 1000)
    }

    @SingleClick
    override fun onItemClick(v: View?, item: CourseInfo) {
        when (v?.id) {
            R.id.courseCL -> {

            }

            R.id.tv_action -> {

            }
        }
    }

    /**
     * Goes through loadData with a refresh, which clears the list before reloading.
     */
    override fun onRefresh() {
        loadData(true)
    }

}

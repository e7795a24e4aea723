/*
 * Shows the adjust-course home screen: a vertical list of subscribed courses, a contact-teacher
 * button and header shortcuts to course lists. initView binds the view models, sets up the list
 * and the contact button, then calls initLoadHelper, which builds a LoadMoreHelper. That helper
 * fetches courses through adjustHomeVm.getAllCourseInfo and maps each CourseBean to a
 * SubcribeCourse row. onResume calls onRefresh, which reloads the list through that helper, while
 * the activity's view model holds the adjust info and a loading value that shows or hides rootRL.
 * The host activity must be an AdjustIndexActivity and also implement IGetRefreshView.
 */
package com.pelvavex.adjust.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustCourseHomeFragmentBinding
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel
import com.pelvavex.appoint.helper.ConnectTeacherHelper
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.utils.ConnectServiceUtils
import com.pelvavex.appoint.view.activity.AllCourseActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseListActivity
import com.pelvavex.appoint.view.fragment.BaseFirstLevelSubscribeCourseFragment
import com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.ListSingleObserverAdapter
import com.pelvavex.ui.loadhelper.LoadMoreHelper
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse
import com.pelvavex.ui.loadhelper.protocol.LoadResponse
import com.pelvavex.ui.model.data.BaseListData
import com.pelvavex.ui.model.data.TeacherInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Single
import org.koin.android.viewmodel.ext.android.getViewModel

class HomeSubscribeCourseFragment :
    BaseFirstLevelSubscribeCourseFragment<AdjustCourseHomeFragmentBinding>(), LoadingInterface {
    /**
     * Casts the host activity, so this throws a ClassCastException under any other activity; the
     * adjust info, student info and loading state all come from that shared view model.
     */
    val adjustIndexViewModel by lazy {
        (activity as AdjustIndexActivity).mViewModel
    }

    /**
     * NONE skips locking, which holds only while the value is first read on the main thread, as it
     * is in initView.
     */
    private val courseHomeVm by lazy(LazyThreadSafetyMode.NONE) { getViewModel<CourseAdjustHomeVm>() }

    val adjustHomeVm by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AdjustHomeViewModel>() }
    /**
     * Left empty because list loading goes through loadMoreHelper instead.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun onRefresh() {
        // loadMoreHelper stays null until initLoadHelper runs, so a refresh before initView does
        // nothing.
        loadMoreHelper?.loadData(true)
    }

    val connectTeacherHelper by lazy {
        // The first argument supplies the Single of teachers the helper loads from.
        ConnectTeacherHelper(
            {
                val adjustInfoInstance = AdjustInfoInstance.getAdjustInfo()

                // Without adjust info no request is made, and an empty list is emitted in its
                // place.
                val single: Single<List<TeacherInfo>> = if (adjustInfoInstance == null) {
                    Single.just(mutableListOf<TeacherInfo>())
                } else {
                    // The response wrapper is unwrapped to its data list by the map below.
                    mViewModel.repo.getAdjustStudentTeacherList(
                        adjustInfoInstance.id,
                        adjustInfoInstance.stuId
                    ).map {
                        it.data
                    }
                }
                single
            },
            lifeOwner(), loadDialogManager, activity, permissionManager
        )
    }

    override fun initView() {
        // Hands both course view models to adjustHomeVm before they are bound, so its methods can
        // reach them.
        adjustHomeVm.courseHomeVm = courseHomeVm
        adjustHomeVm.courseSubscribeVm = mViewModel
        adjustIndexViewModel.dataStatusDes.noDataDesc.set("暂无课程")
        mBinding.vm = courseHomeVm
        mBinding.adjustVm = adjustHomeVm
        mBinding.refresh = this
        mBinding.presenter = this
        // Applies the binding variables at once rather than waiting for the next frame.
        mBinding.executePendingBindings()

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.adapter = mAdapter
        ConnectServiceUtils.connectTeacher2(
            mBinding.tvConnectService,
            resources,
            object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    connectTeacherHelper.connect()
                }
            })
        // Starts loading the teacher list through the supplier above, before any click on the
        // contact button.
        connectTeacherHelper.loadTeacherListAndCache()
        // Runs last, after the adapter is attached, because the load helper is given mAdapter to
        // fill.
        initLoadHelper()
    }

    override fun getLayoutId(): Int {

        return R.layout.adjust_course_home_fragment
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.re_university -> { //选择院校
                // Opens the picker only when both student info and adjust info are present;
                // otherwise the click is ignored.
                adjustIndexViewModel.studentInfo?.let { studentInfo ->
                    adjustIndexViewModel.adjustInfo?.let { adjustInfo ->
                        SelectUniversityActivity.start(
                            activity, studentInfo.stuId,
                            adjustInfo.id, AdjustUniversityFragment.MODEL_BROWSE
                        )
                    }
                }
            }
            R.id.cl_header -> {//已确认课程
                // Every branch here needs adjust info, so with none loaded these clicks do
                // nothing.
                adjustIndexViewModel.adjustInfo?.let { adjustInfo ->
                    ConfirmCourseListActivity.start(
                        context,
                        adjustInfo.id, adjustInfo.stuId, CourseConstant.type_adjust
                    )
                }
            }
            // The left label or bar opens all courses filtered to unFinish, and the right pair
            // below filters to finished.
            R.id.tv_left_label, R.id.tv_progress_left -> {
                adjustIndexViewModel.adjustInfo?.let { adjustInfo ->
                    AllCourseActivity.start(
                        activity, adjustInfo.id,
                        CourseConstant.type_adjust, AllCourseActivity.unFinish
                    )
                }
            }
            R.id.tv_right_label, R.id.tv_progress_right -> {
                adjustIndexViewModel.adjustInfo?.let { adjustInfo ->
                    AllCourseActivity.start(
                        activity, adjustInfo.id,
                        CourseConstant.type_adjust, AllCourseActivity.finished
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment returns to the foreground, so changes made in
        // the opened activities show up.
        onRefresh()
    }

    /**
     * 重新请求课程统计,结果不做处理
     */
    private fun refreshLessonStatistics() {
        if (adjustIndexViewModel.adjustInfo == null) {
        } else {
            // The non-null check above is why the !! here does not throw; success and error of the
            // request below are both ignored.
            val studentId = adjustIndexViewModel.adjustInfo!!.stuId
            courseHomeVm.lessonStatistics(studentId).requestBaseJson1(
                owner = lifeOwner()
            ).subscribe({
            }, {
            })
        }
    }

    override fun onItemClick(v: View?, item: SubcribeCourse) {
        v ?: return
        // Only the row's action button is checked; any other click in the row goes straight to the
        // base handler.
        if (R.id.tv_action == v.id) {
            adjustIndexViewModel.adjustInfo?.apply {
                // Booking is blocked once a quit-school request exists: ifSuccessed equal to 4
                // shows the pending message, any other value shows the withdrawn one.
                if (adjustIndexViewModel.adjustInfo!!.isApplyQuitSchool) {
                    tipDialog.showInfo(
                        if (adjustIndexViewModel.adjustInfo!!.ifSuccessed == 4)
                            "退学申请正在处理中，暂时无法预约"
                        else
                            "您已退学，无法预约课程"
                    )
                    // apply is inline, so this returns from onItemClick itself and skips the super
                    // call.
                    return
                }
            }
        }
        super.onItemClick(v, item)
    }

    /**
     * Lets the host activity hand over its SmartRefreshLayout, which the load helper drives.
     */
    interface IGetRefreshView {
        fun getRefreshView(): SmartRefreshLayout
    }

    val getRefreshView by lazy {
        // Throws a ClassCastException if the activity does not implement IGetRefreshView.
        activity as IGetRefreshView
    }
    private var loadMoreHelper: LoadMoreHelper<CourseBean, ListDataResponse<CourseBean>>? = null
    private fun initLoadHelper() {
        adjustIndexViewModel.startLoad()
        // A loading value of 1 shows rootRL; every other value hides it.
        adjustIndexViewModel.loading.observe(this, Observer {
            mBinding.rootRL.visibility = if (it == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
        // Ties the adapter, the raw and converted lists, a status object built on the shared
        // loading and description fields, the refresh layout, the row converter and the loader
        // together.
        loadMoreHelper = LoadMoreHelper.createGeneral2(
            activity,
            mAdapter,
            list,
            vmList,
            ListLoadStatusImp(adjustIndexViewModel.loading, adjustIndexViewModel.dataStatusDes),
            getRefreshView.getRefreshView(),
            object : IConvertData<CourseBean, SubcribeCourse> {
                override fun convertData(data: MutableList<CourseBean>): List<SubcribeCourse> {
                    return data.map { adjustHomeVm.convertToViewData(it) }
                }
            },
            object : ILoadDataAction<CourseBean, ListDataResponse<CourseBean>> {
                override fun loadData(
                    pageIndex: Int,
                    pageSize: Int,
                    listener: LoadResponse<CourseBean, ListDataResponse<CourseBean>>?
                ) {
                    // A null listener means no request is sent; without adjust info, student id 0
                    // is sent in place of a real one.
                    listener?.let { il ->
                        (if (adjustIndexViewModel.adjustInfo != null) adjustHomeVm.getAllCourseInfo(
                            adjustIndexViewModel.adjustInfo!!.stuId,
                            GetUniversityListRequest.CONFIRM_STATUS,
                            businessId, type
                        )
                        else adjustHomeVm.getAllCourseInfo(
                            0,
                            GetUniversityListRequest.CONFIRM_STATUS,
                            businessId, type
                        )).requestBaseJson1(
                            owner = lifeOwner()
                        ).subscribe(object :
                            ListSingleObserverAdapter<BaseListData<CourseBean>>(il) {
                            override fun onSuccess(t: BaseListData<CourseBean>) {
                                super.onSuccess(t)
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }
                        })
                    }

                }
            }
        )
        // Load more is off on both the layout and the helper, so the list loads only through
        // refresh and never pages on scroll.
        getRefreshView.getRefreshView().setEnableLoadMore(false)
        loadMoreHelper?.setEnableLoadMore(false)
    }
}

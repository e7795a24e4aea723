/*
 * Shows the list of bookable courses for one 1v1 class and routes taps on it to study, playback,
 * booking, progress or chat screens. The class info is packed into arguments by create(), restored
 * into course1v1SubscribeVm in onCreate, and read by nearly every later step. A pull, a call to
 * loadData, or a matching refreshData event from the ViewModel shared with the host Activity all
 * lead to onRefresh. onRefresh either stops the spinner with a waiting status or asks
 * LoadMoreHelper to fetch the list through mViewModel. LoadMoreHelper converts each CourseBean
 * into a SubcribeCourse row. Booking taps are refused while the class is refunded, finished or has
 * a pending refund request.
 */
package com.pelvavex.course1v1.view.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.view.activity.AppointCourseActivity
import com.pelvavex.appoint.view.activity.MyCourseActivity
import com.pelvavex.appoint.view.fragment.BaseFirstLevelSubscribeCourseFragment
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1SubscribeFragmentBinding
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.view.activity.StudyProcessActivity
import com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.LoadMoreHelper
import com.pelvavex.ui.loadhelper.ListSingleObserverAdapter
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse
import com.pelvavex.ui.loadhelper.protocol.LoadResponse
import com.pelvavex.ui.model.data.BaseListData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.compat.ScopeCompat
import org.koin.android.viewmodel.ext.android.viewModel

class SubscribeCourseFragment :
    BaseFirstLevelSubscribeCourseFragment<Course1v1SubscribeFragmentBinding>(), LoadingInterface {

    /**
     * Scoped to this fragment by Koin; it holds the class info and the loading and status values
     * bound into the layout.
     */
    internal val course1v1SubscribeVm: Course1v1SubscribeVm by viewModel()
    private val imUtils: IMUtils by inject()

    // 与宿主 Activity 共享的 ViewModel
    val homeCourseVm: CourseHomeVm by lazy {
        // Resolved lazily from the root Koin scope against the host Activity's ViewModelStore, so
        // every fragment of that Activity gets the same CourseHomeVm. The cast means it must first
        // be read while the fragment is attached.
        ScopeCompat.viewModel(
            getKoin().getScope("-Root-"),
            activity as ViewModelStoreOwner,
            CourseHomeVm::class.java
        ).value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the safe call gives null, so the class info is null and later class-id
        // lookups fall back to 0 or skip their action.
        course1v1SubscribeVm.setOtoClassInfo(arguments?.getSerializable(CLASS_INFO) as ClassInfoBean?)

        //Fragment的生命周期 onCreateView  onDestroyView
        viewLifecycleOwnerLiveData.observe(lifeOwner(), Observer {
            // A new observer is attached for each view instance, with that view's lifecycle as
            // owner. LiveData drops it when the view is destroyed, so recreated views do not stack
            // observers.
            if (it != null) {
                //重新订阅这个View的生命周期
                LogUtils.i("change", "View LifecycleOwner 重新订阅了这个View的生命周期")
                homeCourseVm
                    .refreshData
                    .observe(it, Observer {
                        LogUtils.i("change", "收到Class id事件:${it}")
                        // Only events for this fragment's class reload it: an event of 12
                        // refreshes a fragment whose classId is 12 and is ignored by the others.
                        // With null class info the comparison is false.
                        if (course1v1SubscribeVm.getOtoClassInfo()?.classId == it) {
                            LogUtils.i("change", "收到Class id事件:${it}   classId相同刷新")
                            // The reload runs only when loadMoreHelper exists and its isIDE flag
                            // is true; otherwise the event is dropped.
                            if (loadMoreHelper?.isIDE == true) {
                                //在需要刷新
                                LogUtils.i("change", "收到Class id事件:${it}   执行刷新")
                                // Passing true requests a refresh rather than a further page.
                                loadMoreHelper?.loadData(true)
                            }
                        }
                    })
            }
        })
    }

    companion object {
        const val CLASS_INFO = "CLASS_INFO"

        /**
         * businessId 班级Id
         */
        fun create(
            classInfo: ClassInfoBean,
            type: Int = CourseConstant.type_1v1
        ): SubscribeCourseFragment {
            // Builds a fragment with a Bundle holding the class id, the serialized class bean
            // under CLASS_INFO and the type, which defaults to the 1v1 constant. Of these keys,
            // this fragment reads only CLASS_INFO itself.
            val fragment = SubscribeCourseFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_BUSINESSID, classInfo.classId)
            bundle.putSerializable(CLASS_INFO, classInfo)
            bundle.putInt(EXTRA_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is ignored. autoRefresh starts the layout's refresh, which calls the listener
        // set in initLoadHelper and so reaches onRefresh.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        // Runs first so the shared ViewModel is bound and the teacher name is set before the
        // binding variables are applied.
        bindData()

        mBinding.vm = course1v1SubscribeVm
        mBinding.refresh = this
        mBinding.presenter = this
        // Applies the bound variables now rather than on the next frame.
        mBinding.executePendingBindings()
        // the layout binds no click to the progress button; its branch is in onClick
        mBinding.tvLookProgress.setOnClickListener(this)

        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        mBinding.recyclerView.apply {
            layoutManager = mLayoutManager
            setFocusable(false)
            adapter = mAdapter
        }

        // Comes last because the helper is handed the adapter already attached to the RecyclerView
        // and the refresh layout configured above.
        initLoadHelper()
    }

    private fun bindData() {
        course1v1SubscribeVm.bindData(mViewModel)
        // Null class info leaves the teacher text null.
        mBinding.tvTeacher.text = course1v1SubscribeVm.getOtoClassInfo()?.managerName
    }

    override fun getLayoutId(): Int = R.layout.course1v1_subscribe_fragment

    var loadMoreHelper: LoadMoreHelper<CourseBean, ListDataResponse<CourseBean>>? = null
    private fun initLoadHelper() {
        // The helper owns paging state. It pairs the list and view-data lists with a load status
        // backed by the ViewModel's loading and dataStatusDes, and with the refresh layout, a
        // converter and a load action.
        loadMoreHelper = LoadMoreHelper.createGeneral2(
            activity,
            mAdapter,
            list,
            vmList,
            ListLoadStatusImp(
                course1v1SubscribeVm.loading,
                course1v1SubscribeVm.dataStatusDes
            ),
            mBinding.refreshLayout,
            object : IConvertData<CourseBean, SubcribeCourse> {
                override fun convertData(data: List<CourseBean>): List<SubcribeCourse> {
                    // One row per bean, order kept; an empty response gives an empty list.
                    return data.map {
                        course1v1SubscribeVm.convertToViewDataFor1v1(it)
                    }
                }
            },
            object : ILoadDataAction<CourseBean, ListDataResponse<CourseBean>> {
                override fun loadData(
                    pageIndex: Int,
                    pageSize: Int,
                    listener: LoadResponse<CourseBean, ListDataResponse<CourseBean>>?
                ) {
                    // With no listener, no request is made.
                    listener?.let {
                        // Only the class id (0 when info is missing) and type are sent; pageIndex
                        // and pageSize are not used. With load-more turned off below, every load
                        // is a full refresh.
                        mViewModel.getSubcribleCourseList(
                            course1v1SubscribeVm.getOtoClassInfo()?.classId ?: 0,
                            type
                        )
                            .requestBaseJson1(lifeOwner())
                            .subscribe(object :
                                ListSingleObserverAdapter<BaseListData<CourseBean>>(it) {
                                override fun onSuccess(t: BaseListData<CourseBean>) {
                                    // super hands the data to the listener first; the course count
                                    // shown is then the size of listData, or 0 when it is null.
                                    super.onSuccess(t)
                                    //设置显示的课程更多
                                    course1v1SubscribeVm.refreshCourseCountShow(
                                        t.listData?.size ?: 0
                                    )
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    // A toast is shown only when the error has a message.
                                    e.message?.let { toast(it) }
                                }
                            })
                    }

                }
            }
        )
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pulls that arrive before the helper is created do nothing.
                if (loadMoreHelper != null) {
                    onRefresh()
                }
            }
        })
        // Only pull-to-refresh is allowed; the list never pages further.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onRefresh() {
        // Missing class info or currProcess counts as 0. Any progress at or below
        // wait_allot_course means courses cannot be booked yet. In that case the status is set to
        // -2 and the spinner is stopped by hand, because no request will finish it.
        if ((course1v1SubscribeVm.getOtoClassInfo()?.currProcess ?: 0) <= ClassInfoBean.wait_allot_course) {
            course1v1SubscribeVm.setStatus(-2)
            //还不能预约
            mBinding.refreshLayout.finishRefresh()
        } else {
            loadMoreHelper?.loadData(true)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // super.onClick runs first; a null view matches no branch.
        when (v?.id) {
            R.id.tv_look_progress -> {
                // With null class info nothing opens. Otherwise the progress screen gets
                // currProcess, isSuccessed and classId.
                course1v1SubscribeVm.getOtoClassInfo()?.apply {
                    StudyProcessActivity.start(
                        activity,
                        currProcess,
                        isSuccessed,
                        course1v1SubscribeVm.getOtoClassInfo()?.classId ?: 0
                    )
                }
            }
            R.id.image_chat -> {
                // The ViewModel supplies the teacher id and name to the callback, which opens the
                // IM chat through imUtils.
                course1v1SubscribeVm.chat { id, name ->
                    imUtils.chatWithTeacher(
                        activity, id, name
                    )
                }
            }
        }
    }

    override fun onItemClick(
        v: View?,
        item: SubcribeCourse
    ) {
        // The checks below need the tapped view's id.
        if (v == null) return

        // This check uses this module's id for the action button and runs before the when. A
        // refunded or finished class, or a pending refund request, shows a dialog and ends
        // handling here.
        if (v.id == R.id.tv_action) {
            //这里增加一个预约权限判断
            if (item.sourse.button == CourseBean.btn_Type_immediately_subscribe ||
                item.sourse.button == CourseBean.btn_Type_continue_subscribe
            ) {
                if (course1v1SubscribeVm.getOtoClassInfo()?.isRefundOrFinishSuccess() == true) {
                    this.tipDialog.showInfo(
                        "您当前班级已退学/结业，不能继续约课"
                    )
                    return
                }

                if (course1v1SubscribeVm.getOtoClassInfo()?.isApplyRefund() == true) {
                    this.tipDialog.showInfo(
                        "退学申请正在处理中，暂时无法预约"
                    )
                    return
                }

                if (item.sourse.stopped == 1) {
                    //课程已停止
                }
            }
        }

        when (v.id) {
            // A tap on the details label or the whole row goes to the study screen.
            com.pelvavex.appoint.R.id.tv_detail, com.pelvavex.appoint.R.id.rootRL -> {
                //去学习页面
                if (item.sourse.stopped == 1) {
                    //课程已停止
                    activity?.apply {
                        MyCourseActivity.startFor1v1(
                            this,
                            businessId,
                            item.sourse.subjectId,
                            item.sourse.subjectName,
                            0,
                            course1v1SubscribeVm.getOtoClassInfo()?.courseName ?: "",
                            course1v1SubscribeVm.getOtoClassInfo()?.orderCode ?: ""
                        )
                    }
                    return
                }

                // While teaching is being arranged, the row never opens. The toast appears only if
                // the class is not refunded or finished.
                if (item.sourse.button == CourseBean.btn_Type_in_arranger) {
                    //排课中，先不让点
                    if (course1v1SubscribeVm.getOtoClassInfo()?.isRefundOrFinishSuccess() ?: false) {

                    } else {
                        toast("正在安排授课，请耐心等待")
                    }
                    return
                }
                // Playback rows open the same screen with mode 1 instead of 0.
                if (item.sourse.button == CourseBean.btn_Type_playback) {
                    //会回看，就去回看
                    //课程包里的回放列表
                    activity?.apply {
                        MyCourseActivity.startFor1v1(
                            this,
                            businessId,
                            item.sourse.subjectId,
                            item.sourse.subjectName,
                            1,
                            course1v1SubscribeVm.getOtoClassInfo()?.courseName ?: "",
                            course1v1SubscribeVm.getOtoClassInfo()?.orderCode ?: ""
                        )
                    }

                    return
                }

                //其他情况默认点击就去上课
                activity?.apply {
                    // Every other button state opens mode 0, passing empty strings when course
                    // name or order code are missing.
                    MyCourseActivity.startFor1v1(
                        this,
                        businessId,
                        item.sourse.subjectId,
                        item.sourse.subjectName,
                        0,
                        course1v1SubscribeVm.getOtoClassInfo()?.courseName ?: "",
                        course1v1SubscribeVm.getOtoClassInfo()?.orderCode ?: ""
                    )
                }
            }
            com.pelvavex.appoint.R.id.tv_study -> {
                toast("已删除")
            }
            // The action button on the appoint module's id repeats the booking gates. A stopped
            // course also returns here, before any screen opens.
            com.pelvavex.appoint.R.id.tv_action -> {
                //立即预约或者继续预约

                if (item.sourse.button == CourseBean.btn_Type_immediately_subscribe ||
                    item.sourse.button == CourseBean.btn_Type_continue_subscribe
                ) {
                    // 班级已退学或结业时不能预约
                    if (course1v1SubscribeVm.getOtoClassInfo()?.isRefundOrFinishSuccess() == true) {
                        this.tipDialog.showInfo(
                            "您当前班级已退学/结业，不能继续约课"
                        )
                        return
                    }

                    // 退学申请处理中时不能预约
                    if (course1v1SubscribeVm.getOtoClassInfo()?.isApplyRefund() == true) {
                        this.tipDialog.showInfo(
                            "退学申请正在处理中，暂时无法预约"
                        )
                        return
                    }

                    if (item.sourse.stopped == 1) {
                        //课程已停止
                        return
                    }
                }

                //点击立即预约
                activity?.apply {
                    // Only the two booking buttons start the booking screen, with the class's
                    // businessId and type; the other button states do nothing.
                    if (item.sourse.button == CourseBean.btn_Type_immediately_subscribe ||
                        item.sourse.button == CourseBean.btn_Type_continue_subscribe
                    ) {
                        AppointCourseActivity.startFor1v1(
                            this,
                            businessId,
                            type,
                            item.sourse.subjectId,
                            item.sourse.subjectName,
                            course1v1SubscribeVm.getOtoClassInfo()?.courseName ?: "",
                            course1v1SubscribeVm.getOtoClassInfo()?.orderCode ?: ""
                        )
                    } else if (item.sourse.button == CourseBean.btn_Type_lession_use_up) {
                    } else if (item.sourse.button == CourseBean.btn_Type_playback) {
                    }
                }
            }
        }
    }
}

/*
 * Drives a paged course list in a RecyclerView inside a SmartRefreshLayout, using LoadMoreHelper
 * to fetch pages, fill mViewModel.list and mViewModel.vmList, and refresh mAdapter. Each page
 * comes from the MockData1 builder, is mapped to a DefaultList, and reaches the helper through
 * ListSingleObserverAdapter; the helper then converts it with subscribeCourseConvert. The
 * converter reads totalCount and the first-page flag through lambdas, and calls enableLoadMore
 * back. Load-more therefore starts off and is switched on only from there. initView must run
 * before any reload, since every load path goes through the lateinit loadMoreHelper.
 */
package com.pelvavex.appoint.view.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointCourselistFragmentBinding
import com.pelvavex.appoint.model.data.CourseListInfo
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.appoint.view.viewdata.MoreBean
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.extens.bindLifeCycle
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.rx.RxSchedule
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.loadhelper.ConvertDataImp
import com.pelvavex.ui.loadhelper.DefaultList
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.ListSingleObserverAdapter
import com.pelvavex.ui.loadhelper.LoadMoreHelper
import com.pelvavex.ui.loadhelper.RefreshAction
import com.pelvavex.ui.loadhelper.SmarkLoadMoreImp
import com.pelvavex.ui.loadhelper.SmartRefreshSystemImp
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse
import com.pelvavex.ui.loadhelper.protocol.LoadResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Single
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SubscribedCourseListFragment : BaseSubscribedCourseFragment<AppointCourselistFragmentBinding>(),
    LoadingInterface, ItemClickPresenter<Any>{

    /**
     * Holds the total from the last successful page whose data was non-null. It stays 0 until
     * then, and subscribeCourseConvert reads it live.
     */
    var totalCount = 0

    /**
     * Assigned in initLoadHelper. A call to loadData, onRefresh or refreshListDate before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreHelper: LoadMoreHelper<ListCourseBean, ListDataResponse<ListCourseBean>>

    /**
     * Created on first use, which is the setDefaultIConvertFullData call in initLoadHelper. The
     * lambdas run on each call rather than capturing values once, so the converter sees the
     * current totalCount and page position, and ::enableLoadMore lets it switch paging on or off.
     */
    val subscribeCourseConvert: CourseListViewModel.SubscribeCourseConvert by lazy {
        CourseListViewModel.SubscribeCourseConvert(
            mViewModel,
            {totalCount},
            {loadMoreHelper.currentIsFirstPager()},
            ::enableLoadMore
        )
    }

    protected val request: GetCourseListRequest = autoWired("request",
            GetCourseListRequest(null, null, null, null, null, null, null, null)
    )

    /**
     * Both values of isRefresh reload from the first page, the same as onRefresh and
     * refreshListDate.
     */
    override fun loadData(isRefresh: Boolean){
        loadMoreHelper.loadData(true)
    }

    override fun initView() {

        // Binding this as refresh lets the layout reach onRefresh. executePendingBindings applies
        // vm and refresh immediately rather than on the next frame.
        mBinding.vm = this.mViewModel
        mBinding.refresh = this
        mBinding.executePendingBindings()
        val layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        mBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.isFocusable = false
            adapter = mAdapter
        }
        // Helper setup must come before startCaculate and before any reload, because the reload
        // paths and the converter depend on loadMoreHelper.
        initLoadHelper()
        startCaculate()
    }

    /**
     * Work starts on the computation scheduler. Each emission of startCaculateBtnShow then
     * recomputes button visibility over vmList on the main thread. The subscription is tied to
     * lifeOwner() through bindLifeCycle, and the empty error handler drops failures.
     */
    @SuppressLint("CheckResult")
    private fun startCaculate(){
        mViewModel.startCaculateBtnShow()
                .subscribeOn(RxSchedule.computation())
                .observeOn(RxSchedule.main())
            .bindLifeCycle(lifeOwner())
            .subscribe({
                CourseListViewModel.calculateBtnVisiable(mViewModel.vmList)
            },{})

    }

    override fun getLayoutId(): Int = R.layout.appoint_courselist_fragment


    /**
     * The helper gets the view model's list and vmList as its data stores, so loaded pages land in
     * the collections the view model holds.
     */
    private fun initLoadHelper(){
        loadMoreHelper = LoadMoreHelper()
        loadMoreHelper.allData = mViewModel.list
        loadMoreHelper.allVMData = mViewModel.vmList
        loadMoreHelper.setActivity(activity)
            .setFr_status(
                ListLoadStatusImp(
                    mViewModel.loading,
                    mViewModel.dataStatusDes
                )
            )
            .setLoadMore(SmarkLoadMoreImp(mBinding.refreshLayout))
            .setPullRefresh(SmartRefreshSystemImp(mBinding.refreshLayout))
            .setAdapter(RefreshAction(mAdapter))
            .setDefaultLoadDataAction(object :ILoadDataAction<ListCourseBean,
                    ListDataResponse<ListCourseBean>> {
                override fun loadData(
                    pageIndex: Int,
                    pageSize: Int,
                    listener: LoadResponse<ListCourseBean, ListDataResponse<ListCourseBean>>?
                ) {
                    // Without a listener there is nowhere to deliver the page, so nothing is
                    // requested.
                    listener ?: return
                    mViewModel.getCourseList(request)

                    // The list shown comes from local mock data
                    MockData1().loadData(pageIndex)
                            .map {
                                // A null data payload becomes an empty page and leaves totalCount
                                // unchanged. Otherwise the total is stored before the list is
                                // wrapped, so the converter sees the new total when it converts
                                // this page. Example: MockData1 on page 1 gives totalCount 100 and
                                // 15 items.
                                if(it.data == null){
                                    val list = ArrayList<ListCourseBean>()
                                    return@map DefaultList(list)
                                }else{
                                    //保存总数，用于是否展示更多
                                    totalCount = it.data!!.total
                                    val list = it.data!!.list
                                    return@map DefaultList(list)
                                }
                            }.requestBaseJson1(lifeOwner(), 4000L)
                        .subscribe(object :ListSingleObserverAdapter<DefaultList<ListCourseBean>>(listener){

                            // The reset runs only for a first-page result. Next-page results go
                            // straight to super, so the converter keeps the state built from
                            // earlier pages.
                            override fun onSuccess(t: DefaultList<ListCourseBean>) {
                                //请求成功后，首先，重置数据，然后是转换数据，不然，在刷新过程中，先转换再重制
                                if(loadMoreHelper.currentIsFirstPager()){
                                    subscribeCourseConvert.resetStatus()
                                }
                                super.onSuccess(t)
                            }

                            // super.onError runs first, so the listener learns of the failure
                            // before the toast appears. An error with a null message shows no
                            // toast.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                e.message?.let {
                                    toast(it)
                                }
                            }

                        })

                }
            })
            .setDefaultIConvertFullData(ConvertDataImp(mViewModel.vmList,subscribeCourseConvert))
            .build()
        // Load-more starts disabled on both the helper and the layout. Only enableLoadMore turns
        // it back on, when the converter asks.
        loadMoreHelper.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Pulling down always restarts from the first page.
        mBinding.refreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                loadMoreHelper.loadData(true)
            }
        })
    }

    override fun onRefresh() {
        loadMoreHelper.loadData(true)
    }

    /**
     * Only a MoreBean whose spread is false triggers removeMore. Every other item, including a
     * MoreBean that is already spread, is ignored.
     */
    override fun onItemClick(v: View?, item: Any) {
        if(item is MoreBean && !item.spread){
            subscribeCourseConvert.removeMore()
        }
    }

    /**
     * Keeps the helper flag and the layout flag in step. Enabling installs a listener that loads
     * the next page with loadData(false). Disabling also removes that listener, so no load-more
     * callback remains.
     */
    internal fun enableLoadMore(enable: Boolean){
        if(enable){
            loadMoreHelper.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
                override fun onLoadMore(it: RefreshLayout) {
                    loadMoreHelper.loadData(false)
                }
            })
        }else{
            loadMoreHelper.setEnableLoadMore(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.setOnLoadMoreListener(null)
        }
    }

    override fun refreshListDate() {
        loadMoreHelper.loadData(true)
    }

    //region 测试数据
    interface MockData{
        /**
         * Returns one page as a Single of BaseJson wrapping CourseListInfo. pagerIndex is the page
         * number passed on from the helper.
         */
        fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>>
    }
    class MockData1:MockData{
        /**
         * Reports total 100. Items are added only if CourseListInfo.list is an ArrayList;
         * otherwise the list is left as it is. On page 1, indices 0 to 2 are today beans and 3 to
         * 14 are offline tomorrow beans with an empty remark, giving 3 + 12 items. Every other
         * page has 15 tomorrow beans. Single.just emits the already built bean on subscribe.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val bean = BaseJson<CourseListInfo>()
            val listBean = CourseListInfo()
            listBean.total = 100
            if(listBean.list is ArrayList<ListCourseBean>){

                (listBean.list as ArrayList<ListCourseBean>).apply {

                    for(index in 0..14){
                        if(index < 3 && pagerIndex == 1){
                            add(createTestBeanToday())
                        }else{
                            add(createTestTomorrowBean(
                                ListCourseBean.type_offline,""
                            ))
                        }
                    }
                }
            }
            bean.data = listBean
            return Single.just(bean)
        }

        /**
         * Start and end both read the same Calendar, set to the current moment plus one day, so
         * they are equal. online is true only when the argument equals type_online.
         */
        fun createTestTomorrowBean(online:Int = ListCourseBean.type_online,
                                           remark:String = "我是备注"):ListCourseBean{
            return ListCourseBean().apply {
                val canlendar = Calendar.getInstance()
                canlendar.add(Calendar.DAY_OF_MONTH,1)
                this.online = (online == ListCourseBean.type_online)
                this.remark = remark
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = canlendar.time
                endTime = canlendar.time
            }
        }

        /**
         * Start and end come from two separate Date() calls, so end may be a few milliseconds
         * after start.
         */
        fun createTestBeanToday(online:Int = ListCourseBean.type_online):ListCourseBean{
            return ListCourseBean().apply {
                this.online = (online == ListCourseBean.type_online)
                remark = "我是备注"
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = Date()
                endTime = Date()
            }
        }
}
    class MockData2:MockData{
        /**
         * Sets total to 0 and leaves the list as CourseListInfo creates it. data is non-null, so
         * the mapper takes the stored-total branch and sets totalCount to 0.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val bean = BaseJson<CourseListInfo>()
            val listBean = CourseListInfo().apply {
                total = 0
            }
            bean.data = listBean
            return Single.just(bean)
        }
    }

    class MockData3:MockData{
        /**
         * Every page, whatever pagerIndex is, has total 100 and 15 offline tomorrow beans, each
         * with the default remark.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val bean = BaseJson<CourseListInfo>()
            val listBean = CourseListInfo()
            listBean.total = 100
            if(listBean.list is ArrayList<ListCourseBean>){

                (listBean.list as ArrayList<ListCourseBean>).apply {

                    for(i in 0..14){
                        add(createTestTomorrowBean(
                            ListCourseBean.type_offline
                        ))
                    }
                }
            }
            bean.data = listBean
            return Single.just(bean)
        }

        /**
         * Uses the same one-day-ahead construction as MockData1's tomorrow bean, but the remark is
         * fixed rather than passed in.
         */
        fun createTestTomorrowBean(online:Int = ListCourseBean.type_online):ListCourseBean{
            return ListCourseBean().apply {
                val canlendar = Calendar.getInstance()
                canlendar.add(Calendar.DAY_OF_MONTH,1)
                this.online = (online == ListCourseBean.type_online)
                remark = "我是备注"
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = canlendar.time
                endTime = canlendar.time
            }
        }

        fun createTestBeanToday(online:Int = ListCourseBean.type_online):ListCourseBean{
            return ListCourseBean().apply {
                this.online = (online == ListCourseBean.type_online)
                remark = "我是备注"
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = Date()
                endTime = Date()
            }
        }
    }
    class MockData4:MockData{
        /**
         * Every page, whatever pagerIndex is, has total 100 and 15 online today beans with the
         * default remark.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val bean = BaseJson<CourseListInfo>()
            val listBean = CourseListInfo()
            listBean.total = 100
            if(listBean.list is ArrayList<ListCourseBean>){

                (listBean.list as ArrayList<ListCourseBean>).apply {

                    for(i in 0..14){
                        add(createTestBeanToday())
                    }
                }
            }
            bean.data = listBean
            return Single.just(bean)
        }

        fun createTestTomorrowBean(online:Int = ListCourseBean.type_online):ListCourseBean{
            return ListCourseBean().apply {
                val canlendar = Calendar.getInstance()
                canlendar.add(Calendar.DAY_OF_MONTH,1)
                this.online = (online == ListCourseBean.type_online)
                remark = "我是备注"
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = canlendar.time
                endTime = canlendar.time
            }
        }

        /**
         * Same as MockData1's today bean, except that the remark can be passed in.
         */
        fun createTestBeanToday(online:Int = ListCourseBean.type_online,
                                        remark:String = "我是备注"):ListCourseBean{
            return ListCourseBean().apply {
                this.online = (online == ListCourseBean.type_online)
                this.remark = remark
                teacherName = "马老师"
                leafSubjectName = "课程内容，作为标题"
                totalLesson = 3
                startTime = Date()
                endTime = Date()
            }
        }
    }
//endregion
}

/*
 * A base fragment for a paged course list. It reads a GetCourseListRequest from its arguments,
 * fetches pages through the view model, and hands the results to a LoadMoreHelper that fills
 * mViewModel.list and mViewModel.vmList. initView binds the layout and the recycler view, then
 * builds the helper, and only after that marks the fragment prepared, so lazyLoad and the refresh
 * hooks run against a built helper. Refresh, pull-down, a subject change and load-more all go
 * through loadMoreHelper.loadData. Subclasses supply only the converter that turns each
 * ListCourseBean into list view data.
 */
package com.pelvavex.appoint.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointCourselistFragmentBinding
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.ui.loadhelper.ConvertDataImp
import com.pelvavex.ui.loadhelper.DefaultList
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.ListSingleObserverAdapter
import com.pelvavex.ui.loadhelper.LoadMoreHelper
import com.pelvavex.ui.loadhelper.RefreshAction
import com.pelvavex.ui.loadhelper.SmarkLoadMoreImp
import com.pelvavex.ui.loadhelper.SmartRefreshSystemImp
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse
import com.pelvavex.ui.loadhelper.protocol.LoadResponse

abstract class BaseSubscribedCourseListFragment : BaseSubscribedCourseFragment<AppointCourselistFragmentBinding>(),
    LoadingInterface, ItemClickPresenter<Any> {

    /**
     * Assigned in initLoadHelper during initView; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var loadMoreHelper : LoadMoreHelper<ListCourseBean, ListDataResponse<ListCourseBean>>

    /**
     * Read lazily under the "request" key, which is the same key ConfirmCourseFragment.create uses
     * for its arguments; the second argument is an all-null request. This one instance is changed
     * for subject, page number and page size on every load, so these values carry over between
     * calls.
     */
    internal val request: GetCourseListRequest by lazy {
        autoWired(
            "request",
            GetCourseListRequest(
                null, null,
                null, null,
                null, null,
                null, null
            )
        )
    }

    /**
     * Created once on first use from the subclass's createConvertData, then handed to
     * ConvertDataImp in initLoadHelper.
     */
    val subscribeCourseConvert by lazy {
        createConvertData()
    }


    /**
     * 按学科重新加载列表
     */
    fun loadBySubjectId(subjectId: Int) {
        // The subject id stays on the shared request, so later refreshes and load-more pages keep
        // filtering by it until it is changed again.
        request.subjectId = subjectId
        // The helper writes into these same lists, so they are emptied first to drop rows that
        // belong to the previous subject.
        mViewModel.vmList.clear()
        mViewModel.list.clear()
        loadMoreHelper?.loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        loadMoreHelper?.loadData(true)
        // Marks the list as loaded, so a later lazyLoad does not fetch the first page a second
        // time.
        hasLoadOnce = true
    }

    override fun lazyLoad() {
        // Fetches at most once: isPrepared is set at the end of initView, and hasLoadOnce blocks
        // any repeat.
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            loadMoreHelper?.loadData(true)
        }

    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.executePendingBindings()

        mBinding.recyclerView.apply {
            val manager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            layoutManager = manager
            isFocusable = false
            adapter = mAdapter
        }
        initLoadHelper()
        // Set last, so lazyLoad cannot reach loadMoreHelper before initLoadHelper has assigned it.
        isPrepared = true
    }

    override fun getLayoutId(): Int = R.layout.appoint_courselist_fragment

    /**
     * 这答复使用loadMoreHelper来进行 数据加载，刷新。
     *
     * 并且默认使用SmartRefreshSystemImp来作为智能刷新
     */
    private fun initLoadHelper() {
        loadMoreHelper = LoadMoreHelper<ListCourseBean, ListDataResponse<ListCourseBean>>()
        // The helper works on the view model's own lists, so clearing them elsewhere, as
        // loadBySubjectId does, also resets the helper's data.
        loadMoreHelper.setAllData(mViewModel.list)
        loadMoreHelper.setAllVMData(mViewModel.vmList)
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
            .setDefaultLoadDataAction(object : ILoadDataAction<ListCourseBean, ListDataResponse<ListCourseBean>> {
                override fun loadData(
                    pageIndex: Int,
                    pageSize: Int,
                    listener: LoadResponse<ListCourseBean, ListDataResponse<ListCourseBean>>?
                ) {

                    // Nothing is fetched when the listener is null. The helper supplies the page
                    // index and size, and they are written onto the shared request before each
                    // call.
                    listener?.let {
                        request.pageNum = pageIndex
                        request.pageSize = pageSize
                        mViewModel.getCourseList(request).apiTranslation().map {
                            // A response with null data becomes an empty DefaultList, so the
                            // helper receives an empty page instead of a null.
                            if (it.data == null) DefaultList<ListCourseBean>(mutableListOf<ListCourseBean>())
                            else DefaultList<ListCourseBean>(it.data!!.list)
                        }.requestBaseJson1(lifeOwner())
                            .subscribe(object : ListSingleObserverAdapter<DefaultList<ListCourseBean>>(listener) {
                                override fun onSuccess(t: DefaultList<ListCourseBean>) {
                                    super.onSuccess(t)
                                }
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    // After the adapter passes the error to the listener, a toast
                                    // shows the error message if there is one.
                                    e.message?.let { toast(it) }
                                }
                            })
                    }
                }

            })
            .setDefaultIConvertFullData(ConvertDataImp(mViewModel.vmList,subscribeCourseConvert))
            .build()
        // Pull-down restarts from the first page, just as onRefresh and refreshListDate do.
        mBinding.refreshLayout.setOnRefreshListener { loadMoreHelper?.loadData(true) }
        enableLoadMore(true)
    }

    override fun onRefresh() {
        loadMoreHelper?.loadData(true)
    }
    private fun enableLoadMore(enable: Boolean) {
        if (enable) {
            // 启用加载更多
            loadMoreHelper?.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableLoadMore(true)
            // Load-more passes false, unlike the true that every refresh path uses, so the helper
            // continues paging.
            mBinding.refreshLayout.setOnLoadMoreListener { loadMoreHelper?.loadData(false) }
        } else {
            loadMoreHelper?.setEnableLoadMore(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.setOnLoadMoreListener(null)
        }
    }

    override fun refreshListDate() {
        loadMoreHelper.loadData(true)
    }
    /**
     * Each subclass supplies its own mapping from ListCourseBean to ListViewData; it is called
     * once, through subscribeCourseConvert.
     */
    abstract fun createConvertData(): IConvertData<ListCourseBean, ListViewData>
}

/*
 * Shows a list of recommendation history entries in a pull-to-refresh RecyclerView and opens a
 * detail screen when an entry's button or row is tapped. initView binds the view model to the
 * layout, attaches the adapter over the view model's vmList, and then builds a LoadMoreHelper that
 * coordinates load status, refresh, load-more and conversion of results. Every reload, whether
 * from the swipe listener, onRefresh or loadData, goes through loadMoreHelper.loadData(true),
 * which runs the default load action; that action fetches the history and the convert step feeds
 * it into vmList. Because loadMoreHelper is lateinit, initView must run before any of those entry
 * points is used.
 */
package com.pelvavex.adjust.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustRecommendListActivityBinding
import com.pelvavex.adjust.model.data.RecommendListBean
import com.pelvavex.adjust.view.viewmodel.RecommendHostoryViewModel
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.ui.base.NewBaseActivity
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import org.koin.android.viewmodel.ext.android.viewModel

class RecommendHostoryListActivity : NewBaseActivity<AdjustRecommendListActivityBinding>(), LoadingInterface, ItemClickPresenter<RecommendListBean> {

    /**
     * Ignores isRefresh and always reloads with loadData(true), so a load-more request arriving
     * here also restarts from the first page.
     */
    override fun loadData(isRefresh: Boolean) {
        loadMoreHelper.loadData(true)
    }

    /**
     * Assigned only in initLoadHelper; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreHelper: LoadMoreHelper<RecommendListBean, ListDataResponse<RecommendListBean>>

    /**
     * Resolved through Koin on first access, so the adapter and helper share this one view model
     * instance.
     */
    val mViewModel: RecommendHostoryViewModel by viewModel()

    /**
     * The adapter renders mViewModel.vmList, the same list that ConvertDataImp fills, so whatever
     * the helper writes there is what appears; item clicks come back to onItemClick.
     */
    val mAdapter: SingleTypeAdapter<RecommendListBean> by lazy {
        val recyclerListAdapter = SingleTypeAdapter(
            mContext,
            R.layout.adjust_recommend_list, mViewModel.vmList
        )
        recyclerListAdapter.setItemPresenter(this)
        return@lazy recyclerListAdapter
    }

    val convert: IConvertData<RecommendListBean, RecommendListBean> by lazy {
        createConvertData()
    }

    /**
     * 创建接口数据转换
     */
    fun createConvertData(): IConvertData<RecommendListBean, RecommendListBean> {
        return object : IConvertData<RecommendListBean, RecommendListBean> {
            /**
             * Copies each incoming item, in order, into a new ArrayList, so the list passed on is
             * a separate instance from the argument.
             */
            override fun convertData(data: List<RecommendListBean>?): List<RecommendListBean> {
                return ArrayList<RecommendListBean>().apply {
                    data!!.forEach {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * 隐式参数
     */
    private val request: GetCourseListRequest by lazy {
        // Obtained through autoWired under the key "request", with a new GetCourseListRequest
        // passed as the second argument.
        autoWired(
            "request",
            GetCourseListRequest()
        )
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // Applies the vm and refresh variables to the views now instead of on the next frame.
        mBinding.executePendingBindings()
        val layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            isFocusable = false
            adapter = mAdapter
        }
        // Runs after the adapter is attached because the helper wraps mAdapter and drives
        // mBinding.refreshLayout.
        initLoadHelper()
    }

    override fun getLayoutId() = R.layout.adjust_recommend_list_activity

    private fun initLoadHelper() {
        loadMoreHelper = LoadMoreHelper<RecommendListBean, ListDataResponse<RecommendListBean>>()
        loadMoreHelper.apply {
            //数据
            setAllData(mViewModel.list)
            // The helper gets both view model lists, so loaded data ends up in state the
            // activity's views already observe.
            setAllVMData(mViewModel.vmList)
            //传入Activity
            setActivity(this@RecommendHostoryListActivity)
                //状态对应的ViewModel
                .setFr_status(
                    ListLoadStatusImp(
                        mViewModel.loading,
                        mViewModel.dataStatusDes

                    )
                )
                //加载更多需要的SmartRefreshLayout提供的API
                .setLoadMore(SmarkLoadMoreImp(mBinding.refreshLayout))
                //刷新协议 封装好系统控制的类
                .setPullRefresh(SmartRefreshSystemImp(mBinding.refreshLayout))
                //RecyclerView的Adapter
                .setAdapter(RefreshAction(mAdapter))
                //设置默认的网络加载请求需要的接口
                .setDefaultLoadDataAction(object :
                    ILoadDataAction<RecommendListBean, ListDataResponse<RecommendListBean>> {
                    override fun loadData(
                        pageIndex: Int,
                        pageSize: Int,
                        listener: LoadResponse<RecommendListBean, ListDataResponse<RecommendListBean>>?
                    ) {

                        // With a null listener nothing is requested and no result is delivered.
                        listener?.let {
                            request.pageNum = pageIndex
                            request.pageSize = pageSize
                            // Fetches the history for the id of
                            // AdjustInfoInstance.getAdjustInfo(), which must be non-null here.
                            val selectSingle = mViewModel.getRecommendHostoryList(AdjustInfoInstance.getAdjustInfo()!!.id).apiTranslation()
                                .map {
                                    // A null data field becomes an empty list, so a missing
                                    // payload counts as zero items rather than an error.
                                    DefaultList<RecommendListBean>(it.data ?: ArrayList())
                                }
                            // Bound to lifeOwner() so the subscription follows this activity's
                            // lifecycle.
                            selectSingle.requestBaseJson1(lifeOwner())
                                .subscribe(object :
                                    ListSingleObserverAdapter<DefaultList<RecommendListBean>>(it) {
                                    override fun onSuccess(t: DefaultList<RecommendListBean>) {
                                        super.onSuccess(t)
                                    }

                                    // After the base adapter reports the failure to the listener,
                                    // a non-null message is shown as a toast; errors without a
                                    // message show nothing.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        e.message?.let {
                                            //弹出吐司
                                            toast(it)
                                        }
                                    }
                                })
                        }
                    }
                })
                //列表数据转换
                .setDefaultIConvertFullData(
                    ConvertDataImp(
                        mViewModel.vmList,
                        convert
                    )
                )
                .build()
            // A swipe-down always reloads from the first page.
            mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
                loadMoreHelper.loadData(true)
            }
            // Load-more stays off: the request returns the whole history, whatever the page.
            enableLoadMore(false)
        }
    }

    /**
     * Same full reload as the swipe listener and loadData.
     */
    override fun onRefresh() {
        loadMoreHelper.loadData(true)
    }

    /**
     * Keeps the helper's flag and the SmartRefreshLayout in step; turning it off also removes the
     * listener so no loadData(false) can fire.
     */
    private fun enableLoadMore(enable: Boolean) {
        if (enable) {
            loadMoreHelper.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMoreHelper.loadData(false)
                }
            })
        } else {
            loadMoreHelper.setEnableLoadMore(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.setOnLoadMoreListener(null)
        }
    }

    override fun onItemClick(v: View?, item: RecommendListBean) {
        // Only deal_btn and item_skip open RecommendDetailActivity, passing the item's createTime
        // as a string; other views or a null v do nothing.
        when (v?.id) {
            R.id.deal_btn, R.id.item_skip -> {
                RecommendDetailActivity.start(
                    this,
                    item.createTime.toString()
                )
            }
            else -> {
            }
        }
    }
}

/*
 * Shows the comparison-report browse history for the currently selected school as a
 * pull-to-refresh list with load-more turned off. initView binds the view model, attaches an
 * adapter backed by mViewModel.vmList, and then calls initLoadHelper, which wires a LoadMoreHelper
 * to the view model's lists and status fields, the refresh layout, the adapter, a network load
 * action and a pass-through converter. Each reload fetches the full list. A null payload becomes
 * an empty list, and an error's message is shown as a toast. Clicking either of two item views
 * opens a web detail screen built from the item id and the user token.
 */
package com.pelvavex.selectschool.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.postgrad.student.model.remote.getBrowseHostoryCompareH5Url
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.databinding.SelectschoolComparereportListActivityBinding
import com.pelvavex.selectschool.model.data.CompareReportListBean
import com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.loadhelper.DefaultList
import com.pelvavex.ui.loadhelper.ConvertDataImp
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
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 浏览历史列表
 */
class CompareReportHostoryListActivity : NewBaseActivity<SelectschoolComparereportListActivityBinding>(), LoadingInterface, ItemClickPresenter<CompareReportListBean>{
    /**
     * Owns list, vmList, loading and dataStatusDes, which the adapter and the load helper share,
     * so all three work on the same data.
     */
    val mViewModel: CompareReportHostoryViewModel by viewModel()
    /**
     * Assigned only in initLoadHelper, which runs from initView. Reading it before that throws,
     * even through the `?.` calls below.
     */
    lateinit var loadMoreHelper: LoadMoreHelper<CompareReportListBean, ListDataResponse<CompareReportListBean>>
    private val userinfoService: IUserInfoService by inject()

    /**
     * isRefresh is ignored: every call reloads from the first page.
     */
    override fun loadData(isRefresh: Boolean) {
        loadMoreHelper?.loadData(true)
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Hands the activity to the layout as its refresh target, so the layout can trigger
        // onRefresh.
        mBinding.refresh = this
        mBinding.executePendingBindings()
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mBinding.recyclerView.run {
            this.layoutManager = layoutManager
            isFocusable =false
            adapter = mAdapter
        }
        initLoadHelper()
    }
    /**
     * Created lazily on first use in initView. It renders mViewModel.vmList, the same list that
     * ConvertDataImp fills, so converted results show up in the rows.
     */
    val mAdapter by lazy {
        SingleTypeAdapter<CompareReportListBean>(mContext,R.layout.selectschool_comparereport_list,mViewModel.vmList).apply {
            setItemPresenter(this@CompareReportHostoryListActivity)
        }
    }
    fun createConvertData() : IConvertData<CompareReportListBean,CompareReportListBean>{
        val convert = object:IConvertData<CompareReportListBean,CompareReportListBean>{
            override// 数据进行转换显示
            // Copies each element unchanged into a new list. data must be non-null, because `!!`
            // throws on null.
            fun convertData(data: List<CompareReportListBean>?): MutableList<CompareReportListBean> {
                val list = arrayListOf<CompareReportListBean>()
                data!!.forEach {
                    val compareReportListBean = it
                    list.add(compareReportListBean)
                }
                return list
            }
        }
        return convert
    }
    // 数据进行转换显示
    val convert: IConvertData<CompareReportListBean,CompareReportListBean> by lazy {
        createConvertData()
    }
    override fun getLayoutId(): Int {
        return R.layout.selectschool_comparereport_list_activity
    }


    /**
     * The all-data and VM-data lists are set before the chained setters and build(), so the helper
     * is complete when it is built.
     */
    private fun initLoadHelper() {
        loadMoreHelper = LoadMoreHelper()
        loadMoreHelper.setAllData(mViewModel.list)
        loadMoreHelper.setAllVMData(mViewModel.vmList)
        loadMoreHelper.setActivity(this)
                .setFr_status(ListLoadStatusImp(mViewModel.loading, mViewModel.dataStatusDes))
                .setLoadMore(SmarkLoadMoreImp(mBinding.refreshLayout))
                .setPullRefresh(SmartRefreshSystemImp(mBinding.refreshLayout))
                .setAdapter(RefreshAction(mAdapter))
                .setDefaultLoadDataAction(object : ILoadDataAction<CompareReportListBean, ListDataResponse<CompareReportListBean>> {
                    // pageIndex and pageSize are not used: the request takes only the selected
                    // school's id, or 0 when no school is selected, and returns the whole list.
                    override fun loadData(pageIndex: Int, pageSize: Int, listener: LoadResponse<CompareReportListBean, ListDataResponse<CompareReportListBean>>?) {
                        listener?.apply {
                            //                            调用网络获取数据
//                            默认没有使用分页
                            val single = mViewModel.getCompareReportHostoryList(SelectSchoolInfoInstance.getSelectSchoolInfo()?.id ?: 0).map {
                                // A null data field becomes an empty DefaultList, so the listener
                                // gets an empty success instead of a failure.
                                if (it.data == null) {
                                    DefaultList<CompareReportListBean>(arrayListOf())
                                } else {
                                    DefaultList<CompareReportListBean>(it.data!!)
                                }
                            }
                            single.requestBaseJson1(this@CompareReportHostoryListActivity.lifeOwner())
                                    .subscribe(object : ListSingleObserverAdapter<DefaultList<CompareReportListBean>>(listener) {
                                        override fun onSuccess(t: DefaultList<CompareReportListBean>) {
                                            super.onSuccess(t)
                                        }

                                        // The listener adapter receives the error first, then the
                                        // message is toasted when it is non-null.
                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            e.message?.let {
                                                this@CompareReportHostoryListActivity.toast(it)
                                            }
                                        }
                                    })

                        }
                    }
                })
                .setDefaultIConvertFullData(ConvertDataImp(mViewModel.vmList, convert))
                .build()

        // Pull-to-refresh on the layout reloads from the first page, the same as onRefresh and
        // loadData.
        mBinding.refreshLayout?.setOnRefreshListener {
            loadMoreHelper?.loadData(true)
        }
        // Load-more stays off because every request already returns the full list.
        enableLoadMore(false)
    }

    override fun onRefresh() {
        loadMoreHelper?.loadData(true)
    }

    /**
     * Sets the helper's flag and the layout's switch together. Disabling also clears the load-more
     * listener, so no stray loadData(false) call can fire.
     */
    private fun enableLoadMore(enable: Boolean) {
        if (enable) {
            if (loadMoreHelper != null) loadMoreHelper?.isEnableLoadMore =true
            mBinding?.refreshLayout?.setEnableLoadMore(true)
            mBinding?.refreshLayout?.setOnLoadMoreListener { loadMoreHelper?.loadData(false) }
        } else {
            if (loadMoreHelper != null) loadMoreHelper?.isEnableLoadMore =false
            mBinding?.refreshLayout?.setEnableLoadMore(false)
            mBinding?.refreshLayout?.setOnLoadMoreListener(null) // 如果上拉加载，取消上拉加载
        }
    }

    /**
     * 列表项点击回调
     */
    override fun onItemClick(v: View?, item: CompareReportListBean) {
        // A null view matches no id, so the click is ignored.
        when (v?.id) {
            R.id.deal_btn,R.id.item_skip ->{
                // Passes the item id and the current user token to build the URL, along with the
                // page title and four false flags.
                CompareReportWebDetailActivity.start(this, getBrowseHostoryCompareH5Url(item.id,userinfoService.userToken), "择校报告", false, false, false, false)
            }
        }
    }
}

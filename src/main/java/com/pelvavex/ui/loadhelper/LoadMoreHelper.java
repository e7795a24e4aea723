/*
 * Coordinates paged list loading for a screen with pull-to-refresh and load-more. A refresh or
 * load-more call checks that no request is in flight, moves the page index, updates indicators and
 * passes pageIndex, pageSize and a MyLoadResponse to an ILoadDataAction. When the result arrives,
 * that callback sets the refresh and load-more indicators, feeds the page to a converter and to
 * allData, updates the LayoutSwitch and refreshes the adapter. The fields loadingStatus, refresh,
 * pageIndex and lastPageIndex are shared between the starting calls and that callback. build()
 * must run after setFr_status and setAllVMData, as createGeneral2 does.
 */
package com.pelvavex.ui.loadhelper;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.ui.loadhelper.protocol.IConvertData;
import com.pelvavex.ui.loadhelper.protocol.IConvertFullData;
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction;
import com.pelvavex.ui.loadhelper.protocol.ILoadMore;
import com.pelvavex.ui.loadhelper.protocol.ILoadSwitchShow;
import com.pelvavex.ui.loadhelper.protocol.IPullRefresh;
import com.pelvavex.ui.loadhelper.protocol.IRefreshData;
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse;
import com.pelvavex.ui.loadhelper.protocol.LoadResponse;
import com.pelvavex.ui.utils.ListUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreHelper<T,R extends ListDataResponse<T>> {
    /**
     * Receives the busy messages shown when a refresh or load-more is rejected; the default
     * instance below ignores them.
     */
    public interface IToast{
        void toast(String text);
    }

    /**
     * Idle: no request is in flight, so pullRefresh and loadMore may start one.
     */
    public static final int IDE_ING = 0;
    //上拉刷新
    public static final int IS_LOAD_MORE_ING = 1;
    //进入刷新
    public static final int IS_REFRESH_ING = 2;

    /**
     * Set to a busy value when a request starts and back to IDE_ING by MyLoadResponse on success
     * or error, so only one request runs at a time.
     */
    private int loadingStatus;

    /**
     * Tells whether the request in flight is a refresh. MyLoadResponse reads it when the result
     * arrives, which works because a second request cannot start before then.
     */
    private  boolean refresh;

    private Activity activity;
    private IRefreshData adapter;

    /**
     * lastPageIndex and pageIndex copy this only at construction. After setStartPageIndex(0),
     * pageIndex stays 1 until the next pullRefresh sets it to 0.
     */
    public int startPageIndex = 1;

    /**
     * Holds the page index from before the latest request, and MyLoadResponse.onError restores it.
     * At page 3, a load-more moves to 4 and a failure puts it back to 3; a failed refresh from
     * page 3 also returns to 3 rather than staying at the start page.
     */
    private int lastPageIndex = startPageIndex ;
    private int pageIndex = lastPageIndex ;
    /**
     * Also the threshold for isNoMoreData: a page with fewer items than this counts as the last
     * one.
     */
    private int pageSize = 15;

    /**
     * True after a refresh until the next load-more, or whenever setPageIndex puts the index back
     * at startPageIndex.
     */
    public boolean currentIsFirstPager(){
        return startPageIndex == pageIndex;
    }

    /**
     * When false, the iLoadMore wrapper drops every call, so no load-more view, status or listener
     * reaches realLoadMore.
     */
    private boolean enableLoadMore = true;

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public LoadMoreHelper setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    public boolean isRefresh() {
        return IS_REFRESH_ING == loadingStatus;
    }

    public boolean isLoadMore() {
        return IS_LOAD_MORE_ING == loadingStatus;
    }

    public boolean isIDE() {
        return loadingStatus == IDE_ING;
    }

    private ILoadDataAction<T,R> defaultLoadDataAction;

    /**
     * build() turns this status view into a LayoutSwitch, so set it before build().
     */
    private ILoadSwitchShow fr_status;

    public ILoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public LoadMoreHelper setLoadStrategy(ILoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    /**
     * When set, a short page ends paging only if haveNextLoad() is also false.
     */
    private ILoadStrategy loadStrategy;

    /**
     * A refresh resets the strategy and loads its first wrap; otherwise the next wrap supplies the
     * action and converter for load-more. Without a strategy this does nothing.
     */
    public void loadWithStrategy(boolean isRefresh) {
        if(loadStrategy==null) return;
        if(isRefresh){
            loadStrategy.reset();
            LoadWrap<T, R> nextWrap = loadStrategy.getNextWrap();
            pullRefresh(nextWrap.loadDataAction,nextWrap.iConvertFullData);
        }else{
            LoadWrap<T, R> nextWrap = loadStrategy.getNextWrap();
            loadMore(nextWrap.loadDataAction,nextWrap.iConvertFullData);
        }

    }

    /**
     * Passes no per-call converter, so results go through defaultIConvertFullData.
     */
    public void loadData(boolean isRefresh) {
        if(isRefresh){
            pullRefresh(defaultLoadDataAction);
        }else{
            loadMore(defaultLoadDataAction);
        }

    }

    public void pullRefresh(ILoadDataAction<T,R> loadDataAction) {
        pullRefresh(loadDataAction,null);
    }

    public void loadMore(ILoadDataAction<T,R> loadDataAction) {
        loadMore(loadDataAction,null);
    }





    /**
     * While any request runs, this only toasts and stops the refresh indicator the user just
     * pulled. Otherwise it saves the current page, restarts at startPageIndex, closes load-more
     * until the response reopens or ends it, shows loading if nothing is shown, and starts the
     * request.
     */
    public <T,R extends ListDataResponse<T>> void pullRefresh(ILoadDataAction<T,R> loadDataAction,IConvertFullData<T> iConvertFullData) {
        if(isLoadMore()){
            iToast.toast("正在加载更多中");
            iPullRefresh.setRefreshStatus(IPullRefresh.StatusBean.stop());
            return;
        }

        if(isRefresh()){
            iToast.toast("正在刷新中");
            iPullRefresh.setRefreshStatus(IPullRefresh.StatusBean.stop());
            return;
        }
        // Set before the request because MyLoadResponse reads it when the result arrives.
        refresh = true;

        loadingStatus = IS_REFRESH_ING;
        lastPageIndex = pageIndex;
        pageIndex = startPageIndex;

        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.close());

        if(layoutSwitch!=null){
            layoutSwitch.startLoad();
        }

        // Inside MyLoadResponse, the per-call converter takes precedence over
        // defaultIConvertFullData.
        loadDataAction.loadData(pageIndex,pageSize,new MyLoadResponse(iConvertFullData,defaultIConvertFullData));
    }




    /**
     * Uses the same busy guard as pullRefresh but leaves the refresh indicator alone. It advances
     * pageIndex by one, for example from 2 to 3, after saving 2 in lastPageIndex for rollback.
     */
    public <T,R extends ListDataResponse<T>> void loadMore(ILoadDataAction<T,R> loadDataAction,IConvertFullData<T> iConvertFullData) {
        if(isLoadMore()){
            iToast.toast("正在加载更多中");
            return;
        }

        if(isRefresh()){
            iToast.toast("正在刷新中");
            return;
        }

        refresh = false;

        loadingStatus = IS_LOAD_MORE_ING;

        lastPageIndex = pageIndex;
        pageIndex++;



        if(layoutSwitch!=null){
            layoutSwitch.startLoad();
        }

        loadDataAction.loadData(pageIndex,pageSize,new MyLoadResponse<T,R>(iConvertFullData,defaultIConvertFullData));

    }





    /**
     * True when ListUtils.isHaveData reports no data or the list holds fewer than pageSize items.
     * With pageSize 15, a page of 12 means no more, while exactly 15 still allows another request.
     */
    private static boolean isNoMoreData(List list,int pageSize) {
        return   !ListUtils.isHaveData(list)||list.size() < pageSize ;
    }



















    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Moves the page cursor directly; the next loadMore requests this value plus one.
     */
    public LoadMoreHelper setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public LoadMoreHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ILoadSwitchShow getFr_status() {
        return fr_status;
    }

    public LoadMoreHelper setFr_status(ILoadSwitchShow fr_status) {
        this.fr_status = fr_status;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public LoadMoreHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public IRefreshData getAdapter() {
        return adapter;
    }

    public LoadMoreHelper setAdapter(IRefreshData adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * The default does nothing, so busy messages stay silent until setIToast supplies a real one.
     */
    private IToast iToast = new IToast() {
        @Override
        public void toast(String text) {
        }
    };

    public LoadMoreHelper setIToast(IToast iToast){
        this.iToast = iToast;
        return this;
    }

    public ILoadDataAction<T,R> getDefaultLoadDataAction() {
        return defaultLoadDataAction;
    }

    public LoadMoreHelper setDefaultLoadDataAction(ILoadDataAction<T,R> defaultLoadDataAction) {
        this.defaultLoadDataAction = defaultLoadDataAction;
        return this;
    }

   /**
    * A non-static inner class, so it can reset the helper's loadingStatus, pageIndex and
    * indicators when the request ends. One instance is made per request and carries that request's
    * converters.
    */
   private class MyLoadResponse<T,R extends ListDataResponse<T>> implements LoadResponse<T,R>{

        private IConvertFullData iConvertFullData;

        private IConvertFullData defaultIConvertFullData;

       public MyLoadResponse() {
       }

       public MyLoadResponse(IConvertFullData iConvertFullData, IConvertFullData defaultIConvertFullData) {
           this.iConvertFullData = iConvertFullData;
           this.defaultIConvertFullData = defaultIConvertFullData;
       }

       @Override
        public void onDataResponse(R r) {
            List<T> listData = r.getListData();
            // Marks the helper idle before anything else, so the guards in pullRefresh and
            // loadMore accept the next request.
            loadingStatus = IDE_ING;

            // A refresh stops the pull indicator and reopens load-more, which pullRefresh closed,
            // unless the first page is already the last; reopening sends start then completeNot.
            if(refresh){
                iPullRefresh.setRefreshStatus(IPullRefresh.StatusBean.stop());

                if(loadStrategy==null){
                    if(isNoMoreData(listData,pageSize)){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeYet());
                    }else{
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.start());
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeNot());
                    }
                }else{
                    //没有更多
                    if(isNoMoreData(listData,pageSize)&&!loadStrategy.haveNextLoad()){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeYet());
                    }else{
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.start());
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeNot());
                    }
                }

            }else{
                // A load-more sends stop to end the footer's loading state, or completeYet when
                // the page is short and no strategy step remains.
                if(loadStrategy==null){
                    //没有更多
                    if(isNoMoreData(listData,pageSize)){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeYet());
                    }else{
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.stop());
                    }

                }else{
                    //没有更多
                    if(isNoMoreData(listData,pageSize)&&!loadStrategy.haveNextLoad()){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeYet());
                    }else{
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.stop());
                    }
                }
            }

            // The converter reports whether it consumed the page. When it did not, the raw items
            // are also kept in allData, which is cleared first on refresh.
            boolean consume = false;
            if(iConvertFullData!=null){
                consume = iConvertFullData.onResponse(listData, refresh);
            }else if(defaultIConvertFullData!=null){
                consume = defaultIConvertFullData.onResponse(listData, refresh);
            }

            if(!consume){
                //处理原始数据
                if(refresh){
                    allData.clear();
                    if(ListUtils.isHaveData(listData)){
                        allData.addAll(listData);
                    }
                }else{
                    if(ListUtils.isHaveData(listData)){
                        allData.addAll(listData);
                    }
                }
            }


            // Runs after the data is stored: a refresh that already returned the last page also
            // closes load-more after the completeYet sent above.
            if(refresh){
                if(loadStrategy==null){
                    if(isNoMoreData(listData,pageSize)){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.close());
                    }
                }else{
                    //没有更多
                    if(isNoMoreData(listData,pageSize)&&!loadStrategy.haveNextLoad()){
                        iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.close());
                    }
                }
            }

            // Called after the lists are updated, so the LayoutSwitch's data check sees the new
            // page before the adapter redraws.
            if(layoutSwitch!=null){
                layoutSwitch.onResponse();
            }

            adapter.refresh();
        }

        @Override
        public void onError(Throwable e) {
            // Restores the page from before the request, so a failed load-more asks for the same
            // page number next time and a failed refresh keeps the old paging position.
            pageIndex = lastPageIndex;
            loadingStatus = IDE_ING;


            if(refresh){
                iPullRefresh.setRefreshStatus(IPullRefresh.StatusBean.stop());
                // Reopens the load-more closed when the refresh began, only over a shown list that
                // was not short: with nothing shown a pull-up would skip the first page.
                if(!isNoMoreData(allData,pageSize)){
                    iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.start());
                    iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.completeNot());
                }
            }else{
                // A failed load-more stops the footer and marks it failed; allData is left as it
                // was.
                iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.stop());
                iLoadMore.setLoadMoreStatus(ILoadMore.LoadMoreStatusBean.fail());
            }

            // With data already shown, the LayoutSwitch keeps HAVE_DATA and still passes the error
            // along.
            if(layoutSwitch!=null){
                layoutSwitch.onError(e);
            }
        }
    }

    /**
     * Raw items from every page since the last refresh, filled only when the converter does not
     * consume the page; setAllData lets a caller share its own list.
     */
    private List allData = new ArrayList();

    /**
     * The default ConvertDataImp in createGeneral2 fills this list. build() wraps this reference
     * in ListHaveData, so replacing it after build() leaves the LayoutSwitch checking the old
     * list.
     */
    private List allVMData = new ArrayList();

    public List getAllData() {
        return allData;
    }

    public void setAllData(List allData) {
        this.allData = allData;
    }

    public List getAllVMData() {
        return allVMData;
    }

    public void setAllVMData(List allVMData) {
        this.allVMData = allVMData;
    }

    /**
     * Creates a LayoutSwitch only when none was set and fr_status exists; without either, every
     * LayoutSwitch step in the load path is skipped.
     */
    public LoadMoreHelper<T, R> build() {
        if(layoutSwitch==null){
            if(fr_status!=null){
                layoutSwitch = new LayoutSwitch(fr_status,new ListHaveData(allVMData));
            }
        }
        return this;
    }

    public LoadMoreHelper<T, R> setLayoutSwitch(LayoutSwitch layoutSwitch) {
        this.layoutSwitch = layoutSwitch;
        return this;
    }

    private LayoutSwitch layoutSwitch = null;

    public LoadMoreHelper<T, R> setStartPageIndex(int startPageIndex) {
        this.startPageIndex = startPageIndex;
        return this;
    }

    public LayoutSwitch getLayoutSwitch() {
        return layoutSwitch;
    }

    /**
     * Forwards to realPullRefresh when that is set and otherwise drops the call, so the helper can
     * stop the indicator without null checks. setPullRefresh replaces this object entirely.
     */
    private IPullRefresh iPullRefresh = new IPullRefresh() {
        //建基与支持一个下拉刷新功能
        @Override
        public void setRefreshView(Object view) {
            if(realPullRefresh!=null){
                realPullRefresh.setRefreshView(view);
            }
        }

        @Override
        public void setRefreshStatus(StatusBean statusBean) {
            if(realPullRefresh!=null){
                realPullRefresh.setRefreshStatus(statusBean);
            }
        }

        @Override
        public void setRefreshListener(RefreshListener refreshListener) {
            if(realPullRefresh!=null){
                realPullRefresh.setRefreshListener(refreshListener);
            }
        }
    };

    private IPullRefresh realPullRefresh;

    public LoadMoreHelper<T, R> setPullRefresh(IPullRefresh iPullRefresh) {
        this.iPullRefresh = iPullRefresh;
        return this;
    }

    /**
     * Each call checks enableLoadMore first and then goes to realLoadMore, which setLoadMore sets;
     * unlike setPullRefresh, setLoadMore keeps this wrapper in place.
     */
    private ILoadMore iLoadMore = new ILoadMore() {
        @Override
        public void setLoadMoreView(Object view) {
            if(!enableLoadMore) return;
            if(realLoadMore!=null){
                realLoadMore.setLoadMoreView(view);
            }
        }

        @Override
        public void setLoadMoreStatus(LoadMoreStatusBean loadMoreStatusBean) {
            if(!enableLoadMore) return;

            if(realLoadMore!=null){
                realLoadMore.setLoadMoreStatus(loadMoreStatusBean);
            }
        }

        @Override
        public void setLoadMoreListener(ILoadMoreListener loadMoreListener) {
            if(!enableLoadMore) return;

            if(realLoadMore!=null){
                realLoadMore.setLoadMoreListener(loadMoreListener);
            }
        }
    };

    private ILoadMore realLoadMore;

    public LoadMoreHelper<T, R> setLoadMore(ILoadMore iLoadMore) {
        this.realLoadMore = iLoadMore;
        return this;
    }

    /**
     * Used when a request passes no converter; it receives every page along with the refresh flag.
     */
    private IConvertFullData<T> defaultIConvertFullData;

    public LoadMoreHelper<T, R> setDefaultIConvertFullData(IConvertFullData<T> defaultIConvertFullData) {
        this.defaultIConvertFullData = defaultIConvertFullData;
        return this;
    }



    /**
     * Wires a helper for a RecyclerView screen with one SmartRefreshLayout for both refresh and
     * load-more. The lists are set before build(), so the LayoutSwitch checks the same allVMData
     * that ConvertDataImp fills. No load starts here; loadData(true) fetches the first page.
     */
    public static <T, R extends ListDataResponse<T>,O> LoadMoreHelper<T, R> createGeneral2(Activity activity , final RecyclerView.Adapter adapter , List allData , List allVMData, ILoadSwitchShow fr_statusLoadSwitchShow, SmartRefreshLayout refreshLayout , IConvertData<T,O> convertData , ILoadDataAction<T,R> loadDataAction){
        LoadMoreHelper<T, R> loadMoreHelper = new LoadMoreHelper<>();
        loadMoreHelper.setAllData(allData);
        loadMoreHelper.setAllVMData(allVMData);
        loadMoreHelper
                .setActivity(activity)
                .setFr_status(fr_statusLoadSwitchShow)
                .setLoadMore(new SmarkLoadMoreImp(refreshLayout))
                .setPullRefresh(new SmartRefreshSystemImp(refreshLayout))
                .setAdapter(new RefreshAction(adapter))
                .setDefaultLoadDataAction( loadDataAction)
                .setDefaultIConvertFullData(new ConvertDataImp<T, O>(allVMData,convertData))
                .build();
        return loadMoreHelper;
    }

}

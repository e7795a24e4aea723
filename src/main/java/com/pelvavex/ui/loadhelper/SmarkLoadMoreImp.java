/*
 * Adapts a SmartRefreshLayout to ILoadMore by turning status beans into finish, no-more-data or
 * enable calls and forwarding the layout's load-more gesture to a listener. The layout can be
 * replaced by setLoadMoreView, but a listener stays on the layout it was registered with.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.ILoadMore;
import com.pelvavex.ui.utils.MarkUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmarkLoadMoreImp implements ILoadMore {
    private SmartRefreshLayout refreshLayout;

    public SmarkLoadMoreImp(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setLoadMoreView(Object target) {
        this.refreshLayout = (SmartRefreshLayout) target;
    }

    /**
     * Tests bits in a fixed order (stop, end-yet, start, fail, close) and acts only on the first
     * match, so a combined mark of start and end-yet (6) ends with no more data. STATUS_END_NOT
     * alone matches no branch and leaves the layout as it is.
     */
    @Override
    public void setLoadMoreStatus(LoadMoreStatusBean loadMoreEnd) {
        //停止加载
        if (MarkUtils.isMark(loadMoreEnd.status,LoadMoreStatusBean.status_stop)){
            refreshLayout.finishLoadMore();
        }
        //加载完毕
        else if (MarkUtils.isMark(loadMoreEnd.status,LoadMoreStatusBean.STATUS_END_YET)){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        //开始加载
        else if (MarkUtils.isMark(loadMoreEnd.status,LoadMoreStatusBean.status_start)){
            refreshLayout.setEnableLoadMore(true);
        }
        //结束加载 （失败）
        else if (MarkUtils.isMark(loadMoreEnd.status,LoadMoreStatusBean.STATUS_FAIL)){
            refreshLayout.finishLoadMore(false);
        }
        //加载关闭
        else if (MarkUtils.isMark(loadMoreEnd.status,LoadMoreStatusBean.STATUS_CLOSE)){
            refreshLayout.setEnableLoadMore(false);
        }
    }
    @Override
    public void setLoadMoreListener(ILoadMore.ILoadMoreListener listener) {
        // Each gesture sends a new empty LoadMoreBean; the layout argument is not passed on.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore(new LoadMoreBean());
            }
        });
    }
}

/*
 * Adapts a SmartRefreshLayout to IPullRefresh by turning status beans into enabling, disabling or
 * finishing pull-to-refresh. The layout's refresh gesture is forwarded to a RefreshListener with a
 * new empty RefreshBean. setRefreshView swaps the layout, but a registered listener stays on the
 * old one.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IPullRefresh;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshSystemImp implements IPullRefresh {
    private SmartRefreshLayout refresh;

    public SmartRefreshSystemImp(SmartRefreshLayout target) {
        this.refresh = target;
    }

    @Override
    public void setRefreshView(Object target) {
        this.refresh = (SmartRefreshLayout) target;
    }

    /**
     * Codes are compared with ==, not as bit flags. Start and enable both just enable refresh, and
     * an unknown value does nothing.
     */
    @Override
    public void setRefreshStatus(StatusBean data) {
        if (data.status == StatusBean.status_start) {
            refresh.setEnableRefresh(true);
        } else if (data.status==StatusBean.status_stop) {
            refresh.finishRefresh();
        } else if (data.status==StatusBean.status_enable) {
            refresh.setEnableRefresh(true);
        } else if (data.status==StatusBean.status_unable) {
            refresh.setEnableRefresh(false);
        }
    }

    @Override
    public void setRefreshListener(RefreshListener refreshListener) {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshListener.onRefresh(new RefreshBean());
            }
        });

    }

}

/*
 * Contract for a pull-to-refresh control: a view is attached, StatusBean codes drive it and a
 * RefreshListener receives requests carrying an empty RefreshBean.
 */
package com.pelvavex.ui.loadhelper.protocol;

public interface IPullRefresh {
    /**
     * 用于获取ui模式下下拉加载更多 包括 第三方fresh/baseadapter
     *
     * @param adapter
     */
    void setRefreshView(Object adapter);

    interface RefreshListener {
        void onRefresh(RefreshBean refreshBean);
    }

    class RefreshBean {

    }

    /**
     * Codes are the plain sequence 0 to 3, not bit flags, so they are compared by equality. Each
     * factory returns a new bean with one code.
     */
    class StatusBean {
        public int status;
        public static final int status_stop = 0;
        public static final int status_start = 1;//开始加载
        public static final int status_enable =2;
        public static final int status_unable =3;


        public static StatusBean stop() {
            StatusBean loadMoreEnd = new StatusBean();
            loadMoreEnd.status = status_stop;
            return loadMoreEnd;
        }

        public static StatusBean start() {
            StatusBean loadMoreEnd = new StatusBean();
            loadMoreEnd.status = status_start;
            return loadMoreEnd;
        }

        public static StatusBean enable() {
            StatusBean loadMoreEnd = new StatusBean();
            loadMoreEnd.status = status_enable;
            return loadMoreEnd;
        }

        public static StatusBean unable() {
            StatusBean loadMoreEnd = new StatusBean();
            loadMoreEnd.status = status_unable;
            return loadMoreEnd;
        }
    }


    void setRefreshStatus(StatusBean stop);

    void setRefreshListener(RefreshListener listener);
}

/*
 * Contract for a load-more control that hides which library drives it: a view is attached, status
 * beans set its state and a listener receives load requests. Statuses are bit flags so they can be
 * tested with MarkUtils.isMark, as SmarkLoadMoreImp does.
 */
package com.pelvavex.ui.loadhelper.protocol;

/**
 *
 * 若想更换第三方 则进行具体更换 外部如何使用该框架不用修改 框架中修改
 */
public interface ILoadMore {
    /**
     * 用于获取ui模式的加载更多 包括 第三方fresh/baseadapter
     * @param adapter
     */
    void setLoadMoreView(Object adapter);




    /**
     * Each status is a distinct bit shifted from origin = 1: stop 1, start 2, end-yet 4, end-not
     * 8, fail 16, close 32. Every factory returns a new bean holding one of them. Since status is
     * public, a caller may also store a mark that combines several.
     */
    class LoadMoreStatusBean{
        public int status;
        private static final int origin=1;

        public static LoadMoreStatusBean stop(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=status_stop;
            return loadMoreEnd;
        }

        public static LoadMoreStatusBean close(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=STATUS_CLOSE;
            return loadMoreEnd;
        }

        public static LoadMoreStatusBean fail(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=STATUS_FAIL;
            return loadMoreEnd;
        }


        public static final int status_start=origin<<1;
        public static LoadMoreStatusBean start(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=status_start;
            return loadMoreEnd;
        }

        public static final int STATUS_END_YET=origin<<2;
        public static LoadMoreStatusBean completeYet(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=STATUS_END_YET;
            return loadMoreEnd;
        }

        public static final int STATUS_END_NOT=origin<<3;
        public static LoadMoreStatusBean completeNot(){
            LoadMoreStatusBean loadMoreEnd = new LoadMoreStatusBean();
            loadMoreEnd.status=STATUS_END_NOT;
            return loadMoreEnd;
        }
        public static final int STATUS_FAIL=origin<<4;

        public static final int STATUS_CLOSE=origin<<5;


        public static final int status_stop = origin;


    }


    /**
     * 设置状态 @see LoadMoreStatusBean
     * @param loadMoreEnd
     */
    void setLoadMoreStatus(LoadMoreStatusBean loadMoreEnd);

    /**
     * Called once per load-more request; the LoadMoreBean it receives carries no fields.
     */
    interface ILoadMoreListener{
        void onLoadMore(LoadMoreBean LoadMoreBean);
    }
    class LoadMoreBean{

    }






    /**
     * 加载监听器
     * @param listener
     */
    void setLoadMoreListener(ILoadMoreListener listener);

}

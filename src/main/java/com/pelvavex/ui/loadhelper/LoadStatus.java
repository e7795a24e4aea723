/*
 * Tracks one of three load states (idle, loading more or refreshing) with the same constants as
 * LoadMoreHelper. The on* methods set a state and the is* methods test it.
 */
package com.pelvavex.ui.loadhelper;

public class LoadStatus {
    public static final int IDE_ING = 0;
    //上拉刷新
    public static final int IS_LOAD_MORE_ING = 1;
    //进入刷新
    public static final int IS_REFRESH_ING = 2;


    private int loadingStatus = IDE_ING;

    public boolean isRefresh() {
        return IS_REFRESH_ING == loadingStatus;
    }

    public boolean isLoadMore() {
        return IS_LOAD_MORE_ING == loadingStatus;
    }

    public boolean isIDE() {
        return loadingStatus == IDE_ING;
    }

    public void onIDE() {
        loadingStatus = IDE_ING;
    }

    /**
     * Enters the refreshing state, IS_REFRESH_ING.
     */
    public void onStart() {
        loadingStatus = IS_REFRESH_ING;
    }

    public void onStartLoadMore() {
        loadingStatus = IS_LOAD_MORE_ING;
    }
}

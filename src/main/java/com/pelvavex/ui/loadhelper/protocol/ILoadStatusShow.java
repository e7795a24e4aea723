/*
 * Extends the status switcher with a setter for the view of each state (network error, no-data
 * loading, normal, no-data prompt) and a reload listener that receives the current status code.
 */
package com.pelvavex.ui.loadhelper.protocol;

import android.view.View;

public interface ILoadStatusShow extends ILoadSwitchShow {
    /**
     * 进行View状态配置
     */
    interface OnReloadListener {
        void onReloadListener(int currentStatus);

    }

    /**
     * 没有网络的页面
     */
    void setNetErrorView(View view);

    /**
     * checkeNoData
     * 正常的列表页
     */
    void setNoDataLoadingView(View view);


    void setNormalView(View view);

    /**
     * checkeNoData 正常无数据的提示页面
     */
    void setPersionNoDataView(View view);

    void setReloadListener(OnReloadListener onReloadListener);
}

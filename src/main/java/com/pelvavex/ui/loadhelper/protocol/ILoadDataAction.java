package com.pelvavex.ui.loadhelper.protocol;

/**
 * The loader reports back through response, by onDataResponse or onError.
 */
public interface ILoadDataAction<T,K extends ListDataResponse<T>> {
    /**
     * 来自框架的加载数据的动作请求 具体加载数据 交给开发者
     * @param currentPage 当前页
     * @param size 一页多少size
     */
    void loadData(int currentPage, int size, LoadResponse<T,K> response);
}

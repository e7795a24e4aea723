package com.pelvavex.ui.loadhelper.protocol;

/**
 * Success delivers the whole response object; failures go to onError with the cause.
 */
public interface LoadResponse<T, K extends ListDataResponse<T>> {
    /**
     * 采用 实体类的时候  要求所采用 的json字段名一致
     * 若采用其他方式 需要自定义ListDataResponse<T>的具体产生实体类 由自己来控制
     */
    void onDataResponse(K responseList);

    /**
     * 状态ui更新 请在此函数中处理 服务器异常需要自己处理 此处更新UI和点击事件需要自己处理
     */
    void onError(Throwable t);

}

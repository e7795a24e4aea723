package com.pelvavex.base.helper.network

/**
 * Finish states for refresh and load-more; 6 combines refresh success with end of data.
 */
object RefreshState {
    const val NONE = 0//普通状态
    const val REFRESH_FINISH_FAILED = 1//刷新失败
    const val REFRESH_FINISH_SUCCESS = 2//刷新成功
    const val LOADMORE_FINISH = 3//加载更多完成
    const val NO_MORE_DATA = 4//加载结束
    const val RESET_MORE_DATA = 5//重置尾部页脚
    const val REFRESH_FINISH_WITH_NO_MORE_DATA = 6//刷新完成，已无更多数据
}

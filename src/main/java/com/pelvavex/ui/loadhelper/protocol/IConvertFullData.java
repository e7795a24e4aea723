package com.pelvavex.ui.loadhelper.protocol;

import java.util.List;

/**
 * 另一种可选择的数据检测处理&UI更新
 * @param <I>
 */
public interface IConvertFullData<I> {
    /**
     * 通知框架 UI更新完毕~
     * @param newData
     * @param isEnd
     * @return true 说明此时没有数据/UI更新完毕  你可以继续加载更多  否则进行ui切换
     */
    boolean onResponse(List<I> newData , boolean isEnd);
}

package com.pelvavex.ui.loadhelper.protocol;

public interface ILoadSwitchShow {
    /**
     * Plain codes 0 to 3, not bit flags; HAVE_DATA is 0, so MarkUtils.isMark would never match it.
     */
    int HAVE_DATA = 0;
    int NET_ERR_NODATA = 1;
    int NO_DATA_PERSION = 2;
    int NO_DATA_LOADING = 3;


    void setCurrentStatus(int status);


    int getCurrentStatus();

    /**
     * 初始化状态 防止ui view没有初始化完毕
     * @param target
     * @param status
     */
    void setCurrentStatus(int status, Object target);


    /**
     * parse current page layout info（here include the page no_data / net_err  show）
     * @param status
     * @param parse
     * @param <T>
     */
    <T>void setLayoutInfoParseByStatus(int status, LayoutInfoParse<T> parse);

}

package com.pelvavex.ui.loadhelper.protocol;

/**
 * Implementations decide what empty means; NormalIHaveData only checks for null.
 */
public interface IHaveData {
    /**
     * 由开发者自己来定义 当前的页 请自己定义好
     *
     * @return true 说明存在数据  false 说明为no data
     */
    boolean haveData();
}

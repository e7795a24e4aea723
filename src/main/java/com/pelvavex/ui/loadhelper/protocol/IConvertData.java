package com.pelvavex.ui.loadhelper.protocol;

import java.util.List;

/**
 * 将协议中的数据转化成自定义List<T>
 * @param <I>
 * @param <O>
 */
public interface IConvertData<I,O> {

    List<O> convertData(List<I> data);
}

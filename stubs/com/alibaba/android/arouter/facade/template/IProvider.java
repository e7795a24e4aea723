/*
 * Stand-in for ARouter's IProvider (com.alibaba:arouter-api): a service that ARouter creates once,
 * finds by its path or its interface, and hands the application context to.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

/*
 * Passes successful BaseListData responses through and turns failed ones into an error carrying
 * their message.
 */
package com.pelvavex.ui.utils

import com.pelvavex.ui.model.data.BaseListData
import io.reactivex.Single

fun <T> Single<BaseListData<T>>.apiTranslation(): Single<BaseListData<T>> {
    return compose { upstream ->
        upstream.flatMap { if (it.isSuccess()) Single.just(it) else Single.error(Throwable(it.getMsg())) }
    }
}

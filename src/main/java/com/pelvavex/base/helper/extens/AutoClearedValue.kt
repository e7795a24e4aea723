/*
 * Property delegate for a fragment that holds a non-null value until the fragment's lifecycle
 * reaches ON_DESTROY, then clears it so reads throw instead of returning a stale reference.
 */
package com.pelvavex.base.helper.extens

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Fragment 属性委托（by代理），Fragment 销毁时清空值
class AutoClearedValue<T : Any>(val fragment: androidx.fragment.app.Fragment) : ReadWriteProperty<androidx.fragment.app.Fragment, T> {

    private var _value: T? = null

    init {

        fragment.lifecycle.addObserver(object : androidx.lifecycle.LifecycleObserver {


            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {

                _value = null
            }

        })

    }

    override fun getValue(thisRef: androidx.fragment.app.Fragment, property: KProperty<*>) : T {
        // Reading before the first set or after destroy throws IllegalStateException.
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: androidx.fragment.app.Fragment, property: KProperty<*>, value: T) {
        // A value set after destroy stays, since no later lifecycle event clears it.
        _value = value
    }

}

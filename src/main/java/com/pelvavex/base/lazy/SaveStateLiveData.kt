/*
 * Read-only delegate that returns the SavedStateHandle's MutableLiveData for the prefix plus the
 * property name. Values set on that LiveData are stored under the same key.
 */
package com.pelvavex.base.lazy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SaveStateLiveData<T : Any> {
    var default: T? = null
    var savedStateHandle: SavedStateHandle
    var keyPrefix: String = ""

    constructor(savedStateHandle: SavedStateHandle, default: T? = null, keyPrefix: String = "") : super() {
        this.savedStateHandle = savedStateHandle
        this.default = default
        this.keyPrefix = keyPrefix
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
        val key = keyPrefix + property.name
        // A non-null default is passed to getLiveData. It acts as the initial value only when the
        // key has nothing stored yet.
        return if (default == null) {
            savedStateHandle.getLiveData(key)
        } else {
            savedStateHandle.getLiveData(key, default as T)
        }
    }
}

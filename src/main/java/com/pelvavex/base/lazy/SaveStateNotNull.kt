/*
 * Non-null property delegate over a SavedStateHandle entry keyed by the prefix plus the property
 * name.
 */
package com.pelvavex.base.lazy

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SaveStateNotNull<T> {
    var savedStateHandle: SavedStateHandle
    var default: T
    var keyPrefix: String = ""

    constructor(savedStateHandle: SavedStateHandle, default: T, keyPrefix: String = "") : super() {
        this.savedStateHandle = savedStateHandle
        this.default =default
        this.keyPrefix = keyPrefix
    }


    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = keyPrefix + property.name
        // Falls back to the default when the key is missing or holds null. The default itself is
        // never written to the handle.
        return savedStateHandle.get<T>(key) ?: default
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = keyPrefix + property.name
        savedStateHandle.set(key, value)
    }
}

/*
 * Nullable property delegate that reads and writes the SavedStateHandle entry keyed by the prefix
 * plus the property name.
 */
package com.pelvavex.base.lazy

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SaveState<T> {
    var savedStateHandle: SavedStateHandle
    var keyPrefix: String = ""

    constructor(savedStateHandle: SavedStateHandle, keyPrefix: String = "") : super() {
        this.savedStateHandle = savedStateHandle
        this.keyPrefix = keyPrefix
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val key = keyPrefix + property.name
        // Returns null when the key was never saved.
        return savedStateHandle.get<T>(key)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val key = keyPrefix + property.name
        savedStateHandle.set(key, value)
    }
}

/*
 * Builds property delegates that keep values in a SavedStateHandle, and copies saved values back
 * into an object's fields by reflection. Both use the same key: an optional prefix followed by the
 * property or field name.
 */
package com.pelvavex.base.lazy

import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Field

inline fun <reified T> saveNullable(savedStateHandle: SavedStateHandle, keyPrefix: String = "") =
    SaveState<T>(savedStateHandle, keyPrefix)

inline fun <reified T> save(savedStateHandle: SavedStateHandle, default: T, keyPrefix: String = "") =
    SaveStateNotNull(savedStateHandle, default, keyPrefix)

inline fun <reified T : Any> saveLiveData(
    savedStateHandle: SavedStateHandle,
    default: T? = null,
    keyPrefix: String = ""
) = SaveStateLiveData(savedStateHandle, default, keyPrefix)

/**
 * 遍历所有的属性
 * 如果有已保存的 属性则进行设置
 */
@Throws(IllegalAccessException::class)
fun fullObject(
    any: Any,
    savedStateHandle: SavedStateHandle,
    keyPrefix: String?
) {
    // Only fields declared on the runtime class are visited. Inherited fields are not restored.
    val fs: Array<Field> = any.javaClass.declaredFields
    fs.forEach { field ->
        if (!field.isAccessible) field.isAccessible = true
        val name = field.name
        // A null prefix means the bare field name is the key. With prefix "a_", field count is
        // read from "a_count".
        val s = if (keyPrefix == null) name else keyPrefix + name
        if (savedStateHandle.contains(s)) {
            val o = savedStateHandle.get<Any>(s)
            // javaObjectType maps a primitive field type such as int to Integer, so a boxed saved
            // value still matches. Null or mismatched values leave the field unchanged.
            if (o != null && field.type.kotlin.javaObjectType.isAssignableFrom(o.javaClass)) field[any] = o
        }
    }
}

/*
 * Context extension functions over a single private SharedPreferences file named by SP_NAME. put
 * writes a value according to its runtime type, the get*Value functions read typed values with
 * defaults, and spRemove and spClear delete entries. Every write ends with apply(), so it returns
 * before the disk write finishes. The remaining constants are key strings.
 */
package com.pelvavex.base.helper.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

//存取sp
inline fun Context.put(key: String, value: Any) {
    // The inner apply is Kotlin's scope function on the Editor, and the trailing .apply() is the
    // Editor's asynchronous commit. Any type without its own case, such as a Double or a data
    // object, is stored as a Gson JSON string, so it must be read back with getStringValue and
    // parsed.
    getSharePreference().edit().apply {
        when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, Gson().toJson(value))
        }
    }.apply()
}

//删除缓存
fun Context.spRemove(key: String) {
    getSharePreference().edit().remove(key).apply()
}

//清空数据
fun Context.spClear() {
    getSharePreference().edit().clear().apply()
}

/**
 * SharedPreferences throws ClassCastException when a key is read with a getter of a different type
 * than it was stored with. Here, the String default may be null.
 */
inline fun Context.getStringValue(key: String, defaultValue: String? = "") = getSharePreference().getString(key, defaultValue)

inline fun Context.getBooleanValue(key: String, defaultValue: Boolean = false) = getSharePreference().getBoolean(key, defaultValue)

inline fun Context.getIntValue(key: String, defaultValue: Int = 0) = getSharePreference().getInt(key, defaultValue)

inline fun Context.getLongValue(key: String, defaultValue: Long = 0) = getSharePreference().getLong(key, defaultValue)

inline fun Context.getFloatValue(key: String, defaultValue: Float = 0f) = getSharePreference().getFloat(key, defaultValue)

/**
 * Every call looks the preferences up by name, and the framework caches one instance per name.
 */
fun Context.getSharePreference(): SharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)


const val SP_NAME = "sp_pelvavex_mini"
const val SP_FIRST_OPEN = "sp_first_open"
const val SP_FIRST_LOGIN = "sp_first_login"
const val SP_FIRST_ENTER = "sp_first_enter"
const val SP_UPDATE_LATER_VERSION = "update_later_version"
const val SP_WIFI_SETTING = "sp_wifi_setting"
const val SP_GRADE = "sp_grade"
const val SP_PROVINCE = "sp_province"
const val SP_REGISTER_PUSH_UID = "sp_register_uid"
const val SP_DEVICE_TOKEN = "sp_device_token"

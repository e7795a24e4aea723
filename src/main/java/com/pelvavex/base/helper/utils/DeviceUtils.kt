/*
 * Stateless helpers that each take a Context or Activity and ask one platform service for its
 * answer: the package manager for the version name and launch intent, secure settings for
 * ANDROID_ID, display metrics for screen size, and the clipboard and input method services. Where
 * the code handles a failure or a null, the result is an empty string or false rather than an
 * exception.
 */
package com.pelvavex.base.helper.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object DeviceUtils {
    /**
     * The installed version name, "" when it cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The device's id (the platform's ANDROID_ID), "" when there is none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Pixels, not dp. UiUtils.dip2px converts dp values so they can be compared with this width.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun copyTextToBoard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, and it replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity, editText: EditText?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the field's window, so the field must be attached to give a real
        // token. With a null editText the token passed is null.
        imm.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * Starts the app of that package; false when it is not installed.
     */
    @JvmStatic
    fun startAppByPackage(activity: Activity?, packageName: String): Boolean {
        // A null activity and a package with no launch entry both stop here with false, before any
        // start is tried.
        val intent = activity?.packageManager?.getLaunchIntentForPackage(packageName) ?: return false
        activity.startActivity(intent)
        return true
    }
}

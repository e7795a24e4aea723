/*
 * Fragment helpers for obtaining ViewModels, showing toasts, starting activities by class and
 * reading the app's version name.
 */
package com.pelvavex.base.helper.extens

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}

inline fun <reified T : ViewModel> Fragment.getViewModel() : T {
    // Scoped to this fragment, so repeated calls return the same instance until the fragment's
    // ViewModel store is cleared.
    return ViewModelProviders.of(this).get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.NewInstanceFactory) : T {
    return ViewModelProviders.of(this,factory).get(T::class.java)
}

fun Fragment.toast(message: String?) {
    if (message == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun <T> Fragment.intentTo(clazz: Class<T>) {
    val intent = Intent(activity, clazz)
    startActivity(intent)
}

fun <T> Fragment.toSplash(clazz: Class<T>) {
    val intent = Intent(activity, clazz)
    // Starts the target as the root of a new task, clearing the existing one.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Fragment.intentTo(cls: Class<*>, bundle: Bundle = Bundle()) {
    // Does nothing while the fragment has no activity.
    activity?.apply {
        intentTo(cls, bundle)
    }
}

fun Fragment.getVersionName(): String {
    // Empty when package info cannot be read or has no version name.
    return getPackageInfo()?.versionName ?: ""
}

fun Fragment.getPackageInfo(): PackageInfo? {
    var pi: PackageInfo? = null

    try {
        // context!! throws when the fragment is detached; the catch below turns that, like a
        // failed lookup, into a null result.
        val pm = context!!.packageManager
        pi = pm.getPackageInfo(
            context!!.packageName, PackageManager.GET_CONFIGURATIONS
        )

        return pi
    } catch (e: Exception) {
    }

    return pi
}

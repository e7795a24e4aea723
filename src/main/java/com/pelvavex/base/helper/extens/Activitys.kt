/*
 * Extension helpers for activities and contexts: toggling the fullscreen window flag, getting
 * activity-scoped ViewModels, starting activities with extras, bundles or request codes, swapping
 * a fragment into a container, and reading an asset into a string. Each builds an Intent or
 * transaction and hands it straight to the platform; none keeps state.
 */
package com.pelvavex.base.helper.extens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.ViewModel

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 *全屏
 */
fun fullScreen(activity: androidx.fragment.app.FragmentActivity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

/**
 * Clearing the flag undoes fullScreen and brings the status bar back.
 */
fun statusBarScreen(activity: androidx.fragment.app.FragmentActivity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/**
 * getViewModel
 */
inline fun <reified T : ViewModel> androidx.appcompat.app.AppCompatActivity.getViewModel() =
    androidx.lifecycle.ViewModelProviders.of(this).get(T::class.java)

/**
 * The factory lets the ViewModel take constructor arguments; instances are still cached per
 * activity, so a later call returns the one created first.
 */
inline fun <reified T : ViewModel> androidx.appcompat.app.AppCompatActivity.getViewModel(factory: androidx.lifecycle.ViewModelProvider.NewInstanceFactory) =
    androidx.lifecycle.ViewModelProviders.of(this, factory).get(T::class.java)

/**
 * intentTo
 */
fun <T> androidx.appcompat.app.AppCompatActivity.intentWithFinish(context: Context, clazz: Class <T>){
    startActivity(Intent(context, clazz))
    // finish runs right after the start request, so the current activity leaves the back stack.
    finish()
}


fun <T : Any> Activity.intentTo(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

/**
 * The same for callers that pass the context as an argument: intentTo(this, X::class.java).
 */
fun <T : Any> intentTo(context: Context, clazz: Class<T>) {
    context.startActivity(Intent(context, clazz))
}

fun Activity.intentTo(cls: Class<*>, bundle: Bundle) {
    val intent = Intent(this, cls)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Context.intentTo(vararg params: Pair<String, String>) {
    val intent = Intent(this, T::class.java)
    for (pair in params) {
        intent.putExtra(pair.first, pair.second)
    }
    startActivity(intent)
}

inline fun <reified T : Activity> Context.intentTo(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Defaults to 996, the code intentWithResult always uses; pass another to tell results apart in
 * onActivityResult.
 */
fun Activity.intentToResult(cls: Class<*>, bundle: Bundle, requestCode: Int = 996) {
    val intent = Intent(this, cls)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

fun Activity.intentWithResult(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivityForResult(intent, 996)
}

fun <T : androidx.fragment.app.Fragment> androidx.appcompat.app.AppCompatActivity.replace(resId: Int, fragment: T, tag: String = "") {

    // An already added fragment is left as is, so calling replace twice with the same instance
    // commits nothing the second time.
    if (fragment.isAdded) {
        return
    }

    supportFragmentManager
        .beginTransaction()
        .replace(resId, fragment, tag)
        .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        .commit()
}


fun <T : Any> Activity.toSplash(clazz: Class<T>) {
    Intent(this, clazz).apply {
        // NEW_TASK with CLEAR_TASK finishes every activity in the task before the target starts,
        // leaving it as the only screen.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }.also {
        startActivity(it)
    }
}


fun Context.assetToString(assetPath: String): String {
    val stringBuilder = StringBuilder()//字符串构建器
    try {
        BufferedReader(InputStreamReader(resources.assets.open(assetPath))).use { bufferedReader ->
            var str = bufferedReader.readLine()
            while (str != null) {
                // readLine drops line breaks, so lines join with no separator (lines a and b give
                // ab); an IOException is caught and whatever was read so far, often nothing, is
                // returned.
                stringBuilder.append(str)
                str = bufferedReader.readLine()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

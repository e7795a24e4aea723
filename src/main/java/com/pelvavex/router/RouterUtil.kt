/*
 * Resolves an ARouter path and returns the result as a Fragment, or logs an error and returns
 * null.
 */
package com.pelvavex.router

import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object RouterUtil {

    fun getFragment(path: String): Fragment? {
        val fragment = ARouter.getInstance().build(path).navigation()
        return if (null != fragment) {
            // If the route resolves to an object that is not a Fragment, this cast throws
            // ClassCastException.
            fragment as Fragment
        } else {
            Log.e("getFragment", "can't  find this fragment")
            null
        }
    }
}

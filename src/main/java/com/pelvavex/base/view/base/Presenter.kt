/*
 * Makes every presenter a click listener, so bound layouts can route view clicks to it.
 */
package com.pelvavex.base.view.base

import android.view.View

/**
 * Presenter 业务处理
 */
interface Presenter : View.OnClickListener {

    override fun onClick(v: View?)
}

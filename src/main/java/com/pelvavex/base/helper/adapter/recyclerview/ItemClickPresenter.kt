package com.pelvavex.base.helper.adapter.recyclerview

import android.view.View

/**
 * Receives the clicks of list items bound with it as their presenter.
 */
interface ItemClickPresenter<T> {
    fun onItemClick(v: View?, item: T)
}

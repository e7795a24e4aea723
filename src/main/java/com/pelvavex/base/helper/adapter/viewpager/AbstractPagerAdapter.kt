/*
 * Backs a fragment pager with a mutable page list whose size is the page count; subclasses build
 * each page in getItem.
 */
package com.pelvavex.base.helper.adapter.viewpager

import androidx.fragment.app.Fragment

abstract class AbstractPagerAdapter(
    fm: androidx.fragment.app.FragmentManager,
    var title: Array<String>? = null
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    var list: MutableList<androidx.fragment.app.Fragment> = mutableListOf()

    override fun getCount() = list.size ?: 0
    override fun getPageTitle(position: Int): String {

        if (title == null) {
            return ""
        }
        // The title array must cover every page index, or get throws.
        return title?.get(position) ?: ""
    }

    abstract override fun getItem(pos: Int): Fragment
}

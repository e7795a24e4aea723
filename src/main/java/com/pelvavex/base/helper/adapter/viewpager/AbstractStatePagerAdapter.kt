/*
 * Same list-and-title pager, built on the state-saving adapter, with a needClearAll switch that
 * makes every page report POSITION_NONE so the pager drops and rebuilds all pages on the next
 * notifyDataSetChanged.
 */
package com.pelvavex.base.helper.adapter.viewpager

abstract class AbstractStatePagerAdapter(
    fm: androidx.fragment.app.FragmentManager, var title: Array<String>? = null
) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {

    /**
     * Nothing here resets it, so while it stays true every data change recreates all pages.
     */
    var needClearAll = false

    var list: MutableList<androidx.fragment.app.Fragment> = mutableListOf()

    override fun getCount() = list.size ?: 0
    override fun getPageTitle(position: Int): String {

        if (title == null) {
            return ""
        }

        return title?.get(position) ?: ""
    }

    override fun getItemPosition(`object`: Any): Int {
        if (needClearAll) {
            return androidx.fragment.app.FragmentStatePagerAdapter.POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }

    abstract override fun getItem(pos: Int): androidx.fragment.app.Fragment
}

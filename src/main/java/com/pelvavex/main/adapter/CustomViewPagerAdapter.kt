/*
 * Hands a ViewPager the fragment at each position of a fixed list, with the title at the same
 * index shown on the tab.
 */
package com.pelvavex.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 固定页面的ViewPager适配器，标题供TabLayout显示
 */
class CustomViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: MutableList<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * With three fragments and two titles, page 2 gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrElse(position) { "" }
}

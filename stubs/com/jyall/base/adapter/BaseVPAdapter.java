/*
 * Stand-in for com.jyall.base.adapter.BaseVPAdapter (the in-house base library, not served): a
 * FragmentPagerAdapter over a list of fragments that can grow.
 */
package com.jyall.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseVPAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public BaseVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public void addPage(int index, Fragment fragment) {
        mFragments.add(index, fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

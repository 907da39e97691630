/*
 * Serves a ViewPager from two parallel lists: getItem casts the fragment at a position, and
 * getPageTitle reads the title at the same index. The page count comes from fragments alone.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, titled by the list of titles with the same index.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List fragments;
    private final List titles;

    public ViewPagerAdapter(FragmentManager fm, Context context, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; a null title shows as "null".
        return String.valueOf(titles.get(position));
    }
}

/*
 * Uses the same parallel fragments and titles lists as ViewPagerAdapter, on
 * FragmentStatePagerAdapter. Pages far from the current one are removed with only their saved
 * state kept, so getItem may be asked for the same position again.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Like {@link ViewPagerAdapter}, but pages out of sight give up their state.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final List fragments;
    private final List titles;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, List fragments, List titles) {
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
        // Every fragment needs a title; with fewer titles than fragments, reading a missing page's
        // title throws.
        return String.valueOf(titles.get(position));
    }
}

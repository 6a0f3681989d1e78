/*
 * Pages a ViewPager over a list of fragments supplied by the caller, titling each page from a
 * parallel list of titles. The page count is the size of the fragment list, so titles needs at
 * least that many entries or getPageTitle throws for the extra positions. Both lists are stored by
 * reference, not copied.
 */
package com.quanolia.app.quanolia.property.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的分页适配器：页面就是传入的那些 Fragment，标题取自 titles。
 */
public class SubFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public SubFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

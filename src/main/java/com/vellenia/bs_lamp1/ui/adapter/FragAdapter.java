/*
 * Pager adapter that returns prebuilt Fragment instances by position from the given list, whose
 * size is the page count; getItem creates nothing, so a position yields the same object each time
 * it is asked.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 控制页 ViewPager 的页面
 */
public class FragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Shows a caller-built list of fragments in a ViewPager, one page per list entry, in list order.
 */
package com.fenmevio.gzznjklc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 数据上传的页面 (周边收敛, 地表沉降, 拱顶下沉)
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept by reference, not copied, so getItem and getCount always read its
     * current contents.
     */
    private final List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

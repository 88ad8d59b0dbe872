/*
 * Pager adapter that serves fragments from a list supplied by the caller instead of creating them,
 * so that list fixes both the page order and the page count.
 */
package com.app.sjwyx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

// 继承FragmentPageAdapter
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private final List fragments;

    public MyFragmentPageAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = (Fragment) fragments.get(position);

        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 销毁指定位置的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       // Only defers to FragmentPagerAdapter, which detaches the fragment rather than removing it,
       // so the instance stays in the list and can be shown again.
       super.destroyItem(container, position, object);
    }
}

/*
 * Keeps the main activity's tabs in step with its pager. Selecting a page selects the tab with the
 * same index and calls that fragment's onResume; the scroll callbacks do nothing.
 */
package com.app.sjwyx.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragActivity activity;

    MainPageChangeListener(final MainFragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page positions are used directly as tab indices and as indices into the activity's
        // fragments list, so all three orders must match.
        this.activity.selectTab(position);
        ((Fragment)this.activity.fragments.get(position)).onResume();
    }

    @Override
    public void onPageScrolled(int flag, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

}

/*
 * Pager adapter over a fixed list of ready-made views. Each page adds its view from the list to
 * the container and returns that same view as the page key, so isViewFromObject is a plain
 * reference check, and destroying a page removes the same view again.
 */
package com.app.sjwyx.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class GuildeAdapter extends PagerAdapter {
    private ArrayList views;

    public GuildeAdapter(ArrayList list) {
        super();
        this.views = list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }
}

/*
 * Pages a fixed set of bitmaps in an AnimationViewPager. One ImageView per bitmap is built up
 * front and kept. instantiateItem adds that view to the pager and registers it with the pager for
 * its position, destroyItem takes it out again, and the kept view is re-added when the page comes
 * back.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.sjwyx.view.AnimationViewPager;
import com.app.sjwyx.view.OutlineContainer;

import java.util.List;

/**
 * 排行详情Adapter
 */
public class RankGameContentPageAdapter extends PagerAdapter {

    private List bitmaps;
    private AnimationViewPager viewPager;
    private ImageView[] imageViews;

    public RankGameContentPageAdapter(final Context context, final List bitmaps, final AnimationViewPager viewPager) {
        this.bitmaps = bitmaps;
        this.viewPager = viewPager;
        imageViews = new ImageView[bitmaps.size()];
        // Elements must be Bitmap. imageViews is sized and filled once here, so a position indexes
        // both the list and this array.
        for (int i = 0; i < bitmaps.size(); i++) {
            imageViews[i] = new ImageView(context);
            imageViews[i].setImageBitmap((Bitmap) bitmaps.get(i));
        }
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object objcet) {
        ((ViewPager) container).removeView((ImageView) objcet);
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ((ViewPager) container).addView(imageViews[position]);
        viewPager.setObjectForPosition(imageViews[position], position);
        return imageViews[position];
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        boolean result = true;
        // A page may be wrapped in an OutlineContainer, in which case the page object is its first
        // child. For example, a container holding imageViews[2] matches object imageViews[2].
        if (view instanceof OutlineContainer) {
            if (((OutlineContainer) view).getChildAt(0) != object) {
                result = false;
            }
        } else if (view != object) {
            result = false;
        }
        return result;
    }
}

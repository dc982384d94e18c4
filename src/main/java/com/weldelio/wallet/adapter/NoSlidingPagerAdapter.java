/*
 * Hands a fixed list of ready-made views to a pager; each page object is the view itself, which is
 * why isViewFromObject compares by identity.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Pages of a CustomViewPager (which the user can't swipe): one prepared view per page. */
public class NoSlidingPagerAdapter extends PagerAdapter {
    private final List<View> mViews;

    public NoSlidingPagerAdapter(Context context, List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view the pager still holds keeps its parent; adding it again would throw.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching clears the parent, so instantiateItem adds the same view again later.
        container.removeView((View) object);
    }
}

/*
 * Runs a ViewPager of pictures with a row of dots over its bottom edge, and a main-thread runnable
 * that moves one page forward every four seconds, wrapping from the last page to the first.
 * setEasyData replaces the pictures, rebuilds the adapter and the dots and marks the first dot;
 * each page change, by swipe or by the runnable, marks the matching dot. startShow sets a flag
 * that makes every later attach restart the turning, while a detach removes the pending runnable.
 */
package com.weldelio.common.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.event.V3_ShowViewPosionEvent;
import com.weldelio.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The home tab's banner: pictures (URL and cache key each) that the driver swipes and that turn
 * by themselves, with a row of dots below telling which one shows. A tap on a picture posts
 * V3_ShowViewPosionEvent with its position; a page without a picture (the placeholder shown
 * before the adverts arrive) posts nothing.
 */
public class ShowView extends FrameLayout {
    private static final int TURN_MS = 4000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Main looper, so the turn runs on the UI thread where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    /**
     * Always as long as urls after setEasyData, padded with null, so keys.get(position) in the
     * adapter stays in range.
     */
    private final List<String> keys = new ArrayList<>();
    private int dotNormalRes;
    private int dotSelectedRes;
    /**
     * Only ever set to true, so once startShow has run, every attach restarts the turning.
     */
    private boolean showing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With 3 pictures, page 2 moves to (2 + 1) % 3 = 0; with one picture or none the
            // runnable only reschedules itself.
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            }
            handler.postDelayed(this, TURN_MS);
        }
    };

    public ShowView(Context context) {
        this(context, null);
    }

    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Views save their state by id, and a pager built in code has none until given a unique
        // one.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(6);
        addView(indicator, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** The dot drawables: one for the other pictures, one for the picture showing. */
    public void setIndicator(int normalRes, int selectedRes) {
        dotNormalRes = normalRes;
        dotSelectedRes = selectedRes;
    }

    /** Shows these pictures (URLs and their cache keys, in the same order) from the first one. */
    public void setEasyData(ArrayList<String> pictureUrls, ArrayList<String> pictureKeys) {
        urls.clear();
        keys.clear();
        urls.addAll(pictureUrls);
        for (int i = 0; i < pictureUrls.size(); i++) {
            // E.g. 3 URLs with 2 keys: the third picture is loaded with a null key.
            keys.add(pictureKeys != null && i < pictureKeys.size() ? pictureKeys.get(i) : null);
        }
        // A new adapter each call makes the pager drop its old pages and build new ones from the
        // refilled lists.
        pager.setAdapter(new Pictures());
        indicator.removeAllViews();
        // One picture or none gets no dots; markDot then finds no children and does nothing.
        if (urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                indicator.addView(dot, params);
            }
        }
        markDot(0);
    }

    /** Starts turning the pictures. */
    public void startShow() {
        // Removing first keeps repeated calls from stacking several runnables, which would turn
        // the pages faster.
        handler.removeCallbacks(turn);
        showing = true;
        handler.postDelayed(turn, TURN_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showing) {
            startShow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting runnable while the view is off the window; showing stays true for
        // the next attach.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == position ? dotSelectedRes : dotNormalRes;
            // Res 0 means setIndicator has not been called, so the dot keeps its current image;
            // dots built before setIndicator only change at the next markDot.
            if (res != 0) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private int dp(int value) {
        // Rounds dp to pixels: at density 2.75, dp(6) = round(16.5) = 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class Pictures extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final String url = urls.get(position);
            // A blank URL (the placeholder page) gets neither an image nor a click listener.
            if (StringUtils.isNotBlank(url)) {
                UILController.displayImage(url, picture, keys.get(position), UILController.getAvdUILOptions());
                picture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new V3_ShowViewPosionEvent(true, position));
                    }
                });
            }
            container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

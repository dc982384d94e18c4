/*
 * Puts red count badges on two target views and plays an animation that flies an image from a
 * start point to one of them. setData must run first: it stores the targets and builds a BadgeView
 * on the first and second views, so the list needs at least two. setImg creates the image that
 * setAnim moves. setAnim adds a full-window layer to the decor view, places the image on it, and
 * moves it toward target 0 or 1 depending on isok. When the animation ends, the image is hidden
 * and one of two counters goes up.
 */
package com.weldelio.crediblenumber.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BadgetViewMain {
    private Activity activity;
    /**
     * Badge attached to the second target view.
     */
    private BadgeView buyNumViews;
    //动画加载用的图片/
    public ImageView buyImg;
    //购物车加载动画
    private ViewGroup anim_mask_layout;
    //显示的数量/
    private int buyNum = 0;
    /**
     * Counts finished animations toward the second view (isok false); buyNum counts those toward
     * the first.
     */
    private int buyNums = 0;
    /**
     * Badge attached to the first target view.
     */
    private BadgeView buyNumView;
    //布局控件
    private List<View> shopCart = new ArrayList<View>();
    private List<TextView> number = new ArrayList<TextView>();

    /**
     * The activity supplies the badges' context, the decor view for the layer and the display
     * metrics.
     */
    public BadgetViewMain(Activity activity) {
        this.activity = activity;
    }

    /**
     * This overload leaves the number list as it was.
     */
    public void setData(List<View> shopCart) {
        this.shopCart = shopCart;
        initView(shopCart);
    }

    public void setData(List<View> shopCart, List<TextView> number) {
        this.shopCart = shopCart;
        this.number = number;
        initView(shopCart);
    }

    private void initView(List<View> initview) {
        // get(0) and get(1) throw IndexOutOfBoundsException when fewer than two views are given.
        buyNumView = new BadgeView(activity, initview.get(0));
        buyNumView.setTextColor(Color.WHITE);
        buyNumView.setBackgroundColor(Color.RED);
        buyNumView.setTextSize(12);

        buyNumViews = new BadgeView(activity, initview.get(1));
        buyNumViews.setTextColor(Color.WHITE);
        buyNumViews.setBackgroundColor(Color.RED);
        buyNumViews.setTextSize(12);
    }

    /**
     * setAnim adds buyImg to its layer, so this must be called before it.
     */
    public void setImg(Activity mActivity, int imgId) {
        buyImg = new ImageView(mActivity);
        buyImg.setImageResource(imgId);// 设置buyImg的图片
    }

    //动画1
    /**
     * @创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The layer goes on the decor view so the image can fly over the whole window, not just
        // inside one container.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;      // 屏幕宽度（像素）
        int heightPixels = metric.heightPixels;
        // Horizontal placement ignores location[0] and is always 80 px left of screen centre; on a
        // 1080 px wide screen, leftMargin is 460. Only location[1] sets the top.
        int x = width / 2 - 80;
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /*动画的实现方法
     * 从起始坐标移动buyImg到shopCart中的某个视图处
*/
    public void setAnim(int[] start_location, boolean isok, int liftX, int liftY, int rightX, int rightY) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        // The image is added first, and its margins are applied afterwards by replacing its layout
        // params.
        anim_mask_layout.addView(buyImg);
        final View view = addViewToAnimLayout(anim_mask_layout, buyImg,
                start_location);
        int[] end_location = new int[2];

        int endX = 0;
        int endY = 0;
        
        // isok false targets the second view, with endX = start x − rightX. isok true targets the
        // first view, with endX = −start x + liftX. Both are offsets from where the image sits.
        // Example: start y 1200, target y 1800, offset 50 gives endY = 1800 − 1200 − 50 = 550.
        if (!isok) {
            shopCart.get(1).getLocationInWindow(end_location);
            endX = start_location[0] - rightX;
            endY = end_location[1] - start_location[1] - rightY;
        } else {
            shopCart.get(0).getLocationInWindow(end_location);
            endX = 0 - start_location[0] + liftX;
            endY = end_location[1] - start_location[1] - liftY;
        }
        // X and Y are separate translations so X moves at constant speed while Y accelerates,
        // giving a curved path.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0f, endX, 0f, 0f);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0f, 0f, 0f, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationY.setFillAfter(true);
        // false lets each child keep its own interpolator; the 800 ms duration set below applies
        // to both.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is hidden at the end, and the counter for the chosen target goes up by
                // one.
                view.setVisibility(View.GONE);
                if (!isok) {
                    buyNums = buyNums + 1;
                } else {
                    buyNum = buyNum + 1;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}

/*
 * Callbacks for the splash screen that show a banner as a GIF or a still image and set the skip
 * view's time.
 */
package com.weldelio.crediblenumber;

import com.weldelio.common.adv.modle.bean.BannerBean;
import com.weldelio.common.base.view.activity.IView;

public interface SplashView extends IView {

    void loadSplashGif(BannerBean bannerBean);

    void loadSplashImg(BannerBean bannerBean);

    void setSkipView(int time);
}

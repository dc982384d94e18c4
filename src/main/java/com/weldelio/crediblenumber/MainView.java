/*
 * Callbacks for the main screen that show tab buttons and a message-count badge, show a home
 * advert dialog for a banner, and show or hide a regular activity icon with its link.
 */
package com.weldelio.crediblenumber;

import com.weldelio.common.adv.modle.bean.BannerBean;
import com.weldelio.common.base.view.activity.IView;

public interface MainView extends IView {
    void showTabLayoutBtns();

    void showHomeAdvDialog(BannerBean bannerBean);

    void showTabLayoutMessageCorner(String messageNum);

    void showRegularActivityIcon(String iconUrl, String activityUrl);

    void hideRegularActivityIcon();
}

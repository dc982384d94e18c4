/*
 * Callbacks through which home-screen logic pushes banner data, announcement views and a web page
 * URL into the home view, and reveals its scroll buttons.
 */
package com.weldelio.crediblenumber;

import android.view.View;

import com.weldelio.common.adv.modle.response.GetBannerDataResponse;
import com.weldelio.common.common.view.activity.SystemView;

import java.util.List;

public interface HomeView extends SystemView {

    void setBannerData(final GetBannerDataResponse responseBody);

    void showAnnouncement(List<View> views);

    void loadHomeWebView(String url);

    void showScrollBtns();

}

/*
 * Screen contract for listening to orders: start and end text, a popup address, the
 * permission-failure block and an overlay-permission request.
 */
package com.weldelio.crediblenumber.goods.view.fragment;

import com.weldelio.common.base.view.activity.IView;
import com.weldelio.common.order_detail.modle.extra.CityAndLocationExtra;

public interface ListenOrderView extends IView {
    void setStartText(String text,boolean isDepart,boolean isDestinationLocation);

    void setEndText(String text);

    void setPopAddress(CityAndLocationExtra cityAndLocationExtra);

    void showOrHidePermissionsFail(boolean isShow);

    void requestOverlayPermission();

}

/*
 * List view whose title shows start and end addresses, or an all-routes heading.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface SubscribeRouteGoodsListView<D> extends IListView<D> {
    void setTitleText(String startAddress, String endAddress);

    void setTitleAllRoute();

}

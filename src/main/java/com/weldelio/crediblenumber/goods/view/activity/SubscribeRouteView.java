/*
 * List view that can also clear its collected ids of routes to delete.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface SubscribeRouteView<D> extends IListView<D> {

    void clearDeleteRouteIdsList();

}

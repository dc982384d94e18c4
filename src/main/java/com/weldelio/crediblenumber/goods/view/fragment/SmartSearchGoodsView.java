/*
 * List view that adds callbacks for permission failure, departure, marquee text, goods count and
 * advert insertion.
 */
package com.weldelio.crediblenumber.goods.view.fragment;

import com.weldelio.common.base.view.activity.IListView;

public interface SmartSearchGoodsView<D> extends IListView<D> {

    void onPermissionFail();

    void setDepart(String depart);

    void showMarquee(String countCity);

    void setGoodsCount(String conut);

    void insertAdvInfoToList();
}

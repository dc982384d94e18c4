/*
 * List view that also shows a title built from a goods-count string.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface AroundGoodsMapListView<D> extends IListView<D> {

    void showTitle(String goodsSum);
}

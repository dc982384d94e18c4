package com.weldelio.crediblenumber.user.view.activity;

import com.weldelio.common.base.view.activity.IListView;

/**
 * 常用城市
 */

public interface UsualCityView<D> extends IListView<D> {

}

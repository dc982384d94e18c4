/*
 * View contract with one callback that shows departure text and its description.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import com.weldelio.common.base.view.activity.IView;

public interface AddSubscribeRouteView extends IView {

    void setDepartTextView(String depart,String desc);

}

/*
 * View contract that switches the layout according to a boolean flag.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import com.weldelio.common.base.view.activity.IView;

public interface ChangeTextSizeView extends IView {

    void changeLayout(boolean flag);
}

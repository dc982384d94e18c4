/*
 * List view contract that adds page switching, a GIF display and sharing an image by path.
 */
package com.weldelio.crediblenumber.order.view.fragment;

import com.weldelio.common.base.view.activity.IListView;

public interface MyOrderFragmentView<D> extends IListView<D> {

    void showGif();

    void changePage(int postion);

    void shareImage(String path);

}

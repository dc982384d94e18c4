/*
 * Narrows IListView to a named contract for items of type D, adding no methods.
 */
package com.weldelio.crediblenumber.user.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface CallLogView<D> extends IListView<D> {

}

/*
 * List view contract for waybills, adding nothing to IListView.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface WayBillView<T> extends IListView<T> {
}

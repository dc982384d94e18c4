/*
 * List view contract for tasks, adding tab switching by page index and a location text setter.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import com.weldelio.common.base.view.activity.IListView;

public interface TaskListView<T> extends IListView<T> {
    /**
     * 切换页面
     *
     * @param page
     */
    void changePage(int page);

    /**
     * 设置定位
     */
    void setLocationText(String locationText);
}

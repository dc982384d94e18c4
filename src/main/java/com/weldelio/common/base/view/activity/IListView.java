package com.weldelio.common.base.view.activity;

import java.util.List;

/** A list screen: a page of items has come, or loading it failed with a message to show. */
public interface IListView<T> extends IView {
    void loadSuccess(List<T> list);

    void loadFail(String msg);
}

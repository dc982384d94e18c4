package com.weldelio.common.base.presenter;

import android.content.Context;

import com.weldelio.common.base.net.serverAPI.BaseCommand;
import com.weldelio.common.base.view.activity.IView;
import com.weldelio.common.base.view.activity.MvpActivity;

/**
 * Presenter of an MVP screen: sends the screen's requests through its command and tells the
 * screen (mView) what came back. mActivity is the screen when the context is one.
 */
public abstract class BaseApiPresenter<V extends IView, C extends BaseCommand> {
    protected V mView;
    protected Context mContext;
    protected C mApiCommand;
    protected MvpActivity mActivity;

    public BaseApiPresenter(V view, Context context, C command) {
        mView = view;
        mContext = context;
        mApiCommand = command;
        mActivity = context instanceof MvpActivity ? (MvpActivity) context : null;
    }
}

package com.weldelio.wallet.logic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.weldelio.wallet.ui.dialog.ClipDialog;

import de.greenrobot.event.EventBus;

/**
 * Base of the wallet's logic classes: holds the Context that asks, posts results on EventBus
 * for the wallet screens, and shows the wallet's wait dialog over an Activity while the entry
 * into the wallet runs (showOriginalProgress / dismissOriginalProgress).
 */
public class BaseLogic {
    protected Context mContext;
    private final boolean cancelable;
    private Dialog progress;

    public BaseLogic(Context context) {
        this(context, false);
    }

    /** cancelable: whether back closes the wait dialog. */
    public BaseLogic(Context context, boolean cancelable) {
        mContext = context;
        this.cancelable = cancelable;
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void showOriginalProgress() {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new ClipDialog(mContext, cancelable);
        }
        progress.show();
    }

    /** Closes the wait dialog; may be called from any thread. */
    public void dismissOriginalProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}

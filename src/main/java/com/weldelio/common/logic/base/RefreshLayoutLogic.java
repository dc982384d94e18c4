package com.weldelio.common.logic.base;

import android.content.Context;

/** Base of the logics behind pull-to-refresh lists, which load page by page. */
public abstract class RefreshLayoutLogic extends BaseLogic {
    public RefreshLayoutLogic(Context context) {
        super(context);
    }
}

package com.weldelio.wallet.logic;

import android.app.Activity;

import com.weldelio.wallet.model.event.AreaSelectedEvent;

/**
 * The wallet's city picker is the app's (com.weldelio.common.logic.base.GridOptionDialogLogic);
 * the pick reaches the wallet screen as the wallet's AreaSelectedEvent, with the screen as token.
 */
public class GridOptionDialogLogic extends com.weldelio.common.logic.base.GridOptionDialogLogic {
    public GridOptionDialogLogic(Activity activity) {
        super(activity, false, activity);
    }

    @Override
    public void postEvent(Object event) {
        if (event instanceof com.weldelio.common.model.event.AreaSelectedEvent) {
            com.weldelio.common.model.event.AreaSelectedEvent picked = (com.weldelio.common.model.event.AreaSelectedEvent) event;
            super.postEvent(new AreaSelectedEvent(picked.getAreaInfo(), picked.getTokenObj()));
        } else {
            super.postEvent(event);
        }
    }
}

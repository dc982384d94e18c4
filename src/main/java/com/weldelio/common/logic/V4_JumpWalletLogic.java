package com.weldelio.common.logic;

import android.app.Activity;
import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;

/**
 * The wallet entry of a tab (home, my orders). The tabs only make one, with the Context it
 * requests with and the Activity that hosts them; they enter the wallet through BridgingCenter.
 */
public class V4_JumpWalletLogic extends BaseLogic {
    protected final Activity mActivity;

    public V4_JumpWalletLogic(Context context, Activity activity) {
        super(context);
        mActivity = activity;
    }
}

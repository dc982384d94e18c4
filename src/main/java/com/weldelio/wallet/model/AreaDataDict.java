package com.weldelio.wallet.model;

import android.app.Activity;

/**
 * The wallet's area dictionary (the cities a withdrawal's bank may be in) is the app's own
 * (com.weldelio.common.model.AreaDataDict); the wallet loads it on entry.
 */
public final class AreaDataDict {
    private AreaDataDict() {
    }

    public static void initAreaData(Activity activity) {
        com.weldelio.common.model.AreaDataDict.getFirstLevelItems();
    }
}

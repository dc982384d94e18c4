package com.weldelio.wallet.ui.activity;

import com.weldelio.wallet.ui.activity.base.ThirdCoinActivity;

/** 好运购 coins bought with the wallet (type "9", sell id "2"). */
public class GoodLuckPurchaseActivity extends ThirdCoinActivity {
    @Override
    protected String getCoinTitle() {
        return "好运购";
    }

    @Override
    protected String getSellId() {
        return "2";
    }

    @Override
    protected String getCoinType() {
        return "9";
    }
}

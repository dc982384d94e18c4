package com.weldelio.wallet.ui.activity;

import com.weldelio.wallet.ui.activity.base.ThirdCoinActivity;

/** Game coins of 趣盈棋牌 bought with the wallet (type "8", sell id "1"). */
public class GoldRechargeActivity extends ThirdCoinActivity {
    @Override
    protected String getCoinTitle() {
        return "趣盈棋牌";
    }

    @Override
    protected String getSellId() {
        return "1";
    }

    @Override
    protected String getCoinType() {
        return "8";
    }
}

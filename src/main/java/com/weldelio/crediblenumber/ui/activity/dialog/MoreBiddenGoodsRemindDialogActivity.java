/*
 * Shows a reminder dialog screen from its own layout; its single confirm button simply finishes
 * the activity.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import butterknife.OnClick;

import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.crediblenumber.R;

public class MoreBiddenGoodsRemindDialogActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_bidden_goods_remind_dialog;
    }

    @OnClick(R.id.btn_single_confirm)
    public void doClose() {
        finish();
    }
}

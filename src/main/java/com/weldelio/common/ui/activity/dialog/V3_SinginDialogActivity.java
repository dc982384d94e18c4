/*
 * Fills three lines from InfoExtra's string array, read by position: 0 is the points gained, 1 the
 * days in a row and 2 tomorrow's points. The confirm button closes the screen.
 */
package com.weldelio.common.ui.activity.dialog;

import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.base.BaseActivity;

/**
 * Dialog-themed screen after a successful sign-in: the points it gave, the run of days and
 * tomorrow's points (InfoExtra: score, continuous days, tomorrow's score).
 */
public class V3_SinginDialogActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_singin_dialog;
    }

    @Override
    protected void initViews() {
        InfoExtra extra = getIntentExtra(BaseExtra.getExtraName());
        // With no extra an empty array is used, so every line shows its words with a blank number.
        String[] info = extra == null ? new String[0] : extra.getInfo();
        ((TextView) findViewById(R.id.tv_signin_score)).setText("签到成功 +" + item(info, 0) + "积分");
        ((TextView) findViewById(R.id.tv_signin_days)).setText("已连续签到" + item(info, 1) + "天");
        ((TextView) findViewById(R.id.tv_signin_tomorrow)).setText("明天签到可得" + item(info, 2) + "积分");
        findViewById(R.id.btn_signin_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private static String item(String[] info, int index) {
        // Out-of-range or null items become "". For example, info {"5", "3"} shows "签到成功 +5积分",
        // "已连续签到3天" and "明天签到可得积分".
        return index < info.length && info[index] != null ? info[index] : "";
    }
}

/*
 * Reads the target's id and the order id from the intent in initData, and shows the remaining
 * extras as plain text in initViews. Submit checks the trimmed text locally, hides the keyboard,
 * and passes the ids and text to V4_AssessmentLogic.requestComplain. The reply comes back as a
 * V3_IWantComplainEvent on the main thread.
 */
package com.weldelio.common.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.logic.V4_AssessmentLogic;
import com.weldelio.common.model.event.V3_IWantComplainEvent;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 我要投诉: a complaint about the other side of an order. Extras: ComplaintedUserId, its name
 * (ComplaintedUserName) and phone (ComplaintedUserPhone), orderId and the order number (orderName).
 * The screen closes once the server has taken the complaint.
 */
public class V3_IWantComplainActivity extends AutoTitleBarActivity {
    /**
     * Limit on the trimmed complaint, counted in Java chars: 200 Chinese characters pass and 201
     * are refused.
     */
    public static final int MAX_LENGTH = 200;

    private String complaintedUserId = "";
    private String orderId = "";
    private EditText etContent;
    private V4_AssessmentLogic mLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // This screen always uses the driver theme, whatever the account's role.
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("我要投诉");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_i_want_complain;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new V4_AssessmentLogic(this);
        // Both ids are kept only to be sent with the complaint; the name, phone and order number
        // are shown but never sent.
        complaintedUserId = getIntent().getStringExtra("ComplaintedUserId");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_complainted_name)).setText(getIntent().getStringExtra("ComplaintedUserName"));
        ((TextView) findViewById(R.id.tv_complainted_phone)).setText(getIntent().getStringExtra("ComplaintedUserPhone"));
        ((TextView) findViewById(R.id.tv_order_no)).setText(getIntent().getStringExtra("orderName"));
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            Toaster.showShortToast("请填写投诉内容");
            return;
        }
        // Trimming comes first, so 150 characters with spaces around them pass.
        if (content.length() > MAX_LENGTH) {
            Toaster.showShortToast("投诉内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        mLogic.hideSoftInputFromWindow(this);
        mLogic.requestComplain(complaintedUserId, orderId, content);
    }

    public void onEventMainThread(V3_IWantComplainEvent e) {
        // Every V3_IWantComplainEvent is handled here, whichever request it answers. Success
        // closes the screen; a failure keeps the text for another try and shows a toast only when
        // the server gave a message.
        if (e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "投诉成功" : e.getMsg());
            finish();
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }
}

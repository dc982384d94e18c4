/*
 * Loads the approval record through PersonalCenterLogic in initRequests and again on reload, and
 * both replies arrive as events on the main thread. The record's status decides whether the fields
 * can be edited and whether the submit button shows. Its version is kept and sent back with the
 * application. Submitting checks the form locally first, and only an update reply tagged
 * TAG_APPROVE is handled.
 */
package com.weldelio.common.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.PersonalCenterLogic;
import com.weldelio.common.model.event.GetApproveInfoEvent;
import com.weldelio.common.model.event.UpdataApproveInfoEvent;
import com.weldelio.common.net.response.GetApproveInfoResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 实名认证: the state of the driver's real-name approval and, while none is applied for or after a
 * refusal, the form (real name and ID card number) that applies for it. A sent application
 * closes the screen with RESULT_OK, so the screen that started it (the main screen, request code
 * 100) loads its data again.
 */
public class V3_ApproveInfoActivity extends AutoTitleBarActivity {
    private PersonalCenterLogic mLogic;
    private TextView tvStatus;
    private TextView tvRemark;
    private EditText etName;
    private EditText etIdCard;
    private Button btnSubmit;
    /**
     * Version of the record last shown. show copies it from the server and
     * requestUpdateApproveInfo receives it unchanged; it stays as initialised until a record has
     * loaded.
     */
    private String version = "";

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_approve_info;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("实名认证");
    }

    @Override
    protected void initData() {
        mLogic = new PersonalCenterLogic(this, true);
    }

    @Override
    protected void initViews() {
        tvStatus = (TextView) findViewById(R.id.tv_approve_status);
        tvRemark = (TextView) findViewById(R.id.tv_approve_remark);
        etName = (EditText) findViewById(R.id.et_real_name);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        btnSubmit = (Button) findViewById(R.id.btn_approve_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initRequests() {
        mLogic.requestApproveInfo();
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        mLogic.requestApproveInfo();
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (name.isEmpty()) {
            Toaster.showShortToast("请填写真实姓名");
            return;
        }
        // Only the trimmed length is tested, so any 18 characters pass, for example 17 digits
        // followed by an X.
        if (idCard.length() != 18) {
            Toaster.showShortToast("请填写18位身份证号码");
            return;
        }
        mLogic.hideSoftInputFromWindow(this);
        mLogic.requestUpdateApproveInfo(name, idCard, version);
    }

    public void onEventMainThread(GetApproveInfoEvent e) {
        // A failed reply, or one without a result, hides the content through
        // setShowContent(false). The toast shows the server's message when there is one, otherwise
        // a default text.
        if (!e.isSuccess() || e.getResult() == null) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取认证信息失败" : e.getMsg());
            setShowContent(false);
            return;
        }
        setShowContent(true);
        show(e.getResult());
    }

    /** Status "1" none and "6" refused can apply; "2" applying and "3" approved only show the data. */
    private void show(GetApproveInfoResponse.Result info) {
        version = StringUtils.nullToEmpty(info.getVersion());
        String status = StringUtils.nullToEmpty(info.getStatus());
        // Only "1" and "6" can apply, and every other status locks the form. A status of "5", for
        // example, prints 未认证 through the else branch but shows no button, while "1" prints the
        // same text with the form open.
        boolean canApply = "1".equals(status) || "6".equals(status);
        if ("2".equals(status)) {
            tvStatus.setText("认证中,请耐心等待审核结果");
        } else if ("3".equals(status)) {
            tvStatus.setText("已认证");
        } else if ("6".equals(status)) {
            tvStatus.setText("认证失败,请重新提交");
        } else {
            tvStatus.setText("未认证");
        }
        tvRemark.setText(StringUtils.nullToEmpty(info.getRemark()));
        // A blank remark removes its line, so an empty remark leaves no gap.
        tvRemark.setVisibility(StringUtils.isBlank(info.getRemark()) ? View.GONE : View.VISIBLE);
        // The fields are filled even when they can be edited, so after a refusal ("6") the earlier
        // name and number come back to be corrected.
        etName.setText(StringUtils.nullToEmpty(info.getName()));
        etIdCard.setText(StringUtils.nullToEmpty(info.getIdCard()));
        etName.setEnabled(canApply);
        etIdCard.setEnabled(canApply);
        btnSubmit.setVisibility(canApply ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(UpdataApproveInfoEvent e) {
        // Replies carrying any other tag are ignored here.
        if (!PersonalCenterLogic.TAG_APPROVE.equals(e.getTag())) {
            return;
        }
        if (e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "实名认证已提交" : e.getMsg());
            // setResult comes before finish so that the result is delivered as the screen closes.
            setResult(RESULT_OK);
            finish();
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }
}

/*
 * Lets the user type feedback, shows a live length counter against MAX_LENGTH, and sends the
 * trimmed text through PersonalCenterLogic. The reply comes back later as a FeedbackEvent. On
 * success the screen shows the server's message, or a default thank-you, and closes. On failure it
 * shows the server's message, if there is one, and stays open for another try.
 */
package com.weldelio.common.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.PersonalCenterLogic;
import com.weldelio.common.model.event.FeedbackEvent;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 意见反馈: the user writes up to MAX_LENGTH characters and sends them; the screen closes once
 * the server has taken them.
 */
public class FeedbackActivity extends AutoTitleBarActivity {
    /**
     * Used here only as the denominator of the counter text.
     */
    public static final int MAX_LENGTH = 200;

    private EditText etContent;
    private TextView tvCount;
    private PersonalCenterLogic mLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("意见反馈");
    }

    @Override
    protected void initData() {
        mLogic = new PersonalCenterLogic(this, true);
    }

    @Override
    protected void initViews() {
        etContent = (EditText) findViewById(R.id.et_feedback);
        tvCount = (TextView) findViewById(R.id.tv_feedback_count);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Called once so the counter reads 0/200 before any typing, because the watcher fires only
        // on edits.
        showCount();
    }

    private void showCount() {
        // Counts the untrimmed text, so a field holding " ok " shows 4/200 even though submit
        // would send "ok".
        tvCount.setText(etContent.getText().length() + "/" + MAX_LENGTH);
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Text made only of spaces trims to empty and is refused here, so no request goes out.
        if (content.isEmpty()) {
            Toaster.showShortToast("请填写反馈内容");
            return;
        }
        mLogic.hideSoftInputFromWindow(this);
        mLogic.requestFeedback(content);
    }

    public void onEventMainThread(FeedbackEvent e) {
        if (e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "感谢您的反馈" : e.getMsg());
            finish();
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }
}

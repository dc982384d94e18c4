/*
 * Collects five star ratings and an optional text for one order. It sends them through
 * V4_AssessmentLogic as a V4_SubmitAssessmentParams. The four intent extras are read once in
 * initData, with any absent one turned into "". On submit, they are copied into the request
 * together with the ratings. Every bar must have at least one star before anything is sent. The
 * V4_SubmitAssessmentEvent reply either closes the screen with RESULT_OK or shows the server's
 * message.
 */
package com.weldelio.common.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.logic.V4_AssessmentLogic;
import com.weldelio.common.model.event.V4_SubmitAssessmentEvent;
import com.weldelio.common.net.request.params.V4_SubmitAssessmentParams;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 评价: the driver scores the other side of a finished order (on time, truthful, reasonable,
 * attitude and overall, 1 to 5 stars) and may add a text. Started with the extras
 * commentedUserId, commentedUserName, orderId and orderVersion; it closes with RESULT_OK once the
 * server has taken the assessment.
 */
public class V4_SubmitAssessmentActivity extends AutoTitleBarActivity {
    private String commentedUserId = "";
    private String orderId = "";
    private String orderVersion = "";
    private String commentedUserName = "";

    private RatingBar rbInTime;
    private RatingBar rbFacticity;
    private RatingBar rbRationality;
    private RatingBar rbAttitude;
    private RatingBar rbTotal;
    private EditText etContent;
    private V4_AssessmentLogic mLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("评价");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_submit_assessment;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new V4_AssessmentLogic(this);
        commentedUserId = extra("commentedUserId");
        commentedUserName = extra("commentedUserName");
        orderId = extra("orderId");
        orderVersion = extra("orderVersion");
    }

    /**
     * Turns an absent extra into "", so the name view and the request never receive null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_commented_name)).setText(commentedUserName);
        rbInTime = (RatingBar) findViewById(R.id.rb_in_time);
        rbFacticity = (RatingBar) findViewById(R.id.rb_facticity);
        rbRationality = (RatingBar) findViewById(R.id.rb_rationality);
        rbAttitude = (RatingBar) findViewById(R.id.rb_attitude);
        rbTotal = (RatingBar) findViewById(R.id.rb_total);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // A bar under one star, including a half star (0.5), stops the submit, with one toast
        // covering all five bars. A rating of 1.5 passes.
        if (rbInTime.getRating() < 1 || rbFacticity.getRating() < 1 || rbRationality.getRating() < 1
                || rbAttitude.getRating() < 1 || rbTotal.getRating() < 1) {
            Toaster.showShortToast("请为每一项打分");
            return;
        }
        V4_SubmitAssessmentParams params = new V4_SubmitAssessmentParams();
        params.getParameter().setCommentedUserId(commentedUserId);
        params.getParameter().setOrderId(orderId);
        params.getParameter().setOrderVersion(orderVersion);
        params.getParameter().setInTime(stars(rbInTime));
        params.getParameter().setFacticity(stars(rbFacticity));
        params.getParameter().setRationality(stars(rbRationality));
        params.getParameter().setAttitude(stars(rbAttitude));
        params.getParameter().setTotal(stars(rbTotal));
        // The text is trimmed and may be empty, because only the ratings are required.
        params.getParameter().setContent(etContent.getText().toString().trim());
        // Hides the keyboard before the request goes out.
        mLogic.hideSoftInputFromWindow(this);
        mLogic.requestSubmitAssessment(params);
    }

    private static String stars(RatingBar bar) {
        // Math.round on the float rating gives whole stars, rounding halves up. For example, 3.5
        // sends "4" and 3.0 sends "3".
        return String.valueOf(Math.round(bar.getRating()));
    }

    public void onEventMainThread(V4_SubmitAssessmentEvent e) {
        // On success the screen closes with RESULT_OK so the caller can react. A failure without a
        // message gives no feedback, and the screen stays open for another try.
        if (e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "评价成功" : e.getMsg());
            setResult(Activity.RESULT_OK);
            finish();
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }
}

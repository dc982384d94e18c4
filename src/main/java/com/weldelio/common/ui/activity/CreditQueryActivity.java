/*
 * Takes a mobile number typed by the user and checks its format. When it passes, the screen opens
 * V4_CreditQueryResultActivity with that number; an invalid number only shows a toast and the
 * screen stays. The title bar colours follow the current role, and a clear icon appears beside the
 * field while it holds text.
 */
package com.weldelio.common.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.extra.CreditQueryExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.ui.activity.V4_CreditQueryResultActivity;

/**
 * 信用查询: the mobile of a driver or shipper, whose credit V4_CreditQueryResultActivity then
 * shows (CreditQueryExtra by mobile).
 */
public class CreditQueryActivity extends AutoTitleBarActivity {
    private EditText etMobile;
    private View ivClear;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_credit_query;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("信用查询");
    }

    @Override
    protected void initViews() {
        etMobile = (EditText) findViewById(R.id.et_mobile);
        ivClear = findViewById(R.id.iv_clear);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the one made by the clear icon, so clearing the
                // field also hides the icon again (a length of 0 gives GONE).
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMobile.setText("");
            }
        });
        findViewById(R.id.tv_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Spaces around the number are dropped before the check, so a number pasted with a
        // trailing space still passes.
        String mobile = etMobile.getText().toString().trim();
        if (!PhoneValidator.validateMobile(mobile)) {
            Toaster.showShortToast("请输入正确的手机号码");
            return;
        }
        // Only the mobile comes from the screen; the other two constructor arguments are fixed for
        // every query started here.
        startActivityWithData(V4_CreditQueryResultActivity.class, new CreditQueryExtra(mobile, "", false));
    }
}

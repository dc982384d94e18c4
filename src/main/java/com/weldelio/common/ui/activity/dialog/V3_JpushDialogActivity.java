/*
 * Shows a push notice's title and text from the JpushExtra in the launching Intent. When another
 * Intent reaches the running screen through onNewIntent, its notice is shown in the same views.
 * Any other or missing extra closes the screen.
 */
package com.weldelio.common.ui.activity.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.extra.JpushExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.StringUtils;

/**
 * Dialog-themed screen showing a push notice that came in while the app was running (JpushExtra:
 * title and text); a newer notice replaces the one shown.
 */
public class V3_JpushDialogActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jpush_dialog;
    }

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after the views are found, because show writes straight into them.
        show(this.<BaseExtra>getIntentExtra(BaseExtra.getExtraName()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntentExtra read the new Intent; without it the previous notice would
        // be shown again.
        setIntent(intent);
        show(this.<BaseExtra>getIntentExtra(BaseExtra.getExtraName()));
    }

    private void show(BaseExtra extra) {
        // A missing extra, or one of another type, closes the screen instead of showing empty
        // texts.
        if (!(extra instanceof JpushExtra)) {
            finish();
            return;
        }
        JpushExtra jpushExtra = (JpushExtra) extra;
        String title = jpushExtra.getTitle();
        // An empty title falls back to the default title resource; an empty text stays blank.
        tvTitle.setText(StringUtils.isEmpty(title) ? getString(R.string.jpush_dialog_default_title) : title);
        String alert = jpushExtra.getAlert();
        tvContent.setText(StringUtils.isEmpty(alert) ? "" : alert);
    }
}

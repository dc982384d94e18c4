/*
 * Shows one message's title and body from the two strings its InfoExtra carries. The body comes
 * first and the title second. The title bar follows whether the user is a driver. When both
 * strings are blank, the screen shows a toast and closes instead.
 */
package com.weldelio.common.ui.activity;

import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * One message or announcement in full, opened with InfoExtra(content, title) (from the home
 * tab's rolling announcements and the message centre).
 */
public class V3_MsgSysDetailActivity extends AutoTitleBarActivity {
    private String content;
    private String title;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_msg_sys_detail;
    }

    @Override
    protected void initTitleBar() {
        BaseExtra extra = getIntentExtra(BaseExtra.getExtraName());
        // A missing extra, an extra of another type or a short array leaves the matching field
        // null. For example, an info array of length 1 gives only content, and title stays null.
        String[] info = extra instanceof InfoExtra ? ((InfoExtra) extra).getInfo() : null;
        content = info != null && info.length > 0 ? info[0] : null;
        title = info != null && info.length > 1 ? info[1] : null;
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("消息详情");
    }

    @Override
    protected void initViews() {
        // Only when both are blank does the screen close. If one is blank, it is still shown, and
        // nullToEmpty turns its null half into empty text. The return is needed because finish()
        // does not end this method, and the views below would still be filled.
        if (StringUtils.isBlank(content) && StringUtils.isBlank(title)) {
            Toaster.showShortToast("消息不存在");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_msg_title)).setText(StringUtils.nullToEmpty(title));
        ((TextView) findViewById(R.id.tv_msg_content)).setText(StringUtils.nullToEmpty(content));
    }
}

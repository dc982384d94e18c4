/*
 * Shows a new-deal notice as a dialog-style activity. initData reads a NewDealExtra from the
 * intent, and initViews sizes the root to 90% of the screen width and shows the extra's content
 * text. The dialog does not close when touched outside on API 11 and above. When the activity
 * finishes, it tells JpushController to remove an entry from its new-deal list.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsalor.mes.JpushController;
import com.weldelio.common.model.extra.OrderDetailExtra;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.ScreenUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.extra.NewDealExtra;

public class NewDealDialogActivity extends BaseActivity {

    @InjectView(R.id.ll_root)
    LinearLayout llRoot;
    @InjectView(R.id.tv_content)
    TextView tvContent;

    private NewDealExtra mNewDealExtra;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_deal_dialog;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        // setFinishOnTouchOutside exists only from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 11) {
            setFinishOnTouchOutside(false);
        }

        // May be null; initViews and checkDetail check for that before using it.
        mNewDealExtra = (NewDealExtra) getIntentExtra(NewDealExtra.getExtraName());
    }

    @Override
    protected void initViews() {
        initWidth();
        if (mNewDealExtra != null) {
            tvContent.setText(mNewDealExtra.getContent());
        }
    }

    /**
     * 设置弹出框宽度
     */
    private void initWidth() {
        // Posted so the width change runs after llRoot is attached and has its layout parameters.
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
                // Integer math, multiplied before dividing: a 1080 px wide screen gives 1080 * 9 /
                // 10 = 972 px.
                mLayoutParams.width = ScreenUtils.getScreenWidth(mActivity) * 9 / 10;
                llRoot.setLayoutParams(mLayoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closed for good: the next queued new deal may show.
        if (isFinishing()) {
            JpushController.getInstance().removeFromNewDealList();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_single_confirm)
    public void checkDetail() {
        if (mNewDealExtra != null) {
            new OrderDetailExtra(mNewDealExtra.getGoodsId(), false);
        }
    }
}

package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.event.PostSetAgreeEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * The wallet's service agreement. Entering the wallet opens it while the account has not agreed
 * (BridgingCenter, code -3): agreeing (setAgreeTreaty) goes on into the wallet. From the wallet
 * settings (extra "type" = "WalletSetUpActivity") it is only read.
 */
public class ServiceAgreementActivity extends CommonTitleBarActivity implements View.OnClickListener {
    private WalletSetLogic logic;
    private boolean readOnly;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("钱包服务协议");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_service_agreement");
    }

    @Override
    protected void initData() {
        super.initData();
        readOnly = "WalletSetUpActivity".equals(getIntent().getStringExtra("type"));
        logic = new WalletSetLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView content = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_agreement_content"));
        content.setText(ResourceUtils.getIdByName(getApplication(), "string", "wallet_service_agreement"));
        Button agree = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_agreement_agree"));
        agree.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_agreement_agree")) {
            logic.PostSetAgreeTreaty();
        }
    }

    /** Agreed: the entry into the wallet goes on (its next check may ask for a pay password). */
    public void onEventMainThread(PostSetAgreeEvent e) {
        if (e != null && e.isSuccess()) {
            new BridgingCenter().OutJumWallet(this, true, true);
        }
    }
}

/*
 * Checks that a mobile number belongs to a wallet account before a transfer. The entered number
 * has its spaces and dashes stripped and must pass Utils.isMobile. A valid number, when the tap is
 * not a quick repeat, is posted to TransfersLogic. On a successful answer, the account's wallet
 * id, real name and mobile, as returned by the platform, are passed in that order to
 * TransfersTwoActivity.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldelio.wallet.logic.TransfersLogic;
import com.weldelio.wallet.model.event.CheckMobileIsWalletEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

/**
 * Transfer, step 1 (the wallet's "转账"): the mobile of the wallet to pay; the platform finds its
 * account (CheckMoblieIsWallet) and TransfersTwoActivity takes the amount.
 */
public class TransfersActivity extends CommonTitleBarActivity implements View.OnClickListener {
    private EditText etMobile;
    private TransfersLogic logic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("转账");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_transfers");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new TransfersLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etMobile = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_transfers_mobile"));
        Button next = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_transfers_next"));
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_transfers_next")) {
            // Strips separators, so a number typed in groups with spaces or dashes is checked as
            // one run of digits.
            String mobile = etMobile.getText().toString().replace(" ", "").replace("-", "");
            // The format check comes before the double-tap guard, so a bad number always gets the
            // toast.
            if (!Utils.isMobile(mobile)) {
                Toaster.showLongToast("输入的手机号错误，请检查！");
            } else if (!CheckUtils.isFastDoubleClick()) {
                logic.PostCheckMobileIsWallet(mobile);
            }
        }
    }

    public void onEventMainThread(CheckMobileIsWalletEvent e) {
        // A failed check or missing data opens nothing, and the user stays on this screen.
        if (e != null && e.isSuccess() && e.getData() != null) {
            // The three values are passed positionally as wallet id, real name and mobile, taken
            // from the platform's answer rather than from what was typed.
            startActivityWithData(TransfersTwoActivity.class, new WalletInfoExtra(
                    Utils.getJosnObjectValue(e.getData(), "walletid"),
                    Utils.getJosnObjectValue(e.getData(), "realname"),
                    Utils.getJosnObjectValue(e.getData(), "mobile")));
        }
    }
}

package com.weldelio.wallet.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.model.event.ThirdScanEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

/**
 * The wallet's "扫一扫" (shown while the account has scanning open): a partner's code, whose text
 * carries the code's qid and uid (as "qid=…&uid=…", alone or as a link's query), comes in as the
 * intent's data or as the text of the code; the platform turns it into a coin order (ThirdScan)
 * and WalletConfirmActivity (type "8" game coins, "9" 好运购 by the order's sell id) takes the pay
 * password and buys. The project has no camera decoder, so the text is taken as given.
 */
public class QrScanActivity extends CommonTitleBarActivity implements View.OnClickListener {
    private EditText etCode;
    private WalletConfirmLogic logic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("扫一扫");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_qr_scan");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new WalletConfirmLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etCode = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_qrscan_code"));
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_qrscan_confirm"));
        confirm.setOnClickListener(this);
        if (getIntent().getData() != null) {
            etCode.setText(getIntent().getDataString());
            scanned(getIntent().getDataString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_qrscan_confirm")
                && !CheckUtils.isFastDoubleClick()) {
            scanned(etCode.getText().toString().trim());
        }
    }

    private void scanned(String code) {
        String qid = param(code, "qid");
        String uid = param(code, "uid");
        if (CheckUtils.isEmpty(qid) || CheckUtils.isEmpty(uid)) {
            Toaster.showLongToast("无法识别的二维码！");
        } else {
            logic.PostThirdScan(qid, uid);
        }
    }

    /** The value of name in "…?a=1&b=2" or "a=1&b=2", "" when absent. */
    private static String param(String code, String name) {
        if (CheckUtils.isEmpty(code)) {
            return "";
        }
        String query = code.contains("?") ? code.substring(code.indexOf('?') + 1) : code;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return Uri.decode(pair.substring(eq + 1).trim());
            }
        }
        return "";
    }

    public void onEventMainThread(ThirdScanEvent e) {
        if (e != null && e.isSuccess() && e.getData() != null) {
            String type = "2".equals(Utils.getJosnObjectValue(e.getData(), "sellid")) ? "9" : "8";
            startActivityWithData(WalletConfirmActivity.class, new WalletInfoExtra(type,
                    Utils.getJosnObjectValue(e.getData(), "orderid"),
                    Utils.getJosnObjectValue(e.getData(), "payamount")), true);
        }
    }
}

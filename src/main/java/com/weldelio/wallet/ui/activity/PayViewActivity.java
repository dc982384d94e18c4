/*
 * Shows the bank's payment page in a WebView and asks the platform whether the order was paid once
 * the user leaves it. initData reads the pay data, the order id and the type from the intent's
 * CardInfoExtra into fields. initViews parses the pay data as JSON, keeps its amount, and loads
 * either the page's link or its HTML. Back, from the title bar or the device, runs askResult,
 * which posts a charge-order or payment-order query tagged with TAG. The matching
 * onEventMainThread handler then opens the success screen or shows a toast, and both paths finish
 * the activity.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldelio.wallet.logic.OrderInfoLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.event.GetChargeorderEvent;
import com.weldelio.wallet.model.event.GetPaymentOrderEvent;
import com.weldelio.wallet.model.extra.CardInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * A card payment made on the bank's page (the platform's card payment answered pay type "1"):
 * CardInfoExtra carries the payment's data (cardNo: its page, "payurl" or "payhtml"), the order
 * (bankCode) and its type (bankCardId: "5" a wallet top-up, else the type of an order). Leaving
 * the page asks the order's state: paid goes to WalletPaySuccActivity, else the user is told.
 */
public class PayViewActivity extends CommonTitleBarActivity {
    /**
     * Type value that marks a wallet top-up. askResult uses the charge-order query for this value
     * and the payment-order query for any other.
     */
    private static final String TOP_UP = "5";
    /**
     * Sent with each query and checked in both event handlers, so answers tagged differently are
     * ignored here.
     */
    private static final String TAG = "PayViewActivity";
    private String orderId = "";
    private String type = "";
    /**
     * Raw JSON text from the card info. When it is empty, the JSONObject constructor in initViews
     * throws and the load-failure toast shows.
     */
    private String payData = "";
    /**
     * The pay data's "amt" value. The success screen gets it only when the platform's answer
     * carries no amount.
     */
    private String amount = "";
    private OrderInfoLogic logic;
    /**
     * Set by the first back press so further presses post no second query. Nothing clears it, so
     * each instance queries at most once.
     */
    private boolean asked;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("银行卡支付").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askResult();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_pay_view");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new OrderInfoLogic(this);
        CardInfoExtra extra = (CardInfoExtra) getIntentExtra(CardInfoExtra.getExtraName());
        if (extra != null && extra.getCardInfo() != null) {
            CardInfo info = extra.getCardInfo();
            // Each field falls back to "" so the later equals checks and the query never see null.
            payData = info.getCardNo() == null ? "" : info.getCardNo();
            orderId = info.getBankCode() == null ? "" : info.getBankCode();
            type = info.getBankCardId() == null ? "" : info.getBankCardId();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        final ProgressBar progress = (ProgressBar) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "pb_payview"));
        WebView webView = (WebView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "wv_payview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // Hides the bar once loading reaches 100 and shows it again whenever a load
                // reports less.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        try {
            JSONObject data = new JSONObject(payData);
            amount = Utils.getJosnObjectValue(data, "amt");
            String url = Utils.getJosnObjectValue(data, "payurl");
            // A non-empty "payurl" wins; otherwise the "payhtml" markup is loaded as text/html.
            if (!Utils.isEmpty(url)) {
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL(null, Utils.getJosnObjectValue(data, "payhtml"), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            // A parse or lookup failure only shows a toast. The page stays blank and back still
            // runs the query.
            Toaster.showLongToast("支付页面加载失败！");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; the activity finishes only
        // from an event handler.
        askResult();
    }

    private void askResult() {
        if (asked) {
            return;
        }
        asked = true;
        if (TOP_UP.equals(type)) {
            logic.PostGetChargeorder(true, orderId, TAG);
        } else {
            logic.PostGetPaymentOrder(orderId, TAG);
        }
    }

    public void onEventMainThread(GetChargeorderEvent e) {
        if (e != null && TAG.equals(e.getTag())) {
            // Paid only when the request succeeded, data is present and "issuccess" is exactly
            // "1". For example, "0" or a missing key goes to notPaid.
            boolean paid = e.isSuccess() && e.getData() != null
                    && "1".equals(Utils.getJosnObjectValue(e.getData(), "issuccess"));
            if (paid) {
                paid(Utils.getJosnObjectValue(e.getData(), "amount"), "walletpay");
            } else {
                notPaid();
            }
        }
    }

    public void onEventMainThread(GetPaymentOrderEvent e) {
        if (e != null && TAG.equals(e.getTag())) {
            String status = e.getData() == null ? "" : Utils.getJosnObjectValue(e.getData(), "orderstatus");
            // Any non-empty status other than "0" counts as paid. For example, "0" or an empty
            // status goes to notPaid.
            if (e.isSuccess() && !Utils.isEmpty(status) && !"0".equals(status)) {
                paid(Utils.getJosnObjectValue(e.getData(), "amount"), "ConfirmPay");
            } else {
                notPaid();
            }
        }
    }

    private void paid(String money, String payType) {
        Intent intent = new Intent(this, WalletPaySuccActivity.class);
        // Prefers the amount in the platform's answer and falls back to the pay data's "amt" when
        // that is empty.
        intent.putExtra("money", Utils.isEmpty(money) ? amount : money);
        intent.putExtra("type", payType);
        intent.putExtra("sourceType", "1");
        startActivity(intent);
        // Removes this page so back from the success screen does not return to the bank page.
        finish();
    }

    private void notPaid() {
        Toaster.showLongToast("支付未完成");
        finish();
    }
}

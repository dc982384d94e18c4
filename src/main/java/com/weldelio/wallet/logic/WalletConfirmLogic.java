/*
 * Runs the wallet's payment, top-up, withdrawal and order-confirm requests off the main thread and
 * sends each outcome back as an event. Each public Post or subPay method replaces the shared
 * progress dialog, starts a worker Thread, and checks the login info held in WalletCMemoryData
 * before calling a WalletConfig library interface. Replies are JSON strings with a "resultcode"
 * field, where "0" means success; a few calls return an int code instead. UI work goes through
 * mHandler: SHOW, HIDE and DISMISS codes drive the dialog, and the REQUEST codes carry a filled
 * event object to postEvent on the Handler's thread. Failures go through ShowProgressDialog, which
 * waits, dismisses the dialog, shows a toast and may close WalletConfirmActivity.
 */
package com.weldelio.wallet.logic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.model.event.ConfirmCashEvent;
import com.weldelio.wallet.model.event.ConfirmFlowEvent;
import com.weldelio.wallet.model.event.ConfirmPhoneEvent;
import com.weldelio.wallet.model.event.ConfirmThirdCoinEvent;
import com.weldelio.wallet.model.event.CreateFlowEvent;
import com.weldelio.wallet.model.event.CreatePhoneEvent;
import com.weldelio.wallet.model.event.CreateThirdCoinEvent;
import com.weldelio.wallet.model.event.PostCheckFashPayEvent;
import com.weldelio.wallet.model.event.SubPayEvent;
import com.weldelio.wallet.model.event.ThirdScanEvent;
import com.weldelio.wallet.model.event.WXConfirmEvent;
import com.weldelio.wallet.model.event.WalletPayEvent;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Instances keep mutable per-request state in fields (pd, StrToken, WalletID and the user fields),
 * and every worker thread writes to them. Two requests started close together on one instance
 * therefore share a single dialog reference and a single token and wallet ID.
 */
public class WalletConfirmLogic extends BaseLogic {
    /**
     * Kept for building each ClipDialog and passed as the first argument to every walletif and
     * payif call.
     */
    private Context mContext;
    /**
     * Replaced by each public request method before it starts its thread. The Handler's dialog
     * cases act on whatever dialog this field holds when the message is handled, which is the one
     * from the most recently started request.
     */
    private Dialog pd;
    /**
     * Set as the event message on most success paths. PostConfirmThirdCoinBuy overwrites it on the
     * same event right after setting it.
     */
    private String Get_Success = "获取成功";
    /**
     * The dialog codes 20 to 22 share one switch with the request codes 1 to 13, so every code
     * must stay distinct from all the others.
     */
    private static final int PROGRESSDIALOG_SHOW = 20;
    private static final int PROGRESSDIALOG_HIDE = 21;
    private static final int PROGRESSDIALOG_DISMISS = 22;
    /**
     * Each request code is also the msg.what used to post that request's event. The switch casts
     * msg.obj to the matching event type, so a code must only ever be sent with its own event
     * class.
     */
    public static final int REQUEST_WALLET_CREATE_PHONE = 1;//创建手机充值
    public static final int REQUEST_WALLET_CONFIRM_PHONE = 2;//确认手机充值
    public static final int REQUEST_WALLET_CONFIRM_CASH = 4; //确认提现
    public static final int REQUEST_WALLET_CONFIRM_56LOAN = 5;//验证是否快付通
    public static final int REQUEST_WALLET_CREATE_PAY = 6;//充值
    public static final int REQUEST_WALLET_CONFIRM_SUBPAY = 7;//充值提交
    public static final int REQUEST_WALLET_CREATE_FLOW = 8;//创建流量充值
    public static final int REQUEST_WALLET_CONFIRM_FLOW = 9;//确认流量充值
    public static final int REQUEST_WALLET_CREATE_THIRDCOIN = 10;//创建第三方币充值
    public static final int REQUEST_WALLET_CONFIRM_THIRDCOIN = 11;//确认第三方币充值
    public static final int REQUEST_WALLET_CONFIRM_WX = 12;//确认微信支付
    public static final int REQUEST_WALLET_THIRDSCAN = 13;//第三方扫描

    /**
     * Copied from WalletLoginInfo at the start of each request. If the login info is null they are
     * not cleared, so the empty checks that follow see values left by an earlier request.
     */
    private String StrToken;
    private String WalletID;
    /**
     * Only subPay fills these four fields: realName and cerNo come from UserInfo, userIdenty and
     * UserMobile from WalletLoginInfo. They are then passed to payif.subPay and used in the stored
     * OrderInfo.
     */
    private String realName;
    private String cerNo;
    private String userIdenty;
    private String UserMobile;

    /**
     * The Handler below is created during construction, so the object must be built on a thread
     * that has a Looper.
     */
    public WalletConfirmLogic(Context context) {
        super(context);
        this.mContext = context;
    }



    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs this object. The dialog calls and postEvent therefore run on that thread, while
     * the request work runs on separate worker threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Worker threads never touch the dialog or post events directly; they send one of
            // these codes and this switch runs the matching step on the Handler's thread.
            switch (msg.what) {
                case PROGRESSDIALOG_SHOW:
                    // The dialog is made non-cancellable by touches outside it only after it is
                    // shown, and only when a dialog exists.
                    if (pd != null) {
                        pd.show();
                        pd.setCanceledOnTouchOutside(false);
                    }
                    break;
                case PROGRESSDIALOG_HIDE:
                    // HIDE acts only on a dialog that is currently showing; DISMISS below acts on
                    // any non-null dialog.
                    if (pd != null && pd.isShowing()) {
                        pd.hide();
                    }
                    break;
                case PROGRESSDIALOG_DISMISS:

                    if (pd != null) {
                        pd.dismiss();
                    }
                    break;
                // Each request case casts msg.obj to the event type for its code and passes it to
                // postEvent in BaseLogic. A mismatched object would throw ClassCastException on
                // the Handler's thread.
                case REQUEST_WALLET_CREATE_PHONE:
                    CreatePhoneEvent ce = (CreatePhoneEvent) msg.obj;
                    postEvent(ce);
                    break;
                case REQUEST_WALLET_CONFIRM_PHONE:
                    ConfirmPhoneEvent confirm = (ConfirmPhoneEvent) msg.obj;
                    postEvent(confirm);
                    break;
                case REQUEST_WALLET_CONFIRM_CASH:
                    ConfirmCashEvent confirmcash = (ConfirmCashEvent) msg.obj;
                    postEvent(confirmcash);
                    break;
                case REQUEST_WALLET_CONFIRM_56LOAN:
                    PostCheckFashPayEvent checkflash = (PostCheckFashPayEvent) msg.obj;
                    postEvent(checkflash);
                    break;
                case REQUEST_WALLET_CREATE_PAY:
                    WalletPayEvent walletpay = (WalletPayEvent) msg.obj;
                    postEvent(walletpay);
                    break;
                case REQUEST_WALLET_CONFIRM_SUBPAY:
                    SubPayEvent subpay = (SubPayEvent) msg.obj;
                    postEvent(subpay);
                    break;
                case REQUEST_WALLET_CREATE_FLOW:
                    CreateFlowEvent create_flow = (CreateFlowEvent) msg.obj;
                    postEvent(create_flow);
                    break;
                case REQUEST_WALLET_CONFIRM_FLOW:
                    ConfirmFlowEvent confirm_flow = (ConfirmFlowEvent) msg.obj;
                    postEvent(confirm_flow);
                    break;
                case REQUEST_WALLET_CREATE_THIRDCOIN:
                    CreateThirdCoinEvent create_thirdcoin = (CreateThirdCoinEvent) msg.obj;
                    postEvent(create_thirdcoin);
                    break;
                case REQUEST_WALLET_CONFIRM_THIRDCOIN:
                    ConfirmThirdCoinEvent confirm_thirdcoin = (ConfirmThirdCoinEvent) msg.obj;
                    postEvent(confirm_thirdcoin);
                    break;
                case REQUEST_WALLET_CONFIRM_WX:
                    WXConfirmEvent confirm_wx = (WXConfirmEvent) msg.obj;
                    postEvent(confirm_wx);
                    break;
                case REQUEST_WALLET_THIRDSCAN:
                    ThirdScanEvent confirm_scan = (ThirdScanEvent) msg.obj;
                    postEvent(confirm_scan);
                    break;
                // Codes not listed, such as 3, are ignored.
                default:
                    break;

            }
        }

        ;
    };


    /**
     * 提示信息，然后隐藏
     *
     * @param IntervalMillisNum 间隔时间
     * @param IntervalNumber    间隔次数
     * @param PromptContent     提示内容
     */
    private void ShowProgressDialog(int IntervalMillisNum, int IntervalNumber, String PromptContent) {
        // Sleeps IntervalNumber minus 1 times. With the call used everywhere, (2000, 2), the loop
        // runs once and blocks the calling worker thread for about 2000 ms before the dialog is
        // dismissed.
        for (int IntervalNum = 1; IntervalNum < IntervalNumber; IntervalNum++) {
            try {
                // An interrupt only ends the current wait early; the loop goes on and the dismiss
                // and toast still follow.
                Thread.sleep(IntervalMillisNum);
            } // 间隔时间
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Failure paths dismiss the dialog, as success paths do. Dismiss is harmless when the
        // dialog is not showing.
        mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
        Toaster.showLongToast(PromptContent);
        // After the toast, the confirm screen is closed only when the in-memory user info exists
        // and its IsOpenPwdFree value is "1". Otherwise the screen stays open and the user can
        // retry.
        UserInfo userinfo = WalletCMemoryData.getUserInfo();
        if(userinfo != null){
            // Calls equals on the getter result, so the flag value must not be null here.
            if(userinfo.getIsOpenPwdFree().equals("1")){
                AppManager.getInstance().finishActivity(WalletConfirmActivity.class);
            }
        }

    }

    /**
     * 判断可用余额是否不足
     * @param money       所需金额
     * @param usableMoney 可用余额
     * @return 余额不足时提示并返回 false
     */
    private boolean isMoneyInsufficient(String money, String usableMoney) {
        // Both strings are parsed with 0 passed to strToDouble as its second argument. The
        // comparison below uses the parsed numbers, not the strings.
        double cAmout = FormatUtils.strToDouble(money,0);
        double zAmout = FormatUtils.strToDouble(usableMoney,0);
        // The check is skipped when usableMoney is empty, so a request with no known balance
        // passes. Example: money "50" and usableMoney "30.5" give 50 > 30.5, so the message is
        // shown and false is returned.
        if ((!CheckUtils.isEmpty(usableMoney)) && (cAmout > zAmout)) {
            ShowProgressDialog(2000, 2, "可用金额不足！");
            // Returns false when funds are short, after ShowProgressDialog has already dismissed
            // the dialog and shown the toast. Callers only need to return.
            return false;
        }
        // True means the request may go on: the balance is unknown or the amount does not exceed
        // it.
        return true;
    }

    /**
     * 创建手机充值订单
     *
     * @param mobile     手机号码
     * @param cardAmount 提交金额
     * @param amount     可用余额
     */
    public void PostCreatePhoneChargeOrder(final String mobile, final String cardAmount, final String amount) {
        // Built on the caller's thread before the worker starts, so the Handler's SHOW case finds
        // this dialog in pd.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                // Sent before any checks, so every early return below must still reach a dismiss.
                // Each one does so through ShowProgressDialog.
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    CreatePhoneEvent e = new CreatePhoneEvent();
                    String MerchantId = WalletConfig.MerchantId;
                    String ChargePhone = mobile;
                    String CardAmount = cardAmount;

                    // Login info comes from the in-memory store each time rather than from a
                    // cached copy, so a re-login between requests is picked up.
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    // Checks run in this order: token, amount format, balance, wallet ID, then
                    // phone. Only the first failure is shown, and the library call happens only if
                    // every check passes.
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // 验证金额正确性
                    boolean MoneyIsRight = Utils.checkMoney(CardAmount);
                    if (!MoneyIsRight) {
                        ShowProgressDialog(2000, 2, "金额错误，请正确填写完后再提交！");
                        return;
                    }
                    // 检查是否金额不足
                    boolean isMoney = isMoneyInsufficient(cardAmount, amount);
                    if (!isMoney) {
                        return;
                    }
                    // The wallet ID is checked after the amount checks. With a token but no wallet
                    // ID, an amount error is reported first.
                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // An empty phone gets a different message from a malformed one; Utils.isMobile
                    // runs only on a non-empty value.
                    if (Utils.isEmpty(ChargePhone)) {
                        ShowProgressDialog(2000, 2, "请输入手机号！");
                        return;
                    } else {
                        boolean is = Utils.isMobile(ChargePhone);
                        if (!is) {
                            ShowProgressDialog(2000, 2, "输入的手机号错误，请检查！");
                            return;
                        }

                    }
                    // Blocking network call made on this worker thread. The merchant ID and both
                    // keys come from WalletConfig, and the token and wallet ID come from the
                    // fields filled above.
                    String strRet = WalletConfig.walletif.CreatePhoneChargeOrder(mContext, MerchantId, WalletID, ChargePhone, CardAmount, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        // An empty reply counts as failure and goes to the contact-support message
                        // in the else branch. A reply that is not JSON, or that has no
                        // "resultcode" or "data", throws JSONException into the catch block.
                        JSONObject JsonData = new JSONObject(strRet);
                        // getString throws when "resultcode" is missing, so that case ends in the
                        // generic exception message rather than an error lookup.
                        String ResultCode = JsonData.getString("resultcode");
                        // Only the string "0" counts as success. Any other code is mapped to text
                        // by WalletConfig.GetResourceErrorInfo.
                        if (ResultCode.equals("0")) {
                            JSONObject data = JsonData.getJSONObject("data");
                            // The dialog is dismissed before the event is queued; both messages go
                            // to the same Handler, so they are handled in that order.
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);
                            Message msg = mHandler.obtainMessage(REQUEST_WALLET_CREATE_PHONE);
                            msg.obj = e;
                            mHandler.sendMessage(msg);

                        } else {
                            // On failure no CreatePhoneEvent is posted. Subscribers only hear
                            // about a successful creation, and the user sees only the toast.
                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    // Any exception thrown in the worker, such as from JSON parsing, ends here
                    // with a toast holding the exception message, and no event is posted.
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 手机充值确认
     *
     * @param password     交易密码
     * @param phoneOrderId 手机充值订单
     */
    public void PostConfirmPhoneChargeOrder(final String password, final String phoneOrderId) {
        // Same pattern as order creation: the dialog is made here and the work runs on a new
        // thread.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    ConfirmPhoneEvent e = new ConfirmPhoneEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(phoneOrderId)) {
                        ShowProgressDialog(2000, 2, "充值订单号为空！");
                        return;
                    }

                    // This library call returns an int code directly instead of a JSON string, so
                    // no parsing is needed; 0 means success.
                    int ret = WalletConfig.walletif.ConfirmPhoneChargeOrder(mContext, MerchantId, WalletID, phoneOrderId, password, StrToken, WalletConfig.merPrivateKey,
                            WalletConfig.publicKey);
                    // The event's success flag is set in both branches, and the event is posted
                    // afterwards, so subscribers get both outcomes.
                    if (ret == 0) {
                        mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                        e.setMsg(Get_Success);
                        e.setSuccess(true);
                    } else {
                        e.setSuccess(false);
                        // The int code is turned into a string for the error lookup. For example,
                        // a return of 2011 is looked up as "2011".
                        String ResultCode = "" + ret;
                        ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                    }
                    // Posted after ShowProgressDialog has finished on the failure path, so the
                    // event reaches subscribers about 2 seconds after the error toast is
                    // triggered.
                    Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_PHONE);
                    msg.obj = e;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 提现申请
     *
     * @param password     ：密码
     * @param bankCardId   ：绑定银行卡ID
     * @param cashMoney    ：提现金额
     * @param bankProvince ：银行卡省份
     * @param bankCity     ：银行卡城市
     * @param bankAddress  ：银行卡地址
     * @param amount       ：可用余额
     */
    public void PostConfirmCash(final String password, final String bankCardId, final String cashMoney, final String bankProvince, final String bankCity, final String bankAddress, final String amount) {
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    ConfirmCashEvent e = new ConfirmCashEvent();
                    String MerchantId = WalletConfig.MerchantId;
                    String PayPwd = password;
                    String BankCardID = bankCardId;
                    String Amount = cashMoney;
                    // Null bank location values become empty strings before the library call; the
                    // other inputs are passed as received.
                    String BankProvince = (bankProvince == null) ? "" : bankProvince;
                    String BankCity = (bankCity == null) ? "" : bankCity;
                    String BankAddress = (bankAddress == null) ? "" : bankAddress;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // 验证金额正确性
                    boolean MoneyIsRight = Utils.checkMoney(Amount);
                    if (!MoneyIsRight) {
                        ShowProgressDialog(2000, 2, "金额错误，请正确填写完后再提交！");
                        return;
                    }
                    // 检查是否金额不足
                    boolean isMoney = isMoneyInsufficient(Amount, amount);
                    if (!isMoney) {
                        return;
                    }
                    // The password, card ID and amount go to createCashOrder as given; only the
                    // token, wallet ID and amount format are checked locally.
                    String strRet = WalletConfig.walletif.createCashOrder(mContext, MerchantId, WalletID, PayPwd, BankCardID, Amount, BankProvince, BankCity, BankAddress, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        // Logs the full decoded reply under the tag MyLog.
                        Logger.i("MyLog", "data:" + JsonData.toString());
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject dataT = JsonData.getJSONObject("data");
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(dataT);
                        } else {
                            e.setSuccess(false);
                            // The message starts with a space, unlike most other requests.
                            ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                        // Posted for both a "0" and a non-zero resultcode, but not when the reply
                        // is empty or an exception is thrown.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_CASH);
                        msg.obj = e;
                        mHandler.sendMessage(msg);
                    } else {
                        // Empty reply: only the toast, and no ConfirmCashEvent.
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    //验证是否快付通
    public void PostCheckFashPay(final String PaymentOrderId) {
        // Unlike the other requests, this one checks only the token and the order ID; the wallet
        // ID is neither checked nor sent.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Here SHOW is sent inside the try block, unlike the other requests, which
                    // send it before the try.
                    mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                    PostCheckFashPayEvent e = new PostCheckFashPayEvent();
                    String MerchantId = WalletConfig.MerchantId;
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // An empty order ID stops the request before the network call.
                    if (Utils.isEmpty(PaymentOrderId)) {
                        ShowProgressDialog(2000, 2, "订单号为空！");
                        return;
                    }
                    // doFlashPay takes the payment order ID and token but no wallet ID.
                    String strRetP = WalletConfig.walletif.doFlashPay(mContext, MerchantId, PaymentOrderId, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRetP)) {
                        JSONObject JsonDataP = new JSONObject(strRetP);
                        String ResultCode = JsonDataP.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject dataP = JsonDataP.getJSONObject("data");
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(dataP);

                        } else {
                            e.setSuccess(false);
                            ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                        // Posted for both success and failure codes.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_56LOAN);
                        msg.obj = e;
                        mHandler.sendMessage(msg);

                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 创建充值订单
     *
     * @param CardNo     银行卡号
     * @param Amount     充值金额
     * @param CardBindID 银行卡标识
     */
    public void PostPay(final String CardNo, final String Amount, final String CardBindID) {
        // Creates a top-up order against a bank card that is identified either by number or by
        // binding ID.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    WalletPayEvent e = new WalletPayEvent();
                    String MerchantId = WalletConfig.MerchantId;
                    // Passed to createOrder as an empty order ID, and never changed in this
                    // method.
                    String PaymentOrderID = "";
                    String Msg = "";
                    // Logs only the binding ID followed by a fixed mask, not the card number.
                    Log.i("卡信息", CardBindID + "|****");

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // At least one of CardNo and CardBindID must be non-empty; otherwise the user
                    // is told to bind a card first.
                    if (!Utils.isEmpty(CardNo) || !Utils.isEmpty(CardBindID)) {
                        if (!Utils.isEmpty(CardNo)) {
                            String StrCardNo = CardNo;
                            // Keeps the last four characters for the order note. For example,
                            // "6222000012345678" gives "5678" and Msg "钱包充值(5678)". A CardNo
                            // shorter than four characters throws here and ends in the generic
                            // exception message.
                            StrCardNo = StrCardNo.substring(StrCardNo.length()
                                    - 4, StrCardNo.length());
                            Msg = "钱包充值(" + StrCardNo + ")";
                        }
                        if (Utils.isEmpty(Amount)) {
                            ShowProgressDialog(2000, 2, "请输入金额！");
                            return;
                        } else {
                            boolean MoneyIsRight = Utils.checkMoney(Amount);
                            if (!MoneyIsRight) {
                                ShowProgressDialog(2000, 2, "金额错误，请正确填写完后再提交！");
                                return;
                            } else {
                                // Parsed again as a double after checkMoney has accepted the
                                // format, so the zero test below works on the numeric value.
                                double Money = Double.valueOf(Amount);
                                // A value that parses to exactly 0, for example "0.00", is
                                // rejected with the amount-error message instead of being sent.
                                if (Money != 0) {
                                    // The wallet ID is passed here without being checked for empty
                                    // first, unlike most other requests.
                                    String strRet = WalletConfig.walletif.createOrder(mContext, MerchantId, WalletID, Amount, CardNo, CardBindID, PaymentOrderID, Msg, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                                    if (!Utils.isEmpty(strRet)) {
                                        JSONObject JsonData = new JSONObject(strRet);
                                        String ResultCode = JsonData.getString("resultcode");
                                        if (ResultCode.equals("0")) {
                                            JSONObject data = JsonData.getJSONObject("data");
                                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                                            e.setMsg(Get_Success);
                                            e.setSuccess(true);
                                            e.setData(data);

                                        } else {
                                            e.setSuccess(false);
                                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                                        }
                                        // Posted for both success and failure resultcodes once a
                                        // reply is received.
                                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CREATE_PAY);
                                        msg.obj = e;
                                        mHandler.sendMessage(msg);

                                    } else {
                                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                                    }
                                } else {
                                    ShowProgressDialog(2000, 2, "金额错误，请正确填写完后再提交！");
                                }

                            }
                        }
                    } else {
                        // Reached only when both card identifiers are empty.
                        ShowProgressDialog(2000, 2, "您暂未绑定银行卡，需要绑定银行卡后方能操作！");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 充值提交
     *
     * @param CardNo     :银行卡号
     * @param Amount     :充值金额
     * @param StrOrderID :充值订单号
     * @param subBankMobile    :绑卡时输入的手机号
     * @param BankCode   :银行卡开户银行编码
     * @param mGetSellOrderLogic
     */
    public void subPay(final String CardNo, final String Amount, final String StrOrderID, final String subBankMobile, final String BankCode, final GetSellOrderLogic mGetSellOrderLogic,final String strTag) {
        // Submits a top-up payment and, for the pay type that needs no code, confirms it and polls
        // the order until it reaches a final state or times out. SubPayEvent.subStatus tells the
        // subscriber which branch ran: "1", "2", "3", "4" or "-99", or left unset on the timeout
        // and failed-status paths.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    SubPayEvent e = new SubPayEvent();
                    String MerchantId = WalletConfig.MerchantId;
                    // 钱包登录信息
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    // Besides the token and wallet ID, this request also reads the mobile number
                    // and user identity from the login info.
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                        UserMobile = wlinfo.getMobile();
                        userIdenty = wlinfo.getUserIdenty();
                    }

                    // 用户信息
                    UserInfo userinfo = WalletCMemoryData.getUserInfo();
                    // The real name and certificate number come from UserInfo. If it is null, the
                    // fields keep the values from a previous subPay.
                    if (userinfo != null) {
                        realName = userinfo.getRealName();
                        cerNo = userinfo.getCerNo();
                    }

                    // No local check of the token, wallet ID or amount is done before this call.
                    // The fixed empty string and subBankMobile are passed in the order
                    // payif.subPay expects.
                    String strRetPay = WalletConfig.payif.subPay(mContext, WalletID, BankCode, MerchantId, CardNo, Amount, userIdenty, StrOrderID, cerNo, realName,
                            "",subBankMobile, WalletConfig.merPrivateKey, WalletConfig.publicKey);

                    if (!Utils.isEmpty(strRetPay)) {
                        JSONObject JsonDataPay = new JSONObject(strRetPay);
                        String ResultCodePay = JsonDataPay.getString("resultcode");
                        // Inside the "0" branch, paytype decides the next step: "1" needs nothing
                        // more, "2" may confirm and poll, "3" carries an SMS-related payload, and
                        // any other value is treated as an invalid reply.
                        if (ResultCodePay.equals("0")) {
                            JSONObject dataPay = JsonDataPay
                                    .getJSONObject("data");
                            // Read through getJosnObjectValue rather than getString, so a missing
                            // key does not throw at this point.
                            String StrPayType = Utils.getJosnObjectValue(
                                    dataPay, "paytype");
                            String StrNeedCode = Utils.getJosnObjectValue(
                                    dataPay, "needcode");
                            // paytype "1" only records status "1"; no further request is made
                            // here.
                            if (StrPayType.equals("1")) {
                                e.setSubStatus("1");
                            } else if (StrPayType.equals("2")) {
                                // For paytype "2", a needcode of "0" means this method confirms
                                // and polls by itself. Any other needcode is handed back as
                                // subStatus "3".
                                if (StrNeedCode
                                        .equals("0")) {
                                    // Confirms with an empty string in the fourth argument and no
                                    // token. A non-zero int code goes to the error lookup below.
                                    int bk = WalletConfig.payif.confirmPay(mContext, WalletConfig.MerchantId, StrOrderID, "", WalletConfig.merPrivateKey, WalletConfig.publicKey);
                                    if (bk == 0) {
                                        // Stays true until a poll sees a final state. It is still
                                        // true only when all 10 polls finish without issuccess 1
                                        // or status 3 or 4, which leads to the timeout message.
                                        boolean IsT = true;

                                        // 轮询订单状态
                                        for (int j = 1; j < 11; j++) {
                                            // On rounds 3 and 8 only, the sell order is also
                                            // requested through the GetSellOrderLogic passed by
                                            // the caller. The call runs on this worker thread,
                                            // before that round's sleep.
                                            if (j == 8 || j == 3) {
                                                mGetSellOrderLogic.requestGetSellOrder(StrOrderID);
                                            }
                                            // Waits before each query, so the first status check
                                            // comes about 3 s after confirmPay, and ten rounds
                                            // take at least 30 s of sleeping.
                                            Thread.sleep(3000);
                                            // A reply that is empty or has a non-"0" resultcode
                                            // skips this round without ending the loop.
                                            String strRetP = WalletConfig.walletif.getOrderInfo(mContext, WalletConfig.MerchantId, WalletID, StrOrderID, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

                                            if (!Utils.isEmpty(strRetP)) {
                                                JSONObject JsonDataP = new JSONObject(strRetP);
                                                String ResultCode = JsonDataP.getString("resultcode");
                                                if (ResultCode.equals("0")) {
                                                    JSONObject dataP = JsonDataP.getJSONObject("data");
                                                    Logger.i("TTT", ">>>>>>>" + dataP.toString());
                                                    // issuccess must be a numeric string, or parseInt
                                                    // throws and the whole request ends in the generic
                                                    // exception message.
                                                    int issuccess = Integer.parseInt(dataP.getString("issuccess"));
                                                    // 支付成功，保存交易记录
                                                    if (issuccess == 1) {
                                                        // Success: the loop stops, and a local order record
                                                        // is built and stored for other screens to read from
                                                        // WalletCMemoryData.
                                                        IsT = false;
                                                        WalletLoginResult lret = WalletCMemoryData.getLoginResult();

                                                        // 用户ID
                                                        String outerUserId = "";
                                                        String headUrl = "";
                                                        if (lret != null) {
                                                            outerUserId = lret.getUserId();
                                                            headUrl = lret.getHeadURL();
                                                        }
                                                        // Takes the last four characters of the card number
                                                        // for the remark, in the same way as PostPay; a card
                                                        // number shorter than four characters throws here.
                                                        String StrLastCardNo = CardNo;
                                                        StrLastCardNo = StrLastCardNo.substring(StrLastCardNo.length()
                                                                - 4, StrLastCardNo.length());
                                                        // Order time and amount come from the poll reply.
                                                        // The other fields are fixed values or the login and
                                                        // user data read above.
                                                        OrderInfo orderinfo = new OrderInfo();
                                                        orderinfo.setBusinessOrderId(StrOrderID);
                                                        orderinfo.setTransportOrderId("");
                                                        orderinfo.setCreateTime(dataP
                                                                .getString("createtime"));
                                                        orderinfo.setOrderMoney(dataP
                                                                .getString("amount"));
                                                        orderinfo.setReMark("钱包充值 (尾号" + StrLastCardNo + ")");
                                                        orderinfo.setResultMsg("支付成功");
                                                        // These fixed codes, "0", "2" and "5", are stored as
                                                        // given; their meaning is defined by whatever reads
                                                        // OrderInfo.
                                                        orderinfo.setSuccFlag("0");
                                                        orderinfo.setTransactionType("2");// 订单
                                                        orderinfo.setType("5");
                                                        orderinfo.setUseName(realName);
                                                        orderinfo.setHeadImgUrl(headUrl);
                                                        orderinfo.setOutUserId(outerUserId);
                                                        orderinfo.setInUserId("");
                                                        orderinfo.setNotifyUrl("");
                                                        orderinfo.setPaymentOrderId("");
                                                        // Stored before subStatus is set, so the record is
                                                        // already in memory when the event is posted.
                                                        WalletCMemoryData.setOrderInfo(orderinfo);
                                                        // subStatus "2" is also used below for paytype "3"
                                                        // with an empty payload.
                                                        e.setSubStatus("2");
                                                        break;
                                                    }else{
                                                        // Used only when issuccess is not 1. getString
                                                        // throws if "status" is missing, which ends the
                                                        // request in the generic exception message.
                                                        String status = dataP.getString("status");
                                                    if(status!=null) {
                                                        // Status "3" or "4" stops polling as a final
                                                        // failure. A toast is shown directly, not through
                                                        // ShowProgressDialog, so there is no wait and the
                                                        // dialog stays until the DISMISS after the branch.
                                                        if (status.equals("3")||status.equals("4")) {
                                                            IsT = false;
                                                            String retMsg = dataP
                                                                    .getString("retmsg");
                                                            Logger.i("TTT", "retmsg:>>>>>>" + retMsg);
                                                            // When retmsg is blank, a fixed failure text is
                                                            // shown instead.
                                                            if (StringUtils.isBlank(retMsg)) {
                                                                Toaster.showLongToast("支付失败!");
                                                            } else {
                                                                Toaster.showLongToast(retMsg);
                                                            }
                                                            break;
                                                        }
                                                    }}

                                                }
                                            }
                                        }
                                        // 等待支付结果超时
                                        if (IsT) {
                                            // The timeout text comes from the string resource
                                            // named wait_payment_result_timeout, looked up by name
                                            // at run time.
                                            String timeoutTip = ResourceUtils.getString(ResourceUtils.getIdByName(mContext, "string", "wait_payment_result_timeout"));
                                            ShowProgressDialog(2000, 2, timeoutTip);
                                        }
                                    } else {
                                        // confirmPay's non-zero int code is turned into a string
                                        // for the error lookup, in the same way as
                                        // PostConfirmPhoneChargeOrder.
                                        String ResultCode = "" + bk;
                                        ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                                    }
                                } else {
                                    // The subscriber gets status "3" and must handle the code step
                                    // itself; no confirm call is made here.
                                    e.setSubStatus("3");
                                }

                            } else if (StrPayType.equals("3")) {
                                // The nested "data" value is read as a string and parsed as its
                                // own JSON object.
                                String dataPaySms = Utils.getJosnObjectValue(
                                        dataPay, "data");
                                // An empty nested payload is treated as status "2", the same
                                // status as a polled success.
                                if (!CheckUtils.isEmpty(dataPaySms)) {
                                    JSONObject JsonDataPaySms = new JSONObject(
                                            dataPaySms);
                                    String AuthSellId = Utils
                                            .getJosnObjectValue(
                                                    JsonDataPaySms,
                                                    "authsellid");
                                    String serialNo = Utils
                                            .getJosnObjectValue(
                                                    JsonDataPaySms,
                                                    "serialno");
                                    // authsellid "1" returns status "4" with the serial number for
                                    // the next step. Any other value shows the serial number field
                                    // itself as the toast text.
                                    if (AuthSellId.equals("1")) {
                                        e.setSubStatus("4");
                                        e.setSerialNo(serialNo);
                                    } else {
                                        // No subStatus is set on this path, but the event is still
                                        // marked successful below.
                                        ShowProgressDialog(2000, 2, "" + serialNo);
                                    }
                                } else {
                                    // Empty nested payload: status "2", with no order record
                                    // stored.
                                    e.setSubStatus("2");
                                }

                            } else {
                                // Unknown paytype: retmsg is shown when present, otherwise a fixed
                                // invalid-data text, and the status becomes "-99".
                                String retmsg = Utils
                                        .getJosnObjectValue(dataPay, "retmsg");

                                if (!CheckUtils.isEmpty(retmsg)) {
                                    ShowProgressDialog(2000, 2, "" + retmsg);
                                } else {

                                    ShowProgressDialog(2000, 2, "提交返回的数据不符合规定！");
                                }
                                // "-99" marks an unrecognised paytype for the subscriber.
                                e.setSubStatus("-99");
                            }
                            // Every path under resultcode "0" reaches this point, including
                            // timeouts and failed statuses, so success here only means the submit
                            // call was accepted.
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(dataPay);
                            // Sent after any toast-and-dismiss done earlier in this branch;
                            // dismissing again is harmless.
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                        } else {
                            e.setSuccess(false);
                            // Code "1001" with a non-empty "data" shows data.retmsg from the
                            // server. Without data it falls back to the error lookup, the same as
                            // any other code.
                            if (ResultCodePay.equals("1001")) {
                                String data = Utils.getJosnObjectValue(
                                        JsonDataPay, "data");
                                if (!CheckUtils.isEmpty(data)) {
                                    JSONObject datar = JsonDataPay
                                            .getJSONObject("data");
                                    String dataPaySms = Utils
                                            .getJosnObjectValue(datar,
                                                    "retmsg");
                                    ShowProgressDialog(2000, 2, ""
                                            + dataPaySms);
                                } else {
                                    ShowProgressDialog(2000, 2, ""
                                            + WalletConfig.GetResourceErrorInfo(
                                            ResultCodePay));
                                }
                            } else {
                                ShowProgressDialog(2000, 2, ""
                                        + WalletConfig.GetResourceErrorInfo(ResultCodePay));
                            }
                        }
                        // The caller's tag is copied onto the event before posting so subscribers
                        // can tell requests apart.
                        e.setTag(strTag);
                        // Posted for every reply that was not empty, whatever the resultcode and
                        // subStatus.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_SUBPAY);
                        msg.obj = e;
                        mHandler.sendMessage(msg);
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }

            }
        }.start();
    }

    /**
     * 创建流量充值订单
     *
     * @param chargephone 充值手机号码
     * @param flow        充值的流量（M）
     * @param flowprice   充值的金额（元）
     * @param mobiletype  手机运营商类型
     * @param amount      可用余额
     */
    public void PostCreateFlowChargeOrder(final String chargephone,
                                          final String flow, final String flowprice,
                                          final String mobiletype, final String amount) {
        // Creates a data-plan charge order after checking login, the phone number, the price
        // format and the balance.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    CreateFlowEvent e = new CreateFlowEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    // The wallet ID is checked before the token here, the reverse of the phone
                    // charge flow; both give the same message.
                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // There is no separate empty check: an empty phone number fails isMobile and
                    // gets the malformed-number message.
                    boolean is = Utils.isMobile(chargephone);
                    if (!is) {
                        ShowProgressDialog(2000, 2, "输入的手机号错误，请检查！");
                        return;
                    }
                    // The price in yuan, not the flow amount, is what is checked for format and
                    // compared with the balance.
                    boolean MoneyIsRight = Utils.checkMoney(flowprice);
                    if (!MoneyIsRight) {
                        ShowProgressDialog(2000, 2, "金额错误，请正确填写完后再提交！");
                        return;
                    }
                    // For example, flowprice "30" against amount "20" stops here with the
                    // insufficient-funds message.
                    boolean isMoney = isMoneyInsufficient(flowprice, amount);
                    if (!isMoney) {
                        return;
                    }
                    // The mobile carrier type and flow size go straight to the library without
                    // local checks.
                    String strRet = WalletConfig.walletif.CreateFlowChargeOrder(mContext, MerchantId, chargephone, flow, flowprice, WalletID, mobiletype, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject data = JsonData.getJSONObject("data");
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);
                            Message msg = mHandler.obtainMessage(REQUEST_WALLET_CREATE_FLOW);
                            msg.obj = e;
                            mHandler.sendMessage(msg);

                        } else {
                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    ;

    /**
     * 确认流量充值订单
     *
     * @param FlowOrderId 流量充值订单号
     * @param paypwd      交易密码
     */
    public void PostConfirmFlowChargeOrder(final String FlowOrderId, final String paypwd) {
        // Confirms a data-plan order with the payment password. The order ID and password are not
        // checked locally.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    ConfirmFlowEvent e = new ConfirmFlowEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // The order ID comes before the wallet ID here, matching this library method's
                    // parameter order.
                    String strRet = WalletConfig.walletif.ConfirmFlowChargeOrder(mContext, MerchantId, FlowOrderId, WalletID, paypwd, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        // Both fields are read through getJosnObjectValue, so a missing resultcode
                        // does not throw here.
                        String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode");
                        String data = Utils.getJosnObjectValue(JsonData, "data");
                        JSONObject codeData = null;
                        // The "data" object is parsed only when present; otherwise codeData stays
                        // null and is passed as null to getJosnObjectValue below.
                        if (!Utils.isEmpty(data)) {
                            codeData = JsonData.getJSONObject("data");
                        }
                        if (ResultCode.equals("0")) {
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                        } else {
                            e.setSuccess(false);
                            // The failure code must be numeric; a non-numeric resultcode throws
                            // NumberFormatException and ends in the generic exception message.
                            int intCode = Integer.parseInt(ResultCode);
                            String msg = Utils.getJosnObjectValue(codeData, "errormsg");
                            // For code 2077 the server's errormsg is shown, and the event message
                            // is set to "2077" so subscribers can recognise this case. Other codes
                            // use the error lookup.
                            if (intCode == 2077) {
                                ShowProgressDialog(2000, 2, "" + msg);
                                e.setMsg("" + intCode);
                            } else {
                                ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                            }
                        }
                        // Posted for success and for every failure code.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_FLOW);
                        msg.obj = e;
                        mHandler.sendMessage(msg);

                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");

                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }


    /**
     * 创建第三方币购买订单
     *
     * @param username 第三方币地址
     * @param payamount 金额
     * @param sellid 操作员标识
     * @param amount 可用余额
     */
    public void PostCreateThirdCoinOrder(final String username,final String payamount,
                                         final String sellid, final String amount) {

        // Creates a purchase order for the third-party coin, capped at 100000 and checked against
        // the available balance.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    CreateThirdCoinEvent e = new CreateThirdCoinEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }

                    // The cap applies only to a non-empty amount. For example, "150000" converts
                    // to 150000, which is above 100000, and is rejected before any balance check.
                    if(!Utils.isEmpty(payamount)){
                        // Converted with strToInt, so the cap compares an int value with 100000.
                        int intpayamount = FormatUtils.strToInt(payamount);
                        int maxRed = 100000;
                        if(intpayamount > maxRed){
                            ShowProgressDialog(2000, 2, "充值金额不能大于10万元！");
                            return;
                        }
                    }


                    // The amount format is not checked with Utils.checkMoney here, unlike the
                    // other create requests; only the cap and the balance are checked.
                    boolean isMoney = isMoneyInsufficient(payamount, amount);
                    if (!isMoney) {
                        return;
                    }

                    // The username and sellid values are passed as given, without local checks.
                    String strRet = WalletConfig.walletif.CreateThirdCoinOrder(mContext, MerchantId, username, payamount, sellid, WalletID, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject data = JsonData.getJSONObject("data");
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);
                            Message msg = mHandler.obtainMessage(REQUEST_WALLET_CREATE_THIRDCOIN);
                            msg.obj = e;
                            mHandler.sendMessage(msg);

                        } else {
                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    ;

    /**
     * 确认第三方币购买订单
     *
     * @param orderid 订单号
     * @param paypwd      交易密码
     */
    public void PostConfirmThirdCoinBuy(final String orderid, final String paypwd) {
        // Confirms the coin purchase with the payment password; only the login fields are checked.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    ConfirmThirdCoinEvent e = new ConfirmThirdCoinEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // The order ID comes before the password and wallet ID in this library call.
                    String strRet = WalletConfig.walletif.ConfirmBuy(mContext, MerchantId, orderid, paypwd, WalletID, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            // getString requires the "data" key to exist. Its object form is
                            // parsed only when the string value is not empty, so data may stay
                            // null.
                            String rdata = JsonData.getString("data");
                            JSONObject data = null;
                            if (!CheckUtils.isEmpty(rdata)) {
                                data = JsonData.getJSONObject("data");
                            }
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);
                            // The success message ends up as "yes", replacing Get_Success set two
                            // lines above; subscribers check "yes" or "no".
                            e.setMsg("yes");
                        } else {
                            // For code 2011, success and msg are not set, so the event keeps the
                            // values it had when created. The error toast is shown for every
                            // failure code, 2011 included.
                            if (!ResultCode.equals("2011")) {
                                e.setSuccess(false);
                                e.setMsg("no");
                            }
                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                        // Posted for success and for all failure codes.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_THIRDCOIN);
                        msg.obj = e;
                        mHandler.sendMessage(msg);

                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 微信发起支付
     *
     * @param amt 充值金额
     * @param apptype 订单类型
     * @param chargeorderid 充值订单号
     * @param paymentorderid 支付订单号
     */
    public void PostWXConfirm(final String amt, final String apptype, final String chargeorderid, final String paymentorderid) {
        // Starts a payment for an existing charge order and payment order through DoWeiftPay. Only
        // the login fields are checked locally.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
                try {
                    WXConfirmEvent e = new WXConfirmEvent();
                    String MerchantId = WalletConfig.MerchantId;

                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    // All four caller values go to the library without local checks.
                    String strRet = WalletConfig.walletif.DoWeiftPay(mContext, MerchantId, WalletID, amt, apptype, chargeorderid, paymentorderid, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject data = JsonData.getJSONObject("data");
                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);
                        } else {
                            e.setSuccess(false);
                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                        }
                        // Posted for success and failure resultcodes, but not for an empty reply
                        // or an exception.
                        Message msg = mHandler.obtainMessage(REQUEST_WALLET_CONFIRM_WX);
                        msg.obj = e;
                        mHandler.sendMessage(msg);

                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 第三方支付：扫描
     * @param qid 二维码ID
     * @param uid  二维码UID
     */
    public void PostThirdScan(final String qid, final String uid) {
        // The dialog is created here as in the other requests.
        pd = new ClipDialog(mContext, false);
        new Thread() {
            @Override
            public void run() {
                // No SHOW message is sent for this request, so the dialog is never shown. The
                // later DISMISS only discards it.
                try {
                    ThirdScanEvent e = new ThirdScanEvent();
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();

                    if (wlinfo != null) {
                        StrToken = wlinfo.getToken();
                        WalletID = wlinfo.getWalletId();
                    }

                    if (Utils.isEmpty(WalletID)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }
                    if (Utils.isEmpty(StrToken)) {
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                        return;
                    }

                    // Here the merchant ID comes after the token, unlike most other calls in this
                    // class.
                    String strRet = WalletConfig.walletif.ThirdScan(mContext, qid, uid, WalletID, StrToken, WalletConfig.MerchantId, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject JsonData = new JSONObject(strRet);
                        String ResultCode = JsonData.getString("resultcode");
                        if (ResultCode.equals("0")) {
                            JSONObject data = JsonData.getJSONObject("data");

                            mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                            e.setMsg(Get_Success);
                            e.setSuccess(true);
                            e.setData(data);

                            Message msg = mHandler.obtainMessage(REQUEST_WALLET_THIRDSCAN);
                            msg.obj = e;
                            mHandler.sendMessage(msg);

                        } else {
                            // optJSONObject returns null instead of throwing when "data" is
                            // missing or is not an object; that case falls back to the error
                            // lookup.
                            JSONObject data = JsonData.optJSONObject("data");
                            if(data != null) {

                                // When the failure reply carries a data object, its "msg" field is
                                // shown as given, even if it is empty.
                                String msg = Utils.getJosnObjectValue(data, "msg");
                                ShowProgressDialog(2000, 2, "" + msg);
                            }else{
                                // On failure no ThirdScanEvent is posted; only successful scans
                                // reach subscribers.
                                ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                            }
                        }
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                } catch (Exception e) {
                    ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                }
            }
        }.start();
    }
}

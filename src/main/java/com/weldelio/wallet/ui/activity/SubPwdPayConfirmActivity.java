/*
 * Collects a payment password for a pending order and submits the payment, or submits at once when
 * the stored password-free flag and limit allow it. initData reads the order fields from the
 * intent, and onCreate reads the login token, wallet id and user flags from WalletCMemoryData. For
 * the first paytype checked in requestInterface, the work goes through WalletSetLogic and
 * WalletConfirmLogic, whose results come back through the two onEventMainThread methods. Every
 * other paytype runs PostCheckPayPwd on a worker thread, which calls the wallet and pay interfaces
 * in turn and may poll the order status. MyHandler shows and dismisses the progress dialog pd for
 * that thread.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.adapter.WalletPwdPanelItemAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.GetSellOrderLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.model.event.PostCheckFashPayEvent;
import com.weldelio.wallet.model.event.ValidatePayPwdEvent;
import com.weldelio.wallet.model.extra.CardInfoExtra;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.wallet.ui.widget.password.PasswordGroup;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 密码支付确认
 */
public class SubPwdPayConfirmActivity extends BaseActivity {

    //标识是否更新
    public static boolean isrefresh = false;
    private ImageView ivLeftClose;
    private TextView tv_forgetpwd;
    private RelativeLayout rl_payment;
    private LinearLayout ll_password_display;
    private GridView gv_wallet_pwd;
    private Dialog pd;
    /**
     * Order fields are filled by initData from the intent extra, and password is filled by the
     * panel listener. On the password-free path, password is never set.
     */
    private String paymentorderid, paytype, BankCardId, money, type, password, BankCode;
    /**
     * Stay null when no login info is stored. Every wallet call in PostCheckPayPwd and getPay
     * sends these values.
     */
    private String StrToken, WalletID;
    /**
     * Used only inside the polling loop, on rounds 3 and 8.
     */
    private GetSellOrderLogic mGetSellOrderLogic;
    //是否开通了支付密码免密
    private String IsOpenPwdFree = "";
    // 手机号码
    private String mobile;
    /**
     * Taken from position 0 of the extra. The values "1" and "2" choose which earlier screen is
     * flagged after the hand-off to the external app. The value is also passed on to the success
     * and SMS screens.
     */
    private String sourceType;
    private WalletSetLogic logic;
    private WalletConfirmLogic confirmLogic;
    private WalletPwdPanelItemAdapter mPanelAdapter;
    /**
     * Created as a field, so it is bound to the thread that constructs the activity. Worker
     * threads post show and dismiss codes to it instead of touching pd directly.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void initData() {
        super.initData();
        WalletInfoExtra extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra
                .getExtraName());
        if (extra != null && extra.getInfo() != null) {
            sourceType = extra.getInfo()[0];
            if (extra.getInfo().length >= 2) {
                paymentorderid = extra.getInfo()[1];
                paytype = extra.getInfo()[2];
                BankCardId = extra.getInfo()[3];
                type = extra.getInfo()[4];
                money = extra.getInfo()[5];
                BankCode = extra.getInfo()[6];
                Logger.i("MyLog", "sourceType:" + sourceType + "--paymentorderid:" + paymentorderid + "--paytype:" + paytype + "--BankCardId:" + BankCardId + "--type:" + type + "--money:" + money);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        // Layouts and view ids are looked up by name at runtime through ResourceUtils, not through
        // generated R constants. The same lookup is repeated in onClick to match clicked views.
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_phone_confirm_payment");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three logic objects are created before the branch below, because the password-free
        // branch calls requestInterface, which may use logic or confirmLogic straight away.
        mGetSellOrderLogic = new GetSellOrderLogic(this);
        logic = new WalletSetLogic(this);
        confirmLogic = new WalletConfirmLogic(this);


        // When nothing is stored, StrToken stays null. PostCheckPayPwd then tests it with
        // Utils.isEmpty before it calls anything remote.
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        if (wlinfo != null) {
            StrToken = wlinfo.getToken();
            WalletID = wlinfo.getWalletId();
        }

        // Without stored user info, IsOpenPwdFree keeps its empty default, so the panel branch is
        // taken.
        UserInfo userinfo = WalletCMemoryData.getUserInfo();
        if (userinfo != null) {
            mobile = userinfo.getMobile();
            //是否开通了支付密码免密(1:开启)
            IsOpenPwdFree = userinfo.getIsOpenPwdFree();
        }
        //系统设置的免密额度
        int pwdfreeamt = FormatUtils.strToInt(WalletCMemoryData.getPwdfreeamt(), 0);
        //待付款金额
        double amt = FormatUtils.strToDouble(money, Double.MAX_VALUE);
        // Looked up on both branches, because each branch sets its visibility.
        rl_payment = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_payment"));
        // The password panel is skipped only when the user's flag is exactly "1" and the amount
        // does not exceed the limit. The limit falls back to 0; an amount that is no number shows
        // the panel.
        // Example: money "50" with limit "100" submits at once, and money "150" shows the panel.
        // On that path the panel views and mPanelAdapter are never set up.
        if (IsOpenPwdFree.equals("1") && amt <= pwdfreeamt) {
            //拦截不显示密码面板
            rl_payment.setVisibility(View.GONE);
            //免密直接提交支付
            requestInterface(true);
        } else {
            rl_payment.setVisibility(View.VISIBLE);
            // Only the panel branch wires the close and forgot-password clicks. On the
            // password-free branch the screen has no visible controls and closes only through the
            // result handlers.
            ivLeftClose = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_confirm_leftclose"));
            ivLeftClose.setOnClickListener(onclick);
            tv_forgetpwd = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_confirm_forgetpwd"));
            tv_forgetpwd.setOnClickListener(onclick);
            gv_wallet_pwd = (GridView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "gv_confirm_pwd"));
            ll_password_display = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_confirm_pwd_display"));
            // 初始化密码面板
            mPanelAdapter = new WalletPwdPanelItemAdapter(mActivity,
                    ResourceUtils.getIdByName(getApplication(), "layout", "griditem_password_panel"), gv_wallet_pwd);
            // The listener set here is the only route from the panel to requestInterface(false).
            // Entering a password therefore always takes the password path.
            mPanelAdapter.setDisplayViews(getDisplayViews());
            mPanelAdapter.setOnPasswordChangedListener(onPasswordChangedListener);
            gv_wallet_pwd.setAdapter(mPanelAdapter);
        }
    }


    /**
     * 点击事件
     **/
    View.OnClickListener onclick = new View.OnClickListener() {

        // Compares the clicked id with ids resolved by name. Any other view falls through and does
        // nothing.
        @Override
        public void onClick(View v) {
            // ID值是根据名称获取
            int id = v.getId();
            // Closing returns to the previous screen without submitting anything.
            if (id == (ResourceUtils.getIdByName(getApplication(), "id", "iv_confirm_leftclose"))) {
                finish();//返回
            } else if (id == (ResourceUtils.getIdByName(getApplication(), "id", "tv_confirm_forgetpwd"))) {
                //跳转忘记支付密码界面
                quickStartActivity(ResetPwdOneActivity.class, false);
            }

        }
    };


    /**
     * Walks the children of ll_password_display in layout order. A child that is not a TextView
     * throws ClassCastException, which is caught and skipped. Example: children TextView,
     * ImageView, TextView give a list of two.
     */
    private List<TextView> getDisplayViews() {
        List<TextView> textViewList = new ArrayList<>();
        for (int i = 0; i < ll_password_display.getChildCount(); i++) {
            try {
                TextView tvChild = (TextView) ll_password_display.getChildAt(i);
                textViewList.add(tvChild);
            } catch (Exception ex) {
                continue;
            }
        }
        return textViewList;
    }


    public PasswordGroup.OnPasswordChangedListener onPasswordChangedListener = new PasswordGroup.OnPasswordChangedListener() {
        @Override
        public void onAvailablePasswordEntered() {
            // The value is read from the adapter each time a full entry is reported. Only null is
            // rejected here, so an empty string is still submitted.
            password = mPanelAdapter.getPassword();
            mPanelAdapter.setCheck(true);
            //密码为空时提示
            if (password == null) {
                Toaster.showShortToast("请输入正确的支付密码！");
            } else {
                //提交支付
                requestInterface(false);
            }
        }

    };

    /**
     * The parameter means password-free and hides the field of the same name. For the first
     * paytype, password-free goes straight to PostCheckFashPay, and otherwise the password is
     * validated first. Any other paytype ignores the flag and runs PostCheckPayPwd.
     */
    private void requestInterface(boolean IsOpenPwdFree) {
        if (paytype.equals("56贷")) {
            if (IsOpenPwdFree) {
                //请求56贷代付接口
                confirmLogic.PostCheckFashPay(paymentorderid);
            } else {
                //验证支付密码(用于收银台验证支付密码)
                logic.PostValidatePayPwd(password, "SubPwdPayConfirmActivity");
            }
        } else {
            //请求直接支付方法
            PostCheckPayPwd();
        }
    }

    /**
     * 校验支付密码结果
     * 用于收银台验证支付密码
     */
    public void onEventMainThread(ValidatePayPwdEvent e) {
        // Only events tagged for this screen continue. A failed validation does nothing here, so
        // the panel stays open for another try.
        if (e != null && e.getTag().equals("SubPwdPayConfirmActivity")) {
            if (e.isSuccess()) {
                //代付接口
                confirmLogic.PostCheckFashPay(paymentorderid);
            }
        }
    }


    /**
     * 56贷代付
     */
    public void onEventMainThread(PostCheckFashPayEvent e) {
        //跳转第三方支付
        if (e != null) {
            // A success with null data does nothing. A failure goes to pwdFreeFinish, which closes
            // the screen only in password-free mode.
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    try {

                        // Opens an activity in another app by explicit package and class name. The
                        // request payload is passed as the string extra "paydata".
                        ComponentName cn = new ComponentName("com.longjubank.users", "com.longjubank.users.ui.activity.Lightning_PayMoneyActivity");
                        Intent intent = new Intent();
                        intent.setComponent(cn);
                        // NEW_TASK lets the external activity start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("paydata", e.getData().toString());
                        // Finishing is placed after startActivity. If the target is not installed,
                        // ActivityNotFoundException skips the finishing steps and shows
                        // DialogManager.show56loan while this screen stays open.
                        startActivity(intent);

                        //根据来源标记需要关闭的页面
                        if (sourceType.equals("1")) {
                            // sourceType "1" flags ConfirmPayInfoActivity and "2" flags
                            // OrderDetailActivity. Any other value flags neither, but
                            // SubPwdPayActivity and this screen are still finished.
                            ConfirmPayInfoActivity.isfinish = true;
                        } else if (sourceType.equals("2")) {
                            OrderDetailActivity.isfinish = true;
                        }
                        //关闭订单确认页面
                        AppManager.getInstance().finishActivity(SubPwdPayActivity.class);
                        //结束当前Activity UI
                        finish();

                        Logger.i("TTT", "跳转到龙驹财行：" + e.getData());
                    } catch (ActivityNotFoundException e1) {
                        DialogManager.show56loan(this);
                    }
                }
            } else {
                //免密时结束当前页面
                pwdFreeFinish();
            }
        }
    }


    /**
     * pd is created on the caller's thread before the worker starts, because the worker's first
     * step posts code 0, which shows pd. All remote calls below block the worker: checkPayPwd,
     * then subPay when a sub-order comes back, then confirmPay and polling for paytype "2".
     */
    private void PostCheckPayPwd() {
        pd = new ClipDialog(this, false);
        new Thread() {
            @Override
            public void run() {
                // Showing the dialog is posted, not done directly, so the dialog is touched only
                // on the handler's thread.
                handler.sendEmptyMessage(0);
                try {
                    //本地存贮商户ID
                    String MerchantId = WalletConfig.MerchantId;
                    //获取订单ID
                    String PaymentorderId = paymentorderid;
                    // Balance payment sends channel "1" with card id "0". Any other paytype sends
                    // channel "2" with BankCardId. Example: paytype "余额支付" gives ("1", "0").
                    String bankcardid = "0";
                    String paychannel;
                    if (paytype.equals("余额支付")) {
                        paychannel = "1";
                    } else {
                        //默认"2"银行卡支付
                        paychannel = "2";
                        bankcardid = BankCardId;
                    }
                    //TOKEN为空时提示重新登录
                    if (Utils.isEmpty(StrToken)) {
                        // ShowProgressDialog waits on this worker thread before it dismisses pd
                        // and shows the text. With (2000, 2) the wait is 2 seconds.
                        ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
                    } else {
                        // Returns a JSON string. Only resultcode "0" continues; other codes are
                        // mapped to text by GetResourceErrorInfo at the end of this branch.
                        String strRet = WalletConfig.walletif.checkPayPwd(SubPwdPayConfirmActivity.this, MerchantId, PaymentorderId,
                                password, paychannel, bankcardid, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        if (!Utils.isEmpty(strRet)) {
                            JSONObject JsonData = new JSONObject(strRet);
                            String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode");
                            if (ResultCode.equals("0")) {
                                //无返回数据时直接跳转成功页面
                                if (Utils.isEmpty(Utils.getJosnObjectValue(JsonData, "data"))) {
                                    jumSuccPage();
                                } else {
                                    JSONObject data = JsonData.getJSONObject("data");
                                    String subOrderID = Utils.getJosnObjectValue(data, "orderid");
                                    String subAmt = Utils.getJosnObjectValue(data, "amt");
                                    String subBankMobile = Utils.getJosnObjectValue(data, "bankmobile");
                                    String subCardNo = Utils.getJosnObjectValue(data, "cardno");
                                    String subIdCard = Utils.getJosnObjectValue(data, "idcard");
                                    String subIdentityId = Utils.getJosnObjectValue(data, "identityid");
                                    String subOwner = Utils.getJosnObjectValue(data, "owner");
                                    // An empty order id in data also counts as done and goes to
                                    // jumSuccPage.
                                    if (!Utils.isEmpty(subOrderID)) {
                                        //执行实际支付
                                        String strRetPay = WalletConfig.payif.subPay(SubPwdPayConfirmActivity.this, WalletID, BankCode, MerchantId, subCardNo, subAmt,
                                                subIdentityId, subOrderID, subIdCard, subOwner, "", subBankMobile, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                                        // An empty reply from subPay shows the general error text.
                                        // Otherwise resultcode "0" branches on data.paytype "1",
                                        // "2", "3" or any other value.
                                        if (!Utils.isEmpty(strRetPay)) {
                                            JSONObject JsonDataPay = new JSONObject(strRetPay);
                                            String ResultCodePay = Utils.getJosnObjectValue(JsonDataPay, "resultcode");
                                            if (ResultCodePay.equals("0")) {
                                                JSONObject dataPay = JsonDataPay.getJSONObject("data");
                                                String StrPayType = Utils.getJosnObjectValue(dataPay, "paytype");
                                                String StrNeedCode = Utils.getJosnObjectValue(dataPay, "needcode");
                                                // paytype "1" passes the whole data JSON to
                                                // PayViewActivity inside CardInfo. The card number
                                                // carries the JSON, the bank code carries the order
                                                // id and the bank card id carries type. That screen
                                                // must read these same fields.
                                                if (StrPayType.equals("1")) {
                                                    CardInfo payinfo = new CardInfo();
                                                    payinfo.setCardNo(dataPay.toString());
                                                    payinfo.setBankCode(PaymentorderId);
                                                    payinfo.setBankCardId(type);
                                                    startActivityWithData(PayViewActivity.class, new CardInfoExtra(payinfo), false);
                                                    getFinish();
                                                } else if (StrPayType.equals("2")) {
                                                    //是否需要短信验证码
                                                    if (StrNeedCode.equals("0")) {
                                                        // needcode "0" confirms without an SMS code, so an
                                                        // empty code is sent. A return of 0 starts polling,
                                                        // and any other value is shown as an error.
                                                        int bk = WalletConfig.payif.confirmPay(SubPwdPayConfirmActivity.this, MerchantId, subOrderID, "", WalletConfig.merPrivateKey, WalletConfig.publicKey);
                                                        if (bk == 0) {
                                                            // Stays true until a success or a final failure is
                                                            // seen. It decides whether the timeout text is shown
                                                            // after the loop.
                                                            boolean IsT = true;
                                                            // 循环轮询
                                                            for (int i = 1; i < 11; i++) {
                                                                if (i == 8 || i == 3) {
                                                                    //查询充值是否到帐
                                                                    mGetSellOrderLogic.requestGetSellOrder(subOrderID);
                                                                }
                                                                Thread.sleep(3000);
                                                                //查询订单状态
                                                                String strRetP = WalletConfig.walletif.getOrderInfo(SubPwdPayConfirmActivity.this, MerchantId, WalletID, subOrderID, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                                                                // An empty reply or a resultcode other than "0" just
                                                                // moves to the next round.
                                                                if (!Utils.isEmpty(strRetP)) {
                                                                    JSONObject JsonDataP = new JSONObject(strRetP);
                                                                    ResultCode = Utils.getJosnObjectValue(JsonDataP, "resultcode");
                                                                    if (ResultCode.equals("0")) {
                                                                        JSONObject dataP = JsonDataP.getJSONObject("data");
                                                                        Logger.i("TTT", ">>>>>>>" + dataP.toString());
                                                                        // Integer.parseInt throws when issuccess is not a
                                                                        // number. That exception leaves the loop and is
                                                                        // reported by the outer catch.
                                                                        int issuccess = Integer.parseInt(Utils.getJosnObjectValue(dataP, "issuccess"));
                                                                        if (issuccess == 1) {
                                                                            IsT = false;
                                                                            //获取用户数据
                                                                            WalletLoginResult lret = WalletCMemoryData.getLoginResult();
                                                                            if (lret != null) {
                                                                                lret.getUserId();
                                                                                lret.getHeadURL();
                                                                            }
                                                                            //关闭当前进度条
                                                                            handler.sendEmptyMessage(3);
                                                                            //跳转支付成功界面
                                                                            jumSuccPage();
                                                                            break;
                                                                        } else {
                                                                            String status = Utils.getJosnObjectValue(dataP, "status");
                                                                            // status "3" or "4" ends polling with the server
                                                                            // retmsg, or a fixed text when retmsg is blank. Any
                                                                            // other status, including null, keeps polling.
                                                                            if (status != null && (status.equals("3") || status.equals("4"))) {
                                                                                IsT = false;
                                                                                //关闭当前进度条
                                                                                handler.sendEmptyMessage(3);
                                                                                String retMsg = Utils.getJosnObjectValue(dataP, "retmsg");
                                                                                Logger.i("TTT", "retmsg:>>>>>>" + retMsg);
                                                                                if (StringUtils.isBlank(retMsg)) {
                                                                                    Toaster.showLongToast("支付失败!");
                                                                                } else {
                                                                                    Toaster.showLongToast(retMsg);
                                                                                }
                                                                                break;
                                                                            } else {
                                                                                continue;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached only when all ten rounds passed without a
                                                            // result. The text comes from the string resource
                                                            // wait_payment_result_timeout.
                                                            if (IsT) {
                                                                String timeoutTip = ResourceUtils.getString(ResourceUtils.getIdByName(getApplication(), "string", "wait_payment_result_timeout"));
                                                                ShowProgressDialog(2000, 2, timeoutTip);
                                                            }
                                                        } else {
                                                            //确认支付失败
                                                            String ResultCodebk = "" + bk;
                                                            // The numeric code from confirmPay is turned into a
                                                            // string so GetResourceErrorInfo can map it.
                                                            ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCodebk));
                                                        }
                                                    } else {
                                                        //跳转到短信校验界面
                                                        CardInfo cardinfo = new CardInfo();
                                                        // Any needcode other than "0" moves to
                                                        // SendSMSActivity. The CardInfo fields carry the
                                                        // sub-order id, "2", the user's mobile, money and
                                                        // sourceType.
                                                        cardinfo.setCardNo(subOrderID);
                                                        cardinfo.setBankCode("2");
                                                        cardinfo.setBankMobile(mobile);
                                                        cardinfo.setBankCardNum(money);
                                                        cardinfo.setBankCardId(sourceType);
                                                        startActivityWithData(SendSMSActivity.class, new CardInfoExtra(cardinfo), false);
                                                        getFinish();
                                                    }
                                                } else if (StrPayType.equals("3")) {
                                                    //跳转短信验证码界面
                                                    String dataPaySms = Utils.getJosnObjectValue(dataPay, "data");
                                                    // A blank nested data string counts as success.
                                                    // Otherwise it is parsed as JSON again.
                                                    if (!CheckUtils.isEmpty(dataPaySms)) {
                                                        JSONObject JsonDataPaySms = new JSONObject(dataPaySms);
                                                        String AuthSellId = Utils.getJosnObjectValue(JsonDataPaySms, "authsellid");
                                                        String SerialNo = Utils.getJosnObjectValue(JsonDataPaySms, "serialno");
                                                        // authsellid "1" dismisses pd and opens the SMS
                                                        // screen with the serial number and money. This
                                                        // branch does not finish the current screen.
                                                        if (AuthSellId.equals("1")) {
                                                            //跳转短信验证码界面
                                                            handler.sendEmptyMessage(3);
                                                            WalletInfoExtra infoExtra = new WalletInfoExtra("2", "", SerialNo, money, "SubPwdPayActivity");
                                                            startActivityWithData(BandBankCradSMSActivity.class, infoExtra);
                                                        } else {
                                                            //提示信息
                                                            ShowProgressDialog(2000, 2, "" + SerialNo);
                                                        }
                                                    } else {
                                                        //无数据时跳转成功页面
                                                        jumSuccPage();
                                                    }
                                                } else {
                                                    //其他情况
                                                    String retmsg = Utils.getJosnObjectValue(dataPay, "retmsg");
                                                    // Any other paytype value shows the server retmsg,
                                                    // or a fixed text when retmsg is empty.
                                                    if (!CheckUtils.isEmpty(retmsg)) {
                                                        ShowProgressDialog(2000, 2, "" + retmsg);
                                                    } else {
                                                        ShowProgressDialog(2000, 2, "提交返回的数据不符合规定！");
                                                    }
                                                }
                                            } else if (ResultCodePay.equals("1001")) {
                                                // For code 1001, a data object means its retmsg is
                                                // shown. Otherwise the code is mapped to text like
                                                // every other failure code.
                                                if (!CheckUtils.isEmpty(Utils.getJosnObjectValue(JsonDataPay, "data"))) {
                                                    JSONObject dataPay = JsonDataPay.getJSONObject("data");
                                                    String dataPaySms = Utils.getJosnObjectValue(dataPay, "retmsg");
                                                    ShowProgressDialog(2000, 2, "" + dataPaySms);
                                                } else {
                                                    ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCodePay));
                                                }
                                            } else {
                                                ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCodePay));
                                            }
                                        } else {
                                            ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                                        }
                                    } else {
                                        jumSuccPage();
                                    }
                                }
                            } else {
                                // Logs the request values that checkPayPwd rejected before the
                                // mapped error is shown.
                                Logger.i("MyLog", bankcardid + "|" + paychannel + "|" + MerchantId + "|" + PaymentorderId);
                                ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
                            }
                        } else {
                            ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                        }
                    }
                } catch (Exception e) {
                    // An exception with an empty message shows a general error text.
                    if (!CheckUtils.isEmpty(e.getMessage())) {
                        ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
                    } else {
                        ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
                    }
                }
            }
        }.start();

    }

    /** 支付成功,跳转到支付成功界面 */
    private void jumSuccPage() {
        //刷新支付成功界面数据
        OrderInfo orderinfo = WalletCMemoryData.getOrderInfo();
        // Called only from the worker thread in PostCheckPayPwd, so the blocking request in getPay
        // stays off the main thread. With a stored order, succFlag "0" and the message are saved
        // before the times are fetched.
        if (orderinfo != null) {
            orderinfo.setSuccFlag("0");//0成功
            orderinfo.setResultMsg("支付成功");
            //重新存储
            WalletCMemoryData.setOrderInfo(orderinfo);
            //获取时间数据
            getPay(orderinfo);
        } else {
            //跳转支付成功界面
            getPaySucc();
        }
    }

    /**
     * 获取支付订单的时间信息
     */
    private void getPay(OrderInfo orderinfo) {
        // Any exception, including a reply that is not JSON or a non-numeric orderstatus, is
        // swallowed. The success screen always opens after this.
        try {
            // Fetches the payment order by the original order id, not by any sub-order id returned
            // earlier.
            String strPay = WalletConfig.walletif.getPaymentOrder(this, WalletConfig.MerchantId, paymentorderid, "", StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
            if (!Utils.isEmpty(strPay)) {
                JSONObject JsonPay = new JSONObject(strPay);
                String ResultCode = Utils.getJosnObjectValue(JsonPay, "resultcode");//0请求成功
                // Times are copied only for resultcode "0". OutTime fills both the pay time and
                // the Tg time.
                if (ResultCode.equals("0")) {
                    JSONObject dP = JsonPay.getJSONObject("data");
                    Integer.parseInt(Utils.getJosnObjectValue(dP, "orderstatus"));
                    String OutTime = Utils.getJosnObjectValue(dP, "outtime");//交易时间
                    String createTime = Utils.getJosnObjectValue(dP, "createtime");//创建时间
                    String InTime = Utils.getJosnObjectValue(dP, "intime");//到账时间
                    String FinishTime = Utils.getJosnObjectValue(dP, "finishtime");//确认时间
                    Log.i("时间：", paymentorderid + "|" + OutTime + "|" + InTime + "|" + FinishTime);
                    if (orderinfo != null) {
                        orderinfo.setPayTime(OutTime);
                        orderinfo.setFinishTime(FinishTime);
                        orderinfo.setReTime(InTime);
                        orderinfo.setTgTime(OutTime);
                        orderinfo.setCreateTime(createTime);
                        //重新存储
                        WalletCMemoryData.setOrderInfo(orderinfo);
                    }
                }
            }
        } catch (Exception e) {
        }
        //跳转支付成功界面
        getPaySucc();
    }

    /** 跳转到支付成功界面 */
    private void getPaySucc() {
        // The success screen gets the amount, a fixed type "ConfirmPay" and sourceType as extras.
        Intent intent = new Intent(this, WalletPaySuccActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("type", "ConfirmPay");
        intent.putExtra("sourceType", sourceType);
        startActivity(intent);
        getFinish();
    }

    /**
     * Code 3 dismisses pd. This screen and the three payment screens are then closed through
     * AppManager, so back navigation skips the whole payment flow.
     */
    private void getFinish() {
        handler.sendEmptyMessage(3);
        finish();
        //关闭所有相关UI
        AppManager.getInstance().finishActivity(SubPwdPayActivity.class);
        AppManager.getInstance().finishActivity(ConfirmPayInfoActivity.class);
        AppManager.getInstance().finishActivity(OrderDetailActivity.class);

    }

    /** 免密时关闭当前界面,返回到上一页面 */
    private void pwdFreeFinish() {
        // Checks the field, not a parameter, and closes only when the stored flag is exactly "1".
        // On the panel path the screen stays open so the user can try again after an error.
        if (IsOpenPwdFree.equals("1")) {
            finish();
        }
    }

    /**
     * isrefresh 为 true 时重新提交支付
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isrefresh is public and static, so it can be set by any other class. On the next resume,
        // PostCheckPayPwd runs again with the current password whatever the paytype, and the flag
        // is cleared.
        if(isrefresh){
            PostCheckPayPwd();
            isrefresh = false;
        }
    }


    /**
     * 延时后隐藏进度条并提示信息
     */
    private void ShowProgressDialog(final int IntervalMillisNum, final int IntervalNumber, final String PromptContent) {
        // Sleeps IntervalNumber minus 1 times. Example: (2000, 2) gives one 2-second wait, and
        // IntervalNumber 1 or less gives none. It is called only from the PostCheckPayPwd worker,
        // so the sleep blocks that thread and not the UI.
        for (int i = 1; i < IntervalNumber; i++) {
            try {
                Thread.sleep(IntervalMillisNum);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        //移除进度条
        handler.sendEmptyMessage(1);
        //显示错误信息
        Toaster.showLongToast(PromptContent);
        //免密时关闭当前界面
        pwdFreeFinish();
    }


    /**
     * 消息处理
     **/
    static class MyHandler extends Handler {
        /**
         * A weak reference keeps a pending message from holding the activity alive after it
         * finishes.
         */
        WeakReference<SubPwdPayConfirmActivity> mActivity;

        MyHandler(SubPwdPayConfirmActivity activity) {
            mActivity = new WeakReference<SubPwdPayConfirmActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes are 0 show, 1, 2 and 3 dismiss.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        //显示
                        mActivity.get().pd.show();
                        //不能点击空白处消失
                        mActivity.get().pd.setCanceledOnTouchOutside(false);
                        break;
                    case 1:
                        //隐藏
                        if (mActivity.get().pd.isShowing()) {
                            mActivity.get().pd.dismiss();
                        }
                        break;
                    case 2:
                        //不显示
                        if (mActivity.get().pd.isShowing()) {
                            mActivity.get().pd.dismiss();
                        }
                        break;
                    case 3:
                        if (mActivity.get().pd.isShowing()) {
                            mActivity.get().pd.dismiss();
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}

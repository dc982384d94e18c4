/*
 * Confirms one of several wallet operations, picked by the first element of the info array in the
 * WalletInfoExtra that starts this screen. It runs either after the user fills the password panel
 * or, for some types, at once when password-free payment applies. onCreate copies the array into
 * strOne to strSeven and decides whether the panel is needed, then requestInterface sends the
 * request through the logic object for that type. Results return through the onEventMainThread
 * handlers, which open a success or follow-up screen or call pwdFreeFinish on failure. Types 5 and
 * 6 chain several requests: password check, then for type 6 a pay call whose order id feeds
 * subPay.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.adapter.WalletPwdPanelItemAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.GetSellOrderLogic;
import com.weldelio.wallet.logic.TransfersLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.model.event.ConfirmCashEvent;
import com.weldelio.wallet.model.event.ConfirmFlowEvent;
import com.weldelio.wallet.model.event.ConfirmPhoneEvent;
import com.weldelio.wallet.model.event.ConfirmThirdCoinEvent;
import com.weldelio.wallet.model.event.GetUserTransfersEvent;
import com.weldelio.wallet.model.event.SubPayEvent;
import com.weldelio.wallet.model.event.ValidatePayPwdEvent;
import com.weldelio.wallet.model.event.WalletPayEvent;
import com.weldelio.wallet.model.extra.CardInfoExtra;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.ui.widget.password.PasswordGroup;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class WalletConfirmActivity extends BaseActivity {
    private WalletConfirmLogic logic;

    private GridView gv_wallet_pwd;
    /**
     * Shared across all instances; only read and cleared in onResume here, so something outside
     * this class must set it to true to request a resubmission.
     */
    public static boolean isrefresh_subpay = false;

    private WalletPwdPanelItemAdapter mPanelAdapter;

    /**
     * Positional copies of the info array; strOne selects the operation and strThree is shown as
     * the amount. The empty defaults mean slots a type does not fill are passed on as empty
     * strings.
     */
    private String strOne = "",strTwo = "",strThree = "",strFour = "",strFive = "",strSix = "",strSeven = "";
    /**
     * Filled only from the chargeorderid value of a successful WalletPayEvent; type 6 uses it in
     * place of strFour when calling subPay and building card info.
     */
    private String StrOrderID;

    //支付金额及银行卡信息
    private WalletInfoExtra extra;

    @Override
    public int getLayoutResId() {
        // The layout is looked up by resource name at runtime, like every view id in this class,
        // rather than through generated R constants.
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_phone_confirm_payment");
    }

    private String password;   //支付密码
    private String realName;   //真实姓名
    private RelativeLayout rl_payment;  //支付密码输入区域
    /**
     * Compared against "1" to mean password-free is on. The empty default keeps the equals checks
     * working when no user info is in memory.
     */
    private String IsOpenPwdFree = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves every slot empty, and requestInterface then sends nothing.
        extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
        if (extra != null) {
            if (extra.getInfo() != null) {
                strOne = extra.getInfo()[0];
                if (extra.getInfo().length >= 2) {
                    // Each type reads a fixed number of elements. Type 2 reads indices 0 to 4,
                    // type 3 reads 0 to 6, type 4 reads 0 to 3, types 5 and 6 read 0 to 5, and
                    // types 7 to 9 read 0 to 2, so the sender must supply at least that many.
                    if (strOne.equals("2")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                        strFour = extra.getInfo()[3];
                        strFive = extra.getInfo()[4];
                    } else if (strOne.equals("3")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                        strFour = extra.getInfo()[3];
                        strFive = extra.getInfo()[4];
                        strSix = extra.getInfo()[5];
                        strSeven = extra.getInfo()[6];
                    } else if (strOne.equals("4")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                        strFour = extra.getInfo()[3];
                    } else if (strOne.equals("5")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                        strFour = extra.getInfo()[3];
                        strFive = extra.getInfo()[4];
                        strSix = extra.getInfo()[5];
                    } else if (strOne.equals("6")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                        strFour = extra.getInfo()[3];
                        strFive = extra.getInfo()[4];
                        strSix = extra.getInfo()[5];
                    } else if (strOne.equals("7")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                    } else if (strOne.equals("8")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                    } else if (strOne.equals("9")) {
                        strTwo = extra.getInfo()[1];
                        strThree = extra.getInfo()[2];
                    }
                }
            }
            Logger.i("MyLog", "strOne:" + strOne + "--strTwo:" + strTwo + "--strThree:" + strThree + "--strFour:" + strFour + "--strFive:" + strFive + "--strSix:" + strSix);
        }

        // The in-memory user supplies the real name, later used as the bank name for sub-status 3,
        // and the password-free flag.
        UserInfo userinfo = WalletCMemoryData.getUserInfo();
        if (userinfo != null) {
            realName = userinfo.getRealName();
            IsOpenPwdFree = userinfo.getIsOpenPwdFree();
        }

        // An unparsable threshold becomes 0, so password-free then applies only to amounts of 0 or
        // less. Example: threshold "200" and strThree "150.5" give 150.5 <= 200, which hides the
        // panel.
        int pwdfreeamt = FormatUtils.strToInt(WalletCMemoryData.getPwdfreeamt(), 0);
        // strThree carries the amount and is parsed as a decimal number; an amount that cannot be
        // parsed always shows the password panel.
        double money = FormatUtils.strToDouble(strThree, Double.MAX_VALUE);

        rl_payment = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_payment"));
        // Types 3 and 6 skip this check, so they always reach the panel setup below and need a
        // typed password.
        if (!"3".equals(strOne) && !"6".equals(strOne)) {
            if (IsOpenPwdFree.equals("1") && money <= pwdfreeamt) {
                rl_payment.setVisibility(View.GONE);
                // The early return skips all view wiring below. The password is still null here,
                // so types 2, 4, 7, 8 and 9 send it as null, while type 5 goes straight to subPay.
                // The logic objects built in initData must already exist at this point.
                requestInterface(true);
                return;
            } else {
                rl_payment.setVisibility(View.VISIBLE);
            }
        }


        ivLeftClose = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_confirm_leftclose"));
        ivLeftClose.setOnClickListener(onclick);

        tv_forgetpwd = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_confirm_forgetpwd"));
        tv_forgetpwd.setOnClickListener(onclick);

        gv_wallet_pwd = (GridView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "gv_confirm_pwd"));
        ll_password_display = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_confirm_pwd_display"));
        // The adapter runs the keypad grid, echoes input into the display TextViews and calls
        // onPasswordChangedListener once a full password is entered.
        mPanelAdapter = new WalletPwdPanelItemAdapter(mActivity, ResourceUtils.getIdByName(getApplication(), "layout", "griditem_password_panel"), gv_wallet_pwd);
        mPanelAdapter.setDisplayViews(getDisplayViews());
        mPanelAdapter.setOnPasswordChangedListener(onPasswordChangedListener);
        gv_wallet_pwd.setAdapter(mPanelAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        transfersLogic = new TransfersLogic(this);
        logic = new WalletConfirmLogic(this);
        mGetSellOrderLogic = new GetSellOrderLogic(this);
        pwdLogic = new WalletSetLogic(this);
    }

    private GetSellOrderLogic mGetSellOrderLogic;
    private TransfersLogic transfersLogic;
    private WalletSetLogic pwdLogic;


    /**
     * The parameter hides the field of the same name and matters only for types 5 and 6. True
     * calls the payment directly; false validates the password first, and the flow continues in
     * the ValidatePayPwdEvent handler. The tag "WalletConfirmActivity" lets tagged handlers ignore
     * events meant for other screens.
     */
    private void requestInterface(boolean IsOpenPwdFree) {
        if (CheckUtils.isEmpty(strOne)) {
            return;
        }
        if (strOne.equals("2")) {
            logic.PostConfirmPhoneChargeOrder(password, strTwo);
        } else if (strOne.equals("3")) {
            logic.PostConfirmCash(password, strTwo, strThree, strFour, strFive, strSix, strSeven);
        } else if (strOne.equals("4")) {
            transfersLogic.PostGetUserTransfers(strTwo, strThree, password, strFour);
        } else if (strOne.equals("5") || strOne.equals("6")) {
            if (IsOpenPwdFree) {
                if (strOne.equals("6")) {
                    logic.PostPay(strTwo, strThree, strFour);
                } else {
                    logic.subPay(strTwo, strThree, strFour, strFive, strSix, mGetSellOrderLogic, "WalletConfirmActivity");
                }
            } else {
                pwdLogic.PostValidatePayPwd(password, "WalletConfirmActivity");
            }
        } else if (strOne.equals("7")) {
            logic.PostConfirmFlowChargeOrder(strTwo, password);
        } else if (strOne.equals("8") || strOne.equals("9")) {
            logic.PostConfirmThirdCoinBuy(strTwo, password);
        }
    }

    /**
     * 返回密码展示控件视图
     *
     * @return
     */
    private List<TextView> getDisplayViews() {
        // Children that are not TextViews throw ClassCastException and are skipped, so the list
        // keeps only the TextViews, in layout order.
        List<TextView> textViewList = new ArrayList<TextView>();
        //密码展示控件layout
        for (int i = 0; i < ll_password_display.getChildCount(); i++) {
            try {
                TextView tvChild = (TextView) ll_password_display.getChildAt(i);
                textViewList.add(tvChild);
            } catch (Exception e) {

            }
        }
        return textViewList;
    }

    private ImageView ivLeftClose;

    private TextView tv_forgetpwd;

    private LinearLayout ll_password_display;

    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Ids are resolved by name on each click and compared with the clicked view's id.
            if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_confirm_leftclose")) {
                finish();
            } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "tv_confirm_forgetpwd")) {
                quickStartActivity(ResetPwdOneActivity.class, false);
            }
        }
    };

    /**
     * 支付密码键盘节点
     */
    public PasswordGroup.OnPasswordChangedListener onPasswordChangedListener = new PasswordGroup.OnPasswordChangedListener() {
        @Override
        public void onAvailablePasswordEntered() {
            // The check flag on the adapter is set before the request. A null password only shows
            // a toast and sends nothing.
            password = mPanelAdapter.getPassword();
            mPanelAdapter.setCheck(true);
            if (password == null) {
                Toaster.showShortToast("请输入正确的支付密码！");
            } else {
                requestInterface(false);
            }
        }
    };


    public void onEventMainThread(ValidatePayPwdEvent e) {
        // Only events tagged for this screen are handled, and a failed validation does nothing
        // here. Success continues the same split as requestInterface(true): PostPay for type 6,
        // whose result arrives as WalletPayEvent, or subPay otherwise.
        if (e != null && e.getTag().equals("WalletConfirmActivity")) {
            if (e.isSuccess()) {
                if (strOne.equals("6")) {
                    logic.PostPay(strTwo, strThree, strFour);
                } else {
                    logic.subPay(strTwo, strThree, strFour, strFive, strSix, mGetSellOrderLogic, "WalletConfirmActivity");
                }
            }
        }
    }

    /**
     * Unlike the tagged handlers, this one reacts to every WalletPayEvent. On success with data,
     * the returned order id replaces strFour as the third subPay argument. Success without data
     * does nothing.
     */
    public void onEventMainThread(WalletPayEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    StrOrderID = Utils.getJosnObjectValue(e.getData(), "chargeorderid");
                    logic.subPay(strTwo, strThree, StrOrderID, strFive, strSix, mGetSellOrderLogic, "WalletConfirmActivity");
                }
            } else {
                pwdFreeFinish();
            }
        }
    }

    /**
     * The sub-status picks the next step. "1" opens PayViewActivity with the returned data as card
     * number. "2" opens the success screen. "3" opens SendSMSActivity with card info built from
     * the info slots. "4" opens the binding screen with the serial number. "-99" goes to
     * pwdFreeFinish.
     */
    public void onEventMainThread(SubPayEvent e) {
        if (e != null && e.getTag().equals("WalletConfirmActivity")) {
            if (e.isSuccess()) {

                if (e.getData() != null) {
                    if (e.getSubStatus().equals("1")) {
                        CardInfo payinfo = new CardInfo();
                        payinfo.setCardNo(e.getData().toString());
                        if (strOne.equals("6")) {
                            // Type 6 has no usable strFour order id, so the id taken from
                            // WalletPayEvent is used, matching the subPay call that produced this
                            // event.
                            payinfo.setBankCode(StrOrderID);
                        } else {
                            payinfo.setBankCode(strFour);
                        }
                        payinfo.setBankCardId("5");
                        startActivityWithData(PayViewActivity.class, new CardInfoExtra(payinfo), true);
                    } else if (e.getSubStatus().equals("2")) {  //支付成功
                        Intent intent = new Intent(this, WalletPaySuccActivity.class);
                        intent.putExtra("money", strThree);
                        intent.putExtra("type", "walletpay");
                        startActivity(intent);
                        finish();
                    } else if (e.getSubStatus().equals("3")) {
                        CardInfo cardinfo = new CardInfo();
                        if (strOne.equals("6")) {
                            cardinfo.setCardNo(StrOrderID);
                        } else {
                            cardinfo.setCardNo(strFour);
                        }
                        cardinfo.setBankCode("1");
                        cardinfo.setLastCardNo(strTwo);
                        cardinfo.setBankName(realName);
                        cardinfo.setBankMobile(strFive);
                        cardinfo.setBankCardNum(strThree);
                        cardinfo.setBankCardId("0");
                        //跳转认证界面
                        startActivityWithData(SendSMSActivity.class, new CardInfoExtra(cardinfo), true);

                    } else if (e.getSubStatus().equals("4")) {  //需要绑定
                        //绑卡
                        Class<BandBankCradSMSActivity> bankSmsCropped = BandBankCradSMSActivity.class;
                        // The new extra carries the amount strThree and the event's serial number
                        // into the binding flow.
                        WalletInfoExtra infoExtra = new WalletInfoExtra("2", "", e.getSerialNo(), strThree, "WalletPayActivity");
                        startActivityWithData(bankSmsCropped, infoExtra);

                    } else if (e.getSubStatus().equals("-99")) {
                        pwdFreeFinish();
                    }

                    Logger.i("MyLog", "充值成功：" + e.getData());
                }
                //结束明细确认界面
                AppManager.getInstance().finishActivity(WalletDetailConfirmActivity.class);
            } else {
                pwdFreeFinish();
            }
        }
    }

    /**
     * Result of type 3 (PostConfirmCash). On success the amount strThree is shown under type
     * "extractCash".
     */
    public void onEventMainThread(ConfirmCashEvent e) {//提现
        if (e != null) {
            if (e.isSuccess()) {
                Intent intent = new Intent(this, WalletPaySuccActivity.class);
                intent.putExtra("money", strThree);
                intent.putExtra("type", "extractCash");
                startActivity(intent);
                finish();

                Logger.i("MyLog", "提现成功：" + e.getData());
            } else {
                pwdFreeFinish();
            }
        }
    }

    /**
     * Result of type 4 (PostGetUserTransfers). On success the amount strThree is shown under type
     * "transfers".
     */
    public void onEventMainThread(GetUserTransfersEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Intent intent = new Intent(this, WalletPaySuccActivity.class);
                intent.putExtra("money", strThree);
                intent.putExtra("type", "transfers");
                startActivity(intent);
                finish();

                Logger.i("MyLog", "转账成功：" + e.getData());
            } else {
                pwdFreeFinish();
            }
        }
    }


    /**
     * 确认支付话费订单
     *
     * @param e
     */
    public void onEventMainThread(ConfirmPhoneEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // Only the user id and head image URL are taken from the login result. Both stay
                // empty when no login result is in memory.
                WalletLoginResult lret = WalletCMemoryData.getLoginResult();
                String outerUserId = "";
                String headUrl = "";
                if (lret != null) {
                    outerUserId = lret.getUserId();
                    headUrl = lret.getHeadURL();
                }
                UserInfo userinfo = WalletCMemoryData.getUserInfo();
                if (userinfo != null) {
                    userinfo.getRealName();
                }

                // The order record is built from the info slots: strTwo as order id, strThree as
                // amount, strFour inside the remark, strFive as create time. It is stored in
                // memory before the success screen starts.
                OrderInfo orderinfo = new OrderInfo();
                orderinfo.setBusinessOrderId(strTwo);
                orderinfo.setTransportOrderId("");
                orderinfo.setCreateTime(strFive);
                orderinfo.setOrderMoney(strThree);
                orderinfo.setReMark("话费充值 (" + strFour + ")");
                orderinfo.setResultMsg("支付成功");
                orderinfo.setSuccFlag("0");
                orderinfo.setTransactionType("2");
                orderinfo.setType("6");
                orderinfo.setUseName("示例商户");
                orderinfo.setHeadImgUrl(headUrl);
                orderinfo.setOutUserId(outerUserId);
                orderinfo.setInUserId("");
                orderinfo.setNotifyUrl("");
                orderinfo.setPaymentOrderId("");

                WalletCMemoryData.setOrderInfo(orderinfo);

                Intent intent = new Intent(this, WalletPaySuccActivity.class);
                intent.putExtra("money", strThree);
                intent.putExtra("type", "phonePay");
                startActivity(intent);
                // The record list and detail confirmation screens are closed too, so going back
                // does not return to the finished order.
                AppManager.getInstance().finishActivity(PhoneChargeRecordListActivity.class);
                AppManager.getInstance().finishActivity(WalletDetailConfirmActivity.class);
                finish();

            } else {
                pwdFreeFinish();
            }
        }
    }

    /**
     * Result of type 7 (PostConfirmFlowChargeOrder). On success the amount is shown under type
     * "phoneflowPay".
     */
    public void onEventMainThread(ConfirmFlowEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Intent intent = new Intent(this, WalletPaySuccActivity.class);
                intent.putExtra("money", strThree);
                intent.putExtra("type", "phoneflowPay");
                startActivity(intent);
                finish();

                Logger.i("MyLog", "流量充值成功：" + e.getData());
            } else {
                pwdFreeFinish();
                // For this message code the screen also sets PhonePayActivity.isDlgDisMiss and
                // closes, even when password-free is off.
                if (e.getMsg().equals("2077")) {
                    PhonePayActivity.isDlgDisMiss = true;
                    finish();
                }
            }
        }
    }

    public void onEventMainThread(ConfirmThirdCoinEvent e) {
        if (e != null) {
            if (e.isSuccess()) {

                // The coin value from the response and strOne, as sourceType, are passed on, so
                // the success screen receives which of types 8 and 9 ran.
                String Coin = Utils.getJosnObjectValue(e.getData(), "coin");
                Intent intent = new Intent(this, WalletPaySuccActivity.class);
                intent.putExtra("money", strThree);
                intent.putExtra("type", "thirdCoinPay");
                intent.putExtra("sourceType", strOne);
                intent.putExtra("goldNum", Coin);
                startActivity(intent);
                finish();

                Logger.i("MyLog", "第三方货币充值成功：" + e.getData());
            } else {
                pwdFreeFinish();
                // A message of "no" closes the screen whatever the password-free setting.
                if (e.getMsg().equals("no")) {
                    finish();
                }
            }
        }
    }

    /**
     * Failure closes the screen only when password-free is on for the user. Otherwise it stays
     * open with the panel for another attempt.
     */
    private void pwdFreeFinish() {
        if (IsOpenPwdFree.equals("1")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is shared by every instance. When it is set, the payment is resubmitted
        // with the order id for this type and the flag is cleared, so it fires only once per setting.
        if (isrefresh_subpay) {
            // The third argument follows the same rule as the SubPayEvent handler: type 6 uses
            // StrOrderID, and all other types use strFour. The result arrives through the
            // SubPayEvent handler.
            logic.subPay(strTwo, strThree, strOne.equals("6") ? StrOrderID : strFour, strFive, strSix, mGetSellOrderLogic, "WalletConfirmActivity");

            isrefresh_subpay = false;
        }
    }
}

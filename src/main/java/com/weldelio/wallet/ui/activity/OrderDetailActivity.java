/*
 * Shows the details of one wallet bill entry by choosing a backend query from the order type and
 * filling one shared detail layout from the JSON reply. initData reads the order id, order type,
 * amount sign and bill description from the launching intent, and reads the logged-in wallet id
 * from memory. initRequests then sends one query through OrderInfoLogic, and each result event is
 * routed to the Show method for its order kind. The Show methods reuse one set of rows, so each
 * decides which rows become visible and which get hidden again afterwards. A static isfinish flag
 * turns payment results into a short polling loop that either opens the payment success screen or
 * gives up after repeated pending replies.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.logic.OrderInfoLogic;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetCashOrderEvent;
import com.weldelio.wallet.model.event.GetChargeorderEvent;
import com.weldelio.wallet.model.event.GetFlowChargeOrderEvent;
import com.weldelio.wallet.model.event.GetPaymentOrderEvent;
import com.weldelio.wallet.model.event.GetPhoneChargeOrderEvent;
import com.weldelio.wallet.model.event.GetThirdCoinOrderEvent;
import com.weldelio.wallet.model.event.GetTransferDetailsOrderEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.RoundImageView;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.SPUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * The activity is its own click listener, so the call row, the express-order row and the next
 * button share one onClick that tells them apart by resource ids looked up by name.
 */
public class OrderDetailActivity extends CommonTitleBarActivity implements View.OnClickListener {

    /**
     * Created in initData; it sends the first detail query, the re-queries made while polling and
     * the query sent from onResume.
     */
    private OrderInfoLogic mLogic;
    /**
     * Intent payload whose info array holds the order id first, then the order type, the amount
     * sign and the bill description.
     */
    private WalletInfoExtra extra;
    private ImageView iv_bankimg, iv_jindu, iv_select;
    private RoundImageView iv_headimg;
    /**
     * Row containers switched on and off per order kind; which of them appear depends on the Show
     * method that handles the reply.
     */
    private LinearLayout ll_HeadImgInfo, ll_BankInfo, ll_ExpressOrderId, ll_remark, ll_call, ll_PhoneCharge, ll_desc, ll_paytype, ll_succ, ll_payyun, ll_jindu;
    private RelativeLayout ll_body;
    private Button btn_next;
    private TextView tv_order_money;
    private TextView tv_username, tv_mobile;
    private TextView tv_wenzi, tv_wenzi2, tv_order_no, tv_order_expressId, tv_PhoneChargeNo, tv_order_phoneNo;
    private TextView tv_payorderid, tv_succ, tv_desc, tv_paytype, tv_createtime, tv_remark;
    private TextView tv_time1, tv_time2, tv_tishi1, tv_tishi2;
    /**
     * 传过来的ID
     */
    private String orderId = "";
    /**
     * 订单类型
     */
    private int orderType = 0;
    /**
     * Filled by ShowPaymentOrderInfo and read later by onClick, so the retry-payment button and
     * the express-order row rely on a payment reply having been shown first.
     */
    private String PaymentOrderId, OutWalletId, InWalletId, OutTime, ExpressOrderId, Expressremark;
    private String MerchantOrderId, NotifyUrl, PayType, OrderType;
    /**
     * Sign put in front of every displayed amount; a value of + also marks credited refunds in the
     * cash, phone and flow views, which then show the wallet as the counterpart.
     */
    private String plusAndreduce = "";
    /**
     * Bill description taken from the intent and shown as the description or remark in most views.
     */
    private String billmsg = "";
    /**
     * Payment remark, kept as the title argument for the retry-payment screen.
     */
    private String descTitle;
    /**
     * Payment amount, kept for both the retry screen and the success screen opened when polling
     * sees a completed payment.
     */
    private String ordMoney;
    /**
     * Set true only after a payment reply with a non-pending status; until then tapping the
     * express-order row does nothing.
     */
    private boolean isExpressOrderClick = false;
    /**
     * Counts re-queries while polling a pending payment; it goes back to 0 when polling gives up.
     */
    private int RequestNum = 0;
    private String splitinfo;
    /**
     * Both come from the in-memory login in initData; WalletID is compared with the wallet ids in
     * charge and payment replies to tell which side of the order the user is on.
     */
    private String  StrToken, WalletID;
    /**
     * Static, so shared by every instance and settable from other classes; while true, onResume
     * re-queries the payment and payment replies are polled instead of simply shown. This class
     * clears it when polling ends either way.
     */
    public static boolean isfinish = false;

    @Override
    protected void initTitleBar() {
        // Back-arrow title bar with a fixed bill-detail heading.
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("账单详情");
    }


    @Override
    public int getLayoutResId() {
        // The layout is found by resource name at runtime rather than through a generated
        // constant; every view, colour and drawable in this class is resolved the same way.
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_order_detail");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before any query is sent, since initRequests and onResume both go through it.
        mLogic = new OrderInfoLogic(this);
        extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
        // Without an extra or an info array, orderId stays empty and orderType stays 0, so
        // GetOrderInfo sends nothing.
        if (extra != null && extra.getInfo() != null) {
            orderId = extra.getInfo()[0];
            // With two or more entries, index 1 is parsed as the order type (text that isn't a
            // number gives 0), and indexes 2 and 3 supply the amount sign and the bill
            // description.
            if (extra.getInfo().length >= 2) {
                orderType = FormatUtils.strToInt(extra.getInfo()[1], 0);
                plusAndreduce = extra.getInfo()[2];
                billmsg = extra.getInfo()[3];
            }
            Logger.i("MyLog", "plusAndreduce：" + plusAndreduce);
        }

        // With no login held, WalletID stays null, so no wallet id in a reply matches it and the
        // views treat the user as neither side.
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        if (wlinfo != null) {
            StrToken = wlinfo.getToken();
            WalletID = wlinfo.getWalletId();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Views must be bound before any reply is rendered, because every Show method writes
        // straight into these fields.
        findAllView();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Sends exactly one query chosen by orderType; its reply arrives later as an event.
        GetOrderInfo();
    }

    /**
     * 查找界面ID
     */
    private void findAllView() {
        // Each widget is bound by resolving its id name at runtime; the names used here must match
        // the layout and must equal the names compared in onClick.
        tv_order_money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_money"));
        ll_HeadImgInfo = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_HeadImgInfo"));
        iv_headimg = (RoundImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_orderdetail_headimg"));
        tv_username = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_username"));
        ll_BankInfo = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_BankInfo"));
        iv_bankimg = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_orderdetail_bankimg"));
        tv_mobile = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_mobile"));
        tv_wenzi = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_wenzi"));
        tv_wenzi2 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_wenzi2"));
        ll_ExpressOrderId = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_ExpressOrderId"));
        // Only the express-order row, the call row and the next button get this listener.
        ll_ExpressOrderId.setOnClickListener(this);
        tv_order_expressId = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_ExpressOrderId"));
        tv_order_no = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_no"));

        iv_select = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_orderdetail_select"));
        ll_PhoneCharge = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_PhoneCharge"));
        tv_order_phoneNo = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_PhoneNo"));
        tv_PhoneChargeNo = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_PhoneChargeNo"));
        ll_jindu = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_jindu"));
        iv_jindu = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_orderdetail_jindu"));
        tv_time1 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_time1"));
        tv_time2 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_time2"));
        tv_tishi1 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_tishi1"));
        tv_tishi2 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_tishi2"));
        ll_succ = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_succ"));
        tv_succ = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_succ"));
        tv_payorderid = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_payorderid"));
        ll_desc = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_desc"));
        tv_desc = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_desc"));
        ll_paytype = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_paytype"));
        tv_paytype = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_paytype"));
        tv_createtime = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_createtime"));
        ll_remark = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_remark"));
        tv_remark = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "tv_orderdetail_remark"));
        ll_call = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_call"));
        ll_call.setOnClickListener(this);
        ll_payyun = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_payyun"));
        ll_body = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_body"));
        btn_next = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "btn_orderdetail_next"));
        btn_next.setOnClickListener(this);
        // The button colour follows the user's role: the blue colour for drivers, the green one
        // for everyone else.
        if (WalletCMemoryData.isDriver()) {
            btn_next.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "color", "color_blue"));
        } else {
            btn_next.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "color", "color_green"));
        }
    }

    /**
     * 根据类型查询哪一个订单的详情
     */
    private void GetOrderInfo() {
        // Types 1 and 2 pass the tag OrderDetailActivity so their handlers can skip replies tagged
        // for other screens; types 4, 5, 7 and 8 share one request and types 9 and 11 another,
        // each sending the type as text. Any other value, including the default 0, sends nothing
        // and the layout keeps its inflated state.
        switch (orderType) {
            case 1://充值
                mLogic.PostGetChargeorder(true, orderId, "OrderDetailActivity");
                break;
            case 2://支付
                mLogic.PostGetPaymentOrder(orderId, "OrderDetailActivity");
                break;
            case 3://提现
                mLogic.PostGetCashOrder(orderId);
                break;
            case 4://转账类订单
            case 5:
            case 7:
            case 8:
                mLogic.PostGetTransferDetailsOrder(orderType + "", orderId);
                break;
            case 6://话费
                mLogic.PostGetPhoneChargeOrder(orderId);
                break;
            case 9://第三方平台货币充值
            case 11:
                mLogic.PostGetThirdCoinOrder(orderType + "", orderId);
                break;
            case 10://流量充值
                mLogic.PostGetFlowChargeOrder(orderId);
                break;

        }
    }

    /**
     * 提现订单的返回信息
     **/
    public void onEventMainThread(GetCashOrderEvent e) {
        // Cash replies get no tag check, so any successful cash event that reaches this screen is
        // rendered; failed replies and replies with null data are dropped without feedback.
        if (e != null) {
            if (e.isSuccess() && e.getData() != null) {
                ShowCashOrderInfo(e.getData());
                // Each handler logs the raw reply after rendering it.
                Logger.i("TTT", "提现：" + e.getData());
            }
        }
    }

    /**
     * 充值订单的返回信息
     **/
    public void onEventMainThread(GetChargeorderEvent e) {
        // Only charge replies tagged OrderDetailActivity are shown, matching the tag GetOrderInfo
        // sent.
        if (e != null && e.getTag().equals("OrderDetailActivity")) {
            if (e.isSuccess() && e.getData() != null) {
                ShowChargeorderInfo(e.getData());
                Logger.i("TTT", "充值：" + e.getData());
            }
        }
    }

    /**
     * 付款订单的返回信息
     **/
    public void onEventMainThread(GetPaymentOrderEvent e) {
        if (e != null && e.getTag().equals("OrderDetailActivity")) {
            if (e.isSuccess() && e.getData() != null) {

                // Polling mode: a pending status of 0 triggers another query until three
                // re-queries have gone out; any other status is treated as paid and opens the
                // success screen.
                if (isfinish) {
                    String orderStatus = Utils.getJosnObjectValue(e.getData(), "orderstatus");
                    if (orderStatus.equals("0")) {  //支付中，或者支付失败 -- 继续查询  ,失败重新发起支付
                        // Trace: replies one, two and three see RequestNum 0, 1 and 2, each sends
                        // another query, and the counter ends at 3; reply four takes the else
                        // branch, shows the failure toast, renders the pending order and resets
                        // both the counter and the flag.
                        if (RequestNum <= 2) {
                            mLogic.PostGetPaymentOrder(orderId, "OrderDetailActivity");
                            RequestNum += 1;
                        } else {
                            if(RequestNum==3){
                                Toaster.showLongToast("支付失败，请重新支付！");
                            }
                            // After the last try the pending order is rendered normally, which
                            // brings up the retry button for that state.
                            ShowPaymentOrderInfo(e.getData());
                            RequestNum = 0;
                            isfinish = false;
                        }
                    } else {  //查询成功  且跳成功页面
                        // ordMoney here holds whatever ShowPaymentOrderInfo last stored; the
                        // amount in this reply is not read on this path.
                        Intent intent = new Intent(this, WalletPaySuccActivity.class);
                        intent.putExtra("money", ordMoney);
                        intent.putExtra("type", "ConfirmPay");
                        intent.putExtra("sourceType", "0");
                        startActivity(intent);
                        // isfinish is cleared so onResume stops re-querying, and
                        // AllBillListActivity.isfinish is set true for that screen to read.
                        finish();
                        isfinish = false;
                        AllBillListActivity.isfinish = true;
                    }
                } else {
                    // Outside polling mode the reply is simply rendered.
                    ShowPaymentOrderInfo(e.getData());
                }
                Logger.i("TTT", "付款：" + e.getData());
            }
        }
    }

    /**
     * 话费充值订单的返回信息
     **/
    public void onEventMainThread(GetPhoneChargeOrderEvent e) {
        // No tag check here; every successful phone-charge reply goes straight to the phone view.
        if (e != null) {
            if (e.isSuccess() && e.getData() != null) {
                ShowPhoneChargeOrderInfo(e.getData());
                Logger.i("TTT", "话费：" + e.getData());
            }
        }
    }

    /**
     * 其他订单的返回信息
     **/
    public void onEventMainThread(GetTransferDetailsOrderEvent e) {
        // The orderType field, not anything in the reply, decides which transfer variant is drawn.
        if (e != null) {
            if (e.isSuccess() && e.getData() != null) {
                ShowGetTransferOrderInfo(orderType, e.getData());
                Logger.i("TTT", "其他：" + e.getData());
            }
        }
    }

    /**
     * 第三方游戏币充值的返回信息
     **/
    public void onEventMainThread(GetThirdCoinOrderEvent e) {
        // No tag check; types 9 and 11 both land in the same view.
        if (e != null) {
            if (e.isSuccess() && e.getData() != null) {
                ShowGetThirdCoinOrderInfo(e.getData());
                Logger.i("TTT", "第三方货币充值：" + e.getData());
            }
        }
    }

    /**
     * 流量充值订单的返回信息
     **/
    public void onEventMainThread(GetFlowChargeOrderEvent e) {
        // No tag check; successful flow replies go straight to the flow view.
        if (e != null) {
            if (e.isSuccess() && e.getData() != null) {
                ShowGetFlowChargeOrderInfo(e.getData());
                Logger.i("TTT", "流量订单：" + e.getData());
            }
        }
    }


    /**
     * 提现订单显示
     */
    private void ShowCashOrderInfo(JSONObject data) {
        // Withdrawals: shows the bank with a masked card number and the request time, plus a
        // second progress step for remitted or refunded statuses.
        if (data != null) {
            String CashOrderId = Utils.getJosnObjectValue(data, "cashorderid");
            Utils.getJosnObjectValue(data, "walletid");
            String orderMoney = Utils.getJosnObjectValue(data, "cashamount");
            String CreateTime = Utils.getJosnObjectValue(data, "createtime");
            String CashTime = Utils.getJosnObjectValue(data, "cashtime");
            String BankName = Utils.getJosnObjectValue(data, "bankname");
            String BankCardNo = Utils.getJosnObjectValue(data, "bankcardno");
            Utils.getJosnObjectValue(data, "bankprovince");
            Utils.getJosnObjectValue(data, "bankcity");
            Utils.getJosnObjectValue(data, "mobile");
            Utils.getJosnObjectValue(data, "bankaddress");
            String Status = Utils.getJosnObjectValue(data, "status");//-999=异常，1=处理中，2、3=已汇款，4=已退款
            String RefundTime = Utils.getJosnObjectValue(data, "refundtime");
            String AuditingLastMsg = Utils.getJosnObjectValue(data, "auditinglastmsg");
            String RefundResult = Utils.getJosnObjectValue(data, "refundresult");
            // Cards of 16 or more digits become the first 4, then length minus 10 stars, then the
            // last 4; a 16-digit number becomes 4 + 6 + 4 = 14 characters. Shorter numbers are
            // shown unmasked.
            if (!Utils.isEmpty(BankCardNo) && BankCardNo.length() >= 16) {
                String strStart = BankCardNo.substring(0, 4);
                String StrEnd = BankCardNo.substring(BankCardNo.length() - 4, BankCardNo.length());
                String StrXing = "";
                int leng = BankCardNo.length() - 10;
                for (int i = 1; i <= leng; i++) {
                    StrXing += "*";
                }
                BankCardNo = strStart + StrXing + StrEnd;
            }

            // When the reply has no bank code, one is derived from the bank name; the code is
            // lower-cased into a drawable name made of bankicon_ plus the code.
            String BankCode = Utils.getJosnObjectValue(data, "bankcode");
            if (CheckUtils.isEmpty(BankCode)) {
                BankCode = CheckUtils.getBankAbbreviation(BankName);
            }
            Resources res = getResources();
            // getIdentifier returns 0 when no drawable has that name.
            int resId = res.getIdentifier("bankicon_" + BankCode.toLowerCase(), "drawable", getPackageName());
            iv_bankimg.setImageResource(resId);

            // Formatted once and reused in the amount header and in both progress texts.
            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(orderMoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            tv_wenzi.setText(BankName);
            tv_wenzi2.setText(BankCardNo);
            tv_payorderid.setText(CashOrderId);
            tv_desc.setText(billmsg);
            tv_time1.setText(CheckUtils.GetDateStr(CreateTime));
            tv_tishi1.setText("提现申请 " + oldOrderMoney + "元");
            ll_BankInfo.setVisibility(View.VISIBLE);
            // setDownVisible shows the pay-type row along with the others, so hiding it must come
            // after that call.
            setDownVisible();
            ll_paytype.setVisibility(View.GONE);
            // Statuses 2 and 3 show the remittance time as step two and 4 shows the refund time,
            // both hiding the success row; any other status shows the request time in the success
            // row instead. GetCashOrderDesc also swaps the step-two marker image for statuses 2 to
            // 4.
            if (Status.equals("2") || Status.equals("3")) {
                tv_time2.setText(CheckUtils.GetDateStr(CashTime));
                tv_tishi2.setText(GetCashOrderDesc(Status, oldOrderMoney));
                ll_jindu.setVisibility(View.VISIBLE);
                ll_succ.setVisibility(View.GONE);
            } else if (Status.equals("4")) {
                //返回钱包
                if (plusAndreduce.equals("+")) {
                    // A refund credited back, marked by the + sign, shows the wallet in place of
                    // the bank card.
                    iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_purse"));
                    tv_wenzi.setText("560钱包");
                    tv_wenzi2.setText("");
                    tv_desc.setText(""+billmsg);
                }

                tv_time2.setText(CheckUtils.GetDateStr(RefundTime));
                tv_tishi2.setText(GetCashOrderDesc(Status, oldOrderMoney));
                ll_jindu.setVisibility(View.VISIBLE);
                ll_succ.setVisibility(View.GONE);
            } else {
                tv_succ.setText("提现申请  " + CheckUtils.GetDateStr(CreateTime));
            }
            tv_createtime.setText(CreateTime.replace("-", "/"));
            // The refund result takes precedence over the last audit message whenever it is not
            // empty.
            if(!CheckUtils.isEmpty(RefundResult)){
                tv_remark.setText(RefundResult);
            }else {
                tv_remark.setText(AuditingLastMsg);
            }
        }
    }

    /**
     * 充值订单显示
     */
    private void ShowChargeorderInfo(JSONObject data) {
        // Top-ups: when the reply's wallet is the user's own, the avatar, name and masked mobile
        // from memory are shown; the pay type comes from the bank card, or from channelid when
        // there is no bank name.
        if (data != null) {
            String orderMoney = Utils.getJosnObjectValue(data, "amount");
            String IsSuccess = Utils.getJosnObjectValue(data, "issuccess");
            String RechargeOrderId = Utils.getJosnObjectValue(data, "rechargeorderid");
            String CreateTime = Utils.getJosnObjectValue(data, "createtime");
            String BankCardNo = Utils.getJosnObjectValue(data, "bankcardno");
            String BankName = Utils.getJosnObjectValue(data, "bankname");
            String SuccTime = Utils.getJosnObjectValue(data, "succtime");
            String walletId = Utils.getJosnObjectValue(data, "walletid");
            String channelid = Utils.getJosnObjectValue(data, "channelid");
            String Msg = Utils.getJosnObjectValue(data, "msg");
            String RealName = "", Mobile = "";
            UserInfo userInfo = WalletCMemoryData.getUserInfo();
            if (userInfo != null) {
                RealName = userInfo.getRealName();
                Mobile = userInfo.getMobile();
            }
            boolean isHead = false;
            // isHead needs a non-empty wallet id equal to the logged-in one; otherwise the header
            // block's visibility is left unchanged.
            if (!Utils.isEmpty(walletId) && walletId.equals(WalletID)) {
                isHead = true;
            }

            // Only the last four digits are kept, in parentheses: a 16-digit number ending 1234
            // becomes (1234), later appended to the bank name.
            if (!Utils.isEmpty(BankCardNo) && BankCardNo.length() >= 16) {
                String StrEnd = BankCardNo.substring(BankCardNo.length() - 4, BankCardNo.length());
                BankCardNo = "(" + StrEnd + ")";
            }

            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(orderMoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            if (isHead) {
                UILController.displayImage(WalletCMemoryData.getHeadURL(),
                        iv_headimg, WalletCMemoryData.getHeadKey(), UILController.getAvatarUILOptions());
                tv_username.setText(RealName);
                tv_mobile.setText(CheckUtils.getMobile(Mobile));
                ll_HeadImgInfo.setVisibility(View.VISIBLE);
            }
            tv_payorderid.setText(RechargeOrderId);
            // Channels 2 to 5 each have their own label; any other channel, including an empty
            // one, shows the wallet-balance label. In this branch the remark comes from billmsg
            // instead of the reply's msg.
            if (CheckUtils.isEmpty(BankName)) {
                //没有银行名称时按渠道显示支付方式
                if (channelid.equals("2")) {
                    tv_paytype.setText("56贷");
                } else if (channelid.equals("3")) {
                    tv_paytype.setText("微信支付");
                } else if (channelid.equals("4")) {
                    tv_paytype.setText("微信扫码");
                } else if (channelid.equals("5")) {
                    tv_paytype.setText("支付宝扫码");
                } else {
                    tv_paytype.setText("钱包余额");
                }
                tv_remark.setText(""+billmsg);
            } else {
                tv_paytype.setText(BankName + BankCardNo);
                tv_remark.setText(Msg);
            }
            // The success row joins the text from GetChargeOrderDesc with the success time; an
            // unmapped issuccess value gives an empty status text before the time.
            tv_succ.setText(GetChargeOrderDesc(IsSuccess) + "  " + CheckUtils.GetDateStr(SuccTime));
            tv_desc.setText("钱包充值");
            tv_createtime.setText(CreateTime.replace("-", "/"));
            setDownVisible();
        }
    }

    /**
     * 支付订单显示
     */
    private void ShowPaymentOrderInfo(JSONObject data) {
        // Payments: works out whether the user paid or received by comparing wallet ids, shows the
        // other party, the channel and the status, and keeps the fields onClick needs for retrying
        // or opening the linked express order.
        if (data != null) {
            PaymentOrderId = Utils.getJosnObjectValue(data, "paymentorderid");
            OutWalletId = Utils.getJosnObjectValue(data, "outwalletid");
            String OutRealName = Utils.getJosnObjectValue(data, "outrealname");
            String OutPicUrl = Utils.getJosnObjectValue(data, "outpicurl");
            String OutUserPic = Utils.getJosnObjectValue(data, "outuserpic");
            String OutMobile = Utils.getJosnObjectValue(data, "outmobile");
            InWalletId = Utils.getJosnObjectValue(data, "inwalletid");
            String InRealName = Utils.getJosnObjectValue(data, "inrealname");
            String InPicUrl = Utils.getJosnObjectValue(data, "inpicurl");
            String InUserPic = Utils.getJosnObjectValue(data, "inuserpic");
            String InMobile = Utils.getJosnObjectValue(data, "inmobile");
            String PayChannel = Utils.getJosnObjectValue(data, "paychannel");
            String BankCardNo = Utils.getJosnObjectValue(data, "bankcardno");
            String BankName = Utils.getJosnObjectValue(data, "bankname");
            String orderMoney = Utils.getJosnObjectValue(data, "amount");
            // Kept for the retry screen and for the success screen opened by the polling branch.
            ordMoney = orderMoney;
            String Remark = Utils.getJosnObjectValue(data, "remark");
            String OrderStatus = Utils.getJosnObjectValue(data, "orderstatus");
            String CreateTime = Utils.getJosnObjectValue(data, "createtime");
            OutTime = Utils.getJosnObjectValue(data, "outtime");
            String InTime = Utils.getJosnObjectValue(data, "intime");
            Utils.getJosnObjectValue(data, "finishtime");
            String MerchantId = Utils.getJosnObjectValue(data, "merchantid");
            MerchantOrderId = Utils.getJosnObjectValue(data, "merchantorderid");
            OrderType = Utils.getJosnObjectValue(data, "ordertype");
            PayType = Utils.getJosnObjectValue(data, "paytype");
            NotifyUrl = Utils.getJosnObjectValue(data, "notifyurl");
            Utils.getJosnObjectValue(data, "confirmtype");
            ExpressOrderId = Utils.getJosnObjectValue(data, "expressorderid");
            Expressremark = Utils.getJosnObjectValue(data, "expressremark");
            Utils.getJosnObjectValue(data, "iscancontinuepay");
            splitinfo = Utils.getJosnObjectValue(data, "splitinfo");
            boolean isPay = false;
            // isPay means the user is the payee; it selects intime instead of outtime and is
            // passed to GetOrderDesc.
            if (!Utils.isEmpty(InWalletId) && InWalletId.equals(WalletID)) {
                isPay = true;
            }

            // Unlike the charge view, only the bare last four digits are kept here; the
            // parentheses are added next to the bank name in the pay-type text.
            if (!Utils.isEmpty(BankCardNo) && BankCardNo.length() >= 16) {
                String StrEnd = BankCardNo.substring(BankCardNo.length() - 4, BankCardNo.length());
                BankCardNo = StrEnd;
            }
            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(orderMoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            // The payer check runs first, so if both ids equal the user's wallet the payee is
            // shown; when neither matches, the wallet icon and label appear. MerchantId 10004
            // swaps the avatar for a fixed funds icon and leaves the mobile text untouched.
            if (OutWalletId.equals(WalletID)) {//支出（我是出款人）
                if (MerchantId.equals("10004")) {
                    iv_headimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                            "bankicon_funds"));
                } else {
                    UILController.displayImage(InPicUrl, iv_headimg, InUserPic,
                            UILController.getAvatarUILOptions());
                    tv_mobile.setText(CheckUtils.getMobile(InMobile));
                }

                tv_username.setText(InRealName);
            } else if (InWalletId.equals(WalletID)) {
                //收入（我是入款人）
                if (MerchantId.equals("10004")) {
                    iv_headimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                            "bankicon_funds"));
                } else {
                    UILController.displayImage(OutPicUrl, iv_headimg, OutUserPic,
                            UILController.getAvatarUILOptions());
                    tv_mobile.setText(CheckUtils.getMobile(OutMobile));
                }
                tv_username.setText(OutRealName);
            } else {
                iv_headimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                        "wallet_purse"));
                tv_username.setText("560钱包");
                tv_mobile.setText("");
            }
            tv_order_no.setText(ExpressOrderId);
            tv_payorderid.setText(PaymentOrderId);
            // Channel codes 1 to 5 map to their labels; any other code, and an empty channel, fall
            // back to the wallet-balance label.
            if (!Utils.isEmpty(PayChannel)) {
                if (PayChannel.equals("1")) {//1=钱包余额
                    tv_paytype.setText("钱包余额");
                } else if (PayChannel.equals("2")) {// 2=银行卡
                    tv_paytype.setText(BankName + "(" + BankCardNo + ")");
                } else if (PayChannel.equals("3")) {//3=混合支付
                    tv_paytype.setText("混合支付");
                } else if (PayChannel.equals("4")) {//4=56贷
                    tv_paytype.setText("56贷");

                } else if (PayChannel.equals("5")) {//5=微信支付
                    tv_paytype.setText("微信支付");
                } else {
                    tv_paytype.setText("钱包余额");
                }
            } else {
                tv_paytype.setText("钱包余额");
            }
            // A status that isn't numeric becomes -999, which takes the completed branch below and
            // is labelled as an abnormal state by GetOrderDesc.
            int orderState = FormatUtils.strToInt(OrderStatus, -999);
            // Pending (0): orange HTML text with the amount, and the retry button unless
            // MerchantId is 10004; the express-order row stays inert.
            if (orderState == 0) { //待支付
                String strState = "<font color='#f39826'>待支付    " + oldOrderMoney + "元</font>";
                tv_succ.setText(Html.fromHtml(strState));
                tv_succ.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color",
                        "color_orange2")));
                if (!MerchantId.equals("10004")) {
                    btn_next.setVisibility(View.VISIBLE);
                }
                isExpressOrderClick = false;
            } else {
                // Completed statuses use outtime for the payer or intime for the payee, show the
                // pay-type row and arrow, hide the retry button and make the express-order row
                // clickable.
                String time = CheckUtils.GetDateStr(OutTime) + " ";
                if (isPay) {
                    time = CheckUtils.GetDateStr(InTime) + " ";
                }
                tv_succ.setText(GetOrderDesc(OrderStatus, isPay) + "  " + time);
                tv_succ.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color",
                        "color_blue2")));
                ll_paytype.setVisibility(View.VISIBLE);
                iv_select.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                isExpressOrderClick = true;
                // If isfinish is set when a completed payment is drawn, AllBillListActivity's flag
                // is raised as well.
                if (isfinish) {
                    AllBillListActivity.isfinish = true;
                }
            }
            // The reply's remark becomes the retry screen's title, while the visible remark row
            // shows expressremark.
            descTitle = Remark;
            tv_desc.setText(billmsg);
            tv_remark.setText(Expressremark);
            tv_createtime.setText(CreateTime.replace("-", "/"));
            ll_HeadImgInfo.setVisibility(View.VISIBLE);
            // The express-order row is hidden for MerchantId 10004; otherwise it is shown, and
            // onClick opens the linked order from it once the payment is complete.
            if (!MerchantId.equals("10004")) {
                ll_ExpressOrderId.setVisibility(View.VISIBLE);
            }
            ll_payyun.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);
            ll_body.setVisibility(View.VISIBLE);
            ll_succ.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 话费充值订到单显示
     */
    private void ShowPhoneChargeOrderInfo(JSONObject data) {
        // Mobile top-ups: shows the charged number, a carrier icon and a status line built from
        // the status code and a time.
        if (data != null) {
            String PhoneOrderId = Utils.getJosnObjectValue(data, "phoneorderid");
            Utils.getJosnObjectValue(data, "walletid");
            String ChargePhone = Utils.getJosnObjectValue(data, "chargephone");
            String orderMoney = Utils.getJosnObjectValue(data, "payamount");
            Utils.getJosnObjectValue(data, "cardnum");
            String Status = Utils.getJosnObjectValue(data, "status");
            String CreateTime = Utils.getJosnObjectValue(data, "createtime");
            String PayTime = Utils.getJosnObjectValue(data, "paytime");
            Utils.getJosnObjectValue(data, "succtime");
            String RetCode = Utils.getJosnObjectValue(data, "retcode");
            String RetMsg = Utils.getJosnObjectValue(data, "retmsg");
            Utils.getJosnObjectValue(data, "refundtime");
            String MobileCatName = Utils.getJosnObjectValue(data, "mobilecatname");
            String MobileType = Utils.getJosnObjectValue(data, "mobiletype");
            String RefundResult = Utils.getJosnObjectValue(data, "refundresult");
            String RefundAuditTime = Utils.getJosnObjectValue(data, "refundaudittime");

            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(orderMoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            tv_PhoneChargeNo.setText(CheckUtils.getMobile(ChargePhone));
            tv_payorderid.setText(PhoneOrderId);

            // mobiletype 1, 2 or 3 picks a carrier icon. With no mobiletype and no carrier name,
            // the name is looked up from the phone number and matched by substring; with no
            // mobiletype but a name present, the default no-card icon stays.
            int resId = ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_no_bankcard");
            if (!Utils.isEmpty(MobileType)) {
                if (MobileType.equals("1")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cmcc");
                } else if (MobileType.equals("2")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cucc");
                } else if (MobileType.equals("3")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_ctcc");
                }
            } else if (CheckUtils.isEmpty(MobileCatName)) {
                MobileCatName = CheckUtils.getMobileAttribution(ChargePhone);
                if (MobileCatName.contains("联通")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cucc");//联通图片
                } else if (MobileCatName.contains("电信")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_ctcc");//电信图片资源
                } else if (MobileCatName.contains("移动")) {
                    resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cmcc");//移动图片资源
                }
            }

            // The pay time is the default; a credited refund (status 4 with the + sign) switches
            // to the refund audit time and shows the wallet and refund result instead of the
            // carrier.
            String time = CheckUtils.GetDateStr(PayTime) + " ";

            if (Status.equals("4") && plusAndreduce.equals("+")) {
                time = CheckUtils.GetDateStr(RefundAuditTime) + " ";
                iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_purse"));
                tv_wenzi.setText("560钱包");
                tv_remark.setText(RefundResult);
            } else {
                iv_bankimg.setImageResource(resId);
                tv_wenzi.setText(MobileCatName);
                // The carrier's return message appears as the remark only when a mobiletype exists
                // and retcode is not 1.
                if (!Utils.isEmpty(MobileType) && !RetCode.equals("1")) {
                    tv_remark.setText(RetMsg);
                }
            }


            // GetPhoneChargeOrderDesc puts the time into the text only for finished states, not
            // for pending or abnormal ones.
            tv_succ.setText(GetPhoneChargeOrderDesc(Status, time));
            tv_paytype.setText("钱包余额");
            tv_createtime.setText(CreateTime.replace("-", "/"));
            tv_desc.setText(""+billmsg);
            ll_PhoneCharge.setVisibility(View.VISIBLE);
            ll_BankInfo.setVisibility(View.VISIBLE);
            setDownVisible();
        }
    }

    /**
     * 其他信息订单显示
     */
    private void ShowGetTransferOrderInfo(int orderType, JSONObject data) {
        // Transfer-like orders (types 4, 5, 7 and 8) always read as successful with the success
        // time, then get adjusted per type.
        if (data != null) {
            String UserPic = Utils.getJosnObjectValue(data, "userpic");
            String PicUrl = Utils.getJosnObjectValue(data, "picurl");
            String RealName = Utils.getJosnObjectValue(data, "realname");
            String Mobile = Utils.getJosnObjectValue(data, "mobile");
            String orderMoney = Utils.getJosnObjectValue(data, "amt");
            // This local shadows the orderId field and holds the id from the reply, not the one
            // from the intent.
            String orderId = Utils.getJosnObjectValue(data, "orderid");
            String SuccTime = Utils.getJosnObjectValue(data, "succtime");
            String CreateTime = Utils.getJosnObjectValue(data, "createtime");
            String Remark = Utils.getJosnObjectValue(data, "remark");

            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(orderMoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            tv_payorderid.setText(orderId);
            tv_succ.setText("交易成功  " + CheckUtils.GetDateStr(SuccTime));
            tv_desc.setText(billmsg);
            tv_paytype.setText("钱包余额");
            tv_remark.setText(Remark);
            tv_createtime.setText(CreateTime.replace("-", "/"));
            // setDownVisible runs before the switch so the switch can hide the remark row for
            // wallet transfers, and the pay-type row is hidden last.
            setDownVisible();
            // 根据订单来修改订单界面
            switch (orderType) {
                // Types 4, 5 and 8 show the wallet card and hide remarks; type 7 shows the
                // counterparty's avatar, name and masked mobile; any other value adds nothing.
                case 4:
                case 5:
                case 8:
                    iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_purse"));
                    tv_wenzi.setText("560钱包");
                    tv_wenzi2.setText("");
                    tv_desc.setText(billmsg);
                    ll_BankInfo.setVisibility(View.VISIBLE);
                    ll_remark.setVisibility(View.GONE);
                    break;
                case 7://显示对方头像信息
                    UILController.displayImage(PicUrl, iv_headimg, UserPic,
                            UILController.getAvatarUILOptions());
                    tv_username.setText(RealName);
                    tv_mobile.setText(CheckUtils.getMobile(Mobile));
                    ll_HeadImgInfo.setVisibility(View.VISIBLE);
                    break;
            }
            ll_paytype.setVisibility(View.GONE);
        }
    }

    /**
     * 第三方游戏币充值相关信息
     */
    private void ShowGetThirdCoinOrderInfo(JSONObject data) {
        // Third-party coin top-ups (types 9 and 11) reuse the phone-charge and express-order rows,
        // relabelling their headers as account and order number.
        if (data != null) {

            String orderid = Utils.getJosnObjectValue(data, "orderid");
            String thirduser = Utils.getJosnObjectValue(data, "thirduser");
            Utils.getJosnObjectValue(data, "walletid");
            String payamount = Utils.getJosnObjectValue(data, "payamount");
            String coin = Utils.getJosnObjectValue(data, "coin");
            String status = Utils.getJosnObjectValue(data, "status");
            String createtime = Utils.getJosnObjectValue(data, "createtime");
            String sellid = Utils.getJosnObjectValue(data, "sellid");
            String sellorderid = Utils.getJosnObjectValue(data, "sellorderid");
            Utils.getJosnObjectValue(data, "paytime");
            String succtime = Utils.getJosnObjectValue(data, "succtime");
            Utils.getJosnObjectValue(data, "retcode");
            String retmsg = Utils.getJosnObjectValue(data, "retmsg");

            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(payamount));

            tv_order_money.setText(plusAndreduce + oldOrderMoney);
            tv_order_phoneNo.setText("充值账号");
            tv_order_no.setText(sellorderid);
            tv_order_expressId.setText("订单号");

            // sellid 1 selects the first brand's icon, name and coin label and shows the account
            // as it is; every other sellid selects the second brand and masks the account as a
            // mobile number.
            if (sellid.equals("1")) {
                iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_quying"));
                tv_PhoneChargeNo.setText(thirduser);
                tv_wenzi.setText("趣赢棋牌");
                tv_wenzi2.setText("+" + coin + "游戏币");
                tv_desc.setText("趣赢棋牌充值");
            } else {
                iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_haoyungou"));
                tv_PhoneChargeNo.setText(CheckUtils.getMobile(thirduser));
                tv_wenzi.setText("好运购");
                tv_wenzi2.setText("+" + coin + "好运购币");
                tv_desc.setText("好运购充值");
            }
            tv_payorderid.setText(orderid);
            // GetGoldRechargeOrderDesc adds no time itself; the success time is appended here.
            tv_succ.setText(GetGoldRechargeOrderDesc(status) + "  " + CheckUtils.GetDateStr(succtime));

            tv_paytype.setText("钱包余额");
            tv_createtime.setText(createtime.replace("-", "/"));
            tv_remark.setText(retmsg);
            ll_ExpressOrderId.setVisibility(View.VISIBLE);
            ll_PhoneCharge.setVisibility(View.VISIBLE);
            ll_BankInfo.setVisibility(View.VISIBLE);
            setDownVisible();

        }
    }

    /**
     * 流量充值订单的返回信息
     **/
    private void ShowGetFlowChargeOrderInfo(JSONObject data) {
        // Data-plan top-ups work like the phone view, except that refunds use status 5 and the
        // plan size is shown.
        if (data != null) {

            Utils.getJosnObjectValue(data, "id");
            String floworderid = Utils.getJosnObjectValue(data, "floworderid");//流量订单号
            Utils.getJosnObjectValue(data, "walletid");
            String chargephone = Utils.getJosnObjectValue(data, "chargephone");//充值手机号
            String flow = Utils.getJosnObjectValue(data, "flow"); //流量(单位：M)
            String paymoney = Utils.getJosnObjectValue(data, "paymoney"); // 支付金额
            String status = Utils.getJosnObjectValue(data, "status");
            String createtime = Utils.getJosnObjectValue(data, "createtime");

            String paytime = Utils.getJosnObjectValue(data, "paytime");
            Utils.getJosnObjectValue(data, "succtime");
            String retcode = Utils.getJosnObjectValue(data, "retcode");
            String retmsg = Utils.getJosnObjectValue(data, "retmsg");
            Utils.getJosnObjectValue(data, "sellid");
            String mobilecatname = Utils.getJosnObjectValue(data, "mobilecatname");
            String mobiletype = Utils.getJosnObjectValue(data, "mobiletype");
            Utils.getJosnObjectValue(data, "refundstatus");
            String refundresult = Utils.getJosnObjectValue(data, "refundresult");
            String refundaudittime = Utils.getJosnObjectValue(data, "refundaudittime");
            Utils.getJosnObjectValue(data, "refundtime");
            Utils.getJosnObjectValue(data, "refundopuser");
            Utils.getJosnObjectValue(data, "sellorderid");

            String oldOrderMoney = CheckUtils.addComma(CheckUtils.FormatNumber(paymoney));
            tv_order_money.setText(plusAndreduce + oldOrderMoney);

            int resId = ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_no_bankcard");
            // Only mobiletype decides the icon here; unlike the phone view, there is no lookup
            // from the phone number.
            if (mobiletype.equals("1")) {    //1=中国移动,2=中国联通,3=中国电信
                resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cmcc");
            } else if (mobiletype.equals("2")) {
                resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_cucc");
            } else if (mobiletype.equals("3")) {
                resId = ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_ctcc");
            }
            // Sizes of 1000 or more become whole G by integer division, so 1500 shows +1G and 999
            // shows +999M; text that doesn't parse gives 0 and is shown unchanged with an M
            // suffix.
            int flowNum = FormatUtils.strToInt(flow, 0);
            if (flowNum >= 1000) {
                flow = "+" + flowNum / 1000 + "G";
            } else {
                flow = "+" + flow + "M";
            }

            tv_PhoneChargeNo.setText(CheckUtils.getMobile(chargephone));
            tv_payorderid.setText(floworderid);

            // The pay time is the default; a credited refund (status 5 with the + sign) switches
            // to the refund audit time and shows the wallet and the refund result.
            String time = CheckUtils.GetDateStr(paytime) + " ";

            //5=已退款
            // 退款金额正数显示
            if (status.equals("5") && plusAndreduce.equals("+")) {
                iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_purse"));
                tv_wenzi.setText("560钱包");

                time = CheckUtils.GetDateStr(refundaudittime) + " ";
                tv_remark.setText(refundresult);
            } else {
                iv_bankimg.setImageResource(resId);
                tv_wenzi.setText(mobilecatname);
                // The plan size is only written outside the refund branch; a refund leaves
                // tv_wenzi2 as it was.
                tv_wenzi2.setText(flow);

                if (!Utils.isEmpty(mobiletype) && !retcode.equals("1")) {
                    tv_remark.setText(retmsg);
                }
            }


            tv_succ.setText(GetFlowChargeOrderDesc(status, time));
            tv_paytype.setText("钱包余额");
            tv_createtime.setText(createtime.replace("-", "/"));
            tv_desc.setText(""+billmsg);
            ll_PhoneCharge.setVisibility(View.VISIBLE);
            ll_BankInfo.setVisibility(View.VISIBLE);
            setDownVisible();

        }
    }


    /**
     * Shows the five lower sections shared by every order kind; callers that need one of them
     * hidden must do it after calling this.
     */
    private void setDownVisible() {
        ll_body.setVisibility(View.VISIBLE);
        ll_payyun.setVisibility(View.VISIBLE);
        ll_succ.setVisibility(View.VISIBLE);
        ll_paytype.setVisibility(View.VISIBLE);
        ll_remark.setVisibility(View.VISIBLE);
    }

    /**
     * 获取充值订单的信息描述
     */
    private String GetChargeOrderDesc(String IsSuccess) {
        // Maps issuccess to a label: empty gives an empty string, text that isn't numeric gives
        // -999 and the abnormal label, 0 unpaid (with a trailing space), 1 success, and any other
        // code an empty string.
        String str = "";
        if (!Utils.isEmpty(IsSuccess)) {
            int orderState = FormatUtils.strToInt(IsSuccess, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 0:
                    str = "未付款 ";
                    break;
                case 1:
                    str = "交易成功";
                    break;
            }
        }
        return str;
    }

    /**
     * 获取话费充值订单的信息描述
     */
    private String GetPhoneChargeOrderDesc(String Status, String time) {
        // Codes 1 to 3 all read as success; 4 refunded, 5 failed and 99 closed; these finished
        // states append the time, while unpaid and abnormal do not, and unlisted codes give an
        // empty string.
        String str = "";
        if (!Utils.isEmpty(Status)) {
            int orderState = FormatUtils.strToInt(Status, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 0:
                    str = "未付款 ";
                    break;
                case 1:
                case 2:
                case 3:
                    str = "交易成功  " + time;
                    break;
                case 4:
                    str = "已退款  " + time;
                    break;
                case 5:
                    str = "交易失败  " + time;
                    break;
                case 99:
                    str = "交易关闭  " + time;
                    break;
            }
        }
        return str;
    }

    /**
     * 获取流量充值订单信息描述
     */
    private String GetFlowChargeOrderDesc(String Status, String time) {
        // Differs from the phone mapping: 0 and 2 mean in progress, 4 is failure and 5 is refund;
        // for example status 2 gives the in-progress text with no time.
        String str = "";
        if (!Utils.isEmpty(Status)) {
            int orderState = FormatUtils.strToInt(Status, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 0:
                case 2:
                    str = "充值中";
                    break;
                case 1:
                case 3:
                    str = "交易成功  " + time;
                    break;
                case 4:
                    str = "交易失败  " + time;
                    break;
                case 5:
                    str = "已退款  " + time;
                    break;
                case 99:
                    str = "交易关闭  " + time;
                    break;
            }
        }
        return str;
    }

    /**
     * 获取Gold充值订单的信息描述
     */
    private String GetGoldRechargeOrderDesc(String Status) {
        // No time is appended here; 1 and 3 read as success, 2 and 4 as failure, 0 as in progress
        // and 99 as closed.
        String str = "";
        if (!Utils.isEmpty(Status)) {
            int orderState = FormatUtils.strToInt(Status, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 0:
                    str = "充值中";
                    break;
                case 1:
                case 3:
                    str = "交易成功";
                    break;
                case 2:
                case 4:
                    str = "交易失败";
                    break;
                case 99:
                    str = "交易关闭";
                    break;
            }
        }
        return str;
    }

    /**
     * 获取支付订的信息描述
     */
    private String GetOrderDesc(String OrderStatus, boolean isPay) {
        // Statuses 1 to 4 all read as success; 5 is refunded, 6 is a refund of an abnormal order,
        // 99 is closed, and unlisted codes give an empty string.
        String str = "";
        if (!Utils.isEmpty(OrderStatus)) {
            int orderState = FormatUtils.strToInt(OrderStatus, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 0:
                    str = "未付款";
                    break;
                case 1:
                    str = "交易成功";
                    break;
                case 2:
                    str = "交易成功";
                    break;
                case 3:
                    str = "交易成功";
                    break;
                case 4:
                    str = "交易成功";
                    break;
                case 5:
                    str = "已退款";
                    break;
                case 6:
                    str = "异常订单退款";
                    break;
                case 99:
                    str = "交易关闭";
                    break;
            }
        }
        return str;
    }

    /**
     * 获取提现的信息描述
     */
    private String GetCashOrderDesc(String Status, String orderMoney) {
        // Besides building text with the amount and a yuan suffix, it switches the step-two marker
        // to its selected image for statuses 2 to 4, so calling it changes the view; status 1
        // gives processing text and leaves the marker alone.
        String str = "";
        if (!Utils.isEmpty(Status)) {
            int orderState = FormatUtils.strToInt(Status, -999);
            switch (orderState) {
                case -999:
                    str = "异常状态";
                    break;
                case 1:
                    str = "处理中  " + orderMoney + "元";
                    break;
                case 2:
                    str = "已汇款  " + orderMoney + "元";
                    iv_jindu.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_mark_sel"));
                    break;
                case 3:
                    str = "已汇款  " + orderMoney + "元";
                    iv_jindu.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_mark_sel"));
                    break;
                case 4:
                    str = "已退款 " + orderMoney + "元";
                    iv_jindu.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_mark_sel"));
                    break;
            }
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with names resolved at runtime, so each branch must use the same name
        // that findAllView used.
        int id = v.getId();
        if (id == ResourceUtils.getIdByName(getApplication(), "id", "ll_orderdetail_call")) {//联系
            // Opens the call confirmation dialog with both optional arguments null.
            DialogManager.showCallPhoneConfirmDialog(this, null, null);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_orderdetail_next")) {
            //再次支付
            Class<SubPwdPayActivity> c = SubPwdPayActivity.class;
            // Retrying reuses the description, amount, payment id and order type kept by
            // ShowPaymentOrderInfo, with the fixed text 2 as the last argument.
            WalletInfoExtra infoExtra = new WalletInfoExtra(descTitle, ordMoney,
                    PaymentOrderId, OrderType,"2");
            startActivityWithData(c, infoExtra);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id",
                "ll_orderdetail_ExpressOrderId")) {//订单详情
            // Active only once a non-pending payment has been shown.
            if (isExpressOrderClick) {
                try {
                    Class<?> clazz = null;
                    // The target screen is loaded by class name: drivers always get the first
                    // class, other users only when an express order id exists. If the class is not
                    // in the app, the exception is printed and nothing opens.
                    if (WalletCMemoryData.isDriver()) {//司机
                        clazz = Class.forName("com.weldelio.crediblenumber.ui.activity" +
                                ".V3_OrderInfo_CJ_Activity");
                    } else if (!CheckUtils.isEmpty(ExpressOrderId)) {//货主
                        clazz = Class.forName("com.weldelio.shipper.ui.activity.V4_OrderInfoActivity");
                    }
                    // The express order id is written to shared preferences under
                    // WalletExpressOrderId before the next screen starts, so it is there for that
                    // screen.
                    SPUtils.setValueInSharedPreferences(getApplication(), "WalletExpressOrderId", ExpressOrderId);
                    quickStartActivity(clazz, false);
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    @Override
    protected void onResume() {
        // Coming back to this screen in polling mode sends one more payment query, whose reply
        // goes through the polling branch of the payment handler.
        super.onResume();
        if (isfinish) {
            mLogic.PostGetPaymentOrder(orderId, "OrderDetailActivity");
        }

    }
}

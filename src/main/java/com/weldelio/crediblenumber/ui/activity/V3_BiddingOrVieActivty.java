/*
 * Lets a driver enter a bid and an optional deposit for the order named by the "orderId" and
 * "version" intent extras, and shows how many have already bid. Replies come back as EventBus
 * main-thread events. A successful bid with a deposit fetches the order details, opens the wallet
 * to pay, and the pay callback closes the page. Without a deposit, the page closes at once.
 * Closing paths go through finishActivityAndPost, which posts V3_BiddingOrderEvent with three
 * flags. isHasDeposit is written by checkIsAllowBidding before the bid is sent and read when the
 * bid result arrives.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.sollalor.photopicker.ToasterManager;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.AutoSearchGoodsLogic;
import com.weldelio.crediblenumber.logic.V3_MyOrderLogic;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_FinishBiddingAndGetBillNoEvent;
import com.weldelio.crediblenumber.model.event.V3_GetDriverTrucksListEvent;
import com.weldelio.crediblenumber.model.event.V4_BiddingCancelUpdateOrderEvent;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;

import de.greenrobot.event.EventBus;

/**
 * 我要报价
 */
public class V3_BiddingOrVieActivty extends BaseActivity {

    @InjectView(R.id.et_my_bidding)
    EditText etMyBidding;
    @InjectView(R.id.et_my_deposit)
    EditText etMyDeposit;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.tv_numbers)
    TextView tv_numbers;

    private ToasterManager toaster;

    private AutoSearchGoodsLogic mLogic;
    private V3_MyOrderLogic mMyOrderLogic;
    private String orderId;
    private String version;
    private String billNo;
    private BridgingCenter bridgCenter;
    /**
     * Set during validation; decides whether a successful bid leads to deposit payment or straight
     * to closing.
     */
    private boolean isHasDeposit;

    /**
     * The class name, sent as the tag of the bidding request.
     */
    private String tag = this.getClass().getName();

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_bidding;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so orderId and version can be null
            // when later passed to the requests.
            version = intent.getStringExtra("version");
            orderId = intent.getStringExtra("orderId");
        }
        bridgCenter = new BridgingCenter();
        toaster = new ToasterManager(mActivity);
        mMyOrderLogic = new V3_MyOrderLogic(mActivity);
        mLogic = new AutoSearchGoodsLogic(mActivity, true, mActivity);
    }

    @Override
    protected void initViews() {
        /**
         * 点击确定 之前判断是否依旧可以竞价
         */
        btnConfirm.setOnClickListener(clickListener);
    }


    @Override
    protected void initRequests() {
        // After the base requests, asks for the order's truck list. The reply comes back as
        // V3_GetDriverTrucksListEvent and fills tv_numbers.
        super.initRequests();

        /**
         * 获取竞价人数
         */
        mLogic.requestGetDriverTruckList("", "", orderId);
    }

    @OnClick(R.id.iv_x)
    public void onClickX() {
        finish();
    }

    /**
     * 检查是否依旧允许竞价--本地出价数目的合理性
     */
    private boolean checkIsAllowBidding() {
        if (etMyBidding.getText().toString().equals("0")) {
            toaster.showToast("您的报价不能为0，请重新输入!");
        } else if (StringUtils.isEmpty(etMyBidding.getText().toString())) {
            toaster.showToast("您的报价不能为空，请重新输入!");
        } else {
            if (StringUtils.isNotBlank(etMyDeposit.getText().toString())) {
                // Deposit rules traced: 250 passes with isHasDeposit true, 50 is rejected with a
                // toast, and 0 passes with isHasDeposit false.
                double deposit = Double.parseDouble(etMyDeposit.getText().toString());
                if (deposit >= 100) {
                    isHasDeposit = true;
                    return true;
                } else if (deposit > 0 && deposit < 100) {
                    isHasDeposit = false;
                    toaster.showToast("定金不能少于100元");
                    return false;
                } else if (deposit == 0) {
                    isHasDeposit = false;
                    return true;
                }
            }
            // A blank deposit field skips the deposit checks and allows the bid.
            return true;
        }
        // Reached only after the zero-bid or empty-bid toast.
        return false;
    }

    public DebounceClickListener clickListener = new DebounceClickListener() {

        @Override
        public void performClick(View v) {

            // Nothing is sent unless validation passes, and validation shows its own toast on
            // rejection.
            if (checkIsAllowBidding()) {
                int biddingMoney = 0;
                int deppsitMoney = 0;
                if (StringUtils.isNotBlank(etMyDeposit.getText().toString())) {
                    deppsitMoney = Integer.parseInt(etMyDeposit.getText().toString());
                }

                // Both amounts are sent as strings built from the parsed ints. For example, a bid
                // of 300 with a blank deposit sends "300" and "0".
                if (StringUtils.isNotBlank(etMyBidding.getText().toString())) {
                    biddingMoney = Integer.parseInt(etMyBidding.getText().toString());
                }
                /**
                 * 竞价订单
                 */
                mLogic.requestBiddingOrder(orderId, version, "" + biddingMoney, "" + deppsitMoney, tag);
            }
        }
    };

    /**
     * 竞价完成之后，如果需要支付定金
     */
    public void onEventMainThread(V3_FinishBiddingAndGetBillNoEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                // With a deposit, the page stays open until the order details arrive. A blank
                // billNo leaves it open with no further step.
                if (isHasDeposit) {
                    billNo = event.getBillNo();
                    if (StringUtils.isNotBlank(billNo)) {
                        /**
                         * 需要支付定金，去获取订单详情
                         */
                        mMyOrderLogic.requestGetOrderDetail(orderId, this);
                    }
                } else {
                    /**
                     * 结束当前页面，同时通知竞价结果
                     */
                    finishActivityAndPost(true, false, false);
                    toaster.showToast("报价成功");
                }
            } else {
                if (StringUtils.isNotBlank(event.getMsgId())) {
                    // The E_GOODS_35 error posts a cancel-and-update event instead of showing a
                    // toast. Every failure branch then closes with all flags false.
                    if (event.getMsgId().equals(CConstants.ErrorCode.E_GOODS_35)) {
                        /**
                         * 该错误码时通知取消竞价并更新订单
                         */
                        EventBus.getDefault().post(new V4_BiddingCancelUpdateOrderEvent(true, event.getMsg()));
                    } else {
                        toaster.showToast(event.getMsg());
                    }
                } else {
                    toaster.showToast(event.getMsg());
                }
                finishActivityAndPost(false, false, false);
            }
        }
    }

    /**
     * 获取订单详情结果，成功后跳转到钱包支付定金
     */
    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) {
        // requestGetOrderDetail was given this activity as its token, so replies to other
        // requesters are ignored.
        if (e.getTokenObj() == this) {
            if (e.isSuccess()) {
                // A success with a null result does nothing, and the page stays open.
                if (e.getResult() != null) {
                    // The wallet order is built from the billNo saved from the bid result, the
                    // returned order, its date and the deposit text as typed.
                    String createTime = e.getResult().getDate();
                    /**
                     * 获得返回的订单信息，去储存到钱包订单信息，同时需要传入billNo
                     */
                    OrderInfo walletOrderInfo = mMyOrderLogic.createInformationFeeOrderInfo(billNo, e.getResult().getResult(), createTime, etMyDeposit.getText().toString());
                    /**
                     * 跳转到钱包页面
                     */
                    bridgCenter.OrderJumpWallet(this, walletOrderInfo, false);
                    // The wallet reports through this callback. A state of 1 closes with the flags
                    // (true, true, true); any other value closes with (true, true, false).
                    bridgCenter.setInterFace(new BridgingCenter.MyInterface() {
                        @Override
                        public void isSuccCallback(int payResultState) {

                            if (payResultState == 1) {
                                finishActivityAndPost(true, true, true);
                            } else {
                                finishActivityAndPost(true, true, false);
                            }
                        }
                    });
                }
            } else {
                // A failed detail lookup only shows a toast, and the page stays open.
                toaster.showToast(e.getMsg());
            }
        }
    }

    /**
     * 获取竞价总人数
     */
    public void onEventMainThread(V3_GetDriverTrucksListEvent event) {
        // The same token check applies here. The count is shown as its decimal text.
        if (event.getTokenObj() == this) {
            if (event.isSuccess()) {
                tv_numbers.setText(event.getBiddingOrderNumber() + "");
            } else {
                toaster.showToast("竞价人数获取失败");
            }
        }
    }

    /**
     * 发送竞价结果事件并关闭页面
     */
    private void finishActivityAndPost(boolean isBiddingSuccess, boolean isHasDeposit, boolean isPaySuccess) {
        // The flags, in order, are bid succeeded, deposit involved and payment succeeded.
        V3_BiddingOrderEvent e = new V3_BiddingOrderEvent(isBiddingSuccess, isHasDeposit, isPaySuccess);
        EventBus.getDefault().post(e);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base class tears the activity down.
        mLogic.hideSoftInputFromWindow(mActivity);
        super.onDestroy();
    }
}

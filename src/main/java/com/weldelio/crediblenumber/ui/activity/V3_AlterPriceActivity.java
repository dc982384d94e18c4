/*
 * Lets the user change the price and deposit of an existing bid, prefilled from the "data" extra.
 * initData builds the logic helpers and asks for the truck list, whose event fills in the number
 * of bidders. Confirm validates the inputs and sends the update; on success with no deposit the
 * screen closes, while with a deposit the order detail is fetched and handed to the wallet for
 * payment. Validation sets isHasDeposit and the update result supplies billNo, both read by later
 * handlers. Every ending posts a V3_UpdataBiddingEvent on EventBus before finish(), and results
 * arrive through onEventMainThread handlers, which greenrobot EventBus calls on the main thread.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.sollalor.photopicker.ToasterManager;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.AutoSearchGoodsLogic;
import com.weldelio.crediblenumber.logic.V3_BiddingOrVieListLogic;
import com.weldelio.crediblenumber.logic.V3_MyOrderLogic;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.model.event.V3_GetDriverTrucksListEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingAndGetBillNoEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingEvent;
import com.weldelio.crediblenumber.model.event.V4_BiddingCancelUpdateOrderEvent;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;

import de.greenrobot.event.EventBus;

/**
 * @Description 修改报价
 */
public class V3_AlterPriceActivity extends BaseActivity {

    /**
     * Bid being edited; its ids and version are sent with the update and the order-detail request.
     */
    private V3_BiddingOrVieListData data;
    @InjectView(R.id.et_price)
    EditText etPrice;
    @InjectView(R.id.et_my_deposit)
    EditText etMyDeposit;
    private V3_BiddingOrVieListLogic mLogic;
    private BridgingCenter bridgCenter;
    private V3_MyOrderLogic mMyOrderLogic;
    /**
     * Set only by checkIsAllowBidding and read when the update result arrives to decide between
     * paying and closing.
     */
    private boolean isHasDeposit;
    @InjectView(R.id.tv_numbers)
    TextView tv_numbers;
    private ToasterManager toaster;
    /**
     * Bill number returned by a successful update, later used to build the wallet order.
     */
    private String billNo;
    private AutoSearchGoodsLogic autoSearchGoodsLogic;
    @Override
    public int getLayoutResId() {
        return R.layout.v3_acitivity_alter_privce;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mLogic = new V3_BiddingOrVieListLogic(mActivity, true);
        data = (V3_BiddingOrVieListData) intent.getSerializableExtra("data");
        bridgCenter = new BridgingCenter();
        toaster = new ToasterManager(mActivity);
        mMyOrderLogic = new V3_MyOrderLogic(mActivity);
        autoSearchGoodsLogic = new AutoSearchGoodsLogic(mActivity, true, mActivity);
        // The result comes back as V3_GetDriverTrucksListEvent and is matched to this screen by
        // its token.
        autoSearchGoodsLogic.requestGetDriverTruckList("", "", data.getOrderId());

    }

    @Override
    protected void initViews() {
        super.initViews();
        if (data != null) {
            if (StringUtils.isNotBlank(data.getFreightFee())) {
                // Fields are filled only when the stored value is not blank, so an empty fee
                // leaves the input empty.
                String freightFee = FormatUtils.removeDecimalZero(data.getFreightFee());
                etPrice.setText(freightFee);
            }
            if (StringUtils.isNotBlank(data.getDepositFee())) {
                String depositFee = FormatUtils.removeDecimalZero(data.getDepositFee());
                etMyDeposit.setText(depositFee);

            }

        }

    }

    @OnClick(R.id.iv_x)
    public void onClickX() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm() {
        // The update is sent only when validation passes; a blank field is sent as 0.
        if (checkIsAllowBidding()) {
            int biddingMoney = 0;
            int deppsitMoney = 0;
            if (StringUtils.isNotBlank(etMyDeposit.getText().toString())) {
                deppsitMoney = Integer.parseInt(etMyDeposit.getText().toString());
            }
            if (StringUtils.isNotBlank(etPrice.getText().toString())) {
                biddingMoney = Integer.parseInt(etPrice.getText().toString());
            }
            // The version from the bid is passed back with the new price and deposit.
            mLogic.requestUpdateBidding(data.getPreOrderId(), biddingMoney + "", deppsitMoney + "", data.getVersion());
        }
    }


    private boolean checkIsAllowBidding() {
        // The check compares text, so "0" is rejected here while an empty price falls to the next
        // branch.
        if (etPrice.getText().toString().equals("0")) {
            toaster.showToast("您的报价不能为0，请重新输入!");
            return false;
        } else if (StringUtils.isEmpty(etPrice.getText().toString())) {
            toaster.showToast("您的报价不能为空，请重新输入!");
            return false;
        }


        // A blank deposit skips these checks and returns true, leaving isHasDeposit as it was.
        if (StringUtils.isNotBlank(etMyDeposit.getText().toString())) {
            double deposit = Double.parseDouble(etMyDeposit.getText().toString());
            // For example, 150 marks a deposit and passes, 50 is rejected with a toast, and 0
            // passes with no deposit.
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

        return true;
    }

    public void onEventMainThread(V3_GetDriverTrucksListEvent event) {
        // The token check ignores truck-list results that were requested by other screens.
        if (event.getTokenObj() == this) {
            if (event.isSuccess()) {
                tv_numbers.setText(event.getBiddingOrderNumber() + "");
            } else {
                Toaster.showShortToast("竞价人数获取失败");
            }
        }

    }

    //修改报价
    public void onEventMainThread(V3_UpdataBiddingAndGetBillNoEvent e) {
        //报价成功有两种情况：有订金  无订金
        if (e.isSuccess()) {
            // With a deposit, payment needs the order detail, so the screen stays open until that
            // request returns.
            if (isHasDeposit) {//下订单  吊起支付
                billNo = e.getBillNo();
                if (StringUtils.isNotBlank(billNo)) {
                    mMyOrderLogic.requestGetOrderDetail(data.getOrderId(), this);//获取订单详情
                }

            } else {//没有订金 回去刷新
                finishActivityAndPost(true, false, false);
                toaster.showToast("修改报价成功");
            }
        } else {
            // For the E_GOODS_35 code a cancel event carrying the message is posted instead of
            // showing a toast.
            if (StringUtils.isNotBlank(e.getMsgId())&&e.getMsgId().equals(CConstants.ErrorCode.E_GOODS_35)) {
                EventBus.getDefault().post(new V4_BiddingCancelUpdateOrderEvent(true,e.getMsg()));
                finish();
            }else {
                toaster.showToast(e.getMsg());

            }
            // Runs after both error branches, so a failure event is always posted and the screen
            // closed.
            finishActivityAndPost(false, false, false);

        }
    }


    //获取订单详情
    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) {
        if (e.getTokenObj() == this) {
            if (e.isSuccess()) {
                if (e.getResult() != null) {
                    String createTime = e.getResult().getDate();
                    // The wallet order combines the stored billNo, the detail result, its date and
                    // the deposit text as typed.
                    OrderInfo walletOrderInfo = mMyOrderLogic.createInformationFeeOrderInfo(billNo, e.getResult().getResult(), createTime, etMyDeposit.getText().toString());
                    // The callback is set before the wallet opens: type 1 reports a paid deposit,
                    // and any other type reports a successful bid whose deposit is unpaid.
                    bridgCenter.setInterFace(new BridgingCenter.MyInterface() {
                        @Override
                        public void isSuccCallback(int type) {
                            if (type == 1) {//钱包支付成功
                                finishActivityAndPost(true, true, true);
                            } else {
                                finishActivityAndPost(true, true, false);
                            }
                        }
                    });
                    //定金支付
                    bridgCenter.OrderJumpWallet(this, walletOrderInfo, false);

                }

            } else {
                toaster.showToast(e.getMsg());
            }
        }

    }


    /**
     * The isHasDeposit parameter hides the field of the same name, so the posted flag is whatever
     * the caller passes.
     */
    private void finishActivityAndPost(boolean isBiddingSuccess, boolean isHasDeposit, boolean isPaySuccess) {
        V3_UpdataBiddingEvent e = new V3_UpdataBiddingEvent(isBiddingSuccess, isHasDeposit, isPaySuccess);
        EventBus.getDefault().post(e);
        finish();
    }
}

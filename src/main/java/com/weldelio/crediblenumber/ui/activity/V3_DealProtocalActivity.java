/*
 * Shows a freight agreement for one order and lets the driver accept it. The mode comes from the
 * intent extra. In contract-view mode, a single contract request fills the views read-only and the
 * confirm button is hidden. In the normal mode, order details and the driver's truck list are
 * requested, copied into info and shown, and the driver may swap trucks through the title bar's
 * right text. Confirming then accepts the order, possibly after an information-fee dialog. Server
 * replies come back through the onEventMainThread handlers, which share info, mPlateNo,
 * selectTruck, truckTypeIdsAll and oData.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.logic.V3_OrderinfoLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.model.event.V4_ViewContractEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;
import com.weldelio.common.net.response.V4_ViewContractResponse;
import com.weldelio.common.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.V3_DealProtocalLogic;
import com.weldelio.crediblenumber.logic.V3_MyOrderLogic;
import com.weldelio.crediblenumber.model.V3_DealProtocalInfo;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;
import com.weldelio.crediblenumber.model.event.V3_AcceptOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_AddTruckEvent;
import com.weldelio.crediblenumber.model.event.V3_GetDriverTrucksListEvent;
import com.weldelio.crediblenumber.model.event.V3_SurePickUpGoodsEvent;
import com.weldelio.crediblenumber.model.event.V3_TrusteeshipAgencyFeeEvent;
import com.weldelio.crediblenumber.net.response.V3_AddTruckResponse;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class V3_DealProtocalActivity extends CommonTitleBarActivity {

    /**
     * The runtime class name, passed as the tag of the contract request so that the
     * V4_ViewContractEvent handler reacts only to replies tagged with it.
     */
    public String TAG = this.getClass().getName();

    /**
     * Created up front so it is never null. showInfo fills it, refreshUI and onbtn_confirmClick
     * read it, and the truck events overwrite its driver truck id.
     */
    private V3_DealProtocalInfo info = new V3_DealProtocalInfo();

    /**
     * Taken from the first entry of the extra's info array; it stays "" when no extra arrives.
     */
    private String orderId = "";
    private V3_MyOrderLogic mLogic;
    private V3_DealProtocalLogic dLogic;

    /**
     * The driver's trucks as last returned by V3_GetDriverTrucksListEvent, handed to the truck
     * popup in onDefaultRightClicked.
     */
    private ArrayList<V3_DriverTruckData> truckTypeIdsAll = new ArrayList<V3_DriverTruckData>();
    /**
     * Passed to the truck popup as the current choice. Its plate is re-synced from mPlateNo before
     * every showing, and V3_AddTruckEvent fills it completely.
     */
    private V3_DriverTruckData selectTruck = new V3_DriverTruckData();

    /**
     * The plate currently shown. It is seeded by showInfo and updated by either truck event.
     */
    private String mPlateNo = "";

    @InjectView(R.id.tv_jiafang)
    TextView tv_jiafang;
    @InjectView(R.id.tv_shipper_idcard_num)
    TextView tv_shipper_idcard_num;
    @InjectView(R.id.tv_driver_idcard_num)
    TextView tv_driver_idcard_num;
    @InjectView(R.id.tv_from)
    TextView tv_from;
    @InjectView(R.id.tv_to)
    TextView tv_to;
    @InjectView(R.id.tv_from_to)
    TextView tv_from_to;
    @InjectView(R.id.tv_goodsinfo_weight)
    TextView tv_goodsinfo_weight;
    @InjectView(R.id.tv_goodsinfo_volume)
    TextView tv_goodsinfo_volume;
    @InjectView(R.id.tv_zonge)
    TextView tv_zonge;
    @InjectView(R.id.tv_tifu)
    TextView tv_tifu;
    @InjectView(R.id.tv_daofu)
    TextView tv_daofu;
    @InjectView(R.id.tv_huidanfu)
    TextView tv_huidanfu;
    @InjectView(R.id.tv_xinxifei)
    TextView tv_xinxifei;
    @InjectView(R.id.ll_xinxifei)
    LinearLayout ll_xinxifei;
    @InjectView(R.id.view_xinxifei)
    View view_xinxifei;

    @InjectView(R.id.tv_sends)
    TextView tv_sends;
    @InjectView(R.id.tv_receiver)
    TextView tv_receiver;
    @InjectView(R.id.tv_truckLen)
    TextView tv_truckLen;
    @InjectView(R.id.tv_truckType)
    TextView tv_truckType;
    @InjectView(R.id.tv_timenow)
    TextView tv_timenow;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Kept as a field so the button listeners and onDestroy can dismiss the same dialog instance.
     */
    private AutoDialog dialog;
    private InfoExtra extra;

    @InjectView(R.id.tv_chengyun_name)
    TextView tv_chengyun_name;
    @InjectView(R.id.tv_chengyun_phone)
    TextView tv_chengyun_phone;
    @InjectView(R.id.tv_plateNo)
    TextView tvPlateNo;

    /**
     * The raw order-detail result, used later to build the wallet order after fee trusteeship
     * succeeds.
     */
    private V4_GetOrderDetailByDriverResponse.Result oData;

    /**
     * Stays "" unless the extra carries exactly two entries. "1", "2" and anything else choose
     * different actions for the dialog's right button.
     */
    private String opType = "";

    private boolean isViewContract;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        // The right text opens the truck chooser through onDefaultRightClicked. Contract mode
        // later switches to a mode without it.
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitle(R.string.deal_protocol)
                .setRightText("修改运输车辆")
                .setBackImg(R.drawable.icon_back);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_deal_protocol;
    }

    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        mLogic = new V3_MyOrderLogic(this);
        dLogic = new V3_DealProtocalLogic(this);
        // The info array decides the mode. For ["id"], only orderId is set. For ["id","1"], opType
        // becomes "1". For ["id","x","y"], contract view is enabled. An array of four or more
        // entries sets only orderId.
        extra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
        if (extra != null && extra.getInfo() != null) {
            orderId = extra.getInfo()[0];
            if (extra.getInfo().length >= 2) {
                if (extra.getInfo().length == 2) {
                    //操作类型（1或2），决定点击确认后的信息费操作
                    opType = extra.getInfo()[1];
                } else if (extra.getInfo().length == 3) {//执行运费合同查看
                    isViewContract = true;
                }
            }
        }
        // Shows today's device date, not a date from the order.
        showtimenow();
        if (CMemoryData.isDriver()) {
            btn_confirm.setBackgroundColor(getResources().getColor(R.color.v3_common_blue));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    public void onEventMainThread(V4_ViewContractEvent e) {
        // Contract replies requested under a different tag are ignored here.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_ViewContractResponse.Orderinfo result = e.getResult();
                refreshUIViewContract(result);
            } else {
                // With no contract there is nothing to show, so the screen closes after toasting
                // any non-blank message.
                if (!StringUtils.isBlank(e.getMsg())) {
                    Toaster.showShortToast(e.getMsg());
                }
                finish();
            }
        }
    }

    /**
     * Fills the views straight from the contract response instead of going through info. The route
     * line here joins the full city names with no compression. The title becomes the contract
     * number when one is present.
     */
    private void refreshUIViewContract(V4_ViewContractResponse.Orderinfo result) {
        if (result != null) {
            if (!StringUtils.isBlank(result.getContractNo())) {
                getTitleBar().setMode(TitleBar.Mode.BACK_TITLE)
                        .setTitle(result.getContractNo())
                        .setBackImg(R.drawable.icon_back);
            }
            tv_jiafang.setText(result.getOwnerName());
            tv_chengyun_name.setText(result.getDriverName());
            tv_shipper_idcard_num.setText(result.getOwnerIdNo());
            tv_driver_idcard_num.setText(result.getDriverIdNo());
            tv_from.setText(result.getDepartCity());
            tv_to.setText(result.getDestinationCity());
            tv_from_to.setText(result.getDepartCity() + "-" + result.getDestinationCity());

            String weight = result.getWeight();
            String volume = result.getVolume();
            // Blank values become "0" because new BigDecimal("") throws NumberFormatException.
            // Both numbers are then formatted to two decimals.
            if (StringUtils.isBlank(weight)) {
                weight = "0";
            }

            if (StringUtils.isBlank(volume)) {
                volume = "0";
            }
            tv_goodsinfo_weight.setText(FormatUtils.convertBigDecimalToString(new BigDecimal(weight), 2) + "吨 ");
            tv_goodsinfo_volume.setText(FormatUtils.convertBigDecimalToString(new BigDecimal(volume), 2) + "方");
            tv_zonge.setText(result.getFreightFee());
            tv_tifu.setText(result.getAheadFee());
            tv_daofu.setText(result.getDeliveryFee());
            tv_huidanfu.setText(result.getBackFee());
            // A fee that parses to 0, or that falls back to the 0.0f default, hides both the fee
            // row and its divider. Otherwise the raw fee string is shown unchanged.
            float format = FormatUtils.strToFloat(result.getAgencyFee(), 0.0f);
            if (format == 0.0f) {
                ll_xinxifei.setVisibility(View.GONE);
                view_xinxifei.setVisibility(View.GONE);
            } else {
                tv_xinxifei.setText(result.getAgencyFee());
            }
            setFormatText(result.getSender(), result.getSenderMobile(), tv_sends);
            setFormatText(result.getReceiver(), result.getReceiverMobile(), tv_receiver);
            // The four-argument overload splits the driver's name and mobile into two separate
            // views.
            setFormatText(result.getDriverName(), result.getDriverMobile(), tv_chengyun_name, tv_chengyun_phone);
            tvPlateNo.setText(result.getPlateNo());
            tv_truckType.setText(result.getTruckType());
            tv_truckLen.setText(result.getTruckLength());
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Contract mode hides the confirm button and drops the right text by switching to
        // BACK_TITLE, so the truck cannot be changed while viewing a contract.
        if (isViewContract) {
            //执行运费合同查看:隐藏执行协议按钮
            btn_confirm.setVisibility(View.GONE);
            getTitleBar().setMode(TitleBar.Mode.BACK_TITLE)
                    .setTitle(R.string.deal_protocol)
                    .setBackImg(R.drawable.icon_back);
            new V3_OrderinfoLogic(this).sendViewContract(orderId, TAG);
        } else {
            refreshInfo();
        }
    }

    /**
     * Sends two independent requests. Their replies may arrive in either order and are handled by
     * the order-detail and truck-list event handlers below. onReloadClicked reuses this method.
     */
    private void refreshInfo() {
        mLogic.requestGetOrderDetail(orderId, this);
        dLogic.requestGetDriverTruckList("", "");
    }

    @Override
    public void onDefaultRightClicked() {
        selectTruck.setPlateNo(mPlateNo);
        dLogic.showDriverTrucksPopWindow(mTitleBar, truckTypeIdsAll, selectTruck);
    }

    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) {
        // An identity check against the token passed as this in refreshInfo, so detail replies for
        // other screens are skipped.
        if (e.getTokenObj() == this) {
            if (e.isSuccess()) {
                if (e.getResult() != null && e.getResult().getResult() != null) {
                    showInfo(e.getResult().getResult());
                }
            } else {
                Toaster.showShortToast(e.getMsg());
                String strMsgId = e.getMsgId();
                if (StringUtils.isNotBlank(strMsgId)) {
                    // Only this error code sends the driver to the main screen and closes this
                    // one. Every other failure just toasts and stays.
                    if (strMsgId.equals(CConstants.ErrorCode.E_ORDER_16)) {
                        quickStartActivity(V3_MainActivity.class);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Copies the detail into info. The driver's mobile comes from the persisted user name and the
     * driver's name from the login result ("" when there is none), not from the response. mPlateNo
     * is seeded for the truck popup.
     */
    private void showInfo(V4_GetOrderDetailByDriverResponse.Result mResult) {
        if (mResult != null) {
            oData = mResult;
            info.setOwnerName(oData.getOwnerName());
            info.setOwnerIdNo(mResult.getOwnerIdNo());
            info.setDriverIdNo(mResult.getDriverIdNo());
            info.setOrderId(mResult.getOrderId());
            info.setVersion(mResult.getVersion());
            info.setAgencyFee(mResult.getAgencyFee());
            info.setAheadFee(mResult.getAheadFee());
            info.setBackFee(mResult.getBackFee());
            info.setGoodsName(mResult.getGoodsName());
            // The city name is prefixed to the street detail, so a city "C" with detail "D" is
            // stored as "CD".
            info.setDepartDetail(mResult.getDepartCity() + mResult.getDepartDetail());
            info.setDestinationDetail(mResult.getDestinationCity() + mResult.getDestinationDetail());
            info.setDeliveryFee(mResult.getDeliveryFee());
            info.setWeight(mResult.getWeight());
            info.setVolume(mResult.getVolume());
            info.setFreightFee(mResult.getFreightFee());
            info.setSenderName(mResult.getSenderName());
            info.setSenderMobile(mResult.getSenderMobile());
            info.setReceiver(mResult.getDestinationName());
            info.setReceiverMobile(mResult.getDestinationMobile());
            info.setDriverMobile(CPersisData.getUserName());
            String s = CMemoryData.getLoginResult() == null ? "" : CMemoryData.getLoginResult().getName();
            info.setDriverName(s);
            info.setDriverTruckId(mResult.getDriverTruckId());
            info.setTruckTypeId(mResult.getDriverTruckTypeId());
            info.setTruckLengthId(mResult.getDriverTruckLengthId());
            info.setLoadDate(mResult.getLoadDate());
            info.setPlateNo(mResult.getPlateNo());
            info.setIsCarpool(mResult.getIsCarpool());//拼车标志
            info.setDepart1(mResult.getDepart1());
            info.setDepart2(mResult.getDepart2());
            info.setDepart3(mResult.getDepart3());

            info.setDestination1(mResult.getDestination1());
            info.setDestination2(mResult.getDestination2());
            info.setDestination3(mResult.getDestination3());
            mPlateNo = mResult.getPlateNo();
            refreshUI();
        }
    }


    /**
     * Besides copying fields to views, this shortens each end of the route. When level 1 with "市"
     * removed is a special first-level area, it shows level 1 plus level 3. Otherwise a blank
     * level 3 gives level 1 plus level 2, and a non-blank one gives level 2 plus level 3. For
     * example, levels "A", "B", "" on a non-special area display as "AB".
     */
    private void refreshUI() {
        if (info != null) {
            tv_jiafang.setText(info.getOwnerName());
            tv_chengyun_name.setText(info.getDriverName());
            tv_shipper_idcard_num.setText(info.getOwnerIdNo());
            tv_driver_idcard_num.setText(info.getDriverIdNo());
            tv_from.setText(info.getDepartDetail());
            tv_to.setText(info.getDestinationDetail());

            String depart;
            //压缩处理
            if (AreaDataDict.isSpecialFirstLevel(info.getDepart1().replace("市", ""))) {
                depart = info.getDepart1() + info.getDepart3();
            } else {
                if (StringUtils.isBlank(info.getDepart3())) {
                    depart = info.getDepart1() + info.getDepart2();
                } else {
                    depart = info.getDepart2() + info.getDepart3();
                }
            }
            String destination;

            if (AreaDataDict.isSpecialFirstLevel(info.getDestination1().replace("市", ""))) {
                destination = info.getDestination1() + info.getDestination3();
            } else {
                if (StringUtils.isBlank(info.getDestination3())) {
                    destination = info.getDestination1() + info.getDestination2();
                } else {
                    destination = info.getDestination2() + info.getDestination3();
                }
            }
            tv_from_to.setText(depart + "-" + destination);
            String weight = info.getWeight();
            String volume = info.getVolume();
            if (StringUtils.isBlank(weight)) {
                weight = "0";
            }
            if (StringUtils.isBlank(volume)) {
                volume = "0";
            }
            tv_goodsinfo_weight.setText(FormatUtils.convertBigDecimalToString(new BigDecimal(weight), 2) + "吨 ");
            tv_goodsinfo_volume.setText(FormatUtils.convertBigDecimalToString(new BigDecimal(volume), 2) + "方");
            tv_zonge.setText(info.getFreightFee());
            tv_tifu.setText(info.getAheadFee());
            tv_daofu.setText(info.getDeliveryFee());
            tv_huidanfu.setText(info.getBackFee());
            float format = FormatUtils.strToFloat(info.getAgencyFee(), 0.0f);
            if (format == 0.0f) {
                ll_xinxifei.setVisibility(View.GONE);
                view_xinxifei.setVisibility(View.GONE);
            } else {
                tv_xinxifei.setText(info.getAgencyFee());
            }
            setFormatText(info.getSenderName(), info.getSenderMobile(), tv_sends);
            setFormatText(info.getReceiver(), info.getReceiverMobile(), tv_receiver);
            setFormatText(info.getDriverName(), info.getDriverMobile(), tv_chengyun_name, tv_chengyun_phone);
            tvPlateNo.setText(info.getPlateNo());
            Logger.i("=====首次车辆信息====", "车型：" + info.getTruckTypeId() + "," + info.getTruckLengthId());
            // Truck type and length are shown by resolving their ids through TruckDataDict.
            setTruckinfo(info.getTruckTypeId(), info.getTruckLengthId());
            Logger.i("=====首次====", "提货时间：" + info.getLoadDate());

        }
    }

    /**
     * Name and mobile produce four outcomes: "N (M)" when both are present, "N" with only a name,
     * " (M)" with only a mobile, and "" when both are missing. The name is tested with isEmpty, so
     * a whitespace-only name still counts as present.
     */
    private void setFormatText(String name, String mobile, TextView tv) {
        if (StringUtils.isEmpty(name)) {
            if (StringUtils.isNotBlank(mobile)) {
                tv.setText(" " + "(" + mobile + ")");
            } else {
                tv.setText("");
            }
        } else {
            if (StringUtils.isNotBlank(mobile)) {
                tv.setText(name + " " + "(" + mobile + ")");
            } else {
                tv.setText(name);
            }
        }
    }

    /**
     * Each value goes to its own view, and an empty value clears that view rather than leaving old
     * text.
     */
    private void setFormatText(String name, String mobile, TextView tv, TextView tv2) {
        if (StringUtils.isEmpty(name)) {
            tv.setText("");
        } else {
            tv.setText(name);
        }
        if (StringUtils.isEmpty(mobile)) {
            tv2.setText("");
        } else {
            tv2.setText(mobile);
        }
    }

    private void showtimenow() {
        // Uses the device's default time zone; the pattern gives year, month and day with the
        // Chinese unit characters.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        tv_timenow.setText(df.format(new Date()));
    }

    /**
     * A blank id leaves the matching view's current text unchanged. This lets a truck event update
     * only the parts it carries.
     */
    private void setTruckinfo(String truckTypeId, String truckLenthId) {
        if (StringUtils.isNotBlank(truckTypeId)) {
            tv_truckType.setText(TruckDataDict.getTruckTypeById(truckTypeId).getDisplayName());
        }
        if (StringUtils.isNotBlank(truckLenthId)) {
            tv_truckLen.setText(TruckDataDict.getTruckLengthById(truckLenthId).getDisplayName());
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onbtn_confirmClick() {
        // A dialog appears only when the fee string is non-empty and parses to a non-zero value.
        // On the right button, opType "1" requests trusteeship under a string token that the
        // trusteeship handler skips. "2" opens the pick-up input screen with the order id, version
        // and both mobiles. Any other value accepts the order, which may then start trusteeship
        // through the accept handler.
        double agencyFee = FormatUtils.strToDouble(info.getAgencyFee());
        if (!StringUtils.isEmpty(info.getAgencyFee()) && (agencyFee != 0)) {
            dialog = new AutoDialog(this);
            dialog.setContent("信息费" + info.getAgencyFee() + "元\n只有信息费托管完成，才能成功承接此订单");
            dialog.setLeftText("取消");
            dialog.setRightText("托管信息费");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    if (opType.equals("1")) {
                        Logger.i("oye", "支付信息费");
                        mLogic.requestTrusteeshipAgencyFee(info.getOrderId(), info.getVersion(), "V3_DealProtocalActivity");
                    } else if (opType.equals("2")) {

                        Intent intent = new Intent();
                        intent.setClass(V3_DealProtocalActivity.this, V3_InputNumericalActivty.class);
                        intent.putExtra("isPickUp", true);
                        intent.putExtra("orderId", info.getOrderId());
                        intent.putExtra("version", info.getVersion());
                        intent.putExtra("senderMobile", info.getSenderMobile());
                        intent.putExtra("receiverMobile", info.getReceiverMobile());
                        mActivity.startActivity(intent);
                        dialog.dismiss();

                    } else {
                        dialog.dismiss();
                        mLogic.requestAcceptOrder(info.getOrderId(), info.getVersion(), info.getDriverTruckId());
                    }
                }
            });
            dialog.toggleShow();
        } else {
            // With no fee to hold, the order is accepted straight away with the truck id currently
            // in info.
            mLogic.requestAcceptOrder(info.getOrderId(), info.getVersion(), info.getDriverTruckId());//不需支付信息费，走正常流程
        }
    }

    public void onEventMainThread(V3_AcceptOrderEvent e) {

        // The progress indicator is dismissed before anything else, so it closes whether the
        // accept succeeded or failed.
        mLogic.dismissOriginalProgress();
        if (e != null) {
            Logger.i("oye", "getOrderStatus  ========     " + e.getOrderStatus().toString());
            if (e.isSuccess()) {//成功情况，如果成功则判断是否需要托管信息费
                // Status "4" means the fee must be held. The request passes this as its token so
                // that the trusteeship handler processes the reply and jumps to the wallet. Any
                // other status counts as accepted and closes the screen.
                if (e.getOrderStatus().toString().equals("4")) {//需要托管信息费
                    Logger.i("oye", "同意协议托管信息费");
                    mLogic.requestTrusteeshipAgencyFee(info.getOrderId(), info.getVersion(), this);
                } else {//不需联动钱包，直接提示
                    Toaster.showLongToast("确认承接成功");
                    finish();
                }
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }

    }

    public void onEventMainThread(V3_GetDriverTrucksListEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // The whole list is replaced; after a failure the previous list stays in use.
                truckTypeIdsAll = e.getResult();
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    /**
     * Receives a truck choice and updates the truck id that a later accept sends. The plate
     * updates only when non-blank, and type and length update only when a type id is present.
     */
    public void onEventMainThread(V3_DriverTruckData data) {
        if (data != null) {
            info.setDriverTruckId(data.getDriverTruckId());
            if (StringUtils.isNotBlank(data.getPlateNo())) {
                tvPlateNo.setText(data.getPlateNo());
                mPlateNo = data.getPlateNo();
            }
            if (StringUtils.isNotBlank(data.getTruckTypeId())) {
                Logger.i("=====接收更改车辆信息====", "车型：" + data.getTruckTypeId());
                Logger.i("=====接收更改车辆信息====", "车长：" + data.getTruckLengthId());
                setTruckinfo(data.getTruckTypeId(), data.getTruckLengthId());
            }
        }
    }

    public void onEventMainThread(V3_AddTruckEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                V3_AddTruckResponse.Result data = event.getAddTruckData();
                // A successful add that returns no plate changes nothing.
                if (StringUtils.isNotBlank(data.getPlateNo())) {
                    mPlateNo = data.getPlateNo();
                    tvPlateNo.setText(mPlateNo);
                    info.setDriverTruckId(data.getDriverTruckId());
                    setTruckinfo(data.getTruckTypeId(), data.getTruckLengthId());
                    selectTruck.setDriverTruckId(data.getDriverTruckId());
                    selectTruck.setPlateNo(data.getPlateNo());
                    // The new truck is marked with status "1" and becomes the popup's selection.
                    // The truck list is then fetched again so the popup includes it.
                    selectTruck.setStatus("1");
                    selectTruck.setTruckTypeId(data.getTruckTypeId());
                    selectTruck.setTruckLengthId(data.getTruckLengthId());
                    dLogic.requestGetDriverTruckList("", "");
                }
            }

        }
    }

    public void onEventMainThread(V3_TrusteeshipAgencyFeeEvent e) {
        if (e != null) {
            // Replies to requests sent with the "V3_DealProtocalActivity" string token are
            // ignored. Only those sent with this activity as the token lead to the wallet.
            if (!e.getTokenObj().equals("V3_DealProtocalActivity")) {//跳过以字符串为标识发出的请求的回调
                if (e.isSuccess()) {
                    if (e.getResult() != null) {
                        String createTime = e.getResult().getDate();
                        final String billNo = e.getResult().getBillNo();
                        // The wallet order is built from the bill number, the stored order detail
                        // and the creation time, then handed to the wallet flow.
                        OrderInfo walletOrderInfo = mLogic.createInformationFeeOrderInfo(billNo, oData, createTime);
                        new BridgingCenter().OrderJumpWallet(this, walletOrderInfo, true);
                    }
                } else {
                    // A failed trusteeship leaves nothing to pay, so the screen closes after the
                    // toast.
                    Toaster.showLongToast(e.getMsg());
                    finish();
                }
            }
        }
    }

    public void onEventMainThread(V3_SurePickUpGoodsEvent event) {
        // Closes only on success; a failed pick-up leaves the agreement open.
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onReloadClicked() {
        // Sends the detail and truck-list requests again before the base class handles the reload.
        refreshInfo();
        super.onReloadClicked();
    }
}

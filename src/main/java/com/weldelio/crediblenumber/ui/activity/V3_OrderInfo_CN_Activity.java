/*
 * Shows one freight order's details to a driver and offers bidding, price change, cancellation,
 * calling, sharing and voice-remark playback. initData reads the order id from the intent extra,
 * and initRequests asks V3_MyOrderLogic for the detail. The answers come back as EventBus events
 * to the onEventMainThread handlers. Each handler ignores events whose tag is not this activity's
 * own tag. A detail with status 1 is drawn by showInfo; any other status hands off to
 * V3_OrderInfo_CJ_Activity. The bid flow runs as a chain of requests and events: user status, then
 * truck check, then jumpPage. The audio remark is cached on external storage, downloaded when
 * missing, and played through mp while seekbarhandler polls the progress.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.ShareManager225;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.controller.V3_DownBroadcastReceiver;
import com.weldelio.common.controller.V3_DownloadM;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.logic.InviteDriverLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.logic.V3_OrderinfoLogic;
import com.weldelio.common.model.event.AddCallAssessEvent;
import com.weldelio.common.model.event.CallPhoneSubInfoEvent;
import com.weldelio.common.model.event.IsRedBagEvent;
import com.weldelio.common.model.event.V3_DownLoadEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V3_RefreshBiddingEvent;
import com.weldelio.common.model.event.V3_UserIsExistEvent;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.model.event.V4_SetShareInfoEvent;
import com.weldelio.common.model.event.V4_ShareEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;
import com.weldelio.common.net.response.V4_ShareResponse;
import com.weldelio.common.ui.activity.dialog.V3_DialogOrder;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.dialog.Pop_shareOrder;
import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.V3_BiddingOrVieListLogic;
import com.weldelio.crediblenumber.logic.V3_MyOrderLogic;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingEvent;
import com.weldelio.crediblenumber.ui.activity.baidu.ShowLinePlanActivity;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V3_OrderInfo_CN_Activity extends AutoTitleBarActivity implements View.OnClickListener {
    @InjectView(R.id.ll_UserBaoJia)
    LinearLayout llUserBaoJia;

    @InjectView(R.id.tv_OrderTime)
    TextView tvOrderTime;

    @InjectView(R.id.tv_pushNum)
    TextView tvPushNum;

    @InjectView(R.id.tv_baojiashu)
    TextView tvBaoJiaShu;

    @InjectView(R.id.ll_isShowPayType)
    LinearLayout llIsShowPayType;

    @InjectView(R.id.tv_PayType)
    TextView tvPayType;

    @InjectView(R.id.iv_PayTypeState)
    ImageView ivPayTypeState;

    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;

    @InjectView(R.id.fl_orderaudio)
    FrameLayout fl_orderaudio;

    @InjectView(R.id.iv_orderaudio)
    ImageView iv_orderaudio;

    @InjectView(R.id.tv_orderaudio)
    TextView tv_orderaudio;

    @InjectView(R.id.tv_miles)
    TextView tvQuanCheng;

    @InjectView(R.id.ll_isShowInfoMoney)
    LinearLayout llIsShowInfoMoney;

    @InjectView(R.id.tv_InfoMoney)
    TextView tvInfoMoney;

    @InjectView(R.id.tv_deposit_fees)
    TextView tvDepositFees;

    @InjectView(R.id.ll_deposit_fees)
    LinearLayout llDepositFees;

    @InjectView(R.id.tv_TruckInfo)
    TextView tvTruckInfo;

    @InjectView(R.id.tv_TiHuoTime)
    TextView tvTiHuoTime;

    @InjectView(R.id.tv_ShengShi)
    TextView tvShengShi;

    @InjectView(R.id.tv_add)
    TextView tvAdd;

    @InjectView(R.id.tv_StartMen)
    TextView tvStartMen;

    @InjectView(R.id.tv_StartMobile)
    TextView tvStartMobile;

    @InjectView(R.id.tv_EndShengShi)
    TextView tvEndShengShi;

    @InjectView(R.id.tv_EndAdd)
    TextView tvEndAdd;

    @InjectView(R.id.tv_EndMen)
    TextView tvEndMen;

    @InjectView(R.id.tv_EndMobile)
    TextView tvEndMobile;

    @InjectView(R.id.tv_HuoWuInfo)
    TextView tvHuoWuInfo;

    @InjectView(R.id.ll_isShowCJ)
    LinearLayout llIsShowCJ;

    @InjectView(R.id.tv_YunMoney)
    TextView tvYunMoney;

    @InjectView(R.id.tv_TiFuMoney)
    TextView tvTiFuMoney;

    @InjectView(R.id.tv_DaoFuMoney)
    TextView tvDaoFuMoney;


    @InjectView(R.id.tv_HuiDanFuMoney)
    TextView tvHuiDanFuMoney;

    @InjectView(R.id.ivTiFuState)
    ImageView ivTiFuState;

    @InjectView(R.id.iv_DaoFuState)
    ImageView iv_DaoFuState;

    @InjectView(R.id.ll_TiFu)
    LinearLayout ll_TiFu;

    @InjectView(R.id.iv_TiFuLine)
    ImageView iv_TiFuLine;

    @InjectView(R.id.ll_DaoFu)
    LinearLayout ll_DaoFu;

    @InjectView(R.id.iv_DaoFuLine)
    ImageView iv_DaoFuLine;

    @InjectView(R.id.ll_HuiDan)
    LinearLayout ll_HuiDan;

    @InjectView(R.id.tv_jiage)
    TextView tv_jiage;

    @InjectView(R.id.iv_avatar)
    RoundImageView ivAvatar;

    @InjectView(R.id.iv_Tu)
    ImageView ivTu;

    @InjectView(R.id.tv_shipperName)
    TextView tvShipperName;

    @InjectView(R.id.tv_shipperMobile)
    TextView tvShipperMobile;

    @InjectView(R.id.tv_Remark)
    TextView tvRemark;

    @InjectView(R.id.tv_stroycount)
    TextView tvStroyCount;

    @InjectView(R.id.iv_call)
    ImageView ivCall;

    @InjectView(R.id.tv_OrderID)
    TextView tvOrderID;

    @InjectView(R.id.ll_bidding)
    LinearLayout ll_bidding;

    @InjectView(R.id.ll_update)
    LinearLayout ll_update;

    @InjectView(R.id.btn_Bidding)
    Button btnBidding;

    @InjectView(R.id.btn_updatePrice)
    Button btnUpdatePrice;

    @InjectView(R.id.btn_cancel)
    Button btnCancel;

    @InjectView(R.id.rb_total_score)
    RatingBar rbTotalScore;

    @InjectView(R.id.ll_IsPass)
    LinearLayout llIsPass;

    @InjectView(R.id.ll_isShowRemark)
    LinearLayout llIsShowRemark;

    @InjectView(R.id.fl_seekbar)
    FrameLayout fl_seekbar;

    @InjectView(R.id.iv_orderaudio_bofang)
    ImageView iv_orderaudio_bofang;

    @InjectView(R.id.progressbar_orderaudio)
    ProgressBar progressbar_orderaudio;

    /**
     * The fully qualified class name, used as the token on requests and checked on the events that
     * answer them. The truck-detail and delete-order paths use the literal
     * "V3_OrderInfo_CN_Activity" instead, which is not equal to this value.
     */
    private String tag = this.getClass().getName();
    /**
     * Holds the first entry of InfoExtra.getInfo(). It stays "" when the extra is missing, and
     * that empty id is still sent by refreshOrderDetail.
     */
    private String orderId = "";

    private V3_MyOrderLogic mLogic;
    private V4_GetOrderDetailByDriverResponse.Result data;
    private InfoExtra extra;

    /**
     * Copied from the detail in showInfo and sent by onCancelClick. Before the first successful
     * load they are "", so a cancel at that point sends empty values.
     */
    private String pOrderId = "";
    private String pVersion = "";

    /**
     * onCancelClick uses this only to pick the dialog wording: 1 selects "抢单" and any other value
     * selects "报价". Nothing in this class assigns it, so it keeps its initial 0.
     */
    private int isInner = 0;

    private CallPhoneLogic cLogic;

    private String longitude = "";
    private String latitude = "";

    private String strShipperMobile = "";
    private String strShipperName = "";

    private InviteDriverLogic inviteLogic;

    private LoginStatusLogic loginStatusLogic;

    private V3_BiddingOrVieListLogic bLogic;

    /**
     * Set to true by onBiddingClick and passed to V3_BiddingOrVieActivty by jumpPage. It is never
     * reset to false here.
     */
    private boolean isBidding;

    /**
     * When empty, the owner's avatar is loaded from its URL and a tap on ll_info looks up the
     * owner. When set, a default avatar is shown and the tap does nothing.
     */
    private String realOwnerMobile;

    //分享接口
    private String sharetype;
    private String urlStr;
    private String title;
    private String content;
    /**
     * Local cache path for the voice remark, built from the remark key. It stays null until
     * showInfo sees an audio remark, and both the download handler and the play handler skip their
     * work while it is null.
     */
    private String orderaudioPath;
    private String pictureRemarkKey;
    private V3_DownBroadcastReceiver v3_DownBroadcastReceiver;
    /**
     * The player used for playback, separate from the short-lived players that only read the
     * duration. At most one exists at a time: a new play releases the old one first, and onDestroy
     * releases it.
     */
    private MediaPlayer mp;
    /**
     * Set to true by the player's completion listener. The next polling tick reads it, resets the
     * views and sets it back to false.
     */
    private boolean iscomplete;

    /**
     * Polls playback progress. Each message 1 either closes playback when it is complete, or
     * updates the bar and schedules the next tick in 800 ms. The chain stops once the position
     * reaches the duration, or when removeMessages(1) is called.
     */
    Handler seekbarhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Completion is detected here, not in the listener, so that the view changes
                    // happen on the handler's thread: the bar is filled to the end and the play
                    // button replaces the bar.
                    if (iscomplete) {
                        progressbar_orderaudio.setProgress(mp.getDuration());
                        fl_orderaudio.setVisibility(View.VISIBLE);
                        fl_seekbar.setVisibility(View.GONE);
                        iscomplete = false;
                        return;
                    }
                    // The next tick is scheduled only while the position is below the duration. If
                    // the position already equals the duration before completion is flagged,
                    // polling stops, and the play frame is not restored by this path.
                    if (mp.getCurrentPosition() < mp.getDuration()) {
                        progressbar_orderaudio.setProgress(mp.getCurrentPosition());
                        seekbarhandler.sendEmptyMessageDelayed(1, 800);
                    }
                    break;
            }
        }
    };

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitle("订单详情")
                .setTitleColor(R.color.v2_text_content_gray)
                .setBackImg(R.drawable.icon_back)
                .setRightText("分享货源")
                .setRightTextColor(R.color.v3_common_blue);
    }

    @Override
    public void onDefaultRightClicked() {
        super.onDefaultRightClicked();
        // The share popup is not opened here. This sends the share request, and the popup opens
        // when the matching V4_ShareEvent arrives.
        new V3_OrderinfoLogic(this).sendShare(orderId, tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_orderinfo_cn;
    }

    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        // All three logic objects have to exist before initRequests, because refreshOrderDetail
        // and the click handlers call them without waiting for anything else.
        cLogic = new CallPhoneLogic(this);
        mLogic = new V3_MyOrderLogic(this);
        bLogic = new V3_BiddingOrVieListLogic(this, false);

        loginStatusLogic = new LoginStatusLogic(this, this);

        inviteLogic = new InviteDriverLogic(this);

        // Copies the last known coordinates as strings. They stay "" when no location has been
        // recorded.
        getUserLocDetail();

        extra = getIntentExtra(InfoExtra.getExtraName());
        // The id comes only from index 0 of the extra's info array. A missing extra or a null
        // array leaves orderId as "".
        if (extra != null && extra.getInfo() != null) {
            this.orderId = extra.getInfo()[0];
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        srlContent.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color5);
        // A pull-to-refresh runs the same request as the first load, so a refresh is handled by
        // the V4_GetOrderDetailByDriverEvent handler.
        srlContent.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        refreshOrderDetail();
    }

    private void refreshOrderDetail() {
        // Guards against a call before initData has created mLogic.
        if (mLogic != null) {
            mLogic.requestGetOrderDetail(orderId, tag);
        }
    }

    private void getUserLocDetail() {
        // Checks both the location detail and its LatLng, because either can be null before a
        // location fix exists.
        if (CMemoryData.getLocDetail() != null && CMemoryData.getLocDetail().getLatLng() != null) {
            longitude = CMemoryData.getLocDetail().getLatLng().longitude + "";
            latitude = CMemoryData.getLocDetail().getLatLng().latitude + "";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar right id is matched, and it does nothing. The share action is handled
        // in onDefaultRightClicked.
        switch (v.getId()) {
            case R.id.fl_title_bar_right:
                break;
        }
    }


    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) {
        // The spinner is stopped before the tag check, so any detail event, even one meant for
        // another screen, ends a pending refresh.
        srlContent.setRefreshing(false);
        if (!e.getTokenObj().equals(tag)) {
            return;
        }
        if (e.isSuccess()) {
            if (e.getResult() != null && e.getResult().getResult() != null) {
                data = e.getResult().getResult();
                if (data != null) {
                    int orderState = FormatUtils.strToInt(data.getOrderStatus(), 0);
                    // A non-numeric status parses to 0, so like every status other than 1 it
                    // redirects to the CJ detail screen and closes this one.
                    if (orderState == 1) {
                        //根据状态来显示状态
                        showInfo(e.getResult().getResult());
                    } else {
                        InfoExtra mExtra3 = new InfoExtra(data.getOrderId());
                        startActivityWithData(V3_OrderInfo_CJ_Activity.class, mExtra3);
                        finish();
                    }
                }
            }
        } else {
            // On failure the main content stays hidden, since only a successful showInfo makes
            // llIsPass visible.
            llIsPass.setVisibility(View.GONE);
            Toaster.showShortToast(e.getMsg());
        }
    }


    private void showInfo(V4_GetOrderDetailByDriverResponse.Result result) {
        if (result == null) {
            return;
        }

        // The pre-order id and version are kept for onCancelClick. A blank pre-order id means the
        // driver has no quote on this order yet.
        pOrderId = result.getPreOrderId();
        pVersion = result.getPreOrderVersion();

        int orderState = FormatUtils.strToInt(result.getOrderStatus(), 0);
        String preOrderId = result.getPreOrderId();

        isShowPayType(orderState);

        // For status below 4, a quote that already exists shows the update/cancel row, and no
        // quote shows the bid row. For 4 and above both rows keep their current visibility.
        if (orderState < 4) {
            if (StringUtils.isNotBlank(preOrderId)) {
                ll_bidding.setVisibility(View.GONE);
                ll_update.setVisibility(View.VISIBLE);
            } else {
                ll_bidding.setVisibility(View.VISIBLE);
                ll_update.setVisibility(View.GONE);
            }
        }

        // A deposit that is missing or does not parse counts as 0.0, which hides the deposit row.
        if (FormatUtils.strToFloat(result.getDepositFee(), 0.0f) > 0.0f) {
            llDepositFees.setVisibility(View.VISIBLE);
        } else {
            llDepositFees.setVisibility(View.GONE);
        }
        // From here on, both data and result are used. On the only path shown, they are the same
        // object, because showInfo is passed the value that was just stored in data. A call with
        // any other result would mix fields from two orders.
        isShowBaoJiaMoney(data.getPreOrderId());

        tv_jiage.setText("￥" + data.getPreOrderFee());

        tvDepositFees.setText("￥ " + result.getDepositFee());

        tvOrderTime.setText(TimeUtils.getFormatDate(FormatUtils.strToLong(data.getOrderCreateTime()), "yyyy/MM/dd HH:mm"));
        tvBaoJiaShu.setText(data.getPreOrderNum());

        //显示推送次数
        tvPushNum.setText(data.getPushNum());
        tvPayType.setText(getPayTypeStr(data.getPayStyle()));

        tvOrderID.setText(result.getSerialNo());

        strShipperMobile = result.getOwnerMobile();
        tvShipperMobile.setText(strShipperMobile);

        // A blank count shows as "共成交0单" rather than an empty number.
        String strOrderCount;
        if (StringUtils.isBlank(result.getOrderCount())) {
            strOrderCount = "0";
        } else {
            strOrderCount = result.getOrderCount();
        }
        tvStroyCount.setText("共成交" + strOrderCount + "单");

        if (StringUtils.isBlank(result.getTextRemark())) {
            tvRemark.setText("");
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(result.getTextRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }

        strShipperName = result.getOwnerName();
        tvShipperName.setText(result.getOwnerName());

        // A digits-only load date is treated as epoch milliseconds and formatted; any other text
        // is shown as it is. The empty-string case, which the pattern would also match, is caught
        // by the outer check.
        if (!StringUtils.isEmpty(result.getLoadDate())) {
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(result.getLoadDate());
            if (m.matches()) {
                tvTiHuoTime.setText(TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "MM-dd HH点"));
            } else {
                tvTiHuoTime.setText(result.getLoadDate());
            }
        } else {
            tvTiHuoTime.setText("");
        }

        tvShengShi.setText(result.getDepartCity());
        tvAdd.setText(result.getDepartDetail());

        if (StringUtils.isNotBlank(result.getSenderName())) {
            // getSubStr masks contact details: a name keeps its first character and a mobile keeps
            // its first three, with the rest replaced by asterisks.
            tvStartMen.setText(getSubStr(result.getSenderName(), 1));
            tvStartMen.setVisibility(View.VISIBLE);
        } else {
            tvStartMen.setVisibility(View.GONE);
        }
        tvStartMobile.setText(getSubStr(result.getSenderMobile(), 3));

        tvEndShengShi.setText(result.getDestinationCity());
        tvEndAdd.setText(result.getDestinationDetail());

        if (StringUtils.isNotBlank(result.getDestinationName())) {
            tvEndMen.setText(getSubStr(result.getDestinationName(), 1));
            tvEndMen.setVisibility(View.VISIBLE);
        } else {
            tvEndMen.setVisibility(View.GONE);
        }
        tvEndMobile.setText(getSubStr(result.getDestinationMobile(), 3));

        //显示货物信息
        String Volume, Weight;
        // Blank or unparsable amounts become 0, and a 0 amount is left out of the goods text
        // instead of being shown as zero.
        Volume = StringUtils.isBlank(result.getVolume()) ? "0" : result.getVolume();
        Weight = StringUtils.isBlank(result.getWeight()) ? "0" : result.getWeight();

        Double weigth = FormatUtils.strToDouble(Weight, 0.0d);
        Double volume = FormatUtils.strToDouble(Volume, 0.0d);

        String str = "";
        // Each part present adds its own trailing "/". With weight "2" and volume blank, str is
        // getWeightDisplay("2.0") + "/", because the Double is turned into the string "2.0", and
        // the line reads goods/packing/weight/loading way.
        if (weigth != 0) {
            str = DisplayUtils.getWeightDisplay(weigth + "") + "/";
        }
        if (volume != 0) {
            str = str + DisplayUtils.getVolumeDisplay(volume + "") + "/";
        }

        String strLoadTypeName = "";
        if (StringUtils.isNotBlank(result.getPackingStyle())) {
            strLoadTypeName = result.getPackingStyle() + "/";
        }

        String strHuoWuInfo = result.getGoodsName() + "/" + strLoadTypeName + str + DisplayUtils.getLoadWayDisplay(result.getLoadType());
        tvHuoWuInfo.setText(strHuoWuInfo);

        // Total distance, followed by the distance to the pickup point from getTiHuoJuLi.
        tvQuanCheng.setText("全程" + FormatUtils.changeToStr(data.getDistance()) + "公里 " + getTiHuoJuLi(data.getDepartDistance()));

        ivTiFuState.setVisibility(View.GONE);

        //运费相关
        int freightFeeState = FormatUtils.strToInt(data.getFreightFeeStatus());
        int isFreightFeeManaged = FormatUtils.strToInt(data.getIsFreightFeeManaged(), 0);

        // Status 1 with a fee that is not managed clears the icon with resource 0. Statuses
        // outside 1 to 5 leave whatever icon was there before.
        if (freightFeeState == 1) {
            //显示空白图片(不变图片)
            if (isFreightFeeManaged == 0) {
                ivPayTypeState.setImageResource(0);
            } else {
                ivPayTypeState.setImageResource(R.drawable.order_icon_pay_def);
            }
        } else if (freightFeeState == 2) {
            //待支付
            ivPayTypeState.setImageResource(R.drawable.order_icon_pay_sel);
        } else if (freightFeeState == 3) {
            //已支付
            ivPayTypeState.setImageResource(R.drawable.pop_icon_pay);
        } else if (freightFeeState == 4) {
            //待退款
            ivPayTypeState.setImageResource(R.drawable.pop_icon_refund_def);
        } else if (freightFeeState == 5) {
            //已退款
            ivPayTypeState.setImageResource(R.drawable.pop_icon_refund_sel);
        }
        //车信息描述
        String strTruckTypeAndTruckLeng = result.getTruckTypeName() + " " + result.getTruckLengthName();
        // Only "0" and "1" add a carpool label; any other value leaves just the truck type and
        // length, separated by a tab.
        if (!StringUtils.isEmpty(result.getIsCarpool())) {
            if (result.getIsCarpool().equals("0")) {
                strTruckTypeAndTruckLeng = strTruckTypeAndTruckLeng + "\t整车";
            } else if (result.getIsCarpool().equals("1")) {
                strTruckTypeAndTruckLeng = strTruckTypeAndTruckLeng + "\t可拼车";
            }
        }
        tvTruckInfo.setText(strTruckTypeAndTruckLeng);

        //运费
        tvYunMoney.setText(result.getFreightFee() + "元");

        boolean isShowRemarkZi = false;
        if (!StringUtils.isEmpty(result.getTextRemark())) {
            isShowRemarkZi = true;
        }

        boolean isShowRemarkTu = false;
        // The image is shown only when both the URL and the key are present. The key is kept so
        // that onLookTuClick can open the large view.
        if (!StringUtils.isEmpty(result.getPictureRemarkURL()) && !StringUtils.isEmpty(result.getPictureRemarkKey())) {
            //有图
            pictureRemarkKey = result.getPictureRemarkKey();
            UILController.displayImage(result.getPictureRemarkURL(), ivTu, result.getPictureRemarkKey(), UILController.getImageFailOptions());
            isShowRemarkTu = true;
        } else {
            ivTu.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(realOwnerMobile)) {
            UILController.displayImage(result.getOwnerIconURL(), ivAvatar, result.getOwnerIconKey(), UILController.getAvatarOrderDetailUILOptions());
        } else {
            ivAvatar.setBackgroundResource(R.drawable.default_avatar_orderdetail);
        }
        // A missing or non-numeric level gives 0 stars.
        rbTotalScore.setRating(FormatUtils.strToFloat(result.getOwnerCommentLevel(), 0.0F));

        //语音备注
        boolean isShowRemarkYin = false;
        if (!StringUtils.isEmpty(result.getAudioRemarkURL()) && !StringUtils.isEmpty(result.getAudioRemarkKey())) {

            isShowRemarkYin = true;

            // The file is cached under the remark key, so a later visit finds it and skips the
            // download.
            orderaudioPath = PathHelper.externalMD5Audios() + "/" + result.getAudioRemarkKey();

            if (FileUtils.isFileExist(orderaudioPath)) {

                // A short-lived player reads only the duration and is released in finally, whether
                // or not prepare succeeded. The label shows whole seconds: 7500 ms gives 7500 /
                // 1000 = 7, so the label reads "音频7秒".
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(orderaudioPath);
                    mp.prepare();
                    int dur = mp.getDuration();
                    iv_orderaudio.setImageResource(R.drawable.v4_addmediaend_bg);
                    tv_orderaudio.setText("音频" + dur / 1000 + "秒");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mp.release();
                }
            } else {
                // The label and icon are updated once the download reports success through
                // V3_DownLoadEvent.
                V3_DownloadM v3_downloadM = new V3_DownloadM(this);
                v3_downloadM.downloadFile2(result.getAudioRemarkURL(), result.getAudioRemarkKey());
            }
        } else {
            fl_orderaudio.setVisibility(View.GONE);
        }

        // The remark block is shown when any one of text, picture or audio is present.
        if (isShowRemarkTu || isShowRemarkZi || isShowRemarkYin) {
            llIsShowRemark.setVisibility(View.VISIBLE);
        } else {
            llIsShowRemark.setVisibility(View.GONE);
        }

        // The main content becomes visible only here, after every field has been filled.
        llIsPass.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the pay-style codes 1 to 5 to labels. Blank or non-numeric input parses to 0, so it
     * falls to "未知".
     */
    private String getPayTypeStr(String payStyle) {
        String strPayType;
        int payType = FormatUtils.strToInt(payStyle, 0);
        if (payType == 1) {
            strPayType = "提付部分运费";
        } else if (payType == 2) {
            strPayType = "回单付运费";
        } else if (payType == 3) {
            strPayType = "货到付款";
        } else if (payType == 4) {
            strPayType = "提付全款";
        } else if (payType == 5) {
            strPayType = "一口价";
        } else {
            strPayType = "未知";
        }
        return strPayType;
    }

    private void isShowPayType(int OrderState) {
        if (OrderState == 1) {
            llIsShowPayType.setVisibility(View.VISIBLE);
        } else {
            llIsShowPayType.setVisibility(View.GONE);
        }
    }

    private void isShowBaoJiaMoney(String strPreOrderId) {
        if (StringUtils.isNotBlank(strPreOrderId)) {
            llUserBaoJia.setVisibility(View.VISIBLE);
        } else {
            llUserBaoJia.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns the text with the "/ " prefix, so it can follow the total distance directly
     * in tvQuanCheng.
     */
    private String getTiHuoJuLi(String departDistance) {
        String str = "/ 距离提货地" + FormatUtils.changeToStr(departDistance) + "公里";

        return str;
    }

    /**
     * Each amount that is 0 or unparsable hides its row. The TiFu and DaoFu rows also hide their
     * separator line; HuiDan has no separator to toggle.
     */
    private void hideLL(String TiFu, String DaoFu, String HuiDan) {
        double tifu = FormatUtils.strToDouble(TiFu, 0.0d);
        double daofu = FormatUtils.strToDouble(DaoFu, 0.0d);
        double huidan = FormatUtils.strToDouble(HuiDan, 0.0d);

        if (tifu == 0.0d) {
            ll_TiFu.setVisibility(View.GONE);
            iv_TiFuLine.setVisibility(View.GONE);
        } else {
            ll_TiFu.setVisibility(View.VISIBLE);
            iv_TiFuLine.setVisibility(View.VISIBLE);
        }
        if (daofu == 0.0d) {
            ll_DaoFu.setVisibility(View.GONE);
            iv_DaoFuLine.setVisibility(View.GONE);
        } else {
            ll_DaoFu.setVisibility(View.VISIBLE);
            iv_DaoFuLine.setVisibility(View.VISIBLE);
        }
        if (huidan == 0.0d) {
            ll_HuiDan.setVisibility(View.GONE);
        } else {
            ll_HuiDan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There is no tag check here, so any successful download rechecks orderaudioPath. The duration
     * label is updated only when the file now exists at that path.
     */
    public void onEventMainThread(V3_DownLoadEvent e) {
        if (e.isSuccess()) {
            if (null != orderaudioPath) {

                File f = new File(orderaudioPath);
                if (f.exists()) {

                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(orderaudioPath);
                        mp.prepare();
                        int dur = mp.getDuration();
                        iv_orderaudio.setImageResource(R.drawable.v4_addmediaend_bg);
                        tv_orderaudio.setText("音频" + dur / 1000 + "秒");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        mp.release();
                    }

                }
            }

        }
    }

    @OnClick(R.id.fl_orderaudio)
    public void onfl_orderaudioClick() {
        // A missing SD card only shows a toast; the method goes on, and the file checks below
        // decide whether playback starts.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            //没有SD卡
            Toaster.showShortToast("没有SD卡");
        }
        File file = new File(V3_DialogOrder.IDCARD_AUDIO_ROOT_PATH);
        if (!file.exists()) {
            new File(V3_DialogOrder.IDCARD_AUDIO_ROOT_PATH).mkdirs();
        }
        if (null != orderaudioPath) {
            File f = new File(orderaudioPath);
            if (f.exists()) {

                // Stops any running polling chain and releases the previous player, so only one
                // progress loop and one player exist at a time.
                seekbarhandler.removeMessages(1);
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                try {
                    mp.setDataSource(orderaudioPath);
                    mp.prepare();
                    mp.start();
                    iscomplete = false;
                    // Completion only sets the flag. The next handler tick does the view change.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            iscomplete = true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mp.release();
                    mp = null;
                    return;
                }
                fl_orderaudio.setVisibility(View.GONE);
                fl_seekbar.setVisibility(View.VISIBLE);
                // The bar is measured in milliseconds of the track, the same unit
                // getCurrentPosition uses in the handler.
                progressbar_orderaudio.setMax(mp.getDuration());
                progressbar_orderaudio.setProgress(0);
                seekbarhandler.sendEmptyMessage(1);
            }
        }
    }


    @OnClick(R.id.btn_Bidding)
    public void onBiddingClick() {
        isBidding = true;

        MainLogic mainLogic = new MainLogic(mActivity);
        mainLogic.doUserCommandHome(tag);
    }

    public void onEventMainThread(V3_GetUserInfoEvent event) {
        // Status "1" and "6" open the verification dialog with that code, "2" explains that
        // verification is pending, and "3" moves on to the truck check. Any other status ends the
        // chain silently.
        if (event == null || !event.getTag().equals(tag))
            return;
        String status = event.getStatus();
        if (status.equals("1")) {//未认证
            loginStatusLogic.showDialogApproveV5("1");
        } else if (status.equals("2")) {//申请中
            loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
        } else if (status.equals("6")) {//认证失败
            loginStatusLogic.showDialogApproveV5("6");
        } else if (status.equals("3")) {

            new V3_IsFirstTruckDriverLogic(this).doIsFirstTruck(tag);
        }
    }

    @OnClick(R.id.tv_miles)
    public void milesClick() {
        if (data != null) {
            double distance = 0, departDistance = 0;

            distance = FormatUtils.strToDouble(data.getDistance());
            departDistance = FormatUtils.strToDouble(data.getDepartDistance());
            startActivityWithData(ShowLinePlanActivity.class, new InfoExtra(data.getDepartLat(), data.getDepartLng(), data.getDestinationLat(), data.getDestinationLng(), (distance + departDistance) + ""));

        }
    }

    @OnClick(R.id.iv_Tu)
    public void onLookTuClick() {
        // Uses the key kept by showInfo; it is null when the order had no picture remark.
        MainLogic mainLogic = new MainLogic(this);
        mainLogic.showbigimage(pictureRemarkKey);
    }


    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        // Success moves on to bidding. E_TRUCK_6 and E_TRUCK_8 open truck dialogs. E_TRUCK_7 and
        // any other code do nothing. The E_TRUCK_8 dialog is given the literal class name so that
        // its V3_TruckDetailEvent matches the check in the handler below.
        if (!e.getTag().equals(tag))
            return;


        if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
            jumpPage();
        } else if (e.getErrcode().equals("E_TRUCK_6")) {
            new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
        } else if (e.getErrcode().equals("E_TRUCK_7")) {
        } else if (e.getErrcode().equals("E_TRUCK_8")) {
            new V5_TruckDialog(this)
                    .showDialogTruckV5(
                            "E_TRUCK_8",
                            e.getDriverTruckId(),
                            "V3_OrderInfo_CN_Activity");
        }
    }


    private void jumpPage() {
        // Needs data to be loaded, since it reads the truck type, version and order id from it.
        // The result comes back under request code 10000.
        Intent intent = new Intent(this,
                V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());//车类型
        intent.putExtra("version", data.getVersion());//版本号
        intent.putExtra("orderId", data.getOrderId());//订单id
        intent.putExtra("isBidding", isBidding);
        startActivityForResult(intent, 10000);

    }


    public void onEventMainThread(V3_TruckDetailEvent e) {
        // Matches the literal name passed to V5_TruckDialog, not tag. On success it opens
        // V3_AddTruckActivity with every field of the truck detail, plus the event's truck id,
        // position and audit status.
        if (!e.getTag().equals("V3_OrderInfo_CN_Activity"))
            return;
        else {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT", "v3_TruckInfoDetailResponse.getResult().toString():" + v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT", "e.getTruckid():" + e.getTruckid());

                    startActivityWithData(V3_AddTruckActivity.class, new V3_TruckDetailInfoExtra(
                            v3_TruckInfoDetailResponse.getResult().getPlateNo1(),
                            v3_TruckInfoDetailResponse.getResult().getPlateNo2()
                            , v3_TruckInfoDetailResponse.getResult().getPlateNo3()
                            , v3_TruckInfoDetailResponse.getResult().getPlateColor()
                            , v3_TruckInfoDetailResponse.getResult().getTruckAge()
                            , v3_TruckInfoDetailResponse.getResult().getTruckTypeId()
                            , v3_TruckInfoDetailResponse.getResult().getTruckLengthId()
                            , v3_TruckInfoDetailResponse.getResult().getTruckPhotoUrl()
                            , v3_TruckInfoDetailResponse.getResult().getTruckPhotoKey()
                            , v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoUrl()
                            , v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoKey()
                            , v3_TruckInfoDetailResponse.getResult().getDriverName()
                            , v3_TruckInfoDetailResponse.getResult().getDriverMobile()
                            , v3_TruckInfoDetailResponse.getResult().getVersion()
                            , e.getTruckid()
                            , e.getPositon()
                            , e.getAuditStatus()
                            , v3_TruckInfoDetailResponse.getResult().getAuditRemark())
                    );
                }
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    @OnClick(R.id.btn_updatePrice)
    public void onUpdatePriceClick() {
        // Builds the edit form from the driver's own quote: the pre-order fee goes in as the
        // freight fee, and the pre-order version as the version. Needs data to be loaded.
        V3_BiddingOrVieListData goData = new V3_BiddingOrVieListData();
        goData.setFreightFee(data.getPreOrderFee());
        goData.setDepositFee(data.getDepositFee());
        goData.setPreOrderId(data.getPreOrderId());
        goData.setVersion(data.getPreOrderVersion());
        goData.setOrderId(data.getOrderId());

        Intent intent = new Intent();
        intent.setClass(this, V3_AlterPriceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goData);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }


    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // The request is prepared before the dialog opens, but it is sent only on the right
        // button. The answer comes back as V3_DeleteOrderEvent with the literal class-name token.
        String s = isInner == 1 ? "抢单" : "报价";
        final ArrayList<V3_DeleteOrderBean> deleteBiddingOrder = new ArrayList<V3_DeleteOrderBean>();
        deleteBiddingOrder.add(new V3_DeleteOrderBean(pOrderId, pVersion));

        //弹框提醒
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent("被撤销的订单将从您的" + s + "列表中消失，确定撤销订单？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                bLogic.requestDeleteBiddingOrVieOrder(deleteBiddingOrder, "V3_OrderInfo_CN_Activity");
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }

    public void onEventMainThread(V3_UpdataBiddingEvent e) {
        // A successful update on an order with a deposit closes the screen; every other outcome
        // reloads the detail. There is no tag check here.
        if (e.isBddingSuccess()) {
            if (e.isHasDeposit()) {
                finish();
                return;
            } else {
                refreshOrderDetail();
            }
        } else {
            refreshOrderDetail();
        }
    }


    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshOrderDetail();
        }
    };

    /**
     * Any non-null bidding event closes this screen, whatever order it refers to.
     */
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        if (event != null)
            finish();
    }

    public void onEventMainThread(V3_DeleteOrderEvent e) {
        // A null token passes this filter, so only a non-null token that does not match is
        // ignored.
        if (e.getTokenObj() != null && !e.getTokenObj().equals("V3_OrderInfo_CN_Activity"))
            return;

        if (e.isSuccess()) {
            mLogic.dismissOriginalProgress();
            Toaster.showShortToast("撤销订单成功");
            // Tells other listeners to refresh their bidding lists before this screen closes.
            EventBus.getDefault().post(new V3_RefreshBiddingEvent(true, ""));

            finish();
        } else {
            mLogic.dismissOriginalProgress();
            Toaster.showShortToast(e.getMsg());
        }
    }

    @OnClick(R.id.ll_info)
    public void onAvatarClick() {
        // The owner lookup answers with V3_UserIsExistEvent. It needs data to be loaded, because
        // it reads the owner mobile from data.
        if (StringUtils.isEmpty(realOwnerMobile)) {
            //查询手机号是否存在
            inviteLogic.requestUserIsExist(data.getOwnerMobile(), tag);
        }
    }


    public void onEventMainThread(V3_UserIsExistEvent event) {
        if (!event.getTokenObj().equals(tag)) {
            return;
        }

        if (event.isSuccess()) {
            // An anonymous owner blocks the profile. Otherwise the profile opens only when the
            // user exists, and it is keyed by the owner id.
            if (event.getIsAnonymous().equals("1")) {
                Toaster.showShortToast("对方设置了匿名，无法查看主页");
            } else {
                if (event.getIsExist().equals("1")) {
                    Intent avatar = new Intent(mActivity, V4_CreditQueryResultActivity.class);

                    avatar.putExtra("queryUserId", data.getOwnerId());
                    avatar.putExtra("isclikIcon", true);

                    startActivity(avatar);
                } else {
                    Toaster.showShortToast(R.string.user_is_exist);

                }
            }
        } else {
            if (event.getMsg() != null) {
                Toaster.showShortToast(event.getMsg());
            }
        }
    }

    @OnClick(R.id.iv_call)
    public void onCallClick() {
        // The call confirmation opens only when the login-status check returns true. The name and
        // mobile come from the last showInfo.
        if (loginStatusLogic.doLoginUserStatus()) {
            //拨打电话
            CommonUtils.showCallPhoneConfirmDialog222(this, strShipperName, strShipperMobile, orderId, tag, "1");
        }
    }

    //保留前index个字符，其余用*代替
    private String getSubStr(String strText, int index) {

        // Returns strText unchanged when it is null, empty, or shorter than index. Otherwise it
        // keeps index characters and adds one asterisk per remaining character: "abcdef" with 2
        // becomes "ab****". Any exception also leaves the input unchanged.
        String str = strText;
        try {
            if (!StringUtils.isEmpty(strText)) {
                int strLeng = strText.length();

                if (index <= strLeng) {
                    if (strLeng > 0) {
                        String StrRet = strText.substring(0, index);
                        String StrXing = "";
                        int leng = strLeng - index;

                        for (int i = 0; i < leng; i++) {
                            StrXing = StrXing + "*";
                        }

                        str = StrRet + StrXing;
                    }

                }

            }
        } catch (Exception ex) {

        }
        return str;
    }

    public void onEventMainThread(CallPhoneSubInfoEvent e) {
        // Runs after a call's summary is submitted. It disables the submit button, then sends the
        // talk time and ratings as an assessment for this order and the shipper's mobile.
        if (e != null && e.getTag().equals(tag) && e.isSuccess() && e.getCallPhoneSubInfo() != null) {
            cLogic.setBtnEnabled(false);
            Logger.i("===getCallPhoneSubInfo===", e.getCallPhoneSubInfo().getTalkTime() + "｜" +
                    e.getCallPhoneSubInfo().getSelectAssess() + "|" + e.getCallPhoneSubInfo().getTextAssess());
            new CallPhoneLogic(this).requestAddCallAssess(strShipperMobile,
                    e.getCallPhoneSubInfo().getTalkTime(),
                    e.getCallPhoneSubInfo().getSelectAssess(),
                    e.getCallPhoneSubInfo().getTextAssess(),
                    orderId, tag);
        }
    }

    public void onEventMainThread(AddCallAssessEvent e) {
        if (e != null && e.getTag().equals(tag)) {
            // Success closes the popup and, if a red bag exists, opens its page in a new task.
            // Failure enables the button again so the driver can resubmit.
            if (e.isSuccess()) {
                cLogic.closePop();
                Toaster.showShortToast("提交成功");
                if (e.getIsExistRedBag()) {
                    Intent t = new Intent(this, V4_RedBagWebViewActivity.class);
                    t.putExtra("RedBag", e.getResult());
                    t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(t);
                }
            } else {
                cLogic.setBtnEnabled(true);
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    public void onEventMainThread(IsRedBagEvent e) {
        // Shows the call presentation only for a successful event that reports a red bag.
        if (e != null && e.getTag().equals(tag) && e.isSuccess() && e.getIsRedBag()) {
            cLogic.showCallPhonePresentation(e.getTalkTime(), tag);
        }
    }

    //分享-------------------------------------------------------------------------------
    public void onEventMainThread(V4_ShareEvent e) {
        // The share fields are stored before the popup opens, because both share choices read them
        // later, when the user taps.
        if (!e.getTag().equals(tag))
            return;
        if (e.isSuccess()) {
            V4_ShareResponse.Shareinfo result = e.getResult();
            sharetype = result.getSharetype();
            urlStr = result.getUrlStr();
            title = result.getTitle();
            content = result.getContent();
            // The popup is anchored to llIsPass, the main content view. The cancel choice needs no
            // action.
            new Pop_shareOrder(this).shareOrder_pop(llIsPass, new Pop_shareOrder.OnPop_shareOrderListener() {
                @Override
                public void onll_wxSelected() {
                    //分享微信
                    ShareManager225 shareManager225 = new ShareManager225();
                    shareManager225.setContent(content);
                    shareManager225.setTitle(title);
                    shareManager225.setUrl(urlStr);
                    shareManager225.share(V3_OrderInfo_CN_Activity.this, Wechat.NAME, orderId, tag);
                }

                @Override
                public void onll_pySelected() {
                    //分享朋友圈
                    ShareManager225 shareManager225 = new ShareManager225();
                    shareManager225.setContent(content);
                    shareManager225.setTitle(title);
                    shareManager225.setUrl(urlStr);
                    shareManager225.share(V3_OrderInfo_CN_Activity.this, WechatMoments.NAME, orderId, tag);
                }

                @Override
                public void ontv_cancel() {

                }
            });
        } else {
            if (!StringUtils.isBlank(e.getMsg()))
                Toaster.showShortToast(e.getMsg());
        }
    }


    public void onEventMainThread(V4_SetShareInfoEvent e) {
        // The result is checked, but neither branch does anything.
        if (!e.getTag().equals(tag))
            return;
        if (e.isSuccess()) {
        } else {
        }
    }


    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the player is released, so the handler does not read a
        // released mp.
        seekbarhandler.removeMessages(1);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReloadClicked() {
        // Reloads only after initData has created the logic, then lets the base class handle the
        // reload too.
        if (mLogic != null) {
            refreshOrderDetail();
        }
        super.onReloadClicked();
    }
}

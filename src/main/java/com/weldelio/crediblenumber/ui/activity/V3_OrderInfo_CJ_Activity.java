/*
 * Shows one order to the driver and offers only the actions its status allows: route, goods, fees,
 * refund state and remarks are drawn from a single detail request. The order id comes from the
 * launch extra or a stored preference. onResume, pull-to-refresh and most successful action
 * results call doRefreshOrderDetail, whose answer arrives as a V4_GetOrderDetailByDriverEvent and
 * is drawn by showInfo. showInfo stores the order status, fee flags and refund flags in fields,
 * and the button, hint, progress and title-bar helpers then read those fields, so showInfo must
 * set them before calling the helpers. Click handlers start other screens or send requests through
 * the logic helpers, and the replies come back through EventBus onEventMainThread methods,
 * filtered by TAG or by a request token.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.weldelio.common.controller.V3_DownloadM;
import com.weldelio.common.logic.InviteDriverLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_OrderinfoLogic;
import com.weldelio.common.logic.V3_RefundLogic;
import com.weldelio.common.model.event.V3_AgreeRefundEvent;
import com.weldelio.common.model.event.V3_CloseRefundEvent;
import com.weldelio.common.model.event.V3_DownLoadEvent;
import com.weldelio.common.model.event.V3_HelpServiceEvent;
import com.weldelio.common.model.event.V3_MyRefundEvent;
import com.weldelio.common.model.event.V3_MyRefundLogicEvent;
import com.weldelio.common.model.event.V3_RefreshBiddingEvent;
import com.weldelio.common.model.event.V3_RejectRefundEvent;
import com.weldelio.common.model.event.V3_UserIsExistEvent;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.model.event.V4_SetShareInfoEvent;
import com.weldelio.common.model.event.V4_ShareEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.request.params.V3_MyRefundParams;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;
import com.weldelio.common.net.response.V4_ShareResponse;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_IWantComplainActivity;
import com.weldelio.common.ui.activity.V4_CheckReplyAssessmentActivity;
import com.weldelio.common.ui.activity.V4_SubmitAssessmentActivity;
import com.weldelio.common.ui.activity.dialog.V3_DialogOrder;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.dialog.Pop_orderinfo;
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
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_GiveUpOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_IsAgreementAcceptEvent;
import com.weldelio.crediblenumber.model.event.V3_SurePickUpGoodsEvent;
import com.weldelio.crediblenumber.model.event.V3_TrusteeshipAgencyFeeEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingEvent;
import com.weldelio.crediblenumber.ui.activity.V3_AlterPriceActivity;
import com.weldelio.crediblenumber.ui.activity.V3_ApplyRefundActivity;
import com.weldelio.crediblenumber.ui.activity.V3_DealProtocalActivity;
import com.weldelio.crediblenumber.ui.activity.V3_InputNumericalActivty;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity;
import com.weldelio.crediblenumber.ui.activity.V3_RefundInfoActivity;
import com.weldelio.crediblenumber.ui.activity.V4_CreditQueryResultActivity;
import com.weldelio.crediblenumber.ui.activity.baidu.BaiduRouteActivity;
import com.weldelio.crediblenumber.ui.activity.baidu.ShowLinePlanActivity;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles orders whose status parses to 2 or above; a detail with a lower status is passed to
 * V3_OrderInfo_CN_Activity and this screen closes. Nearly all rendering branches on the integer
 * status parsed in showInfo, which drives the buttons, progress strip, hint text and title-bar
 * action together.
 */
public class V3_OrderInfo_CJ_Activity extends AutoTitleBarActivity {

    /**
     * Kept so the title-bar helpers can change the mode and the right-hand action after every
     * detail load.
     */
    private TitleBar mTitleBar;

    /**
     * Pull-to-refresh wrapper; its spinner is stopped in the detail event handler whether the load
     * succeeded or failed.
     */
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;

    /**
     * Picture remark thumbnail; it is hidden when the order lacks a picture URL or key, and a tap
     * opens the full image by pictureRemarkKey.
     */
    @InjectView(R.id.iv_Tu)
    ImageView   ivTu;
    @InjectView(R.id.iv_call)
    ImageView   ivCall;
    /**
     * Animated markers beside the five progress steps; ShowProgress makes at most one of them
     * visible and starts its frame animation.
     */
    @InjectView(R.id.iv_ordericon1)
    ImageView   ivOrdericon1;
    @InjectView(R.id.iv_ordericon2)
    ImageView   ivOrdericon2;
    @InjectView(R.id.iv_ordericon3)
    ImageView   ivOrdericon3;
    @InjectView(R.id.iv_ordericon4)
    ImageView   ivOrdericon4;
    @InjectView(R.id.iv_ordericon5)
    ImageView   ivOrdericon5;
    @InjectView(R.id.iv_1)
    ImageView   iv1;
    @InjectView(R.id.iv_2)
    ImageView   iv2;
    @InjectView(R.id.iv_3)
    ImageView   iv3;
    @InjectView(R.id.iv_4)
    ImageView   iv4;
    @InjectView(R.id.iv_5)
    ImageView   iv5;
    /**
     * Information-fee icon, chosen in showInfo from the agency fee status values 1 to 5; any other
     * value falls back to the unpaid icon.
     */
    @InjectView(R.id.iv_infoMoneyDesc)
    ImageView   ivInfoMoneyDesc;
    @InjectView(R.id.iv_PayTypeState)
    ImageView   ivPayTypeState;
    @InjectView(R.id.iv_TiFuState)
    ImageView   ivTiFuState;
    @InjectView(R.id.iv_DaoFuState)
    ImageView   ivDaoFuState;
    @InjectView(R.id.iv_HuiDanFuState)
    ImageView   ivHuiDanFuState;

    @InjectView(R.id.tv_1)
    TextView    tv1;
    @InjectView(R.id.tv_2)
    TextView    tv2;
    @InjectView(R.id.tv_3)
    TextView    tv3;
    @InjectView(R.id.tv_4)
    TextView    tv4;
    @InjectView(R.id.tv_5)
    TextView    tv5;
    @InjectView(R.id.tv_OrderID)
    TextView    tvOrderID;
    @InjectView(R.id.tv_TruckInfo)
    TextView    tvTruckInfo;
    @InjectView(R.id.tv_quancheng)
    TextView    tvQuanCheng;
    @InjectView(R.id.tv_YunMoney)
    TextView    tvYunMoney;
    @InjectView(R.id.tv_Remark)
    TextView    tvRemark;
    @InjectView(R.id.tv_shipperName)
    TextView    tvShipperName;
    @InjectView(R.id.tv_shipperMobile)
    TextView    tvShipperMobile;
    @InjectView(R.id.tv_PayType)
    TextView    tvPayType;
    @InjectView(R.id.tv_TiHuoTime)
    TextView    tvTiHuoTime;
    @InjectView(R.id.tv_ShengShi)
    TextView    tvShengShi;
    @InjectView(R.id.tv_add)
    TextView    tvAdd;
    @InjectView(R.id.tv_StartMobile)
    TextView    tvStartMobile;
    @InjectView(R.id.tv_EndShengShi)
    TextView    tvEndShengShi;
    @InjectView(R.id.tv_EndAdd)
    TextView    tvEndAdd;
    @InjectView(R.id.tv_EndMobile)
    TextView    tvEndMobile;
    /**
     * Hint line under the progress strip; setTvMsgText writes it from the order status, and
     * setTitleBarRightText may then replace it with refund text.
     */
    @InjectView(R.id.tv_msg)
    TextView    tvMsg;
    @InjectView(R.id.tv_TiFuMoney)
    TextView    tvTiFuMoney;
    @InjectView(R.id.tv_DaoFuMoney)
    TextView    tvDaoFuMoney;
    @InjectView(R.id.tv_HuiDanFuMoney)
    TextView    tvHuiDanFuMoney;
    @InjectView(R.id.tv_InfoMoney)
    TextView    tvInfoMoney;
    @InjectView(R.id.tv_kefu)
    TextView    tvKeFu;
    //开门红
    @InjectView(R.id.ll_isShowCJ)
    LinearLayout llIsShowCJ;
    /**
     * Push count and quote count, filled only for a status 2 order whose isDesignate is "0".
     */
    @InjectView(R.id.tv_pushNum)
    TextView    tvPushNum;
    @InjectView(R.id.tv_baojiashu)
    TextView    tvBaoJiaShu;


    /**
     * ShowButton shows the withdraw-quote and change-price buttons only for status 1 or 2 orders
     * whose isDesignate is "0"; for those orders it hides the give-up and accept pair.
     */
    @InjectView(R.id.btn_cancel)
    Button      btnCancel;
    @InjectView(R.id.btn_updatePrice)
    Button      btnUpdatePrice;
    @InjectView(R.id.btn_GiveUpOrder)
    Button      btnGiveUpOrder;
    @InjectView(R.id.btn_AcceptOrder)
    Button      btnAcceptOrder;
    @InjectView(R.id.btn_PayInfoMoney)
    Button      btnPayInfoMoney;
    @InjectView(R.id.btn_TiHuo)
    Button      btnTiHuo;
    @InjectView(R.id.btn_QianShou)
    Button      btnQianShou;
    @InjectView(R.id.btn_DaoHang)
    Button      btnDaoHang;
    @InjectView(R.id.btn_Comment)
    Button      btnComment;
    @InjectView(R.id.btn_LookComment)
    Button      btnLookComment;
    @InjectView(R.id.btn_FenXiang)
    Button      btnFenXiang;

    /**
     * Share text and target link, filled from the V4_ShareEvent result and read later by the
     * WeChat share callbacks, so they hold whatever the last share request returned.
     */
    private String              title;
    private String              content;
    private String              urlStr;
    private String              sharetype;
    /**
     * A pull re-requests the detail; the spinner is cleared when the tagged detail event comes
     * back.
     */
    public  SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Logger.i("oye", "onRefresh requestGetOrderDetail");
            doRefreshOrderDetail();
        }
    };
    @InjectView(R.id.iv_avatar)
    RoundImageView   ivAvatar;
    @InjectView(R.id.tv_OrderTime)
    TextView         tvOrderTime;
    /**
     * Refund help area; setTitleBarRightText toggles it together with tvKeFu, and the only branch
     * that shows them is a refund this driver raised with refundStatus 4.
     */
    @InjectView(R.id.ll_tuikuan)
    LinearLayout     llTuiKuan;
    @InjectView(R.id.ll_isShowPayType)
    LinearLayout llIsShowPayType;
    @InjectView(R.id.ll_warning1)
    LinearLayout llWarning1;
    @InjectView(R.id.ll_warning2)
    LinearLayout llWarning2;

    @InjectView(R.id.ll_isShowInfoMoney)
    LinearLayout llIsShowInfoMoney;
    @InjectView(R.id.tv_deposit_fees)
    TextView     tvDepositFees;
    @InjectView(R.id.ll_deposit_fees)
    LinearLayout llDepositFees;
    @InjectView(R.id.ll_DaoFu)
    LinearLayout llDaoFu;
    @InjectView(R.id.ll_HuiDanFu)
    LinearLayout llHuiDanFu;

    @InjectView(R.id.tv_StartMen)
    TextView tvStartMen;
    @InjectView(R.id.tv_EndMen)
    TextView tvEndMen;
    @InjectView(R.id.tv_HuoWuInfo)
    TextView tvHuoWuInfo;
    @InjectView(R.id.tv_stroycount)
    TextView tvStroyCount;
    @InjectView(R.id.rb_total_score)
    RatingBar       rbTotalScore;
    @InjectView(R.id.ll_total_score)
    LinearLayout    llTotalScore;
    /**
     * Main content block; it is hidden when a detail request fails and made visible as the last
     * step of showInfo.
     */
    @InjectView(R.id.ll_IsPass)
    LinearLayout    llIsPass;
    @InjectView(R.id.ll_TiFu)
    LinearLayout    llTiFu;
    @InjectView(R.id.iv_orderaudio)
    ImageView       iv_orderaudio;
    @InjectView(R.id.tv_orderaudio)
    TextView        tv_orderaudio;
    @InjectView(R.id.iv_orderaudio_bofang)
    ImageView       iv_orderaudio_bofang;
    @InjectView(R.id.progressbar_orderaudio)
    ProgressBar     progressbar_orderaudio;
    @InjectView(R.id.fl_orderaudio)
    FrameLayout     fl_orderaudio;
    /**
     * Local cache path of the audio remark, built from the external audio folder and the audio
     * key. It stays null until an order with an audio remark is drawn, and both the download
     * handler and the play click check it before use.
     */
    private String  orderaudioPath;
    @InjectView(R.id.fl_seekbar)
    FrameLayout     fl_seekbar;
    @InjectView(R.id.ll_UserBaoJia)
    LinearLayout    llUserBaoJia;
    @InjectView(R.id.ll_isShowRemark)
    LinearLayout    llIsShowRemark;
    @InjectView(R.id.tv_jiage)
    TextView        tv_jiage;
    /**
     * Order id used to request the detail and the share data; it comes from the launch extra or a
     * preference in initData, while orderId below is copied from the server's answer.
     */
    private String                   strOrderId     = "";
    /**
     * Token attached to requests from this screen; handlers that compare it drop events answering
     * other screens that use the same EventBus.
     */
    private String                   TAG            = this.getClass().getName();
    private String                   strShipperMobile="";
    private String                   strShipperName="";
    /**
     * Logic helpers created in initData: mLogic sends the detail, give-up and information-fee
     * requests, rLogic the refund requests and refund dialogs, bLogic the quote withdrawal, and
     * inviteLogic the owner lookup.
     */
    private V3_MyOrderLogic          mLogic;
    private V3_RefundLogic           rLogic;
    private MediaPlayer              mp;
    private V3_BiddingOrVieListLogic bLogic;
    private InviteDriverLogic        inviteLogic; // 用于查询用户是否是匿名用户和查看用户是否存在
    private String                   realOwnerMobile;
    /**
     * Id and version copied from the last detail; they go with the give-up, pickup and
     * information-fee requests and stay empty strings until the first successful load.
     */
    private String                   orderId ="";
    private String                   version ="";
    /**
     * Parsed status of the last detail; getTiHuoJuLi and the title-bar methods read this field
     * rather than a parameter, so showInfo assigns it before calling them.
     */
    private int orderState;
    /**
     * Fee and refund flags parsed in showInfo; their combination decides the hint text, the refund
     * area and the title-bar action.
     */
    private int                      agencyFeeStatus;
    private int                      isRefund;
    /**
     * Set by the player's completion listener and read by seekbarhandler, which clears it again
     * after restoring the play button.
     */
    private boolean iscomplete;
    private LoginStatusLogic         loginStatusLogic;
    private int                      isOneselfRefund;
    private int                      refundStatus;
    private int                      freightFeeState;
    /**
     * Key of the picture remark, passed to MainLogic.showbigimage when the thumbnail is tapped.
     */
    private String                   pictureRemarkKey;
    /**
     * Customer-service status; values 1 and 2 make the apply-refund menu item show a toast instead
     * of opening the refund screen.
     */
    private int                      csStatus;




    /**
     * Polls the active MediaPlayer through message 1 to move the progress bar, rescheduling itself
     * every 800 ms, so a 4-second clip advances the bar about five times. Once iscomplete is set,
     * it fills the bar, swaps the seek bar back to the play button and clears the flag.
     */
    Handler seekbarhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!iscomplete) {
                    // If the position has already reached the duration before the completion flag
                    // arrives, polling stops without rescheduling.
                    if (mp.getCurrentPosition() < mp.getDuration()) {
                        progressbar_orderaudio.setProgress(mp.getCurrentPosition());
                        seekbarhandler.sendEmptyMessageDelayed(1, 800);
                    }
                } else {
                    progressbar_orderaudio.setProgress(mp.getDuration());
                    fl_orderaudio.setVisibility(View.VISIBLE);
                    fl_seekbar.setVisibility(View.GONE);
                    iscomplete = false;
                }
            }
        }
    };

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        // Starts with a plain back-and-title bar; setTitleBarRightText225 swaps the mode and the
        // right action once a detail has loaded.
        mTitleBar = getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("订单详情");
    }


    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_orderinfo_cj;
    }

    /**
     * Creates the logic helpers and resolves which order to show; onNewIntent calls it again, so a
     * new launch intent replaces both the helpers and strOrderId.
     */
    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        mLogic = new V3_MyOrderLogic(this);
        rLogic = new V3_RefundLogic(mActivity);
        loginStatusLogic = new LoginStatusLogic(this, this);
        bLogic = new V3_BiddingOrVieListLogic(mActivity, true);
        inviteLogic = new InviteDriverLogic(this);
        InfoExtra extra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
        // With an extra, the first element of its info array is the order id; if that array is
        // null, the previous strOrderId is kept.
        if (extra != null) {
            if (extra.getInfo()!=null) {
                strOrderId = extra.getInfo()[0];
            }
        } else {
            // Without an extra, the id is read from the WalletExpressOrderId preference, which is
            // blanked right after reading so a later launch without an extra does not reopen the
            // same order.
            strOrderId = SPUtils.getValueInSharedPreferences(this, "WalletExpressOrderId");
            SPUtils.setValueInSharedPreferences(getApplication(), "WalletExpressOrderId", "");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The spinner cycles through four color resources; the listener re-requests the detail.
        srlContent.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color5);
        srlContent.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume: the first display after creation, after onNewIntent, and on
        // return from the pickup, sign-off, price-change and refund screens.
        doRefreshOrderDetail();
    }

    /**
     * Last detail result from the server; showInfo draws from it, ShowButton reads its
     * isDesignate, and the click and event handlers copy ids, versions, contacts and coordinates
     * out of it.
     */
    private V4_GetOrderDetailByDriverResponse.Result mData;

    /**
     * 获取订单详情
     */
    private void doRefreshOrderDetail() {
        // The request is tagged with TAG; the answer arrives in
        // onEventMainThread(V4_GetOrderDetailByDriverEvent).
        mLogic.requestGetOrderDetail(strOrderId, TAG);
    }

    /**
     * Handles detail answers for this screen only: success with a result either draws it or
     * redirects, and failure hides the content block and toasts the server message.
     */
    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) { // 获取订单详情
        if (e.getTokenObj().equals(TAG)) {

            // Stops the pull-to-refresh spinner for every outcome with this tag.
            srlContent.setRefreshing(false);

            if (e.isSuccess()) {
                if (e.getResult() != null) {
                    mData = e.getResult().getResult();
                    if (mData != null) {
                        // A status below 2 goes to the other detail screen; "1" parses to 1 and
                        // redirects, and an unparsable status takes the 0 fallback and redirects
                        // too.
                        if (FormatUtils.strToInt(mData.getOrderStatus(), 0) >= 2) {
                            showInfo(mData);
                        } else {
                            // The redirect passes the order id in an InfoExtra and finishes this
                            // activity so back navigation does not return here.
                            InfoExtra mExtra3 = new InfoExtra(mData.getOrderId());
                            startActivityWithData(V3_OrderInfo_CN_Activity.class, mExtra3);
                            finish();
                        }
                    }
                }
            } else {
                // A failed load hides the main content; the toast carries the server's message.
                llIsPass.setVisibility(View.GONE);
                Toaster.showShortToast(e.getMsg());
            }
        }
    }


    /**
     * 显示订单详情
     */
    private void showInfo(final V4_GetOrderDetailByDriverResponse.Result data) {
        // Draws the whole order from one detail result and records status, fee and refund flags in
        // fields. The helpers near the top run in a fixed order: ShowButton, setTvMsgText,
        // ShowProgress, setTitleBarRightText, setTitleBarRightText225, isShowPayType. After them
        // come the quote, fee, route, goods and remark sections, and the content block is revealed
        // last.
        if (data != null) {
            orderId = data.getOrderId();
            version = data.getVersion();
            csStatus = FormatUtils.strToInt(data.getCsStatus(), 0);
            // Amounts are parsed as floats with 0 as the fallback, so a missing or unparsable
            // amount fails the greater-than-zero checks below and its row stays hidden.
            float infoMoney = FormatUtils.strToFloat(data.getAgencyFee(), 0);
            int TiFuState = FormatUtils.strToInt(data.getAheadFeeStatus(), 0);
            float TiFuMoney = FormatUtils.strToFloat(data.getAheadFee(), 0);
            int DaoFuState = FormatUtils.strToInt(data.getDeliveryFeeStatus(), 0);
            float DaoFuMoney = FormatUtils.strToFloat(data.getDeliveryFee(), 0);
            float HuiDanFuMoney = FormatUtils.strToFloat(data.getBackFee(), 0);
            float PreOrderFee = FormatUtils.strToFloat(data.getPreOrderFee(), 0);
            float DepositFee = FormatUtils.strToFloat(data.getDepositFee(), 0);
            orderState = FormatUtils.strToInt(data.getOrderStatus(), 0);
            //运费支付状态
            freightFeeState = FormatUtils.strToInt(data.getFreightFeeStatus());
            //信息费支付状态
            agencyFeeStatus = FormatUtils.strToInt(data.getAgencyFeeStatus());

            //是否退款
            isRefund = FormatUtils.strToInt(data.getIsRefund());
            //是否是自己发起的退款
            isOneselfRefund = FormatUtils.strToInt(data.getIsOneselfRefund());
            //退款状态
            refundStatus = FormatUtils.strToInt(data.getRefundStatus());

            //判断显示不同按钮
            ShowButton(orderState);
            //设置提示文字信息
            setTvMsgText(orderState, tvMsg);
            // setTitleBarRightText must stay after setTvMsgText, because its refund branches
            // overwrite tvMsg; if the order-state text were written last, the refund message would
            // be lost.
            ShowProgress(orderState);

            //判断右侧是否显示查看合同或者分享等
            setTitleBarRightText();
            // Chooses the title-bar right action and sets taggg, which the overflow popup receives
            // when tapped.
            setTitleBarRightText225();

            //判断是否显示支付方式
            isShowPayType(orderState);
            // A status 2 order with isDesignate "0" shows the driver's own quote; for example, a
            // pre-order fee of "1500" becomes the float 1500.0 and is shown as ¥1500.0.
            if (orderState == 2) {
                if (data.getIsDesignate().equals("0")) {
                    llUserBaoJia.setVisibility(View.VISIBLE);
                    tv_jiage.setText("¥" + PreOrderFee);

                }
                // The deposit row appears only for a positive deposit in status 2 and also uses
                // the float form, e.g. ¥200.0.
                if (DepositFee > 0) {
                    llDepositFees.setVisibility(View.VISIBLE);
                    tvDepositFees.setText("¥" + DepositFee);
                }
            }
            //判断是否显示信息费
            if (infoMoney > 0) {//说明有信息费 显示
                // The information-fee row is shown only when the parsed agency fee is above zero.
                llIsShowInfoMoney.setVisibility(View.VISIBLE);
            } else {//没有 不显示
                llIsShowInfoMoney.setVisibility(View.GONE);
            }
            //开门红
            if (orderState == 1) {//交易成功 不显示
                llIsShowCJ.setVisibility(View.GONE);
            } else if (orderState == 2 && data.getIsDesignate().equals("0")) {
                // A status 2 order with isDesignate "0" swaps to the second warning, which carries
                // the push count and quote count set below.
                llIsShowCJ.setVisibility(View.GONE);
                llWarning1.setVisibility(View.GONE);
                llWarning2.setVisibility(View.VISIBLE);
                tvPushNum.setText(data.getPushNum());
                tvBaoJiaShu.setText(data.getPreOrderNum());
            } else {//显示提示信息
                // All other orders (status 3 and above, or status 2 with another isDesignate
                // value) show the first warning block.
                llIsShowCJ.setVisibility(View.VISIBLE);
                llWarning1.setVisibility(View.VISIBLE);
                llWarning2.setVisibility(View.GONE);
            }
            //运费
            tvYunMoney.setText("¥" + data.getFreightFee());
            // These amounts are the raw server strings, unlike the parsed floats shown in the
            // quote and deposit rows.
            tvTiFuMoney.setText("¥" + data.getAheadFee());
            tvDaoFuMoney.setText("¥" + data.getDeliveryFee());
            tvHuiDanFuMoney.setText("¥" + data.getBackFee());
            tvInfoMoney.setText("¥" + data.getAgencyFee());

            //设置信息费的状态
            int infomoneystate = FormatUtils.strToInt(data.getAgencyFeeStatus(), 0);
            // Information-fee icon for status 1 to 5; any other value falls back to the unpaid
            // icon.
            if (infomoneystate == 1) {//待付款
                ivInfoMoneyDesc.setImageResource(R.drawable.order_icon_pay_def);
            } else if (infomoneystate == 2) {//已支付
                ivInfoMoneyDesc.setImageResource(R.drawable.order_icon_pay_sel);
            } else if (infomoneystate == 3) {//待确认
                ivInfoMoneyDesc.setImageResource(R.drawable.pop_icon_pay);
            } else if (infomoneystate == 4) { //待退款
                ivInfoMoneyDesc.setImageResource(R.drawable.pop_icon_refund_def);
            } else if (infomoneystate == 5) { //已退款
                ivInfoMoneyDesc.setImageResource(R.drawable.pop_icon_refund_sel);
            } else {
                ivInfoMoneyDesc.setImageResource(R.drawable.order_icon_pay_def);
            }

            //运费是否托管
            int isFreightFeeManaged = FormatUtils.strToInt(data.getIsFreightFeeManaged(), 0);
            // Freight icon for status 1 shows the unpaid icon only when the freight fee is
            // managed; otherwise resource 0 clears the icon. Values outside 1 to 5 leave the
            // previous icon.
            if (freightFeeState == 1) {//待付款
                if (isFreightFeeManaged == 0) {//不是
                    ivPayTypeState.setImageResource(0);
                } else {//是
                    ivPayTypeState.setImageResource(R.drawable.order_icon_pay_def);
                }

            } else if (freightFeeState == 2) {//已支付
                ivPayTypeState.setImageResource(R.drawable.order_icon_pay_sel);
            } else if (freightFeeState == 3) {//待确认
                ivPayTypeState.setImageResource(R.drawable.pop_icon_pay);
            } else if (freightFeeState == 4) {//待退款
                ivPayTypeState.setImageResource(R.drawable.pop_icon_refund_def);

            } else if (freightFeeState == 5) {//已退款
                ivPayTypeState.setImageResource(R.drawable.pop_icon_refund_sel);


            }

            //====判断提付是否为空====
            int isAheadFeeManaged = FormatUtils.strToInt(data.getIsAheadFeeManaged(), 0);
            // The ahead-fee row appears only for a positive amount; its icon follows the same
            // status rules as the freight icon, using the ahead-fee managed flag.
            if (TiFuMoney > 0) {
                llTiFu.setVisibility(View.VISIBLE);
                if (TiFuState == 1) {//待付款
                    if (isAheadFeeManaged == 0) {//不是
                        ivTiFuState.setImageResource(0);
                    } else {//是
                        ivTiFuState.setImageResource(R.drawable.order_icon_pay_def);
                    }
                } else if (TiFuState == 2) {//已支付
                    ivTiFuState.setImageResource(R.drawable.order_icon_pay_sel);
                } else if (TiFuState == 3) {//待确认
                    ivTiFuState.setImageResource(R.drawable.pop_icon_pay);
                } else if (TiFuState == 4) {//待退款
                    ivTiFuState.setImageResource(R.drawable.pop_icon_refund_def);
                } else if (TiFuState == 5) {//已退款
                    ivTiFuState.setImageResource(R.drawable.pop_icon_refund_sel);
                }
            } else {
                // Hiding the row also clears its icon, so a previous state's icon does not remain
                // on it.
                llTiFu.setVisibility(View.GONE);
                ivTiFuState.setImageResource(0);

            }
            //到付是否托管
            int isDeliveryFeeManaged = FormatUtils.strToInt(data.getIsDeliveryFeeManaged(), 0);
            // The delivery-fee row follows the same pattern, with its own status and its own
            // managed flag.
            if (DaoFuMoney > 0) {
                llDaoFu.setVisibility(View.VISIBLE);
                if (DaoFuState == 1) {//待付款
                    if (isDeliveryFeeManaged == 0) {//不是
                        ivDaoFuState.setImageResource(0);
                    } else {
                        ivDaoFuState.setImageResource(R.drawable.order_icon_pay_def);
                    }
                } else if (DaoFuState == 2) {//已支付
                    ivDaoFuState.setImageResource(R.drawable.order_icon_pay_sel);
                } else if (DaoFuState == 3) {//待确认
                    ivDaoFuState.setImageResource(R.drawable.pop_icon_pay);
                } else if (DaoFuState == 4) {//待退款
                    ivDaoFuState.setImageResource(R.drawable.pop_icon_refund_def);
                } else if (DaoFuState == 5) {//已退款
                    ivDaoFuState.setImageResource(R.drawable.pop_icon_refund_sel);
                }
            } else {
                llDaoFu.setVisibility(View.GONE);
                ivDaoFuState.setImageResource(0);
            }
            //回单付
            int huiDanFuState= FormatUtils.strToInt(data.getBackFeeStatus(),0);
            // The back-fee row takes its icon from its own status and is hidden when the amount is
            // not positive.
            if (HuiDanFuMoney > 0) {
                llHuiDanFu.setVisibility(View.VISIBLE);
                if (huiDanFuState == 1) {//待付款
                    if (isDeliveryFeeManaged == 0) {//不是
                        ivHuiDanFuState.setImageResource(0);
                    } else {
                        ivHuiDanFuState.setImageResource(R.drawable.order_icon_pay_def);
                    }
                } else if (huiDanFuState == 2) {//已支付
                    ivHuiDanFuState.setImageResource(R.drawable.order_icon_pay_sel);
                } else if (huiDanFuState == 3) {//待确认
                    ivHuiDanFuState.setImageResource(R.drawable.pop_icon_pay);
                } else if (huiDanFuState == 4) {//待退款
                    ivHuiDanFuState.setImageResource(R.drawable.pop_icon_refund_def);
                } else if (huiDanFuState == 5) {//已退款
                    ivHuiDanFuState.setImageResource(R.drawable.pop_icon_refund_sel);
                }
            } else {
                llHuiDanFu.setVisibility(View.GONE);
            }


            //===显示参数===
            //全程
            tvQuanCheng.setText(new StringBuilder("全程").append(FormatUtils.changeToStr(data.getDistance())).append("公里 ").append(getTiHuoJuLi(data.getDepartDistance())));

            // Pay style code turned into a label by getPayTypeStr.
            tvPayType.setText(getPayTypeStr(data.getPayStyle()));
            // Creation time is parsed as a long and formatted as year/month/day hour:minute.
            tvOrderTime.setText(TimeUtils.getFormatDate(FormatUtils.strToLong(data.getOrderCreateTime()), "yyyy/MM/dd HH:mm"));

            //是否可拼车
            int IsCarpool = FormatUtils.strToInt(data.getIsCarpool(), 0);
            String strPingChe;
            // IsCarpool 0, which is also the fallback, reads as a whole truck; any other value
            // reads as carpool allowed.
            if (IsCarpool == 0) {
                strPingChe = "整车";
            } else {
                strPingChe = "可拼车";
            }
            // The truck line joins type name, length name and carpool text with spaces.
            tvTruckInfo.setText(new StringBuilder().append(data.getTruckTypeName())
                    .append(" ").append(data.getTruckLengthName()).append(" ").append(strPingChe));
            tvOrderID.setText(data.getSerialNo());
            String strOrderCount;
            // A blank completed-deal count shows as 0 in the owner's deal count line.
            if (StringUtils.isBlank(data.getOrderCount())) {
                strOrderCount = "0";
            } else {
                strOrderCount = data.getOrderCount();
            }
            tvStroyCount.setText(new StringBuilder().append("共成交").append(strOrderCount).append("单"));
            tvRemark.setText(data.getTextRemark());
            // Owner name and mobile are kept in fields for the call confirmation dialogs.
            strShipperName=data.getOwnerName();
            tvShipperName.setText(data.getOwnerName());
            strShipperMobile=data.getOwnerMobile();
            tvShipperMobile.setText(strShipperMobile);

            //提货时间
            if(!StringUtils.isEmpty(data.getLoadDate())){
                // An all-digit load date is treated as a timestamp and formatted as month-day
                // hour; anything else is shown unchanged. The empty case is handled by the outer
                // check, because the empty string also matches [0-9]*.
                Pattern p = Pattern.compile("[0-9]*");
                Matcher m = p.matcher(data.getLoadDate());
                if(m.matches()){
                    tvTiHuoTime.setText(TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "MM-dd HH点"));
                }else {
                    tvTiHuoTime.setText(data.getLoadDate());
                }
            }else{
                tvTiHuoTime.setText("");
            }

            tvShengShi.setText(data.getDepartCity());
            tvAdd.setText(data.getDepartDetail());
            // The sender name line is hidden when blank, while the sender mobile line is blanked
            // rather than hidden.
            if (StringUtils.isNotBlank((data.getSenderName()))) {
                tvStartMen.setText(data.getSenderName());
                tvStartMen.setVisibility(View.VISIBLE);
            } else {
                tvStartMen.setVisibility(View.GONE);
            }

            if (StringUtils.isNotBlank((data.getSenderMobile()))) {
                tvStartMobile.setText("电话：" + data.getSenderMobile());
            } else {
                tvStartMobile.setText("");
            }
            tvEndShengShi.setText(data.getDestinationCity());//目的地
            tvEndAdd.setText(data.getDestinationDetail());

            // The destination contact follows the same hide-or-blank rule as the sender's.
            if (StringUtils.isNotBlank((data.getDestinationName()))) {
                tvEndMen.setText(data.getDestinationName());
                tvEndMen.setVisibility(View.VISIBLE);
            } else {
                tvEndMen.setVisibility(View.GONE);
            }


            if (StringUtils.isNotBlank((data.getDestinationMobile()))) {
                tvEndMobile.setText("电话：" + data.getDestinationMobile());
            } else {
                tvEndMobile.setText("");
            }

            //体积
            String Volume;
            // A blank weight or volume becomes "0" and then parses to 0, which drops that part
            // from the goods line.
            if (StringUtils.isBlank(data.getVolume())) {
                Volume = "0";
            } else {
                Volume = data.getVolume();
            }
            //重量
            String Weight;
            if (StringUtils.isBlank(data.getWeight())) {
                Weight = "0";
            } else {
                Weight = data.getWeight();
            }
            Double weigth = FormatUtils.strToDouble(Weight, 0);
            Double volume = FormatUtils.strToDouble(Volume, 0);
            String str = "";
            // Each non-zero measure adds its display text plus a slash; the value is passed as the
            // Double's string, so a weight of "2" reaches DisplayUtils as "2.0".
            if (weigth != 0) {
                str = DisplayUtils.getWeightDisplay(weigth + "") + "/";
            }
            if (volume != 0) {
                str += DisplayUtils.getVolumeDisplay(volume + "") + "/";
            }
            //包装方式
            String strLoadTypeName = "";
            if (StringUtils.isNotBlank(data.getPackingStyle())) {
                strLoadTypeName = data.getPackingStyle() + "/";
            }

            // The goods line is name/packing/weight/volume/load way with empty parts left out;
            // e.g. goods A, no packing, weight 2 and no volume give "A/", then the weight display,
            // "/" and the load-way text.
            String strHuoWuInfo = new StringBuilder().append(data.getGoodsName())
                    .append("/").append(strLoadTypeName)
                    .append(str)
                    .append(DisplayUtils.getLoadWayDisplay(data.getLoadType()))
                    .toString();

            tvHuoWuInfo.setText(strHuoWuInfo);
            pictureRemarkKey = data.getPictureRemarkKey();
            //判断是否显示 备注
            boolean isShowRemarkZi = false;
            // The remark block is shown if any text, picture or audio remark exists; these three
            // flags collect that.
            if (!StringUtils.isEmpty(data.getTextRemark())) {
                isShowRemarkZi = true;
            }
            boolean isShowRemarkTu = false;
            // The picture needs both a URL and a key; the key goes to UILController along with the
            // URL and the failure image options.
            if (!StringUtils.isEmpty(data.getPictureRemarkURL()) && !StringUtils.isEmpty(data.getPictureRemarkKey())) {
                pictureRemarkKey = data.getPictureRemarkKey();
                UILController.displayImage(data.getPictureRemarkURL(), ivTu, data.getPictureRemarkKey(), UILController.getImageFailOptions());
                isShowRemarkTu = true;
            } else {
                //隐藏图片
                ivTu.setVisibility(View.GONE);
                isShowRemarkTu = false;
            }

            // The owner avatar is loaded from its URL and key when realOwnerMobile is empty;
            // otherwise the default avatar background is set.
            if (StringUtils.isEmpty(realOwnerMobile)) {
                UILController.displayImage(data.getOwnerIconURL(), ivAvatar, data.getOwnerIconKey(), UILController.getAvatarUILOptions());
            } else {
                ivAvatar.setBackgroundResource(R.drawable.v3_default_avatar);
            }
            // The owner rating is parsed as a float with 0 as the fallback.
            rbTotalScore.setRating(FormatUtils.strToFloat(data.getOwnerCommentLevel(), 0));
            boolean isShowRemarkYin = false;
            // The audio remark needs both a URL and a key; the cached file name is the key, placed
            // under PathHelper.externalMD5Audios().
            if (!StringUtils.isEmpty(data.getAudioRemarkURL()) && !StringUtils.isEmpty(data.getAudioRemarkKey())) {
                isShowRemarkYin = true;
                orderaudioPath = PathHelper.externalMD5Audios() + "/" + data.getAudioRemarkKey();
                // With a cached file, its duration is read now; without one, a download starts,
                // and onEventMainThread(V3_DownLoadEvent) reads the duration when it finishes.
                if (FileUtils.isFileExist(orderaudioPath)) {
                    // This local player only measures the length and is released in finally, apart
                    // from the mp field used for playback.
                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(orderaudioPath);
                        mp.prepare();
                        int dur = mp.getDuration();
                        iv_orderaudio.setImageResource(R.drawable.v4_addmediaend_bg);
                        // The duration in ms is divided by 1000 with integer division, so 3700 ms
                        // shows as 3 seconds.
                        tv_orderaudio.setText("音频" + dur / 1000 + "秒");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mp.release();
                    }
                } else {
                    new V3_DownloadM(this).downloadFile2(data.getAudioRemarkURL(), data.getAudioRemarkKey());
                }
            } else {
                // With no audio remark, the play button frame is hidden.
                fl_orderaudio.setVisibility(View.GONE);
            }
            //是否显示备注
            if (isShowRemarkTu == true || isShowRemarkZi == true || isShowRemarkYin == true) {
                // The remark block is shown when at least one of the three remark kinds is
                // present.
                llIsShowRemark.setVisibility(View.VISIBLE);
            } else {
                llIsShowRemark.setVisibility(View.GONE);
            }
            // The content block is revealed only after every section above has been set.
            llIsPass.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 判断是否显示支付方式
     *
     * @param OrderState
     */
    private void isShowPayType(int OrderState) {
        // The payment-method row is visible only in status 1; every other status hides it.
        if (OrderState == 1) {//交易成功
            llIsShowPayType.setVisibility(View.VISIBLE);
        } else {
            llIsShowPayType.setVisibility(View.GONE);
        }
    }
    /**
     * 装货距离 跟 提货距离 组合
     * @param departDistance
     * @return
     */
    private String getTiHuoJuLi(String departDistance) {
        // Appends the distance to the pickup point while orderState is below 7; e.g. status 6 with
        // departDistance "12" yields a suffix naming 12 km, and status 7 or above yields an empty
        // string. It reads the field, so orderState must already be set.
        String str="";
        if (orderState<7){
            str="/ 距离提货地"+FormatUtils.changeToStr(departDistance)+"公里";
        }
        return str;
    }

    //将付款方式转为中文
    private String getPayTypeStr(String payStyle) {
        // Maps pay styles 1 to 5 to fixed labels; anything else, including an unparsable value
        // with its 0 fallback, gets the unknown label.
        int payType = FormatUtils.strToInt(payStyle, 0);
        String strPayType;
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

    /**
     * 根据退款状态设置提示信息及退款区域的显示
     */
    private void setTitleBarRightText() {
        //是否退款
        if (isRefund == 1) {
            //是否为我申请的退款
            if (isOneselfRefund == 1) {
                // For a refund this driver raised, status 1 writes a waiting-for-confirmation
                // hint, and status 4 writes a refusal hint and shows the refund area and support
                // link; statuses 2, 3 and 5 only hide them.
                if (refundStatus == 1) {
                    tvMsg.setText("您已申请退款，等待对方确认！");
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else if (refundStatus == 3) {
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else if (refundStatus == 2 || refundStatus == 5) {
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else if (refundStatus == 4) {
                    tvMsg.setText("对方拒绝退款，如需退款，请联系客服！");
                    llTuiKuan.setVisibility(View.VISIBLE);
                    tvKeFu.setVisibility(View.VISIBLE);
                }

            } else {//对方申请的退款
                // For a refund raised by the other side, status 1 writes a hint asking the driver
                // to confirm; status 2, and every status of 3 or above, hide the refund area and
                // support link.
                if (refundStatus == 1) {//待处理订单
                    tvMsg.setText("货主申请退款，请及时确认！");
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else if (refundStatus == 2) {//订单退款
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else if (refundStatus >= 3) {
                    if (orderState <= 6) {//提货之前，为信息费
                        if (agencyFeeStatus == 2) {//信息费支付状态 已支付的情况
                            llTuiKuan.setVisibility(View.GONE);
                            tvKeFu.setVisibility(View.GONE);
                        } else {
                            llTuiKuan.setVisibility(View.GONE);
                            tvKeFu.setVisibility(View.GONE);
                        }
                    } else {
                        llTuiKuan.setVisibility(View.GONE);
                        tvKeFu.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            //======非退款订单======
            if (orderState <= 6) {//提货之前，为信息费
                // Orders without a refund hide the refund area and support link whatever the fee
                // status.
                if (agencyFeeStatus == 2) {//信息费支付状态 已支付的情况
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                } else {
                    llTuiKuan.setVisibility(View.GONE);
                    tvKeFu.setVisibility(View.GONE);
                }
            } else {
                llTuiKuan.setVisibility(View.GONE);
                tvKeFu.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 判断 设置标题栏右侧的显示
     */
    private void setTitleBarRightText225() {
        //是否退款
        if (isRefund == 1) {
            //是否为我申请的退款
            if (isOneselfRefund == 1) {
                // A refund this driver raised that is still at status 1 shows the overflow icon
                // with taggg 3; any other refund status falls through to the status-based choice.
                if (refundStatus == 1) {
                    taggg=3;
                    mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                } else {
                    //非等待确认状态时 根据订单状态判断
                    setTitleBarRightText225ByOrderState();
                }
            } else {//对方申请的退款
                // A refund raised by the other side at status 1 shows the overflow icon with taggg
                // 5.
                if (refundStatus == 1) {//待处理订单
                    taggg=5;
                    mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                } else {
                    //非待处理订单情况时 根据订单状态判断
                    setTitleBarRightText225ByOrderState();
                }
            }
        } else {
            //======非退款标题====
            //根据订单状态进行显示
            setTitleBarRightText225ByOrderState();
        }
    }

    /**
     * 除退款订单外，根据订单状态进行显示
     */
    private void setTitleBarRightText225ByOrderState() {
        // Right-hand action by status: 1 to 3 offer sharing the listing, 4 and 7 open the
        // contract, 5 and 6 depend on refund and fee state, 8 to 11 open the overflow menu with
        // taggg 2, and 12 to 14 clear the action. Other values leave the bar unchanged.
        switch (orderState) {//根据订单状态进行判断
            case 1:
            case 2:
            case 3:
                // setRightImg(0) clears any icon left from an earlier overflow mode.
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("分享货源").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(shareOrderListener);
                break;
            case 4:
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("查看合同").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(viewContractListener);
                break;
            case 5:
            case 6:
                //判断是否是退款订单或者正常订单
                if (isRefund == 1) {
                    // Status 5 or 6 with a refund this driver raised: refund statuses 2, 4 and 5
                    // open the overflow menu with taggg 4, and status 3 shows the contract link.
                    if (isOneselfRefund == 1) {
                        if (refundStatus == 2 || refundStatus == 5 || refundStatus == 4) {
                            taggg=4;
                            mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                        } else if (refundStatus == 3) {
                            mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("查看合同").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(viewContractListener);
                        }
                    } else {
                        // A refund from the other side at status 2 or above opens the overflow
                        // menu only when the information fee status is 2; otherwise the contract
                        // link is shown.
                        if (refundStatus >= 2) {
                            if (agencyFeeStatus == 2) {
                                taggg=4;
                                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                            } else {
                                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("查看合同").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(viewContractListener);
                            }
                        }
                    }
                } else {
                    if (agencyFeeStatus == 2) {//信息费已支付，显示右上角菜单按钮
                        taggg=4;
                        mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                    } else {
                        mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("查看合同").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(viewContractListener);
                    }
                }
                break;
            case 7:
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightText("查看合同").setRightTextColor(R.color.v3_common_blue).setRightImg(0).setRightClickListener(viewContractListener);
                break;
            case 8:
            case 9:
                taggg=2;
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                break;
            case 10:
            case 11:
                taggg=2;
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RIMG).setTitle("订单详情").setRightText("").setRightImg(R.drawable.icon_order_dian_d).setRightClickListener(showpopOrderListener);
                break;
            case 12: //订单取消的情况和竞价订单
            case 13:
            case 14:
                // Clearing the listener as well as the text leaves these statuses with no
                // right-hand action.
                mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("订单详情").setRightImg(0).setRightText("").setRightClickListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * Handles any successful download without a token check; it acts only when the current audio
     * path now exists, then shows the clip length the same way showInfo does.
     */
    public void onEventMainThread(V3_DownLoadEvent e) {
        if (e.isSuccess() && orderaudioPath != null && new File(orderaudioPath).exists()) {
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

    //播放语音备注
    @OnClick(R.id.fl_orderaudio)
    public void onfl_orderaudioClick() {
        // The missing-storage toast does not end the method; the folder and file checks below
        // still run.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toaster.showShortToast("没有SD卡");
        }
        // Creates the audio root folder named by V3_DialogOrder if it does not exist yet.
        if (!new File(V3_DialogOrder.IDCARD_AUDIO_ROOT_PATH).exists()) {
            new File(V3_DialogOrder.IDCARD_AUDIO_ROOT_PATH).mkdirs();
        }
        // Playback needs the cached audio file; without it the tap does nothing.
        if (orderaudioPath != null && new File(orderaudioPath).exists()) {
            // Cancels any pending progress poll and releases the previous player before creating a
            // new one, so the handler does not poll a released player.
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
                // Completion only sets the flag; the handler applies it on its next poll, up to
                // 800 ms later.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iscomplete = true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // If setting up or starting the player throws, it is released and nulled, and
                // returning here leaves the play button in place.
                mp.release();
                mp = null;
                return;
            }
            // Swaps to the progress bar, scales it to the clip duration in ms and starts polling
            // at once.
            fl_orderaudio.setVisibility(View.GONE);
            fl_seekbar.setVisibility(View.VISIBLE);
            progressbar_orderaudio.setMax(mp.getDuration());
            progressbar_orderaudio.setProgress(0);
            seekbarhandler.sendEmptyMessage(1);
        }
    }

    //3.显示运单进度,边框颜色显示
    private void ShowProgress(int OrderState) {
        // Colors the five steps and animates one marker by status: 1 and 2 leave every step
        // inactive, 3 to 5 mark step 1, 6 step 2, 7 step 4, and 8 to 11 step 5. Statuses outside 1
        // to 11 leave the strip as it was.
        switch (OrderState) {
            case 1:
            case 2://待出价
                iv1.setImageResource(R.drawable.v3_zt11);
                tv1.setTextColor(getResources().getColor(R.color.progress_false));
                iv2.setImageResource(R.drawable.v3_zt21);
                tv2.setTextColor(getResources().getColor(R.color.progress_false));
                iv3.setImageResource(R.drawable.v3_zt21);
                tv3.setTextColor(getResources().getColor(R.color.progress_false));
                iv4.setImageResource(R.drawable.v3_zt21);
                tv4.setTextColor(getResources().getColor(R.color.progress_false));
                iv5.setImageResource(R.drawable.v3_zt52);
                tv5.setTextColor(getResources().getColor(R.color.progress_false));
                ivOrdericon5.setVisibility(View.GONE);
                ivOrdericon4.setVisibility(View.GONE);
                ivOrdericon3.setVisibility(View.GONE);
                ivOrdericon2.setVisibility(View.GONE);
                ivOrdericon1.setVisibility(View.GONE);
                break;
            case 3://待确认
            case 4:
            case 5:
                iv1.setImageResource(R.drawable.v3_zt12);
                tv1.setTextColor(getResources().getColor(R.color.progress_true));
                iv2.setImageResource(R.drawable.v3_zt21);
                tv2.setTextColor(getResources().getColor(R.color.progress_false));
                iv3.setImageResource(R.drawable.v3_zt21);
                tv3.setTextColor(getResources().getColor(R.color.progress_false));
                iv4.setImageResource(R.drawable.v3_zt21);
                tv4.setTextColor(getResources().getColor(R.color.progress_false));
                iv5.setImageResource(R.drawable.v3_zt52);
                tv5.setTextColor(getResources().getColor(R.color.progress_false));
                //显示动画
                ivOrdericon5.setVisibility(View.GONE);
                ivOrdericon4.setVisibility(View.GONE);
                ivOrdericon3.setVisibility(View.GONE);
                ivOrdericon2.setVisibility(View.GONE);
                ivOrdericon1.setVisibility(View.VISIBLE);
                // The marker's background must be an AnimationDrawable; any other drawable type
                // would make this cast throw.
                AnimationDrawable animationDrawable1 = (AnimationDrawable) ivOrdericon1.getBackground();
                animationDrawable1.start();
                break;
            case 6://待提货
                iv1.setImageResource(R.drawable.v3_zt12);
                tv1.setTextColor(getResources().getColor(R.color.progress_false));
                iv2.setImageResource(R.drawable.v3_zt22);
                tv2.setTextColor(getResources().getColor(R.color.progress_true));
                iv3.setImageResource(R.drawable.v3_zt21);
                tv3.setTextColor(getResources().getColor(R.color.progress_false));
                iv4.setImageResource(R.drawable.v3_zt21);
                tv4.setTextColor(getResources().getColor(R.color.progress_false));
                iv5.setImageResource(R.drawable.v3_zt52);
                tv5.setTextColor(getResources().getColor(R.color.progress_false));

                //显示动画
                ivOrdericon5.setVisibility(View.GONE);
                ivOrdericon4.setVisibility(View.GONE);
                ivOrdericon3.setVisibility(View.GONE);
                ivOrdericon1.setVisibility(View.GONE);
                ivOrdericon2.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable2 = (AnimationDrawable) ivOrdericon2.getBackground();
                animationDrawable2.start();

                break;
            case 7://待签收
                iv1.setImageResource(R.drawable.v3_zt12);
                tv1.setTextColor(getResources().getColor(R.color.progress_false));
                iv2.setImageResource(R.drawable.v3_zt22);
                tv2.setTextColor(getResources().getColor(R.color.progress_false));
                iv3.setImageResource(R.drawable.v3_zt22);
                tv3.setTextColor(getResources().getColor(R.color.progress_false));
                iv4.setImageResource(R.drawable.v3_zt22);
                tv4.setTextColor(getResources().getColor(R.color.progress_true));
                iv5.setImageResource(R.drawable.v3_zt52);
                tv5.setTextColor(getResources().getColor(R.color.progress_false));


                //显示动画
                ivOrdericon5.setVisibility(View.GONE);
                ivOrdericon3.setVisibility(View.GONE);
                ivOrdericon2.setVisibility(View.GONE);
                ivOrdericon1.setVisibility(View.GONE);
                ivOrdericon4.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable4 = (AnimationDrawable) ivOrdericon4.getBackground();
                animationDrawable4.start();
                break;
            case 8://待评价
            case 9:
            case 10://已评价
            case 11:
                iv1.setImageResource(R.drawable.v3_zt12);
                tv1.setTextColor(getResources().getColor(R.color.progress_false));
                iv2.setImageResource(R.drawable.v3_zt22);
                tv2.setTextColor(getResources().getColor(R.color.progress_false));
                iv3.setImageResource(R.drawable.v3_zt22);
                tv3.setTextColor(getResources().getColor(R.color.progress_false));
                iv4.setImageResource(R.drawable.v3_zt22);
                tv4.setTextColor(getResources().getColor(R.color.progress_false));
                iv5.setImageResource(R.drawable.v3_zt51);
                tv5.setTextColor(getResources().getColor(R.color.progress_true));
                //显示动画
                ivOrdericon4.setVisibility(View.GONE);
                ivOrdericon3.setVisibility(View.GONE);
                ivOrdericon2.setVisibility(View.GONE);
                ivOrdericon1.setVisibility(View.GONE);
                ivOrdericon5.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable5 = (AnimationDrawable) ivOrdericon5.getBackground();
                animationDrawable5.start();
                break;
        }
    }

    //设置提示文字信息
    private void setTvMsgText(int OrderState, TextView tv) {
        // The default text stays for statuses 1, 2, 3 and 12 and for any value without a case;
        // statuses 4 to 11 replace it.
        String strMsg = "货主已将订单指派给您，请尽快确认承接！";
        switch (OrderState) {
            case 1://交易成功
                break;
            case 2://待出价
                break;
            case 3://待确认
                break;
            case 4://待支付信息费
                strMsg = "您的信息费还未支付，请快去托管信息费！";
                break;
            case 5://已支付信息费
                strMsg = "货主正在托管运费，请确认运费托管成功后再去提货！";
                break;
            case 6://待提货
                strMsg = "向货主或发货人索取提货码，输入以确认提货！";
                break;
            case 7://待签收
                strMsg = "签收时需要签收码，请现场向收货人索取，或拨打电话。";
                break;
            case 8://待评价
            case 9:
                strMsg = "评价货主送大量积分，快去对货主做出评价吧！";
                break;
            case 10:
            case 11://已评价
                strMsg = "分享好友送积分，快去分享吧！";
                break;
            case 12://已取消
                break;
        }
        tv.setText(strMsg);
    }

    //根据订单状态显示不同按钮
    private void ShowButton(int OrderState) {
        // Sets the buttons by status and reads mData for isDesignate, so mData must hold the same
        // detail whose status is passed in. Status 3, 12 and other values without a case leave the
        // buttons as they were.
        switch (OrderState) {
            case 1:
            case 2:
                // Orders with isDesignate "0" get withdraw-quote and change-price; designated ones
                // get give-up and accept.
                if (mData.getIsDesignate().equals("0")) {
                    btnCancel.setVisibility(View.VISIBLE);
                    btnUpdatePrice.setVisibility(View.VISIBLE);
                    btnGiveUpOrder.setVisibility(View.GONE);
                    btnAcceptOrder.setVisibility(View.GONE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                    btnUpdatePrice.setVisibility(View.GONE);
                    btnGiveUpOrder.setVisibility(View.VISIBLE);
                    btnAcceptOrder.setVisibility(View.VISIBLE);
                }
                btnPayInfoMoney.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.GONE);
                btnQianShou.setVisibility(View.GONE);
                btnDaoHang.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                btnLookComment.setVisibility(View.GONE);
                btnFenXiang.setVisibility(View.GONE);
                break;
            // Status 4 shows give-up and pay-information-fee; this case and the later ones do not
            // touch btnCancel or btnUpdatePrice.
            case 4://待支付信息费
                btnGiveUpOrder.setVisibility(View.VISIBLE);
                btnPayInfoMoney.setVisibility(View.VISIBLE);
                btnAcceptOrder.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.GONE);
                btnQianShou.setVisibility(View.GONE);
                btnDaoHang.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                btnLookComment.setVisibility(View.GONE);
                btnFenXiang.setVisibility(View.GONE);
                break;
            case 5:
            // Statuses 5 and 6 show pickup and navigation.
            case 6://待提货
                btnAcceptOrder.setVisibility(View.GONE);
                btnGiveUpOrder.setVisibility(View.GONE);
                btnPayInfoMoney.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.VISIBLE);
                btnDaoHang.setVisibility(View.VISIBLE);
                btnQianShou.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                btnLookComment.setVisibility(View.GONE);
                btnFenXiang.setVisibility(View.GONE);
                break;
            case 7://待签收
                btnAcceptOrder.setVisibility(View.GONE);
                btnGiveUpOrder.setVisibility(View.GONE);
                btnPayInfoMoney.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.GONE);
                btnQianShou.setVisibility(View.VISIBLE);
                btnDaoHang.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
                btnLookComment.setVisibility(View.GONE);
                btnFenXiang.setVisibility(View.GONE);
                break;
            case 8://待评价
            case 9:
                btnAcceptOrder.setVisibility(View.GONE);
                btnGiveUpOrder.setVisibility(View.GONE);
                btnPayInfoMoney.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.GONE);
                btnQianShou.setVisibility(View.GONE);
                btnDaoHang.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                btnLookComment.setVisibility(View.GONE);
                btnFenXiang.setVisibility(View.GONE);
                break;
            case 10://已评价
            case 11:
                btnAcceptOrder.setVisibility(View.GONE);
                btnGiveUpOrder.setVisibility(View.GONE);
                btnPayInfoMoney.setVisibility(View.GONE);
                btnTiHuo.setVisibility(View.GONE);
                btnQianShou.setVisibility(View.GONE);
                btnDaoHang.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                btnLookComment.setVisibility(View.VISIBLE);
                btnFenXiang.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.iv_call)
    public void onCallClick() {
        // The call icon first passes the login status check; the tv_call handler below opens the
        // same dialog without it.
        if (loginStatusLogic.doLoginUserStatus()) {
            CommonUtils.showCallPhoneConfirmDialog222(this, strShipperName, strShipperMobile, orderId, TAG, "1");
        }
    }

    @OnClick(R.id.tv_call)
    public void onCall2Click() {
        CommonUtils.showCallPhoneConfirmDialog222(this, strShipperName, strShipperMobile, orderId, TAG, "1");
    }


    //撤销报价
    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // The withdraw request carries one bean built from the pre-order id and pre-order version,
        // not the order id, and is sent only after the dialog's right button.
        final ArrayList<V3_DeleteOrderBean> deleteBiddingOrder = new ArrayList<>();
        deleteBiddingOrder.add(new V3_DeleteOrderBean(mData.getPreOrderId(), mData.getPreOrderVersion()));
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent("被撤销的订单将从您的报价列表中消失，确定撤销订单？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The result returns tagged with TAG to onEventMainThread(V3_DeleteOrderEvent).
                bLogic.requestDeleteBiddingOrVieOrder(deleteBiddingOrder, TAG);
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }

    @OnClick(R.id.btn_updatePrice)
    public void onUpdatePriceClick() {
        // Passes the current quote (pre-order fee, deposit, pre-order id and version, order id) as
        // a serializable "data" extra; the outcome comes back as a V3_UpdataBiddingEvent.
        V3_BiddingOrVieListData goData = new V3_BiddingOrVieListData();
        goData.setFreightFee(mData.getPreOrderFee());
        goData.setDepositFee(mData.getDepositFee());
        goData.setPreOrderId(mData.getPreOrderId());
        goData.setVersion(mData.getPreOrderVersion());
        goData.setOrderId(mData.getOrderId());

        Intent intent = new Intent();
        intent.setClass(this, V3_AlterPriceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goData);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);

    }


    public void onEventMainThread(V3_UpdataBiddingEvent e) {
        // A successful change closes the screen when there is a deposit and reloads the detail
        // when there is none; a failed change also closes the screen.
        if (e.isBddingSuccess()) {
            if (e.isHasDeposit()) {
                finish();
            } else {
                Logger.i("oye", "修改报价结束 requestGetOrderDetail");
                doRefreshOrderDetail();
            }
        } else {
            finish();
        }
    }

    public void onEventMainThread(V3_DeleteOrderEvent e) {
        // Accepts untagged events as well as ones tagged TAG; either way the logic's progress
        // dialog is dismissed, and success also posts V3_RefreshBiddingEvent and closes the
        // screen.
        if (e.getTokenObj() == null || e.getTokenObj().equals(TAG)) {
            if (e.isSuccess()) {
                mLogic.dismissOriginalProgress();
                Toaster.showShortToast("撤销订单成功");
                EventBus.getDefault().post(new V3_RefreshBiddingEvent(true, ""));
                finish();
            } else {
                mLogic.dismissOriginalProgress();
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    @OnClick(R.id.btn_GiveUpOrder)
    public void onGiveUpOrderClick() {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent("您确认要放弃当前的运输订单吗？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Give-up sends orderId and version from the last loaded detail; the answer comes
                // back as V3_GiveUpOrderEvent, which closes the screen on success.
                mLogic.requestGiveUpOrder(orderId, version);
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }


    public void onEventMainThread(V3_GiveUpOrderEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
               finish();
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }


    /**
     * 接受订单
     */

    @OnClick(R.id.btn_AcceptOrder)
    public void onAcceptOrderClick() {
        // Accepting opens the protocol screen with only the order id; the information-fee flow
        // below passes a second argument "1".
        Class<V3_DealProtocalActivity> c = V3_DealProtocalActivity.class;
        InfoExtra infoExtra = new InfoExtra(orderId);
        startActivityWithData(c, infoExtra);
    }




    @OnClick(R.id.btn_PayInfoMoney)
    public void onPayInfoMoneyClick() {
        // First asks whether the agreement was accepted, with PAY_INFO_FEE as the token so the
        // answer handler can tell this flow apart.
        mLogic.requestIsAgreementAccept(orderId, mLogic.PAY_INFO_FEE);
    }

    @OnClick(R.id.btn_TiHuo)
    public void onTiHuoClick() {
        // The pickup code screen receives the order id, version, and the sender and receiver
        // contacts; when it returns, onResume reloads the detail.
        if (mData != null) {
            Intent intent = new Intent();
            intent.setClass(mActivity, V3_InputNumericalActivty.class);
            intent.putExtra("isPickUp", true);
            intent.putExtra("orderId", orderId);
            intent.putExtra("version", version);
            intent.putExtra("senderMobile", mData.getSenderMobile());
            intent.putExtra("senderName", mData.getSenderName());
            intent.putExtra("receiverMobile", mData.getDestinationMobile());
            intent.putExtra("receiverName", mData.getDestinationName());
            startActivity(intent);
        }

    }

    @OnClick(R.id.btn_QianShou)
    public void onQianShouClick() {
        Intent intent = new Intent();
        intent.setClass(this, V3_InputNumericalActivty.class);
        intent.putExtra("isPickUp", false);
        intent.putExtra("orderId", mData.getOrderId());
        intent.putExtra("version", mData.getVersion());
        // When the destination mobile is empty, the owner's mobile and name go in the sender
        // slots; otherwise the sender's own contact is sent.
        if (StringUtils.isEmpty(mData.getDestinationMobile())) {//为空 发货人信息显示为货主信息
            intent.putExtra("senderMobile", mData.getOwnerMobile());
            intent.putExtra("senderName", mData.getOwnerName());
        } else {
            intent.putExtra("senderMobile", mData.getSenderMobile());
            intent.putExtra("senderName", mData.getSenderName());
        }
        // The delivery-fee managed flag is passed along to the sign-off screen.
        intent.putExtra("isDeliveryFeeManaged", mData.getIsDeliveryFeeManaged());
        intent.putExtra("receiverMobile", mData.getDestinationMobile());
        intent.putExtra("receiverName", mData.getDestinationName());
        startActivity(intent);
    }

    @OnClick(R.id.btn_DaoHang)//导航跳转
    public void onDaoHangClick() {
        Intent i = new Intent(mActivity, BaiduRouteActivity.class);
        // Both target and contact depend on status "7": then the destination is used, with the
        // owner as contact if the receiver has no mobile; any other status uses the pickup point
        // and the sender.
        i.putExtra("orderStatus", mData.getOrderStatus());//订单状态
        i.putExtra("isInner", "0");
        //= 判断呼叫对象
        if ("7".equals(mData.getOrderStatus())) {//送货状态
            if (StringUtils.isEmpty(mData.getDestinationMobile())) {//收货人电话是否为空
                i.putExtra("Mobile", mData.getOwnerMobile());
                i.putExtra("Name", mData.getOwnerName());
                i.putExtra("titleRightText", "呼叫货主");
            } else {
                i.putExtra("Mobile", mData.getDestinationMobile());
                i.putExtra("Name", mData.getDestinationName());
                i.putExtra("titleRightText", "呼叫收货人");
            }
        } else {
            i.putExtra("Mobile", mData.getSenderMobile());
            i.putExtra("Name", mData.getSenderName());
            i.putExtra("titleRightText", "呼叫发货人");
        }


        //= 导航终点
        if ("7".equals(mData.getOrderStatus())) {//送货状态
            i.putExtra("edCityName", mData.getDestinationDetail());//目的地
            i.putExtra("cityAll", mData.getDestinationCity());//目的地全名
            i.putExtra("city", mData.getDestination2());//目的地简写
            i.putExtra("edlatitude", mData.getDestinationLat());//纬度
            i.putExtra("edlongitude", mData.getDestinationLng());
        } else {
            i.putExtra("edCityName", mData.getDepartDetail());//提货地
            i.putExtra("cityAll", mData.getDepartCity());//提货地全名
            i.putExtra("city", mData.getDepart2());//提货地简写 如 北京
            i.putExtra("edlatitude", mData.getDepartLat());//纬度
            i.putExtra("edlongitude", mData.getDepartLng());
        }
        startActivity(i);
    }

    @OnClick(R.id.btn_Comment)//评价
    public void onCommentClick() {
        Intent i = new Intent(mActivity, V4_SubmitAssessmentActivity.class);
        // The assessment targets the owner, with the current order id and version.
        i.putExtra("commentedUserId", mData.getOwnerId());//被评价人ID
        i.putExtra("commentedUserName", mData.getOwnerName());//被评价人name
        i.putExtra("orderId", mData.getOrderId());//订单id
        i.putExtra("orderVersion", mData.getVersion());//订单version
        startActivity(i);
    }

    @OnClick(R.id.btn_LookComment)//查看评论
    public void onLookCommentClick() {
        // Status "10" only shows a toast, "11" opens the reply screen with the logged-in user's
        // id, and other statuses do nothing.
        if (mData.getOrderStatus().equals("10")) {//对方还没评论
            Toaster.showShortToast("对方还没有给您评价");
        } else if (mData.getOrderStatus().equals("11")) {
            String orderId = mData.getOrderId();
            Intent i = new Intent(mActivity, V4_CheckReplyAssessmentActivity.class);
            i.putExtra("commentedUserId", CMemoryData.getLoginResult().getUserId());//被评价人ID
            i.putExtra("orderId", orderId);//订单id
            startActivity(i);
        }
    }

    @OnClick(R.id.btn_FenXiang)//分享
    public void onFenXiangClick() {
        // The share button opens the generic share screen without passing order data.
        quickStartActivity(ShareOrDownloadActivity.class);
    }

    @OnClick(R.id.iv_Tu)
    public void onLookTuClick() {
        new MainLogic(this).showbigimage(pictureRemarkKey);
    }

    @OnClick(R.id.iv_avatar)
    public void onAvatarClick() {
        // Before opening the owner's profile, asks whether the owner exists or is anonymous; the
        // answer comes to onEventMainThread(V3_UserIsExistEvent).
        if (StringUtils.isEmpty(realOwnerMobile)) {
            // 判断是否是匿名用户
            inviteLogic.requestUserIsExist(mData.getOwnerMobile(), TAG);
        }
    }


    @OnClick(R.id.ll_deawdawdawdad)
    public void onRbTotalScoreClick() {

    }

    public void onEventMainThread(V3_UserIsExistEvent event) {
        // An anonymous owner gets a toast, an existing owner opens the credit profile with
        // isclikIcon true, and anything else shows the user_is_exist string; a failure toasts only
        // when a message exists.
        if (event.getTokenObj().equals(TAG)) {
            if (event.isSuccess()) {
                if (event.getIsAnonymous().equals("1")) {
                    Toaster.showShortToast("对方设置了匿名，无法查看主页");
                } else if (event.getIsExist().equals("1")) {
                    Intent avatar = new Intent(mActivity, V4_CreditQueryResultActivity.class);
                    avatar.putExtra("queryUserId", mData.getOwnerId());
                    avatar.putExtra("isclikIcon", true);
                    startActivity(avatar);
                } else {
                    Toaster.showShortToast(R.string.user_is_exist);
                }
            } else {
                if (event.getMsg() != null) {
                    Toaster.showShortToast(event.getMsg());
                }
            }
        }
    }

    /**
     * 三.信息费支付
     */
    public void onEventMainThread(V3_IsAgreementAcceptEvent e) {
        if (e != null && e.getResult() != null) {
            Logger.i("===接收是否接受过交易协议===", "===接收是否接受过交易协议===");
            if (e.isSuccess()) {
                // Only the PAY_INFO_FEE token continues the information-fee flow. "1" goes
                // straight to the fee request, any other non-blank value opens the protocol screen
                // with flag "1", and a blank value does nothing.
                if (e.getTokenObj().equals(mLogic.PAY_INFO_FEE)) {
                    String IsAgreementAccept = e.getResult().getIsAgreementAccept();
                    if (StringUtils.isNotBlank(IsAgreementAccept)) {
                        if (IsAgreementAccept.equals("1")) {
                            // Passes this activity as the token; the trusteeship handler compares
                            // it by identity.
                            mLogic.requestTrusteeshipAgencyFee(orderId, version, this);
                        } else {
                            Class<V3_DealProtocalActivity> c = V3_DealProtocalActivity.class;
                            InfoExtra infoExtra = new InfoExtra(orderId, "1");
                            startActivityWithData(c, infoExtra);
                        }
                    }
                }
                if (e.getTokenObj().equals(mLogic.PICK_UP)) {//提货

                }
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    /**
     * 托管信息费
     */
    public void onEventMainThread(V3_TrusteeshipAgencyFeeEvent e) {
        // The identity check against this instance ignores answers meant for another instance.
        if (e != null && e.getTokenObj() == this) {
            Logger.i("===接收托管信息费===", "===接收托管信息费===");
            if (e.isSuccess()) {
                if (e.getResult() != null) {
                    String createTime = e.getResult().getDate();
                    String billNo = e.getResult().getBillNo();
                    // Builds the wallet order from the bill number, the creation date and the
                    // current detail, then hands over to the wallet.
                    OrderInfo walletOrderInfo = mLogic.createInformationFeeOrderInfo(billNo, mData, createTime);
                    new BridgingCenter().OrderJumpWallet(this, walletOrderInfo, false);
                }
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    public void onEventMainThread(V3_MyRefundLogicEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Logger.i("=====用户操作结果=====", e.getUserSelect() + "|" + e.getUserRemark());
                // Turns the chosen refund reason and remark into a refund request through
                // myRefund.
                myRefund(e.getUserSelect(), e.getUserRemark());
            }
        }
    }


    /**
     * 申请退款
     */

    private void myRefund(String strReason, String userRemark) {
        // The refund request uses refund type "1" with the current order id and version, and
        // nothing is sent before a detail has loaded; its answer arrives as V3_MyRefundEvent.
        if (mData != null) {
            V3_MyRefundParams params = new V3_MyRefundParams();
            params.getParameter().setOrderId(mData.getOrderId());
            params.getParameter().setReason(strReason);
            params.getParameter().setRefundType("1");
            params.getParameter().setUserRemark(userRemark);
            params.getParameter().setVersion(mData.getVersion());

            rLogic.requestMyRefund(params);
        }
    }

    public void onEventMainThread(V3_MyRefundEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // The refund, help, reject and close results share one pattern: success toasts and
                // reloads the detail, and failure is routed by message id through checkErrorCode.
                Toaster.showShortToast("申请退款成功");
                doRefreshOrderDetail();
            } else {
                String errorCode = e.getMsgId();
                checkErrorCode(errorCode, e.getMsg());
            }
        }
    }

    public void onEventMainThread(V3_AgreeRefundEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // Agreeing to a refund opens the main activity instead of reloading.
                Toaster.showShortToast("成功");
                //成功后跳主页
                quickStartActivity(V3_MainActivity.class);
            } else {
                String errorCode = e.getMsgId();
                checkErrorCode(errorCode, e.getMsg());
            }
        }
    }

    @OnClick(R.id.tv_kefu)
    public void onKeFuHelpClick() {
        // The support link opens the refund screen with first argument "1" plus the refund id and
        // version; the apply-refund menu item uses "0" with the order id and version.
        if (mData != null){
            Class<V3_ApplyRefundActivity> c = V3_ApplyRefundActivity.class;
            InfoExtra infoExtra = new InfoExtra("1",mData.getRefundId(),mData.getRefundVersion());
            startActivityWithData(c, infoExtra);
        }
    }

    public void onEventMainThread(V3_HelpServiceEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Toaster.showShortToast("客服已经介入，稍后会电话联系您，请确保电话一直保持畅通.");
                doRefreshOrderDetail();
            } else {
                String errorCode = e.getMsgId();
                checkErrorCode(errorCode, e.getMsg());
            }
        }
    }

    public void onEventMainThread(V3_RejectRefundEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Toaster.showShortToast("拒绝退款成功");
                //成功后刷新详情
                doRefreshOrderDetail();
            } else {
                String errorCode = e.getMsgId();
                checkErrorCode(errorCode, e.getMsg());
            }
        }
    }

    public void onEventMainThread(V3_CloseRefundEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                Toaster.showShortToast("关闭退款成功");
                //成功后刷新详情
                doRefreshOrderDetail();
            } else {
                String errorCode = e.getMsgId();
                checkErrorCode(errorCode, e.getMsg());
            }
        }
    }


    public void onEventMainThread(V3_SurePickUpGoodsEvent event) {
        // Closes on success and on the two listed error ids; other failures keep the screen open
        // without a message.
        if (event.isSuccess()) {
            finish();
        } else if (event.getMsgId().equals("E_GOODS_13")) {
            finish();
        } else if(event.getMsgId().equals("E_SYS_9")){
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the INPUT_NUMERICAL result code are handled: a true isSucceed
        // extra closes the screen, and anything else reloads the detail.
        if (resultCode == CConstants.INPUT_NUMERICAL) {
            boolean isSucceed = data.getBooleanExtra("isSucceed", false);
            if (isSucceed) {
                finish();
            } else {
                doRefreshOrderDetail();
            }
        }
    }

    public void checkErrorCode(String errorCode, String msg) {
        // Maps refund error ids to dialogs. E_BILL_2, 7, 8, 10 and 12 show a single-button dialog
        // that reloads the detail; E_BILL_3, 6, 9 and 13 offer a wallet jump on the right button
        // or close the screen on the left; any other id falls back to a toast with the server
        // message.
        if (errorCode.equals("E_BILL_2")) {
            final AutoDialog dialog = rLogic.getConfirmDialog("对方已发起退款，点击确认刷新订单信息");
            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    doRefreshOrderDetail();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_3")) {
            final AutoDialog dialog = rLogic.getBothConfirmDialog("此订单已退款,点击确定前往钱包查看账单");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onRightClick() {
                    dialog.dismiss();
                    new BridgingCenter().OutJumWallet(mActivity, true, false);
                }

                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_6")) {
            final AutoDialog dialog = rLogic.getBothConfirmDialog("您发起的退款已完成,点击确定前往钱包查看账单");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onRightClick() {
                    dialog.dismiss();
                    new BridgingCenter().OutJumWallet(mActivity, true, false);
                }

                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_7")) {
            final AutoDialog dialog = rLogic.getConfirmDialog("退款已取消,点击确定刷新订单信息");
            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    doRefreshOrderDetail();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_8")) {
            final AutoDialog dialog = rLogic.getConfirmDialog("退款已失效,点击确定刷新订单信息");
            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    doRefreshOrderDetail();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_9")) {
            final AutoDialog dialog = rLogic.getBothConfirmDialog("您发起的退款已完成,点击确定前往钱包查看账单");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onRightClick() {
                    dialog.dismiss();
                    new BridgingCenter().OutJumWallet(mActivity, true, false);
                }

                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_10")) {
            final AutoDialog dialog = rLogic.getConfirmDialog("退款已取消,点击确定刷新订单信息");
            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    doRefreshOrderDetail();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_12")) {
            final AutoDialog dialog = rLogic.getConfirmDialog("客服已关闭退款,点击确定刷新订单信息");
            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    doRefreshOrderDetail();
                }
            });
            dialog.toggleShow();
        } else if (errorCode.equals("E_BILL_13")) {
            final AutoDialog dialog = rLogic.getBothConfirmDialog("此订单已退款,点击确定前往钱包查看账单");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onRightClick() {
                    dialog.dismiss();
                    new BridgingCenter().OutJumWallet(mActivity, true, false);
                }

                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.toggleShow();
        } else {
            Toaster.showShortToast(msg);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent with setIntent before initData re-reads the order id; the reload
        // then happens in onResume, which Android calls after onNewIntent.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops pending polls before releasing the player, so the handler cannot call into a
        // released MediaPlayer.
        seekbarhandler.removeMessages(1);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReloadClicked() {
        // Reloads only once initData has created mLogic.
        if (mLogic != null) {
            doRefreshOrderDetail();
        }
        super.onReloadClicked();
    }





    /**
     * Popup variant passed to Pop_orderinfo; it starts at 1 and the title-bar helpers set it to 2,
     * 3, 4 or 5.
     */
    private int taggg=1;
    /**
     * 查看合同
     */
    private void viewContract() {
        Class<V3_DealProtocalActivity> c = V3_DealProtocalActivity.class;
        // Opens the protocol screen with an empty second argument and the JUMP_BY_VIEW_CONTRACT
        // marker.
        InfoExtra infoExtra = new InfoExtra(orderId, "", "JUMP_BY_VIEW_CONTRACT");
        startActivityWithData(c, infoExtra);
    }

    private View.OnClickListener showpopOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the overflow popup anchored on the title bar with the current taggg; its
            // callbacks read mData as it is when the item is tapped.
            new Pop_orderinfo(V3_OrderInfo_CJ_Activity.this).order_pop(getTitleBar(), new Pop_orderinfo.OnPop_orderinfoListener() {
                @Override
                public void onll_shareOrderSelected() {

                }
                @Override
                public void onll_WantComplainSelected() {
                    final Intent i = new Intent(V3_OrderInfo_CJ_Activity.this, V3_IWantComplainActivity.class);
                    i.putExtra("ComplaintedUserId", mData.getOwnerId()); //被投诉人ID
                    i.putExtra("ComplaintedUserName", mData.getOwnerName()); //被投诉人昵称
                    i.putExtra("ComplaintedUserPhone", mData.getOwnerMobile()); //被投诉人电话
                    i.putExtra("orderId", mData.getOrderId());  //订单ID
                    i.putExtra("orderName", mData.getSerialNo());   //订单号码
                    startActivity(i);
                }

                @Override
                public void onll_refundInfo() {
                    // 查看退款
                    InfoExtra extra = new InfoExtra(mData.getRefundId(), mData.getRefundVersion(),mData.getFreightFee());
                    // The refund detail screen gets the refund id, refund version and freight fee.
                    startActivityWithData(V3_RefundInfoActivity.class, extra);
                }

                @Override
                public void onll_colseRefund() {
                    final AutoDialog dialog = new AutoDialog(V3_OrderInfo_CJ_Activity.this);
                    dialog.setTitle("关闭退款申请");
                    dialog.setContent("关闭退款后，会取消当前的退款申请，是否确认要关闭？");
                    dialog.setLeftText("取消");
                    dialog.setRightText("确认");
                    dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }
                        @Override
                        public void onRightClick() {
                            // Close-refund is sent only after confirmation; the result is handled
                            // by onEventMainThread(V3_CloseRefundEvent).
                            rLogic.requestCloseRefund(mData.getRefundId(), mData.getRefundVersion());
                            dialog.dismiss();
                        }
                    });
                    dialog.toggleShow();
                }

                @Override
                public void onll_applyRefund() {
                    InfoExtra infoExtra = new InfoExtra("0",
                            mData.getOrderId(), mData.getVersion());
                    // While the customer-service status is 1 or 2, a toast replaces opening the
                    // apply-refund screen.
                    if(csStatus==1||csStatus==2){//客服处理退款申请时提示
                        Toaster.showShortToast("客服正在处理退款申请，请耐心等候。");
                    }else{
                        startActivityWithData(V3_ApplyRefundActivity.class, infoExtra);
                    }

                }

                @Override
                public void onll_viewContract() {
                    viewContract();
                }

                @Override
                public void onll_cancelOrder() {

                }

            },taggg);
        }
    };
    private View.OnClickListener viewContractListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewContract();
        }
    };

    private View.OnClickListener shareOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requests share data for strOrderId tagged with TAG; the reply opens the share popup
            // in onEventMainThread(V4_ShareEvent).
            new V3_OrderinfoLogic(V3_OrderInfo_CJ_Activity.this).sendShare(strOrderId,TAG);
        }
    };

    /***
     * 转化分享图标功能
     * **/
    public void onEventMainThread(V4_ShareEvent e) {

        // On success the share fields are stored first, then the popup is anchored on the content
        // block; each WeChat option builds a ShareManager225 from those fields with the platform
        // name, order id and TAG. A failure toasts only a non-blank message.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_ShareResponse.Shareinfo result = e.getResult();
                sharetype = result.getSharetype();
                urlStr = result.getUrlStr();                  //访问的地址
                title = result.getTitle();                   //标题
                content = result.getContent();
                new Pop_shareOrder(this).shareOrder_pop(llIsPass, new Pop_shareOrder.OnPop_shareOrderListener() {
                    @Override
                    public void onll_wxSelected() {
                        ShareManager225 shareManager225 = new ShareManager225();
                        shareManager225.setContent(content);
                        shareManager225.setTitle(title);
                        shareManager225.setUrl(urlStr);
                        shareManager225.share(V3_OrderInfo_CJ_Activity.this, Wechat.NAME,strOrderId,TAG);

                    }

                    @Override
                    public void onll_pySelected() {
                        ShareManager225 shareManager225 = new ShareManager225();
                        shareManager225.setContent(content);
                        shareManager225.setTitle(title);
                        shareManager225.setUrl(urlStr);
                        shareManager225.share(V3_OrderInfo_CJ_Activity.this, WechatMoments.NAME,strOrderId,TAG);
                    }

                    @Override
                    public void ontv_cancel() {

                    }
                });

            } else {
                if (!StringUtils.isBlank(e.getMsg())) {
                    Toaster.showShortToast(e.getMsg());
                }
            }
        }
    }
    /**
         * 转化分享图标功能
         * **/
    public void onEventMainThread(V4_SetShareInfoEvent e) {
        // Events with another tag are ignored.
        if (!e.getTag().equals(TAG)) {
            return;
        }

        if (e.isSuccess()) {
        } else {

        }
    }

    /**
     * 查看路线规划
     */
    @OnClick(R.id.MilesLine)
    public void milesClick() {
        // The route plan gets the depart and destination coordinates plus a total distance string:
        // the order distance plus the distance to pickup, so "120" and "15" give 135.0, passed as
        // "135.0".
        if (mData != null) {
            Class c= ShowLinePlanActivity.class;

            double distance= FormatUtils.strToDouble(mData.getDistance())+ FormatUtils.strToDouble(mData.getDepartDistance());//计算总公里数
            startActivityWithData(c,new InfoExtra(mData.getDepartLat(),mData.getDepartLng(),mData.getDestinationLat(),
                    mData.getDestinationLng(),distance+""));
        }
    }


}

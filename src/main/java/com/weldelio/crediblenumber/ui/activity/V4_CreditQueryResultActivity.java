/*
 * Shows the credit profile of a queried user and, for shippers or for drivers opened from an icon,
 * a paged list of that user's orders with quote actions. Startup, restart and reload call
 * refreshInfo. Its credit-query result arrives as an EventBus event: processQuerySucc fills the
 * header and stores userId, and refreshData then pages orders for that userId through a second
 * event. Order-row callbacks record the clicked row in clickData, which later events and dialogs
 * read. Quote, cancel and price-change outcomes come back as events that reload the list or close
 * the screen.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.weldelio.common.App;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.CreditQueryLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.model.V4_CreditQueryResult;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V4_CreditQueryEvent;
import com.weldelio.common.model.event.V4_CreditQueryInfoOwnEvent;
import com.weldelio.common.model.extra.CreditQueryExtra;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.V4_CreditQueryInfoOwnResponse;
import com.weldelio.common.ui.activity.V4_TotalAssessmentActivity;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.NoScrollListView;
import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CheckUtils;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V4_creditResultOrderAdapter;
import com.weldelio.crediblenumber.logic.V3_BiddingOrVieListLogic;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingEvent;
import com.weldelio.crediblenumber.model.event.V4_BiddingCancelUpdateOrderEvent;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/*************************************************************
 * * Description : 搜索结果页面显示类
 *
 ************************************************************/
public class V4_CreditQueryResultActivity extends AutoTitleBarActivity implements View.OnClickListener, V4_creditResultOrderAdapter.onClikListener {

    /**
     * Class name, used as the token on order-list, user-info, truck-check and delete requests;
     * handlers ignore events whose token differs, except that delete events with no token are also
     * accepted.
     */
    private String tag = getClass().getName();
    private CreditQueryExtra mExtra;
    /**
     * User id passed in the intent; when non-empty it takes precedence over the CreditQueryExtra
     * in refreshInfo.
     */
    private String queryUserId = "";
    /**
     * When true, a driver profile shows its order list; otherwise a driver profile hides both
     * panels. It is read from the intent, then overwritten from the extra when no queryUserId was
     * passed.
     */
    private boolean isclikIcon = false;
    /**
     * Filled from the credit-query response: userId keys every order request, userType chooses the
     * visible panel, and userName and userMobile feed the call dialog. Before the response they
     * are empty, and userName is null.
     */
    private String userMobile = "", userId = "",userType="",userName;
    private LinearLayout ll_whole, ll_bgground, ll_nobusiness_city, ll_notruck, ll_noorder;
    private ScrollView sl_showDriver;
    private RoundImageView iv_avatar;
    private ImageView iv_sincerity, iv_back;
    private TextView tv_title_name, tv_userType, tv_userStatus, tv_authStatus, tv_userAuditstatus, tv_commentLevel, tv_userCredit, tv_ownCount_driverCount, tv_userSuccess, tv_ordernumber, tv_businesscity;
    private RatingBar rb_comment;
    private Button btn_call;
    private LoadMoreListView lv_order;
    private NoScrollListView lv_truck;
    private V4_creditResultOrderAdapter mAdapter;
    private CreditQueryLogic mLogic;
    /**
     * Bound by the ButterKnife injector rather than findViewById, so it must already be bound when
     * initViews wraps it in mRlmHandler.
     */
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Couples the swipe layout with lv_order and calls back into refreshData on pull and
     * loadMoreData at the end of the list.
     */
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * Current order page, starting at 1; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int mPage = 1;
    /**
     * Query timestamp taken from the last refresh response; cleared on refresh and sent unchanged
     * with later pages, so every page of one listing carries the same value.
     */
    private String QueryTime = "";
    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // Driver sessions get the driver palette, all others the shipper palette.
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    protected void initTitleBar() {
        // The layout supplies its own header with iv_back and tv_title_name, so the shared title
        // bar is hidden.
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_credit_query_result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new CreditQueryLogic(this);
        loginStatusLogic = new LoginStatusLogic(this, this);
        setShowContent(true);
        // Only intent extras are read here; the CreditQueryExtra is read later in refreshInfo, on
        // each query.
        queryUserId = getIntent().getStringExtra("queryUserId");
        isclikIcon = getIntent().getBooleanExtra("isclikIcon", false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        sl_showDriver = (ScrollView) findViewById(R.id.sl_showDriver);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ll_bgground = (LinearLayout) findViewById(R.id.ll_bgground);
        btn_call = (Button) findViewById(R.id.btn_call);
        btn_call.setOnClickListener(this);
        tv_ordernumber = (TextView) findViewById(R.id.tv_ordernumber);
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        iv_avatar = (RoundImageView) findViewById(R.id.iv_avatar);
        tv_userType = (TextView) findViewById(R.id.tv_userType);
        tv_userStatus = (TextView) findViewById(R.id.tv_userStatus);
        tv_authStatus = (TextView) findViewById(R.id.tv_authStatus);
        tv_userAuditstatus = (TextView) findViewById(R.id.tv_userAuditstatus);
        ll_whole = (LinearLayout) findViewById(R.id.ll_whole);
        ll_whole.setOnClickListener(this);
        rb_comment = (RatingBar) findViewById(R.id.rb_comment);
        tv_commentLevel = (TextView) findViewById(R.id.tv_commentLevel);
        tv_userCredit = (TextView) findViewById(R.id.tv_userCredit);
        iv_sincerity = (ImageView) findViewById(R.id.iv_sincerity);
        tv_ownCount_driverCount = (TextView) findViewById(R.id.tv_ownCount_driverCount);
        tv_userSuccess = (TextView) findViewById(R.id.tv_userSuccess);
        ll_notruck = (LinearLayout) findViewById(R.id.ll_notruck);
        ll_noorder = (LinearLayout) findViewById(R.id.ll_noorder);
        ll_nobusiness_city = (LinearLayout) findViewById(R.id.ll_nobusiness_city);
        lv_truck = (NoScrollListView) findViewById(R.id.lv_truck);
        lv_order = (LoadMoreListView) findViewById(R.id.lv_order);
        tv_businesscity = (TextView) findViewById(R.id.tv_businesscity);

        ll_bgground.setBackground(getResources().getDrawable(R.drawable.bg_queryresult_v4));
        btn_call.setBackgroundColor(getResources().getColor(R.color.v3_common_blue));
        mAdapter = new V4_creditResultOrderAdapter(this, R.layout.v4_creditorderlistitem, this);
        // The handler drives both the swipe indicator and the list footer, so order events report
        // loading state through it rather than through the views directly.
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lv_order);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        lv_order.setAdapter(mAdapter);
    }

    /**
     * Routes pull-to-refresh and end-of-list events to the paging methods below.
     */
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    /**
     * Restarts paging: page 1 with an empty query time lets the response supply a fresh timestamp.
     * It uses userId from the last successful credit query, so before that query returns it sends
     * an empty id.
     */
    public void refreshData() {
        mPage = 1;
        QueryTime = "";
        mLogic.requestCreditQueryInfoOwn225(userId, mPage + "", QueryTime, tag);

    }

    /**
     * Example: after a refresh mPage is 1, so this requests page 2 with the stored QueryTime; if
     * it fails, the handler puts mPage back to 1, so the next attempt asks for page 2 again.
     */
    public void loadMoreData() {
        mPage++;
        mLogic.requestCreditQueryInfoOwn225(userId, mPage + "", QueryTime, tag);
    }

    /**
     * Handles order pages: an empty refresh shows the no-order panel, an empty load-more ends
     * paging, and rows either replace or extend the list.
     */
    public void onEventMainThread(V4_CreditQueryInfoOwnEvent e) {
        if (e.getTokenObj().equals(tag)) {
            if (e.isSuccess()) {
                mRlmHandler.setRefreshing(false);
                ArrayList<V4_CreditQueryInfoOwnResponse.OrderList> data = e.getOrderList();
                if (ListUtils.isEmpty(data)) {
                    // An empty first page still stores the query time, clears the adapter and
                    // swaps the list for the no-order panel.
                    if (e.isRefresh()) {
                        QueryTime = e.getQueryTime();
                        data = new ArrayList<V4_CreditQueryInfoOwnResponse.OrderList>();
                        mAdapter.rawUpdate(data);
                        ll_noorder.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        // An empty later page tells the handler there is nothing more to load.
                        mRlmHandler.onLoadFinish(false);
                    }
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    ll_noorder.setVisibility(View.GONE);
                    // A refresh resets the load-more footer and the page counter and stores the
                    // new query time before replacing rows; later pages only append.
                    if (e.isRefresh()) {
                        mRlmHandler.getLmlv().resetLoadMore();
                        mPage = 1;
                        QueryTime = e.getQueryTime();
                        mAdapter.update(data);
                    } else {
                        mAdapter.appendData(data);
                    }
                    mRlmHandler.onLoadFinish(true);
                    mRlmHandler.getLmlv().setShowIsNoData(false);

                }
            } else {
                mRlmHandler.setRefreshing(false);
                // Undoes the increment made by loadMoreData; page 1 is never lowered, so a failed
                // refresh leaves mPage at 1.
                if (mPage > 1) {
                    mPage--;
                }
                mRlmHandler.onLoadFailed();
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // First load of the profile; the order list follows only after this query succeeds.
        refreshInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen re-runs the profile query, which reloads the orders again for
        // shippers and for drivers opened by icon.
        refreshInfo();
    }

    /**
     * Chooses the query key: a non-empty intent queryUserId queries by id with no mobile;
     * otherwise the extra's mobile and user id are used, and its isclikIcon flag replaces the
     * intent's. The activity itself is the request token.
     */
    private void refreshInfo() {
        mExtra = (CreditQueryExtra) getIntentExtra(CreditQueryExtra.getExtraName());
        if (!CheckUtils.isEmpty(queryUserId)) {
            mLogic.requestCreditQuery225("", queryUserId, this);
        } else {
            // This branch reads the extra's fields directly, so it depends on the CreditQueryExtra
            // being present in the intent.
            isclikIcon = mExtra.isclikIcon();
            mLogic.requestCreditQuery225(mExtra.getMobile(), mExtra.getQueryUserId(), this);
        }
    }

    /**
     * The token is compared by identity with this activity, so only this instance's own query is
     * handled.
     */
    public void onEventMainThread(V4_CreditQueryEvent e) {
        if (e.getTokenObj() == this) {
            if (e.isSuccess()) {
                processQuerySucc(e);
                // Drivers (type 1) show orders only when isclikIcon is set and shippers (type 2)
                // always do; other types leave the panels as they are and request no orders.
                if ("1".equals(userType)) {
                    if (isclikIcon) {
                        sl_showDriver.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // This reloads the orders from page 1 with an empty query time.
                        refreshData();
                    } else {
                        sl_showDriver.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.GONE);
                        ll_noorder.setVisibility(View.INVISIBLE);
                    }
                } else if ("2".equals(userType)) {
                        sl_showDriver.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    refreshData();
                }

            } else {
                processQueryFail(e);
            }
        }
    }

    /**
     * Stores the identity fields used by later requests and the call button, then styles each
     * status badge. A null payload leaves both the screen and the stored fields unchanged.
     */
    private void processQuerySucc(V4_CreditQueryEvent e) {
        V4_CreditQueryResult data = e.getData();
        if (data != null) {
            userMobile = data.getUserMobile();
            userId = data.getUserId();
            userType=data.getUserType();
            userName=data.getUserName();
            tv_title_name.setText(userName);
            UILController.displayImage(data.getIconURL(), iv_avatar, data.getIconKey(), UILController.getAvatarOrderDetailUILOptions());

            // Codes 1 to 4 pick the driver, shipper, logistics-company and distribution-office
            // labels; any other code, including null, falls back to the driver label.
            if ("1".equals(data.getUserType())) {
                tv_userType.setText("司机");
            } else if ("2".equals(data.getUserType())) {
                tv_userType.setText("货主");
            } else if ("3".equals(data.getUserType())) {
                tv_userType.setText("物流公司");
            } else if ("4".equals(data.getUserType())) {
                tv_userType.setText("配货部");
            } else {
                tv_userType.setText("司机");
            }
            // Status codes 1, 2, 4, 5 and 6 get the white-text highlighted badge and replace the
            // title, set just above, with the unverified-user label; other codes keep the name and
            // use the passed badge style.
            if("1".equals(data.getUserStatus())||"2".equals(data.getUserStatus())||"4".equals(data.getUserStatus())||"5".equals(data.getUserStatus())||"6".equals(data.getUserStatus())){
                tv_userStatus.setTextColor(getResources().getColor(R.color.white));
                tv_userStatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve));
                tv_title_name.setText("未认证用户");
            }else {
                tv_userStatus.setTextColor(getResources().getColor(R.color.text_color4));
                tv_userStatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve_pass));
            }
            // Auth codes 0, 1 and 2 get the highlighted style; any other value gets the passed
            // style.
            if("0".equals(data.getuserAuthstatus())||"1".equals(data.getuserAuthstatus())||"2".equals(data.getuserAuthstatus())){
                tv_authStatus.setTextColor(getResources().getColor(R.color.white));
                tv_authStatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve));
            } else {
                tv_authStatus.setTextColor(getResources().getColor(R.color.text_color4));
                tv_authStatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve_pass));
            }

            // The audit badge is shown only for drivers, and a blank audit status is styled like
            // codes 1, 3 and 4. For types other than 1 and 2 its visibility is left as it was.
            if("1".equals(userType)){
                tv_userAuditstatus.setVisibility(View.VISIBLE);
                if(StringUtils.isBlank(data.getUserAuditstatus())||"1".equals(data.getUserAuditstatus())||"3".equals(data.getUserAuditstatus())||"4".equals(data.getUserAuditstatus())){
                    tv_userAuditstatus.setTextColor(getResources().getColor(R.color.white));
                    tv_userAuditstatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve));
                } else {
                    tv_userAuditstatus.setTextColor(getResources().getColor(R.color.text_color4));
                    tv_userAuditstatus.setBackground(getResources().getDrawable(R.drawable.v4_bg_text_approve_pass));
                }
            } else if ("2".equals(userType)){
                tv_userAuditstatus.setVisibility(View.GONE);
            }

            tv_ordernumber.setText("发货数");
            tv_ownCount_driverCount.setText(data.getOwnCount());
            // FormatUtils.strToFloat is given 0 as its fallback for the star rating, while the raw
            // comment-level text is still shown next to it.
            float ra = FormatUtils.strToFloat(data.getCommentLevel(), 0);
            rb_comment.setRating(ra);
            tv_commentLevel.setText(data.getCommentLevel());
            tv_userCredit.setText(data.getUserCredit());

            // The five credit-level labels map to sincerity1 through sincerity5; any other label
            // leaves the previous image in place.
            switch (data.getUserCreditLevel()) {
                case "一般":
                    iv_sincerity.setImageResource(R.drawable.sincerity2);
                    break;
                case "良好":
                    iv_sincerity.setImageResource(R.drawable.sincerity3);
                    break;
                case "优秀":
                    iv_sincerity.setImageResource(R.drawable.sincerity4);
                    break;
                case "极好":
                    iv_sincerity.setImageResource(R.drawable.sincerity5);
                    break;
                case "起步":
                    iv_sincerity.setImageResource(R.drawable.sincerity1);
                    break;
            }

            tv_userSuccess.setText(data.getUserSuccess());

        }
    }

    /**
     * The not-registered error shows a tip dialog whose confirm button closes this screen; any
     * other failure only shows a toast.
     */
    private void processQueryFail(V4_CreditQueryEvent e) {

        if (e.getMsg().equals(CConstants.ErrorCode.HAVE_NOT_REGISTER)) {
            final AutoDialog d = mLogic.getNotFoundUserTipDialog();
            d.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                @Override
                public void onClick() {
                    d.dismiss();
                    finish();
                }
            });
            d.toggleShow();

        } else {
            Toaster.showShortToast(R.string.query_fail);
        }


    }
    /**
     * Order row from the most recent row callback; the quote flow, the cancel-conflict dialog and
     * the price-change flow all read it after asynchronous events.
     */
    V4_CreditQueryInfoOwnResponse.OrderList clickData;
    @Override
    public void onBaojiaClick(V4_CreditQueryInfoOwnResponse.OrderList data) {
        clickData=data;
        new MainLogic(mActivity).doUserCommandHome(tag);
    }
    /**
     * Status 1 and 6 prompt for real-name verification, 2 reports that it is still pending, and 3
     * goes on to the truck check; any other value does nothing.
     */
    public void onEventMainThread(V3_GetUserInfoEvent event) {
        if (event != null) {
            if (event.getTag().equals(tag)) {
                String status = event.getStatus();
                if (status.equals("1")) {
                    loginStatusLogic.showDialogApproveV5("1");// 对话框提示去实名认证

                } else if (status.equals("2")) {
                    loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，" +
                            "请耐心等待认证结果！");
                } else if (status.equals("6")) {// 实名认证未通过
                    loginStatusLogic.showDialogApproveV5("6");
                } else if (status.equals("3")) {// 认证通过、进行下面的判断
                    new V3_IsFirstTruckDriverLogic(this).doIsFirstTruck(tag);
                }
            }
        }
    }
    /**
     * Success opens the quote screen for clickData; E_TRUCK_6 and E_TRUCK_8 show truck dialogs,
     * the latter with the driver's truck id; E_TRUCK_7 and unknown codes do nothing.
     */
    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(tag)) {
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                jumpPage(clickData);
            } else if (e.getErrcode().equals("E_TRUCK_6")) {
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {

            } else if (e.getErrcode().equals("E_TRUCK_8")) {
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_AutoSearchGoodsActivity");
            }
        }
    }
    private void jumpPage(V4_CreditQueryInfoOwnResponse.OrderList data) {
        // Passes the truck type, truck length, order version and order id so the quote screen can
        // identify the order.
        Intent intent = new Intent(this, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());
        intent.putExtra("truckLengthId", data.getTruckLengthID());
        intent.putExtra("version", data.getVersion());
        intent.putExtra("orderId", data.getOrderId());
        startActivityForResult(intent, 10000);
    }


    /**
     * Posted by the delete handler below on E_GOODS_35; any successful event of this type opens
     * the dialog, with no token check.
     */
    public void onEventMainThread(V4_BiddingCancelUpdateOrderEvent e) {
        if (e.isSuccess()) {
            showDialog(e.getMsg());
        }
    }

    /**
     * Both buttons refresh the list and close the dialog; the right one first opens the details of
     * clickData's order.
     */
    private void showDialog(String string) {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setTitle("");
        dialog.setContent(string);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onRightClick() {
                InfoExtra infoExtra = new InfoExtra(clickData.getOrderId());
                startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
                refreshData();
                dialog.toggleShow();
            }

            @Override
            public void onLeftClick() {
                refreshData();
                dialog.toggleShow();
            }
        });
        // Outside driver sessions, the confirm text is recolored with the shipper color.
        if (!CMemoryData.isDriver()) {
            dialog.setRightTextColor(App.getInstance().getResources().getColor(R.color.shippercolors));
        }

        dialog.toggleShow();

    }
    /**
     * Only a successful bid with a deposit that was paid closes this screen; every other outcome
     * reloads the orders.
     */
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        if (event != null) {
            if(event.isBddingSuccess()){
                if(event.isHasDeposit()){
                    if(event.isPaySuccess()){//支付成功
                        finish();
                    }else{
                        refreshData();
                    }
                }else{
                    refreshData();
                }
            }else{
                refreshData();
            }
        }
    }
    private V3_BiddingOrVieListLogic mLogic11;
    @Override
    public void onCancelBJClick(V4_CreditQueryInfoOwnResponse.OrderList data) {
        clickData=data;
        deleteBiddingOrder = new ArrayList<>();
        deleteBiddingOrder.add(new V3_DeleteOrderBean(data.getPreId(), data.getPreversion()));
        // A new logic object is made on each cancel click; the delete handler dismisses the
        // progress of this latest instance.
        mLogic11 = new V3_BiddingOrVieListLogic(mActivity, true);
        final AutoDialog dialog = mLogic11.getDeleteDialog("报价");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onRightClick() {
                mLogic11.requestDeleteBiddingOrVieOrder(deleteBiddingOrder, tag);
                dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private ArrayList<V3_DeleteOrderBean> deleteBiddingOrder;
    private LoginStatusLogic loginStatusLogic;

    /**
     * Events with a null token are accepted as well as those carrying tag. E_GOODS_35 is reposted
     * as a V4_BiddingCancelUpdateOrderEvent, which this class shows as a dialog that refreshes on
     * close; other failures show a toast and refresh at once.
     */
    public void onEventMainThread(V3_DeleteOrderEvent e) {
        if (e.getTokenObj() == null || e.getTokenObj().equals(tag)) {
            if (e.isSuccess()) {
                mLogic11.dismissOriginalProgress();
                Toaster.showShortToast("撤销订单成功");
                refreshData();
            } else {
                mLogic11.dismissOriginalProgress();
                if (StringUtils.isNotBlank(e.getMsgId()) && e.getMsgId().equals(CConstants.ErrorCode.E_GOODS_35)) {
                    EventBus.getDefault().post(new V4_BiddingCancelUpdateOrderEvent(true, e.getMsg()));
                } else {
                    Toaster.showShortToast(e.getMsg());
                    refreshData();
                }
            }
        }
    }

    @Override
    public void onUpdateBJClick(V4_CreditQueryInfoOwnResponse.OrderList data) {
        clickData=data;
        V3_BiddingOrVieListData item = new V3_BiddingOrVieListData();
        item.setOrderId(data.getOrderId());
        item.setFreightFee(data.getTransportFee());
        item.setPreOrderId(data.getPreId());
        item.setVersion(data.getPreversion());
        Intent intent = new Intent();
        intent.setClass(this, V3_AlterPriceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Unlike V3_BiddingOrderEvent, a successful update with an unpaid deposit neither closes the
     * screen nor refreshes; a paid one closes it and every other outcome refreshes.
     */
    public void onEventMainThread(V3_UpdataBiddingEvent e) {
        if (e.isBddingSuccess()) {
            if (e.isHasDeposit()) {
                if (e.isPaySuccess()) {//支付成功
                    finish();
                }
            } else {
                refreshData();
            }
        } else {
            refreshData();
        }
    }

    @Override
    public void onOrderInfoClick(V4_CreditQueryInfoOwnResponse.OrderList data) {
        clickData=data;
        startActivityWithData(V3_OrderInfo_CN_Activity.class, new InfoExtra(data.getOrderId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_call:
                // Uses the name and mobile from the last successful query; before it returns they
                // are still null and empty.
                CommonUtils.showCallPhoneConfirmDialog(this, userName, userMobile, "呼叫", "", tag, "1");
                break;
            case R.id.ll_whole:
                // The assessment screen opens only after a query has set userId.
                if (!CheckUtils.isEmpty(userId)){
                    Intent comment = new Intent(mActivity, V4_TotalAssessmentActivity.class);
                    comment.putExtra("commentedUserId",userId);
                    comment.putExtra("commentType","1");
                    comment.putExtra("isShowDetail", false);
                    startActivity(comment);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReloadClicked() {
        // Re-issues the profile query before the base class handles the reload.
        refreshInfo();
        super.onReloadClicked();
    }
}

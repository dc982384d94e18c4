/*
 * Shows a driver's order list with four filter tabs, a pull-to-refresh and load-more list, and an
 * optional activity banner, and sends each row button to the next step for that order's status.
 * Server replies arrive through the onEventMainThread methods. refreshData and loadMoreData ask
 * V3_MyOrderLogic for a page using the shared status, mPage, QueryTime and location fields, and
 * the MyOrderListEvent handler fills the adapter or shows the empty view. Paying the fee is a
 * chain of replies: an order-detail reply stores oData, an agreement check follows, and a fee
 * reply opens the wallet. The later steps read oData from the first step.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.InviteDriverLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.logic.V4_JumpWalletLogic;
import com.weldelio.common.model.event.V3_UserIsExistEvent;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.extra.CreditQueryExtra;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.activity.V4_CheckReplyAssessmentActivity;
import com.weldelio.common.ui.activity.V4_SubmitAssessmentActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.ui.widget.LinearLayoutButton;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_MyOrderListAdapter;
import com.weldelio.crediblenumber.logic.V3_MyOrderLogic;
import com.weldelio.crediblenumber.model.MyOrderListItem;
import com.weldelio.crediblenumber.model.event.MyOrderListEvent;
import com.weldelio.crediblenumber.model.event.V3_AcceptOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_ConfirmReceivingByDriverEvent;
import com.weldelio.crediblenumber.model.event.V3_GiveUpOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_IsAgreementAcceptEvent;
import com.weldelio.crediblenumber.model.event.V3_TrusteeshipAgencyFeeEvent;
import com.weldelio.crediblenumber.ui.activity.V3_DealProtocalActivity;
import com.weldelio.crediblenumber.ui.activity.V3_InputNumericalActivty;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CJ_Activity;
import com.weldelio.crediblenumber.ui.activity.V4_CreditQueryResultActivity;
import com.weldelio.crediblenumber.ui.activity.baidu.BaiduRouteActivity;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;

import java.util.ArrayList;

/**
 * Also acts as the adapter's row-button listener. Each button callback parses the row's status
 * string with strToInt, using 0 as the default, so a missing or unparsable status takes the lowest
 * branch.
 */
public class V3_MyOrdersFragment extends BaseFragment implements V3_MyOrderListAdapter.OnMyOrderListItemBtnClickListener {

    @InjectView(R.id.ll_quanbu)
    LinearLayoutButton llQuanBu;
    @InjectView(R.id.ll_daichengjia)
    LinearLayoutButton llDaiChengJia;
    @InjectView(R.id.ll_daizhifu)
    LinearLayoutButton llDaiZhiFu;
    @InjectView(R.id.ll_chengyuzhong)
    LinearLayoutButton llChengYuZhong;
    @InjectView(R.id.ll_noorder)
    LinearLayout llNoOrder;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvResult;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.iv_regular_activity)
    ImageView ivRegularActivity;

    /**
     * Cast from mActivity in initData. Used where an activity must be started from the main
     * activity itself, such as the pickup input with request code 100.
     */
    private V3_MainActivity fragmentParentActivity;
    /**
     * Sent with the banner requests and compared on their reply events, so banner replies for
     * other screens are skipped.
     */
    public String TAG = getClass().getName();
    private Context mContext;
    private V3_MyOrderListAdapter mAdapter;
    private V3_MyOrderLogic mLogic;
    private V4_JumpWalletLogic mJumpWalletLogic;
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * One-based page index. refreshData resets it to 1 and loadMoreData increments it; a failed
     * load-more rolls it back.
     */
    private int mPage = 1;
    /**
     * Empty until the first refresh reply. After that, every refresh reply replaces it with the
     * server's query time, and it is sent with every later page request.
     */
    private String QueryTime = "";
    /**
     * longitude and latitude stay empty strings unless getUserLocDetail finds a cached location.
     * That check runs only once, in initData.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Filter sent with each list request: empty for the all tab, "1", "2" or "3" for the other
     * tabs. A successful receive confirmation also sets "3".
     */
    private String status = "";
    private String mobile = "";
    private InviteDriverLogic inviteLogic;
    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;
    private String regularActivityTitle = " "; //常规活动标题，通常用于常规活动点击时，打开该图片的web页面使用

    @Override
    public int getLayoutResId() {

        return R.layout.v3_fragment_my_orders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Event delivery is enabled because every server reply reaches this fragment through the
        // onEventMainThread methods. mContext is taken from the host activity before the base
        // onCreate runs.
        setAllowEventBus(true);
        mContext = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new V3_MyOrderLogic(mActivity);
        mJumpWalletLogic = new V4_JumpWalletLogic(mContext, mActivity);
        getRegularActivitiesLogic = new V4_GetRegularActivitiesLogic(mActivity);
        inviteLogic = new InviteDriverLogic(mActivity);
        // The adapter gets this fragment as its button listener, which is how the onThreeBtn and
        // onTwoBtn callbacks are reached.
        mAdapter = new V3_MyOrderListAdapter(mActivity, R.layout.v3_item_my_orders_list2, this);

        // The host activity must be a V3_MainActivity, or this cast throws ClassCastException.
        fragmentParentActivity = (V3_MainActivity) mActivity;
        // The location is read here only, so a cached location that appears later is not picked up
        // by this fragment.
        getUserLocDetail();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        llQuanBu.setTextViewText("全部");
        llQuanBu.setIsDriver(true);
        // Only the all tab starts selected, which matches the empty initial status.
        llQuanBu.setIsDefaultSelect(true);

        llDaiChengJia.setTextViewText("待承接");
        llDaiChengJia.setIsDriver(true);

        llChengYuZhong.setTextViewText("承运中");
        llChengYuZhong.setIsDriver(true);

        llDaiZhiFu.setTextViewText("已签收");
        llDaiZhiFu.setIsDriver(true);

        // The handler ties the swipe layout and the load-more list together and reports back
        // through mOnRefreshAndLoadMoreListener.
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lvResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        lvResult.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The banner is requested here and again each time the fragment is unhidden in
        // onHiddenChanged.
        getRegularActivities();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getRegularActivities();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("oye", "我的订单刷新");
        // The list reloads on every resume and also when setUserVisibleHint reports the fragment
        // visible. When both happen, two page-1 requests go out.
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    private void getRegularActivities() {
        // 查询常规活动，放在 上方的活动图片
        getRegularActivitiesLogic.getRegularActivities("8", true, TAG);
    }


    public void onEventMainThread(V4_GetRegularActivitiesEvent e) {
        // Replies tagged for another screen are ignored. Both outcomes of a matching reply set the
        // banner's visibility.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_GetRegularActivitiesResponse.Result data = e.getResult();
                // A blank title falls back to a single space, the same default as the field, so
                // the web page opened later gets a non-empty title.
                regularActivityTitle = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : " ";
                // The banner is shown only when the picture key, URL and activity id are all
                // non-blank. The id is stored as the view's tag for the click handler. Any other
                // outcome hides the banner.
                if (StringUtils.isNotBlank(data.getPictureKey())
                        && StringUtils.isNotBlank(data.getPictureURL())
                        && StringUtils.isNotBlank(data.getActivityID())) {
                    ivRegularActivity.setVisibility(View.VISIBLE);
                    ivRegularActivity.setTag(data.getActivityID());
                    UILController.displayImage(data.getPictureURL(), ivRegularActivity,
                            data.getPictureKey(), UILController.getRegularActivitiesUILOption());
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity() {
        // The click does not open the page directly. It queries the activity again by the id
        // stored in the tag, and the reply event decides whether to open the page or hide the
        // banner.
        String id = (String) ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id, TAG);
    }

    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // getIsNull equal to "0" opens the activity URL in a web view with the stored
                // title. Any other value, or a failed request, hides the banner.
                if (e.getIsNull().equals("0")) {
                    startActivityWithData(V3_WebViewActivity.class, new InfoExtra(e.getActivityURL(), regularActivityTitle));
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }

    private void getUserLocDetail() {
        // The cached location and its LatLng must both be non-null, or the coordinates stay empty.
        // The doubles become strings by concatenation, so 116.4 is sent as "116.4".
        if (CMemoryData.getLocDetail() != null && CMemoryData.getLocDetail().getLatLng() != null) {
            longitude = CMemoryData.getLocDetail().getLatLng().longitude + "";
            latitude = CMemoryData.getLocDetail().getLatLng().latitude + "";
        }
    }

    /**
     * Each of the four tab handlers selects its own tab, clears the other three and sets status
     * before refreshing. The all tab sets an empty status, llDaiChengJia sets "1", llChengYuZhong
     * sets "2" and llDaiZhiFu sets "3".
     */
    @OnClick(R.id.ll_quanbu)
    public void onAllClick() {
        llQuanBu.setIsDefaultSelect(true);
        llDaiChengJia.setIsDefaultSelect(false);
        llDaiZhiFu.setIsDefaultSelect(false);
        llChengYuZhong.setIsDefaultSelect(false);
        status = "";
        refreshData();
    }

    @OnClick(R.id.ll_daichengjia)
    public void onDaiChengJiaoClick() {
        llQuanBu.setIsDefaultSelect(false);
        llDaiChengJia.setIsDefaultSelect(true);
        llDaiZhiFu.setIsDefaultSelect(false);
        llChengYuZhong.setIsDefaultSelect(false);
        status = "1";
        refreshData();
    }

    @OnClick(R.id.ll_daizhifu)
    public void onDaiZhiFuClick() {
        llQuanBu.setIsDefaultSelect(false);
        llDaiChengJia.setIsDefaultSelect(false);
        llDaiZhiFu.setIsDefaultSelect(true);
        llChengYuZhong.setIsDefaultSelect(false);
        // This is the same value the receive-confirmation event sets, so that event and this tab
        // leave the fragment in the same state.
        status = "3";
        refreshData();
    }

    @OnClick(R.id.ll_chengyuzhong)
    public void onChengYunZhongClick() {
        llQuanBu.setIsDefaultSelect(false);
        llDaiChengJia.setIsDefaultSelect(false);
        llDaiZhiFu.setIsDefaultSelect(false);
        llChengYuZhong.setIsDefaultSelect(true);
        status = "2";
        refreshData();
    }

    /**
     * Always restarts at page 1 with the current filter. QueryTime is still the value from the
     * previous refresh reply until this reply replaces it.
     */
    public void refreshData() {
        mPage = 1;
        mLogic.requestGetMyOrderList(longitude, latitude, status, mPage + "", QueryTime);
    }

    /**
     * The page is incremented before the request, so the next page number is sent. For example,
     * after page 2 has loaded, a request for page 3 that fails sets mPage back to 2.
     */
    public void loadMoreData() {
        mPage++;
        mLogic.requestGetMyOrderList(longitude, latitude, status, mPage + "", QueryTime);
    }


    /**
     * Refresh and load-more replies share this handler and are told apart by isRefresh.
     */
    public void onEventMainThread(MyOrderListEvent e) {
        if (e.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            ArrayList<MyOrderListItem> data = e.getData();

            // An empty refresh clears the adapter with a new empty list, shows llNoOrder and hides
            // the whole refresh layout. An empty load-more only tells the handler that no more
            // data came.
            if (ListUtils.isEmpty(data)) {
                if (e.isRefresh()) {
                    QueryTime = e.getQueryTime();
                    data = new ArrayList<MyOrderListItem>();
                    mAdapter.rawUpdate(data);
                    llNoOrder.setVisibility(View.VISIBLE);
                    // Once hidden, the list comes back only through a later reply with data, such
                    // as one from a tab click or onResume.
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mRlmHandler.onLoadFinish(false);
                }
            } else {
                // 有数据，隐藏无数据提示
                llNoOrder.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                if (e.isRefresh()) {
                    // A refresh with data resets the load-more state and mPage and replaces the
                    // rows instead of appending them.
                    mRlmHandler.getLmlv().resetLoadMore();
                    mPage = 1;
                    QueryTime = e.getQueryTime();
                    mAdapter.update(data);
                } else {
                    mAdapter.appendData(data);
                }
                // Both kinds of reply with data end the loading state in the same way.
                mRlmHandler.onLoadFinish(true);
                mRlmHandler.getLmlv().setShowIsNoData(false);
            }
        } else {
            // Only load-more failures roll back the page. The mPage > 1 guard keeps the index from
            // going below 1.
            if (!e.isRefresh() && mPage > 1) {
                mPage--;
            }
            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            Toaster.showLongToast(e.getMsg());
        }
    }

    // 信息详情
    @Override
    public void onOrderInfoClick(MyOrderListItem data) {
        if (data != null) {
            startActivityWithData(V3_OrderInfo_CJ_Activity.class, new InfoExtra(data.getOrderId()));
        }
    }

    // 打电话
    @Override
    public void onThreeBtn1Click(MyOrderListItem data) {
        if (data != null) {
            CommonUtils.showCallPhoneConfirmDialog222(getActivity(),
                    data.getOwnerName(), data.getOwnerMobile(), data.getOrderId(),
                    getClass().getName(), "1");
        }
    }

    // 放弃承接，查看地图
    @Override
    public void onThreeBtn2Click(MyOrderListItem data) {
        if (data != null) {
            // A status below 5, including an unparsable one read as 0, offers giving up the order.
            // Statuses 5 to 7 open the route map, and higher values do nothing.
            int orderState = FormatUtils.strToInt(data.getStatus(), 0);
            if (orderState < 5) {
                //放弃承接
                giveUpOrder(data.getOrderId(), data.getVersion());
            } else if (orderState >= 5 && orderState <= 7) {
                // 查看实时地图
                Intent i = new Intent(mActivity, BaiduRouteActivity.class);
                // The map screen gets the raw status string, not the parsed number.
                i.putExtra("orderStatus", data.getStatus());

                // At status 7 the contact is the receiver, or the owner when no receiver mobile is
                // set. At 5 or 6 the contact is the sender.
                if (orderState == 7) { //已送达 收货人
                    if (StringUtils.isEmpty(data.getReceiverMobile())) {
                        i.putExtra("Mobile", data.getOwnerMobile());
                        i.putExtra("Name", data.getOwnerName());
                        i.putExtra("titleRightText", "呼叫货主");
                    } else {
                        i.putExtra("Mobile", data.getReceiverMobile());
                        i.putExtra("Name", data.getReceiverName());
                        i.putExtra("titleRightText", "呼叫收货人");
                    }
                } else {  // 运输中  发货人
                    i.putExtra("Mobile", data.getSenderMobile());
                    i.putExtra("Name", data.getSenderName());
                    i.putExtra("titleRightText", "呼叫发货人");
                }
                i.putExtra("isInner", "0"); // 表示判断是否需要自己计算地址

                // The map target follows the same split: destination fields for status "7" and
                // departure fields for 5 and 6.
                if ("7".equals(data.getStatus())) { // 已送达
                    i.putExtra("edCityName", data.getDestinationDetail());

                    i.putExtra("cityAll", data.getDestination());
                    i.putExtra("city", data.getDestination2());
                    i.putExtra("edlatitude", data.getDestinationLat());
                    i.putExtra("edlongitude", data.getDestinationLng());
                } else {             //运输中
                    i.putExtra("edCityName", data.getDepartDetail());
                    i.putExtra("cityAll", data.getDepart());
                    i.putExtra("city", data.getDepart2());
                    i.putExtra("edlatitude", data.getDepartLat());
                    i.putExtra("edlongitude", data.getDepartLng());
                }

                startActivity(i);
            }
        }
    }

    @Override
    public void onThreeBtn3Click(MyOrderListItem data) {
        if (data != null) {
            int orderState = FormatUtils.strToInt(data.getStatus(), 0);
            // Status 3 or lower, including an unparsable one, opens the agreement screen. Status 4
            // starts the fee chain with the PAY_INFO_FEE token, 5 or 6 opens the pickup input, and
            // 7 opens the receive input. Other values do nothing.
            if (orderState <= 3) {
                // 我要承接
                Logger.i("oye", "我要承接");
                acceptOrder(data.getOrderId());
            } else if (orderState == 4) {  //待支付
                // 支付信息费
                Logger.i("oye", "支付信息费");
                mLogic.requestGetOrderDetail(data.getOrderId(), mLogic.PAY_INFO_FEE);
            } else if (orderState == 5 || orderState == 6) {   // 待发运， 运输中
                // 确认提货
                Logger.i("oye", "确认提货");
                Intent intent = new Intent();
                intent.setClass(fragmentParentActivity, V3_InputNumericalActivty.class);
                intent.putExtra("isPickUp", true);
                intent.putExtra("orderId", data.getOrderId());
                intent.putExtra("version", data.getVersion());
                intent.putExtra("senderMobile", data.getSenderMobile());
                intent.putExtra("senderName", data.getSenderName());
                intent.putExtra("receiverMobile", data.getReceiverMobile());
                intent.putExtra("receiverName", data.getReceiverName());
                // Started through the main activity with request code 100, so the result is
                // delivered to V3_MainActivity, not to this fragment.
                fragmentParentActivity.startActivityForResult(intent, 100);
            } else if (orderState == 7) {
                // 确认签收
                Logger.i("oye", "确认签收");
                Intent intent = new Intent();
                intent.setClass(fragmentParentActivity, V3_InputNumericalActivty.class);
                intent.putExtra("isPickUp", false);
                intent.putExtra("orderId", data.getOrderId());
                intent.putExtra("version", data.getVersion());
                // When no receiver mobile is set, the owner's contact is sent in the sender
                // extras.
                if (StringUtils.isEmpty(data.getReceiverMobile())) { // 无指定收货人
                    intent.putExtra("senderMobile", data.getOwnerMobile());
                    intent.putExtra("senderName", data.getOwnerName());
                } else {
                    intent.putExtra("senderMobile", data.getSenderMobile());
                    intent.putExtra("senderName", data.getSenderName());
                }
                intent.putExtra("receiverName", data.getReceiverName());
                intent.putExtra("receiverMobile", data.getReceiverMobile());
                intent.putExtra("isDeliveryFeeManaged", data.getIsDeliveryFeeManaged());
                // Unlike the pickup input, the receive input is started without a request code.
                startActivity(intent);
            }
        }
    }

    // 联系货主，或查看评价
    @Override
    public void onTwoBtn1Click(MyOrderListItem data) {
        if (data != null) {
            int orderState = FormatUtils.strToInt(data.getStatus(), 0);
            // Status 8 or 9 offers a call to the owner with no name passed. Status 10 or 11 opens
            // the reply view for the logged-in user's id.
            if (orderState == 8 || orderState == 9) {
                CommonUtils.showCallPhoneConfirmDialog222(getActivity(),
                        null, data.getOwnerMobile(), data.getOrderId(),
                        getClass().getName(), "1");

            } else if (orderState == 10 || orderState == 11) {
                Intent i = new Intent(mActivity, V4_CheckReplyAssessmentActivity.class);
                i.putExtra("commentedUserId", CMemoryData.getLoginResult().getUserId());
                i.putExtra("orderId", data.getOrderId());
                startActivity(i);
            }
        }
    }

    @Override
    public void onTwoBtn2Click(MyOrderListItem data) {
        // Uses the same 8–9 and 10–11 split as onTwoBtn1Click. Status 8 or 9 opens the owner
        // assessment with request code 200 on this fragment; 10 or 11 opens the share screen.
        int orderState = FormatUtils.strToInt(data.getStatus(), 0);
        if (orderState == 8 || orderState == 9) {
            Intent i = new Intent(mActivity, V4_SubmitAssessmentActivity.class);
            i.putExtra("commentedUserId", data.getOwnerId());
            i.putExtra("commentedUserName", data.getOwnerName());
            i.putExtra("orderId", data.getOrderId());
            i.putExtra("orderVersion", data.getVersion());
            startActivityForResult(i, 200);
        } else if (orderState == 10 || orderState == 11) {
            quickStartActivity(ShareOrDownloadActivity.class);
        }
    }

    // 放弃承运
    private void giveUpOrder(final String orderId, final String version) {
        // Only the right button sends the give-up request; both buttons dismiss the dialog. The
        // outcome arrives as V3_GiveUpOrderEvent.
        final AutoDialog dialog = new AutoDialog(getActivity());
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
                mLogic.requestGiveUpOrder(orderId, version);
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }

    // 放弃承运订单结果
    public void onEventMainThread(V3_GiveUpOrderEvent e) {
        // Success reloads the list with the current filter and page 1. Failure shows the server
        // message and leaves the list as it is.
        if (e != null) {
            if (e.isSuccess()) {
                refreshData();
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    private void acceptOrder(String orderId) {
        // No server call is made here. The agreement screen gets only the order id, while the fee
        // path also passes "1".
        startActivityWithData(V3_DealProtocalActivity.class, new InfoExtra(orderId));
    }

    /**
     * Set by the order-detail reply on the fee path and read by the agreement and fee steps. Each
     * new fee request overwrites it.
     */
    private V4_GetOrderDetailByDriverResponse.Result oData;

    public void onEventMainThread(V4_GetOrderDetailByDriverEvent e) {
        // Only detail replies requested with the PAY_INFO_FEE token are handled. The detail's
        // order id starts the agreement check tagged "V3_MyOrdersFragment".
        if (e.getTokenObj() == mLogic.PAY_INFO_FEE) { //支付信息费
            if (e.isSuccess()) {
                if (e.getResult() != null && e.getResult().getResult() != null) {
                    oData = e.getResult().getResult();
                    String strOrderId = e.getResult().getResult().getOrderId();
                    mLogic.requestIsAgreementAccept(strOrderId, "V3_MyOrdersFragment");
                }
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }

    }


    // 判断是否同意了信息费托管协议
    public void onEventMainThread(V3_IsAgreementAcceptEvent e) {
        if (e != null && e.getResult() != null) {
            // An agreement value of "1" requests the fee using the order id and version from
            // oData. Any other non-blank value opens the agreement screen with flag "1", and a
            // blank value does nothing.
            if (e.isSuccess() && e.getTokenObj().equals("V3_MyOrdersFragment")) {
                String IsAgreementAccept = e.getResult().getIsAgreementAccept();
                if (StringUtils.isNotBlank(IsAgreementAccept)) {
                    if (IsAgreementAccept.equals("1")) {
                        mLogic.requestTrusteeshipAgencyFee(oData.getOrderId(), oData.getVersion(), "V3_MyOrdersFragment");
                    } else {
                        InfoExtra infoExtra = new InfoExtra(oData.getOrderId(), "1");
                        fragmentParentActivity.startActivityWithData(V3_DealProtocalActivity.class, infoExtra);
                    }
                }
            }
        }
    }

    // 进行托管信息费的接口调取
    public void onEventMainThread(V3_TrusteeshipAgencyFeeEvent e) {
        // The reply's bill number and date, together with oData, build the wallet order that
        // BridgingCenter opens. A success with a null result does nothing.
        if (e != null && e.getTokenObj().equals("V3_MyOrdersFragment")) {
            if (e.isSuccess()) {
                if (e.getResult() != null) {
                    String createTime = e.getResult().getDate();
                    String billNo = e.getResult().getBillNo();

                    // 跳转至钱包
                    OrderInfo walletOrderInfo = mLogic.createInformationFeeOrderInfo(billNo, oData, createTime);
                    new BridgingCenter().OrderJumpWallet(getActivity(), walletOrderInfo, false);
                }
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }


    }

    // 确认承接订单结果
    public void onEventMainThread(V3_AcceptOrderEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                refreshData();
            } else {
                Toaster.showLongToast(e.getMsg());
            }
        }
    }

    // 确认签收之后，切换到已签收列表
    public void onEventMainThread(V3_ConfirmReceivingByDriverEvent event) {
        // Only the tab state and status change here, and no request is sent. The signed-list
        // reload waits for the next refreshData, for example from onResume when this screen shows
        // again.
        if (event.isSuccess()) {
            llQuanBu.setIsDefaultSelect(false);
            llDaiChengJia.setIsDefaultSelect(false);
            llDaiZhiFu.setIsDefaultSelect(true);
            llChengYuZhong.setIsDefaultSelect(false);
            status = "3";
            Logger.i("oye", "签收成功，我的订单列表切换到已签收列表成功，等待页面关闭，进行数据刷新");
        }
    }

    public void onEventMainThread(V3_UserIsExistEvent event) {
        // An existence value of "1" opens the credit query result for the mobile field; any other
        // value shows a short message. A failed request shows its message only when it is
        // non-null.
        if (event.getTokenObj().equals("V3_MyOrdersFragment")) {
            if (event.isSuccess()) {

                if (event.getIsExist().equals("1")) {
                    startActivityWithData(V4_CreditQueryResultActivity.class, new CreditQueryExtra(mobile, "", true));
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

    @Override
    public void onReloadClicked() {
        // The list reloads before the base class handles the reload click.
        refreshData();
        super.onReloadClicked();
    }


    /**
     * Pull-down reaches refreshData and load-more reaches loadMoreData, so both gestures share the
     * page and filter state above.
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
}

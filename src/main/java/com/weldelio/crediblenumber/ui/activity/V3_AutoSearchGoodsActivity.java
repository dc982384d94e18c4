/*
 * Shows a paged list of freight orders for the driver's located city or for a chosen route, with
 * adverts spliced into it, and hosts entry points to bidding, calling shippers, subscriptions and
 * activity pages. On resume it starts location; the first valid fix sets the start city and loads
 * the first page. Picking a city or a truck filter switches requests from location-based auto
 * search to filtered search. Server replies arrive as EventBus events in the onEventMainThread
 * handlers, and most of them check the event tag against TAG. Shared fields carry the page number,
 * query time, city ids and list data between refresh, load-more and these handlers.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_AdvertiseLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.logic.V4_MarqueeAdvertLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.AddCallAssessEvent;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.CallPhoneSubInfoEvent;
import com.weldelio.common.model.event.IsRedBagEvent;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V4_GetMarqueenAdvEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.event.V4_GoAroundGoodsFragmentEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_AdvertiseFloatResponse;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.dialog.Advertise_FloatDialog;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.AutoScrollTextView;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.SystemUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_AroundGoodsListAdapter;
import com.weldelio.crediblenumber.logic.AutoSearchGoodsLogic;
import com.weldelio.crediblenumber.logic.V4_SubscribeRouteLogic;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;
import com.weldelio.crediblenumber.model.event.AdvertiseFloatInASActivityEvent;
import com.weldelio.crediblenumber.model.event.V3_AutoSearchGoodsListEvent;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubLineOrderCountEvent;
import com.weldelio.crediblenumber.model.event.V5_IsAgentEvent;
import com.weldelio.crediblenumber.net.response.V3_AutoSearchGoodsListResponse;
import com.weldelio.crediblenumber.ui.activity.dialog.AgentActivty;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/***
 * 智能找货
 *
 */
public class V3_AutoSearchGoodsActivity extends AutoOptionsSlidingActivity implements BDLocationListener, V3_AroundGoodsListAdapter.onItemBtnClickListener {

    /**
     * Holds the runtime class name. It is sent with requests and compared with each event's tag,
     * so replies meant for other screens are ignored.
     */
    private String TAG = getClass().getName();

    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    @InjectView(R.id.rl_options)
    RelativeLayout rlTop;//配置页面
    @InjectView(R.id.tv_depart)
    TextView tvDepart;//出发地
    @InjectView(R.id.tv_destination)
    TextView tvDestination;//目的地
    // 定位成功
    @InjectView(R.id.ll_not_location)
    LinearLayout llNotLocation;//未开启定位
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;//已开启定位
    @InjectView(R.id.ll_loading_error)
    LinearLayout llLoadingError;//加载失败

    @InjectView(R.id.iv_truck_type_arrows_down)
    ImageView ivTruckTypeArrowsDown;

    @InjectView(R.id.autoScrollTextView)
    AutoScrollTextView autoScrollTextView;
    @InjectView(R.id.rl_text_binner)
    RelativeLayout rlTextBinner;

    @InjectView(R.id.iv_regular_activity)
    ImageView ivRegularActivity;

    @InjectView(R.id.tv_sub_line_count)
    TextView tvSubLineCount;//未读运单数
    private V3_AroundGoodsListAdapter mAdapter;
    private LatLng mLatLng;
    private AutoSearchGoodsLogic mLogic;
    private RefreshAndLoadMoreHandler mRlmHandler;
    private LoginStatusLogic loginStatusLogic;

    /**
     * Stays empty until a refresh returns items, then holds the query time from that refresh.
     * Load-more sends it; refresh always sends an empty string.
     */
    private String mQueryTime = "";
    /**
     * Reset to 1 by every refresh and incremented before each load-more request.
     */
    private int mPage = 1;
    private String startCityId;
    private String destinationCityId;
    /**
     * True until the user picks a departure, a destination or a truck filter. After that, every
     * request uses the filtered search, and nothing here sets it back to true.
     */
    private boolean isAutoSearchGoods = true;
    private LocationClient mLocationClient;
    /**
     * Set only by a valid location fix, and cleared again by a failed fix or by a refresh without
     * coordinates. While it is false, onResume and the retry button restart location instead of
     * loading data.
     */
    private boolean isLocation = false;

    /**
     * Holds the item whose bid button was tapped, so jumpPage can open bidding for it once the
     * user and truck checks pass.
     */
    private V3_AroundGoodsListData clickData;//竞价点击
    private ArrayList<V3_AroundGoodsListData> data;
    private ArrayList<V3_AutoSearchGoodsListResponse.OrderAdvertLists> orderAdvertLists;
    /**
     * Holds the item whose call button was tapped. The dial result marks it as called, and the
     * call assessment is submitted with its owner mobile and order id.
     */
    private V3_AroundGoodsListData itemData;
    private CallPhoneLogic cLogic;
    Button btn_agent;
    TextView tv_info;
    /**
     * Set from the agent check. At zero the footer button offers a phone call; otherwise it opens
     * the agent page for the chosen cities.
     */
    double economicCount = 0;

    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;
    /**
     * Only a location fix writes this, so the activity banner stays tied to the located city even
     * after the user picks another departure.
     */
    private String locationCityId;
    /**
     * Falls back to a single space when the activity has no title. It is used as the web page
     * title when the activity opens.
     */
    private String regularActivityTitle = " ";

    private V4_SubscribeRouteLogic subscribeRouteLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_HTEXT_TITLE_RTEXT).setHomeText("首页")
                .setTitle("智能找货").setRightText("我的报价")
                .setTitleBarBackgroundResource(R.color.v3_common_blue).setBackImg(R.drawable.img_back)
                .setTitleColor(R.color.white).setHomeTextColor(R.color.white)
                .setRightTextColor(R.color.white)
                .setHomeClickListener(new DebounceClickListener() {
                    @Override
                    public void performClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onDefaultRightClicked() {
        super.onDefaultRightClicked();
        Intent intent = new Intent(this, V3_BiddingListActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_auto_search_goods;
    }

    View view_agent;

    @Override
    protected void initData() {
        super.initData();
        setShowContent(true);

        // Both lists are created once and then reused; refresh clears the goods list instead of
        // replacing it.
        data = new ArrayList<>();
        orderAdvertLists = new ArrayList<>();
        //读取scheme跳转参数
        getParamForScheme();

        //经济人试入口
        view_agent = View.inflate(this, R.layout.v4_agent_inauto_searchgoods, null);
        // The footer view is inflated without a parent and added to the list only by
        // showview_agent.
        Button btn_aroundgoods = (Button) view_agent.findViewById(R.id.btn_aroundgoods);
        btn_agent = (Button) view_agent.findViewById(R.id.btn_agent);
        tv_info = (TextView) view_agent.findViewById(R.id.tv_info);

        btn_aroundgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到周边货源页面
                EventBus.getDefault().post(new V4_GoAroundGoodsFragmentEvent(true, "V3_AutoSearchGoodsActivity"));
                finish();
            }
        });
        btn_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero count shows the call confirmation dialog. Otherwise the agent page opens,
                // and blank city ids are passed as empty strings.
                if (economicCount == 0) {
                    CommonUtils.showCallPhoneConfirmDialog(V3_AutoSearchGoodsActivity.this, "",
                            "10000000000", "", TAG, false, "5");
                } else {
                    String start = StringUtils.isBlank(startCityId) ? "" : startCityId;
                    String end = StringUtils.isBlank(destinationCityId) ? "" : destinationCityId;
                    startActivityWithData(AgentActivty.class, new InfoExtra(start, end));
                }
            }
        });

        //通过初始化LocationClient，然后调用其start()方法开启定位
        mLocationClient = new LocationClient(mActivity);
        // This activity receives the location callbacks in onReceiveLocation; the client only
        // reports after start is called.
        mLocationClient.registerLocationListener(this);
        LocationUtils.initLocation(mLocationClient);
        cLogic = new CallPhoneLogic(mActivity);
        mLogic = new AutoSearchGoodsLogic(mActivity, true, mActivity);
        loginStatusLogic = new LoginStatusLogic(this, this);
        V4_MarqueeAdvertLogic mGetMarqueenAdvLogic = new V4_MarqueeAdvertLogic(mActivity);
        getRegularActivitiesLogic = new V4_GetRegularActivitiesLogic(mActivity);
        subscribeRouteLogic = new V4_SubscribeRouteLogic(mActivity);

        popWindowManeger = new V4_TruckTypeSelectPopWindowManeger(mActivity, TAG);
        // The truck pop-up is built once here and reused by every onClickTrucks call.
        popSelectTruckTypeAndLength = popWindowManeger.getTruckSelectPopWindow(true, true, false, false);
        mGetMarqueenAdvLogic.getMarqueeAdvert(mGetMarqueenAdvLogic.AUTO_SEARCH_GOOD, TAG);
        new V3_AdvertiseLogic(mActivity).getAdvertiseFloat();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter reports bid, call, order detail and advert taps back through this activity's
        // on...Click callbacks.
        mAdapter = new V3_AroundGoodsListAdapter(mActivity, R.layout.v3_item_around_goods_list2, this);
        lvContent.setAdapter(mAdapter);

        // The handler links pull-to-refresh and reaching the list end to doRefreshList and
        // doLoadMore through the listener below.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        //      显示缓存数据
        String responseString = CPersisData.getautoSearchList();
        if (StringUtils.isNotBlank(responseString)) {
            V3_AutoSearchGoodsListResponse response = parseResponse(responseString);
            if (response != null) {
                llLocation.setVisibility(View.VISIBLE);
                llNotLocation.setVisibility(View.GONE);
                llLoadingError.setVisibility(View.GONE);

                // This local list hides the field of the same name. Its items are appended to the
                // field, but rawUpdate is handed the parsed list itself.
                ArrayList<V3_AroundGoodsListData> data = response.getGoodsList();
                if (!ListUtils.isEmpty(data)) {
                    this.data.addAll(data);
                }
                mRlmHandler.setRefreshing(false);
                mAdapter.rawUpdate(data);
                mRlmHandler.onLoadFinish(true);
            }
        }
    }

    /**
     * Gson parsing errors are caught and printed, and the method then returns null, so callers
     * must check the result.
     */
    private V3_AutoSearchGoodsListResponse parseResponse(String responseString) {
        V3_AutoSearchGoodsListResponse response = null;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(responseString, V3_AutoSearchGoodsListResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Before the first fix, every resume restarts location; afterwards a resume only reloads
        // the activity banner. The unread subscribed-route count is fetched on every resume.
        if (!isLocation) {
            Logger.i("oye", "onResume 尚未定位，先定位再拉去数据");
            mLocationClient.start();
        } else {
            getRegularActivities();
        }

        subscribeRouteLogic.getSubLineOrderCount(TAG);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A valid fix is taken only while isLocation is false, so later callbacks are ignored once
        // a fix succeeds. The client is stopped after each handled callback.
        if (!isLocation) {
            if (LocationUtils.validateLocation(bdLocation)) {
                Logger.i("oye", "定位成功");
                Logger.i("oye", "bdLocation.getCityCode() = " + bdLocation.getCityCode() + "      bdLocation.getProvince()= "
                        + bdLocation.getProvince() + "     bdLocation.getCity() = " + bdLocation.getCity());

                mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // Maps the location's city code, province and city name to the app's own city id.
                // Both the goods search and the activity lookup use that id.
                startCityId = AreaDataDict.getCityIdByBaiduCityId2(bdLocation.getCityCode(), bdLocation.getProvince(),
                        bdLocation.getCity());
                locationCityId = startCityId;

                // Every 市 character is removed from the city name before display.
                tvDepart.setText(bdLocation.getCity().replace("市", ""));
                tvDepart.setTextColor(ResourceUtils.getColor(R.color.v2_driver_online_goods_publisher_name));
                isLocation = true;
                CMemoryData.setLocDetail(bdLocation);
                Logger.i("oye", "定位成功 请求数据");
                doRefreshList();
                getRegularActivities();
            } else {
                // An invalid fix shows the not-located panel. Its settings button opens this app's
                // system details page.
                isLocation = false;
                llLocation.setVisibility(View.GONE);
                llNotLocation.setVisibility(View.VISIBLE);
            }
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
    }

    public void doRefreshList() {
        // Refresh always restarts at page 1. Auto search needs coordinates; without them location
        // restarts and the request is dropped, and the next valid fix calls this method again.
        mPage = 1;
        if (isAutoSearchGoods) {
            Logger.i("oye", "智能找货请求数据");
            if (mLatLng == null) {
                isLocation = false;
                mLocationClient.start();//定位不成功的重新定位
                return;
            }
            mLogic.requestAutoSearchGoodsList(startCityId, mPage, "", true);
        } else {
            mLogic.requestSearchGoodsList(startCityId, truckTypeId, truckLengthId, destinationCityId, mPage, "", true);
        }
        // The agent check runs on every refresh that reaches a request, but never on load-more.
        mLogic.requestIsAgent(startCityId, destinationCityId);
    }

    private void doLoadMore() {
        // Sends the stored query time with the flag false, so the event handler appends the new
        // page instead of replacing the list.
        mPage++;
        if (isAutoSearchGoods) {
            mLogic.requestAutoSearchGoodsList(startCityId, mPage, mQueryTime, false);
        } else {
            mLogic.requestSearchGoodsList(startCityId, truckTypeId, truckLengthId, destinationCityId, mPage, mQueryTime, false);
        }
    }

    /**
     * 加载活动
     */
    private void getRegularActivities() {
        // Uses locationCityId rather than startCityId, so the banner follows the located city, not
        // a picked departure.
        getRegularActivitiesLogic.getRegularActivities("7", locationCityId, TAG);
    }

    /**
     * 是否是报价经济人
     *
     * @param e
     */
    public void onEventMainThread(V5_IsAgentEvent e) {
        if (e.isSuccess()) {
            // FormatUtils falls back to 0 when the count cannot be parsed, which selects the
            // call-center variant.
            economicCount = FormatUtils.strToDouble(e.getEconomicCount(), 0);
            if (economicCount == 0) {
                btn_agent.setText("呼叫匹配中心");
                tv_info.setText(getResources().getString(R.string.agent_2));
            } else {
                btn_agent.setText("货运经纪人");
                tv_info.setText(getResources().getString(R.string.agent_1));
            }
        }
    }

    public void onEventMainThread(V3_AutoSearchGoodsListEvent e) {
        // On success the list panel is shown. A refresh with items replaces the list, adverts and
        // query time, while load-more appends. Adverts are spliced in after each append.
        mLogic.dismissOriginalProgress();
        if (e.isSuccess()) {//成功
            mRlmHandler.setRefreshing(false);
            llLocation.setVisibility(View.VISIBLE);
            llNotLocation.setVisibility(View.GONE);
            llLoadingError.setVisibility(View.GONE);
            //更新数据源
            if (!ListUtils.isEmpty(e.getData())) {//数据不为空
                if (e.isRefresh()) {
                    data.clear();
                    orderAdvertLists.clear();
                    // Adverts are taken only from a refresh reply. Load-more keeps this list, and
                    // entries already inserted are skipped.
                    orderAdvertLists = e.getOrderAdvertLists();
                    mQueryTime = e.getQueryTime();
                    mPage = 1;
                }
                data.addAll(e.getData());
                setAdvIntoLists(data, this.orderAdvertLists);
            }
            // An empty refresh clears the list, and an empty load-more tells the handler there are
            // no more pages. Either way the agent footer is shown.
            if (ListUtils.isEmpty(e.getData())) {//数据没有
                if (e.isRefresh()) {
                    data.clear();
                    mAdapter.rawUpdate(data);
                } else {
                    mRlmHandler.onLoadFinish(false);
                }

                showview_agent();
            } else {//数据有
                mAdapter.rawUpdate(data);
                mRlmHandler.onLoadFinish(true);

                // A refresh returning six or fewer items also gets the footer. For example, 4
                // items show the footer and 7 do not.
                if (e.isRefresh() && (e.getData().size() <= 6)) {
                    showview_agent();
                }
            }
            mRlmHandler.getLmlv().setShowIsNoData(false);

        } else {
            //定位成功，加载失败的情况
            llLocation.setVisibility(View.GONE);
            llNotLocation.setVisibility(View.GONE);
            llLoadingError.setVisibility(View.VISIBLE);

            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            Toaster.showLongToast(e.getErrmsg());
        }
    }

    /**
     * 显示经济人视图
     */
    private void showview_agent() {
        // Removing the view first keeps the list at one copy of the footer even when this runs
        // after several refreshes.
        lvContent.removeFooterView(view_agent);//先移除footview 防止重复添加
        lvContent.addFooterView(view_agent);
        view_agent.setVisibility(View.VISIBLE);
        mRlmHandler.getLmlv().setShowIsNoData(false);
    }

    //         添加广告，跳过已经添加过的广告
    private void setAdvIntoLists(ArrayList<V3_AroundGoodsListData> data,
                                 ArrayList<V3_AutoSearchGoodsListResponse.OrderAdvertLists> orderAdvertLists) {
        // Inserts each advert at its index. For example, index 3 on 10 items puts the advert at
        // position 3 and shifts the old item 3 onward by one. Adverts whose index exceeds the
        // current size wait for a later page, and isAlreadyAdd stops one advert from being
        // inserted twice.
        Logger.i("oye", "data.size() == " + data.size());
        if (!ListUtils.isEmpty(data) && !ListUtils.isEmpty(orderAdvertLists)) {
            for (int i = 0; i < orderAdvertLists.size(); i++) {
                V3_AutoSearchGoodsListResponse.OrderAdvertLists adv = orderAdvertLists.get(i);
                int index = Integer.parseInt(adv.getIndex());
                // An index equal to the size appends the advert at the end. Adverts are handled in
                // order, so each insertion shifts the positions of later ones.
                if (index <= data.size() && !adv.isAlreadyAdd()) {
                    Logger.i("oye", "data.size() == " + data.size());
                    Logger.i("oye", "index == " + index);
                    data.add(index, new V3_AroundGoodsListData(adv.getPictureURL(), adv.getPictureKey(), adv.getTurnURL()));
                    adv.setAlreadyAdd(true);
                }
            }
        }

    }

    //    上拉加载
    //    下拉刷新
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            doRefreshList();
        }

        @Override
        public void onLoadMore() {
            doLoadMore();
        }
    };

    /**
     * The image is shown only when picture key, URL and activity id are all present. The id stored
     * as the view's tag is what onClickIvActivity sends.
     */
    public void onEventMainThread(V4_GetRegularActivitiesEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_GetRegularActivitiesResponse.Result data = e.getResult();
                regularActivityTitle = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : " ";
                if (StringUtils.isNotBlank(data.getPictureKey()) &&
                        StringUtils.isNotBlank(data.getPictureURL()) &&
                        StringUtils.isNotBlank(data.getActivityID())) {
                    ivRegularActivity.setVisibility(View.VISIBLE);
                    ivRegularActivity.setTag(data.getActivityID());
                    UILController.displayImage(data.getPictureURL(), ivRegularActivity, data.getPictureKey(), UILController.getRegularActivitiesUILOption());
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(V4_GetSubLineOrderCountEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // Zero or fewer hides the badge, and counts above 99 are capped. For example, 150
                // shows "99" and 5 shows "5".
                int lineCount = Integer.parseInt(e.getLineCount());
                if (lineCount <= 0) {
                    tvSubLineCount.setVisibility(View.GONE);
                } else if (lineCount > 99) {
                    tvSubLineCount.setVisibility(View.VISIBLE);
                    tvSubLineCount.setText("99");
                } else {
                    tvSubLineCount.setVisibility(View.VISIBLE);
                    tvSubLineCount.setText("" + lineCount);
                }
            } else {
                tvSubLineCount.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity() {
        // Fetches the activity by the id stored in the tag instead of opening it at once, so the
        // reply decides whether a page opens.
        String id = (String) ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id, TAG);
    }

    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // "0" opens the returned URL with the stored title; any other value hides the
                // image.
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

    //显示滚动条
    public void onEventMainThread(V4_GetMarqueenAdvEvent e) {
        if (e.getTag().equals(TAG)) {

            if (e.isSuccess()) {
                // A successful reply with blank text leaves the banner's visibility as it was.
                if (StringUtils.isNotBlank(e.getText())) {
                    rlTextBinner.setVisibility(View.VISIBLE);
                    autoScrollTextView.setText(e.getText());
                    autoScrollTextView.init(getWindowManager());
                    autoScrollTextView.startScroll();
                }

            } else {
                rlTextBinner.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.v4_close_text_binner)
    public void onClickCloseTextBinner() {
        rlTextBinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_subscribe)
    public void onClickSubscribe() {
        quickStartActivity(V4_SubscribeRouteActivity.class);
    }

    //点击城市选择
    @OnClick(R.id.ll_depart)
    public void onClickDepart() {
        // The token tells the AreaSelectedEvent handler that the chosen city is the departure.
        // Both departure entries behave the same way.
        getOptionLogic().setOptionsToken(mLogic.IS_DEPART);
        showCitySelectPopWindow(rlTop, false, true, true);
    }

    //只是点击当前城市
    @OnClick(R.id.tv_select_depart_city)
    public void onClickSelectDepartCity() {
        getOptionLogic().setOptionsToken(mLogic.IS_DEPART);
        showCitySelectPopWindow(rlTop, false, true, true);
    }

    @OnClick(R.id.ll_destination)
    public void onClickDestination() {
        getOptionLogic().setOptionsToken(mLogic.IS_DESTINATION);
        showCitySelectPopWindow(rlTop, false, true, true);
    }

    //被点击的城市了
    public void onEventMainThread(AreaSelectedEvent e) {
        if (e != null) {
            // Any city choice turns off auto search and refreshes from page 1 with the new city
            // id.
            if (e.getTokenObj().equals(mLogic.IS_DEPART)) {
                tvDepart.setText(e.getAreaInfo().getLastCityName());
                tvDepart.setTextColor(ResourceUtils
                        .getColor(R.color.v2_driver_online_goods_publisher_name));
                startCityId = e.getAreaInfo().getLastCityId();
                isAutoSearchGoods = false;
                Logger.i("出发地选择结束请求数据");
                doRefreshList();
            } else if (e.getTokenObj().equals(mLogic.IS_DESTINATION)) {
                tvDestination.setText(e.getAreaInfo().getLastCityName());
                tvDestination.setTextColor(ResourceUtils.getColor(R.color.v2_driver_online_goods_publisher_name));
                destinationCityId = e.getAreaInfo().getLastCityId();
                Logger.i("oye", "destinationCityId = " + destinationCityId);
                Logger.i("oye", "目的地选择结束请求数据");
                isAutoSearchGoods = false;
                doRefreshList();
            }
        }
    }

    /**
     * 跳转听单页面
     */
    @OnClick(R.id.iv_listener_order)
    public void onClickListernerOrder() {
        quickStartActivity(V3_ListenOrderActivity.class);
    }

    @OnClick(R.id.btn_setting)
    public void onClickSetting() {
        // Opens the system details page for this package, where the user can change the app's
        // settings.
        Uri packageURI = Uri.parse("package:" + SystemUtils.getPackageInfo(mActivity).packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    @OnClick(R.id.btn_resetLoading)
    public void onClickBtnResetLoading() {
        // Retry reloads the list if a fix exists. Otherwise it restarts location, and the first
        // valid fix performs the refresh.
        if (isLocation) {
            doRefreshList();
        } else {
            mLocationClient.start();
        }
    }

    //    车长车型弹框
    private PopupWindow popSelectTruckTypeAndLength;
    private V4_TruckTypeSelectPopWindowManeger popWindowManeger;
    private String truckTypeId, truckLengthId;

    @OnClick(R.id.ll_truck_type)
    public void onClickTrucks() {
        // Pre-selects the current truck type and length in the pop-up. The arrow points up while
        // the pop-up is open.
        popWindowManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        popWindowManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));

        ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_up);
        popSelectTruckTypeAndLength.showAsDropDown(rlTop, 0, 2);
    }


    /**
     * Only events whose token is this screen's TAG object are handled.
     */
    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent e) {
//        可点击车型跳过来的
        if (e.getTokenObj() != TAG) {
            Logger.i("oye", "return!!!!");
            return;
        }
        // The arrow is reset for both outcomes, including when the pop-up is dismissed by tapping
        // outside it.
        ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_down);
        if (e.isSuccess()) {
            truckTypeId = e.getSelectedTruckType().getId();
            truckLengthId = e.getSelectedTruckLength().getId();

            isAutoSearchGoods = false;
            Logger.i("oye", "点击车长车型刷新列表");
            doRefreshList();

        } else {
            Logger.i("oye", "点击车型车长弹框外部关闭的弹窗,不做任何操作");
        }
    }

    @Override
    public void onBiddingClick(V3_AroundGoodsListData data) {
        // Stores the item for jumpPage. jumpPage runs only after a user-info event with status "3"
        // and a successful truck check.
        clickData = data;
        Logger.i("oye", "点击竞价");
        new MainLogic(mActivity).doUserCommandHome(TAG);
    }

    @Override
    public void onCallClick(V3_AroundGoodsListData data) {

        // Calling requires the login check to pass. The remembered item is used later when the
        // dial and assessment events return.
        if (loginStatusLogic.doLoginUserStatus()) {
            if (data != null) {
                itemData = data;
                Logger.i("oye", "boda le dianhua ");
//         拨打货主电话
                CommonUtils.showCallPhoneConfirmDialog222(this, data.getOwnerName(), data.getOwnerMobile(),
                        data.getOrderId(), TAG, "1");
            }
        }

    }

    @Override
    public void onOrderInfoClick(String strOrderId) {

        // Blank order ids are ignored.
        if (!StringUtils.isBlank(strOrderId)) {
            startActivityWithData(V3_OrderInfo_CN_Activity.class,
                    new InfoExtra(strOrderId));
        }
    }

    @Override
    public void onAdvClick(String url) {
        Logger.i("oye", "");

        // Adverts open in the web view with a one-space title.
        startActivityWithData(V3_WebViewActivity.class, new InfoExtra(url, " "));
    }

    //    拾取单据成功也刷新
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        // A successful bid whose deposit payment also succeeded closes the screen. Every other
        // outcome refreshes the list from page 1.
        if (event != null) {
            if (event.isBddingSuccess()) {
                //竞价成功需要交保证金
                if (event.isHasDeposit()) {
                    //支付成功则关闭页面
                    if (event.isPaySuccess()) {
                        finish();
                    } else {
                        //支付失败 刷新一次看到请求数据的效果
                        doRefreshList();
                    }
                } else {//刷新
                    doRefreshList();
                }
            } else {
                doRefreshList();

            }
        }

    }

    public void onEventMainThread(SetDialDetailEvent event) {
        if (event != null) {
            if (event.getTag().equals(TAG)) {
                // Marks the last called item as called, then redraws the list so the change shows.
                itemData.setIsCall("1");
                //拨打电话回来去个数的设置
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    public void onEventMainThread(V3_GetUserInfoEvent event) {
        if (event != null) {
            if (event.getTag().equals(TAG)) {

                // Status "1" and "6" show the approval dialog with that code, "2" shows the
                // under-review message and "3" starts the truck check. Any other status does
                // nothing.
                String status = event.getStatus();
                if (status.equals("1")) {
                    //未认证，显示通用提示
                    loginStatusLogic.showDialogApproveV5("1");
                } else if (status.equals("2")) {
                    //审核中提示
                    loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
                } else if (status.equals("6")) {
                    //认证审核被驳回
                    loginStatusLogic.showDialogApproveV5("6");
                } else if (status.equals("3")) {
                    Logger.i("oye", "智能找货页面，请求是否有第一辆车！");
//                    认证成功，判断是否有车车
                    new V3_IsFirstTruckDriverLogic(this)
                            .doIsFirstTruck(TAG);
                }
            }
        }

    }

    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(TAG)) {
            // Success opens bidding for clickData. E_TRUCK_6 and E_TRUCK_8 show truck dialogs, and
            // E_TRUCK_7 and unlisted codes show nothing.
            if (e.getErrcode().equals(
                    CConstants.ErrorCode.SUCCESS)) {// 找车成功
                //     拾取跳转订单的接单

                jumpPage(clickData);
            } else if (e.getErrcode().equals("E_TRUCK_6")) {//6未找到车
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {//7 10分钟不需要弹框
            } else if (e.getErrcode().equals("E_TRUCK_8")) {//找到车车，引导新增车型
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(),
                        "V3_AutoSearchGoodsActivity");
            }
        }
    }

    /**
     * Passes the bid item's truck type, length, version and order id to the bidding page, opened
     * with request code 10000.
     */
    private void jumpPage(V3_AroundGoodsListData data) {
        Intent intent = new Intent(this, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());
        intent.putExtra("truckLengthId", data.getTruckLengthId());
        intent.putExtra("version", data.getVersion());
        intent.putExtra("orderId", data.getOrderId());
        startActivityForResult(intent, 10000);
    }

    /**
     * 新增车型回来编辑页面
     *
     * @param e
     */
    public void onEventMainThread(V3_TruckDetailEvent e) {
        // Matches the literal class name passed to V5_TruckDialog, not TAG, which holds the fully
        // qualified name.
        if (e.getTag().equals("V3_AutoSearchGoodsActivity")) {
            if (e.isSuccess()) {

                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT", "v3_TruckInfoDetailResponse.getResult().toString():" + v3_TruckInfoDetailResponse
                            .getResult()
                            .toString());
                    Logger.i("TTT", "e.getTruckid():" + e.getTruckid());
                    // Copies every truck detail field, plus the truck id, position and audit
                    // status, into the extra for the add-truck page.
                    startActivityWithData(
                            V3_AddTruckActivity.class,
                            new V3_TruckDetailInfoExtra(v3_TruckInfoDetailResponse.getResult()
                                    .getPlateNo1(), v3_TruckInfoDetailResponse.getResult()
                                    .getPlateNo2(), v3_TruckInfoDetailResponse
                                    .getResult().getPlateNo3(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getPlateColor(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getTruckAge(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getTruckTypeId(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getTruckLengthId(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getTruckPhotoUrl(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getTruckPhotoKey(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getDrivingLicensePhotoUrl(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getDrivingLicensePhotoKey(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getDriverName(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getDriverMobile(),
                                    v3_TruckInfoDetailResponse.getResult()
                                            .getVersion(), e.getTruckid(), e
                                    .getPositon(), e.getAuditStatus(),
                                    v3_TruckInfoDetailResponse
                                            .getResult().getAuditRemark()));
                }
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }

    }

    //    拨打电话
    public void onEventMainThread(CallPhoneSubInfoEvent e) {
//        提交电话评价包括评分内容

        if (e != null) {
            if (e.getTag().equals(TAG)) {
                if (e.isSuccess()) {
                    // Submits the assessment only when a remembered item exists. The button stays
                    // disabled until a failed AddCallAssessEvent enables it again.
                    if (e.getCallPhoneSubInfo() != null && itemData != null) {
                        cLogic.setBtnEnabled(false);
                        Logger.i("===getCallPhoneSubInfo===", e.getCallPhoneSubInfo().getTalkTime() + "｜" + e
                                .getCallPhoneSubInfo().getSelectAssess() + "|" + e.getCallPhoneSubInfo().getTextAssess());
                        new CallPhoneLogic(this)
                                .requestAddCallAssess(itemData.getOwnerMobile(), e.getCallPhoneSubInfo().getTalkTime(), e
                                                .getCallPhoneSubInfo().getSelectAssess(),
                                        e.getCallPhoneSubInfo().getTextAssess(), itemData.getOrderId(), TAG);
                    }

                }
            }
        }
    }

    //    添加电话评价后
    public void onEventMainThread(AddCallAssessEvent e) {
        if (e != null) {
            if (e.getTag().equals(TAG)) {
                if (e.isSuccess()) {
                    cLogic.closePop();
                    Toaster.showShortToast("提交成功");
                    // The red-bag page gets the event result under the key "RedBag" and starts
                    // with the new-task flag.
                    if (e.getIsExistRedBag()) {
                        Intent t = new Intent(this, V4_RedBagWebViewActivity.class);
                        t.putExtra("RedBag", e.getResult());
                        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(t);
                    }
                } else {
                    cLogic.setBtnEnabled(true);
                    Toaster.showShortToast(e.getMsg());
                }
            }
        }
    }

    //    是否红包
    public void onEventMainThread(IsRedBagEvent e) {
        if (e != null) {
            if (e.getTag().equals(TAG)) {
                if (e.isSuccess()) {
                    if (e.getIsRedBag()) {
                        // The call presentation pop-up, with the talk time, appears only when the
                        // red-bag flag is set.
                        cLogic.showCallPhonePresentation(e.getTalkTime(), TAG);
                    }
                }
            }
        }
    }

    //    广告页
    public void onEventMainThread(AdvertiseFloatInASActivityEvent e) {
        if (e != null && e.isSuccess()) {
            initAdvertiseFloat(e.getReponse());
        }
    }

    private void initAdvertiseFloat(final V3_AdvertiseFloatResponse reponse) {
        // Nothing is shown when the response has no picture URL.
        if (StringUtils.isBlank(reponse.getPictureURL())) {
            return;
        }
        Advertise_FloatDialog advertise_FloatDialog = new Advertise_FloatDialog(this, new Advertise_FloatDialog.OnSelectedListener() {
            @Override
            public void onSubmitSelected() {
                String redirectURL = reponse.getRedirectURL();
                if (!StringUtils.isBlank(redirectURL)) {
                    // A redirect containing the app scheme prefix is turned into a class name by
                    // removing the prefix, and that activity is started; unknown names are printed
                    // and ignored. Other URLs open in the web view with the response's title.
                    if (redirectURL.contains("weldelio://")) {
                        try {
                            Class<?> clazz = Class.forName(redirectURL.replace("weldelio://", ""));
                            quickStartActivity(clazz);
                        } catch (ClassNotFoundException f) {
                            f.printStackTrace();
                        }
                    } else {
                        startActivityWithData(V3_WebViewActivity.class, new InfoExtra(redirectURL, reponse.getWebTitle()));
                    }
                }
            }

            @Override
            public void onSubmitX() {
            }
        }, reponse);
        advertise_FloatDialog.show();
    }

    private void getParamForScheme() {
        // Runs only for VIEW intents that carry data. It reads the name and age query parameters
        // and toasts them, and a missing parameter appears as "null".
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String name = uri.getQueryParameter("name");
            String age = uri.getQueryParameter("age");
            Toaster.showLongToast("name " + name + " age " + age);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client if it is still running, so it does not keep reporting after
        // the screen is destroyed.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}

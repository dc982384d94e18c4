/*
 * Shows a paged, pull-to-refresh list of nearby goods orders, filtered by location, destination
 * cities and truck type and length, and handles the call, bid and order buttons on each row.
 * Filter values are read from CMemoryData in initData and each time the fragment is shown again,
 * and written back when the user changes a filter, so other screens read the same values. Requests
 * go through AroundGoodsLogic and other logic classes, and their results come back as event-bus
 * events handled by the onEventMainThread overloads. Many of these handlers check a tag or token
 * and ignore events that belong to other screens. A cached list from CPersisData is shown first,
 * then a fresh page 1 is requested to replace it.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.DestinationData;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.AddCallAssessEvent;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.CallPhoneSubInfoEvent;
import com.weldelio.common.model.event.IsRedBagEvent;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.model.event.V3_DestinationsSelectEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_AroundGoodsListAdapter;
import com.weldelio.crediblenumber.logic.AroundGoodsLogic;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsListEvent;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.net.response.V3_AroundGoodsListResponse;
import com.weldelio.crediblenumber.ui.activity.V3_AddTruckActivity;
import com.weldelio.crediblenumber.ui.activity.V3_BiddingListActivity;
import com.weldelio.crediblenumber.ui.activity.V3_BiddingOrVieActivty;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity;
import com.weldelio.crediblenumber.ui.activity.V4_RedBagWebViewActivity;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import java.util.ArrayList;

public class V3_AroundGoodsListFragment extends BaseFragment
        implements V3_AroundGoodsListAdapter.onItemBtnClickListener {
    /**
     * Sent as the tag with requests and compared against incoming events, so replies tagged for
     * other screens are dropped here.
     */
    private String TAG = "V3_AroundGoodsListFragment";

    /**
     * Page numbering starts at 1; refresh resets mPage to this value and load-more counts up from
     * it.
     */
    private final int START_PAGE_INDEX = 1;

    @InjectView(R.id.srl_content) SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content) LoadMoreListView lvContent;
    @InjectView(R.id.ll_options) LinearLayout llOptions;
    @InjectView(R.id.ll_truck_type) LinearLayout llTruckType;
    @InjectView(R.id.ll_destination) LinearLayout llDestination;
    @InjectView(R.id.tv_bidding_list) TextView tvBiddingList;

    public V3_AroundGoodsListAdapter mAdapter;

    private RefreshAndLoadMoreHandler mRlmHandler;
    private V3_MainActivity fragmentParentActivity;
    private AroundGoodsLogic mAroundGoodsLogic;
    private String longitude;
    private String latitude;
    /**
     * The popup and its manager are shared instances taken from CMemoryData, not created here; TAG
     * is stamped on the manager so the selection event carries this fragment's token.
     */
    private PopupWindow popSelectTruckTypeAndLength;
    private ArrayList<String> destinationCityIds;
    private ArrayList<DestinationData> destinationCityIdsAll;
    private String baiduMapLevel;
    private V4_TruckTypeSelectPopWindowManeger popWindowManeger;
    @InjectView(R.id.iv_truck_type_arrows_down) ImageView ivTruckTypeArrowsDown;
    @InjectView(R.id.iv_destination_arrows_down) ImageView ivDestinationArrowsDown;
    @InjectView(R.id.iv_regular_activity) ImageView ivRegularActivity;
    private CallPhoneLogic cLogic;

    private String truckTypeId="";
    private String truckLengthId="";
    /**
     * Query time from the last reply that had rows, sent with every later page request; it stays
     * unchanged when a reply is empty.
     */
    private String mQueryTime="";
    /**
     * Current page; rolled back when a load-more fails, so the next attempt asks for the same page
     * again.
     */
    private int mPage=1;
    /**
     * Defaults to a single space and falls back to it when the server title is blank; passed as
     * the title of the web view opened for the activity.
     */
    private String regularActivityTitle = " ";



    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;
    private LoginStatusLogic loginStatusLogic;

    private boolean isBidding;
    /**
     * Row whose call button was last tapped; the later dial, rating and red bag events act on it.
     */
    private V3_AroundGoodsListData itemData;//解锁的电话
    /**
     * Row whose bid button was last tapped; jumpPage opens the bidding screen for it after the
     * status checks pass.
     */
    private V3_AroundGoodsListData clickData;


    @Override
    public int getLayoutResId() {
        return R.layout.v3_fragment_around_goods_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on event-bus delivery so the onEventMainThread handlers below receive events; it
        // is set before super.onCreate runs.
        setAllowEventBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The fragment passes itself as the row button listener, so the adapter's call, bid, order
        // and advert clicks land in onCallClick, onBiddingClick, onOrderInfoClick and onAdvClick.
        mAdapter = new V3_AroundGoodsListAdapter(mActivity,
                R.layout.v3_item_around_goods_list2,this);
        lvContent.setAdapter(mAdapter);
        // The handler ties the swipe layout and the load-more list together and reports gestures
        // to the listener defined further down, which calls doRefreshList or doLoadMore.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    @Override
    protected void initData() {
        super.initData();
        loginStatusLogic = new LoginStatusLogic(this, getActivity());
        getRegularActivitiesLogic = new V4_GetRegularActivitiesLogic(mActivity);
        cLogic = new CallPhoneLogic(getActivity());

        //通过该V3_AroundGoodsListFragment找到V3_MainActivity
        fragmentParentActivity = (V3_MainActivity) mActivity;
        // The cast just before this log line means the fragment must be hosted by V3_MainActivity,
        // otherwise a ClassCastException is thrown; clickChangePageMap and the truck dialogs rely
        // on this reference.
        Logger.i("oye", "onCreate");

        mAroundGoodsLogic = new AroundGoodsLogic(fragmentParentActivity, true, fragmentParentActivity, this);

        // Uses the in-memory LatLng when present and otherwise falls back to the located address
        // coordinates; both are kept as strings built by appending an empty string.
        if (CMemoryData.getLatlng() == null) {
            longitude = CMemoryData.getLocDetail().getLng() + "";
            latitude = CMemoryData.getLocDetail().getLat() + "";
        } else {
            longitude = CMemoryData.getLatlng().longitude + "";
            latitude = CMemoryData.getLatlng().latitude + "";
        }
        baiduMapLevel = CMemoryData.getBaiduMapLevel();

        truckTypeId = CMemoryData.getTruckType();
        truckLengthId = CMemoryData.getTruckLength();
        destinationCityIds = CMemoryData.getDestinationCityIds();
        destinationCityIdsAll = CMemoryData.getDestinationCityIdsAll();
        popWindowManeger = CMemoryData.getPopSelectTruckManager();
        popSelectTruckTypeAndLength = CMemoryData.getPopSelectTruckTypeAndLength();
        // Stamps the shared popup manager with TAG so the truck type and length selection event
        // can be matched to this fragment.
        popWindowManeger.setTokenObj(TAG);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The order matters: the cached rows are shown at once, then the activity banner and a
        // fresh page 1 are requested to replace them.
        getAroundGoodsListFromLocal();
        getRegularActivities();
        doRefreshList();
    }

    /**
     * 处理从本地获取的数据
     */
    private void getAroundGoodsListFromLocal() {
        // The cache holds the raw JSON of an earlier reply; if it is blank or Gson cannot parse
        // it, the list stays as it is until the network reply arrives.
        String responseString = CPersisData.getaroundGoodsList();
        if(StringUtils.isNotBlank( responseString )) {
            V3_AroundGoodsListResponse response = parseResponse(responseString);
            if (response != null) {
                // Shows the cached rows the same way a successful refresh with rows does, ending
                // with onLoadFinish(true).
                mRlmHandler.setRefreshing(false);
                mAdapter.rawUpdate( response.getTruckList() );
                mRlmHandler.onLoadFinish(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the fragment becomes visible again. It reloads every filter from
        // CMemoryData because other screens may have changed the shared values while it was
        // hidden, stamps the manager again, then reloads page 1 and the banner.
        if(!hidden){
            if (CMemoryData.getLatlng() == null) {
                longitude = CMemoryData.getLocDetail().getLng() + "";
                latitude = CMemoryData.getLocDetail().getLat() + "";
            } else {
                longitude = CMemoryData.getLatlng().longitude + "";
                latitude = CMemoryData.getLatlng().latitude + "";
            }
            baiduMapLevel = CMemoryData.getBaiduMapLevel();

            truckTypeId = CMemoryData.getTruckType();
            truckLengthId = CMemoryData.getTruckLength();
            destinationCityIds = CMemoryData.getDestinationCityIds();
            destinationCityIdsAll = CMemoryData.getDestinationCityIdsAll();
            popSelectTruckTypeAndLength = CMemoryData.getPopSelectTruckTypeAndLength();
            popWindowManeger.setTokenObj(TAG);
            doRefreshList();
            getRegularActivities();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i("oye", "onStop");
        // Closes the city options popup held by AroundGoodsLogic so it does not stay open after
        // the screen stops.
        mAroundGoodsLogic.hidePpwSelectCityOptions();
    }

    private void getRegularActivities() {
        // Requests the banner activity under TAG; the reply arrives as
        // V4_GetRegularActivitiesEvent.
        getRegularActivitiesLogic.getRegularActivities("10",true,TAG);

    }

    /**
     * Returns null instead of throwing when Gson rejects the cached text, and the caller checks
     * for null.
     */
    private V3_AroundGoodsListResponse parseResponse(String responseString) {
        V3_AroundGoodsListResponse response = null;
        try{
               response =  new Gson().fromJson(responseString, V3_AroundGoodsListResponse.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public void refreshData() {
        doRefreshList();
    }

    public void doRefreshList(){
        // Always restarts at page 1 and passes true for refresh, so the success handler replaces
        // the adapter contents instead of appending to them.
        mPage=START_PAGE_INDEX;
        if(mAroundGoodsLogic==null){
            Logger.i("oye", "mAroundGoodsLogic = null");
        }
        mAroundGoodsLogic.requestAroundGoodsList(destinationCityIds,
                latitude,longitude,truckTypeId,truckLengthId, mPage,mQueryTime, true);
    }

    private void doLoadMore() {
        // The page is increased before the request. If the request fails, processAfterGetListFail
        // lowers it again: a failed page 3 leaves mPage at 2, so the next scroll asks for page 3
        // again.
        mPage++;
        mAroundGoodsLogic.requestAroundGoodsList(destinationCityIds,
                latitude,longitude,truckTypeId,truckLengthId, mPage,mQueryTime, false);
    }

    /**
     * Routes the list reply by its success flag; this handler checks no tag, so every list event
     * on the bus reaches it.
     */
    public void onEventMainThread(V3_AroundGoodsListEvent e) {
        if(e.isSuccess())
        {
            processAfterGetListSucc(e);
        }
        else
        {
            processAfterGetListFail(e);
        }
    }

    private void processAfterGetListSucc(V3_AroundGoodsListEvent e) {
        mAroundGoodsLogic.dismissOriginalProgress();
        ArrayList<V3_AroundGoodsListData> data = e.getData();
        if (e.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            // An empty refresh clears the list, resets load-more and passes false to
            // setShowIsNoData; an empty load-more only tells the handler that loading finished
            // with false.
            if (ListUtils.isEmpty(data)) {
                if (e.isRefresh()) {
                    data = new ArrayList<V3_AroundGoodsListData>();
                    mRlmHandler.getLmlv().resetLoadMore();
                    mAdapter.rawUpdate(data);
                    mRlmHandler.getLmlv().setShowIsNoData(false);
                } else
                    mRlmHandler.onLoadFinish(false);
            } else {//有数据
                // The query time is updated only when rows arrive.
                mQueryTime=e.getQueryTime();
                if (e.isRefresh()) {
                    // A refresh reply also sets mPage back to 1, in case a load-more changed it
                    // while the refresh was pending.
                    mPage = START_PAGE_INDEX;
                    mAdapter.rawUpdate(data);
                } else {
                    mAdapter.appendData(data);
                }
                mRlmHandler.onLoadFinish(true);
            }
        }
    }

    private void processAfterGetListFail(V3_AroundGoodsListEvent e) {
        mAroundGoodsLogic.dismissOriginalProgress();
        // Only load-more raised mPage, so only a failed load-more lowers it; in either case the
        // spinner stops and the server message is shown.
        if (!e.isRefresh()) {
            mPage--;
        }
        mRlmHandler.setRefreshing(false);
        mRlmHandler.onLoadFailed();
        Toaster.showLongToast(e.getErrmsg());
    }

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

    public void onEventMainThread(V4_GetRegularActivitiesEvent e) {
        // Replies sent with another tag are ignored; a failed reply hides the banner.
        if(e.getTag().equals(TAG)){
            if(e.isSuccess()){
                V4_GetRegularActivitiesResponse.Result data = e.getResult();
                regularActivityTitle=StringUtils.isNotBlank(data.getTitle())?data.getTitle():" ";

               // The banner is shown only when the picture key, picture URL and activity id are
               // all non-blank; the id is stored in the view's tag for the click handler.
               if(StringUtils.isNotBlank(data.getPictureKey())
                       &&StringUtils.isNotBlank(data.getPictureURL())
                       &&StringUtils.isNotBlank(data.getActivityID())){
                   ivRegularActivity.setVisibility(View.VISIBLE);
                   ivRegularActivity.setTag(data.getActivityID());
                   UILController.displayImage(data.getPictureURL(),ivRegularActivity,data.getPictureKey(),UILController.getRegularActivitiesUILOption());
               }else{
                   ivRegularActivity.setVisibility(View.GONE);
               }
            }else{
                ivRegularActivity.setVisibility(View.GONE);
            }



        }


    }

    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity() {
        // Reads back the activity id stored in the view's tag when the banner was shown, and asks
        // for that activity's details under TAG.
        String id = (String)ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id,TAG);
        

    }


    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e) {
        if(e.getTag().equals(TAG)){
            if(e.isSuccess()){

                // An isNull value of "0" opens the activity URL in a web view titled with the
                // saved banner title; any other value, or a failed reply, hides the banner.
                if(e.getIsNull().equals("0")){
                    startActivityWithData(V3_WebViewActivity.class,new InfoExtra(e.getActivityURL(),regularActivityTitle));
                }else{
                    ivRegularActivity.setVisibility(View.GONE);
                }
            }else{
              ivRegularActivity.setVisibility(View.GONE);
            }

        }


    }


    @OnClick(R.id.ll_truck_type)
    public void clickTruckType() {
        // Preselects the current type and length in the shared popup, turns the arrow icon up, and
        // shows the popup below the options bar; the icon turns back down when the selection event
        // arrives.
        popWindowManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        popWindowManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));
        ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_up);
        popSelectTruckTypeAndLength.showAsDropDown(llOptions);
    }
    //选择车型车长
    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent e) {
        // Only events carrying this fragment's TAG as token are handled; all others return early.
        if (e.getTokenObj() != TAG) {
            Logger.i("oye", "return!!!!");
            return;
        } else {
            // The arrow icon goes back down whether the user made a choice or closed the popup
            // without one.
            ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_down);
            if (e.isSuccess()) {
                truckTypeId = e.getSelectedTruckType().getId();
                truckLengthId = e.getSelectedTruckLength().getId();
                // The new choice is saved to CMemoryData so that onHiddenChanged and other screens
                // read it, and then page 1 is reloaded.
                CMemoryData.setTruckType(truckTypeId);
                CMemoryData.setTruckLength(truckLengthId);
                Logger.i("oye","点击车长车型刷新列表");
                doRefreshList();

            } else {
                Logger.i("oye", "点击车型车长弹框外部关闭的弹窗,不做任何操作");
            }
        }
    }

//来自logic里的监听广播，选择自己所在城市的回调
//在该方法下返回到刷新界面视图
    public void onEventMainThread(AreaSelectedEvent e) {
        // Handles only selections this fragment started. It shows the logic's parent layout and
        // passes the picked city, built with two true flags, to setSelectBySelfData together with
        // the current destinations.
        if (e.getTokenObj() == this) {
            mAroundGoodsLogic.getLlParents().setVisibility(View.VISIBLE);
            AreaInfo selectBySelfArea = e.getAreaInfo();
            DestinationData selectBySelf = new DestinationData(selectBySelfArea.getLastCityId(),
                    selectBySelfArea.getFullCityName4(), true, true);
            mAroundGoodsLogic.setSelectBySelfData(destinationCityIdsAll, selectBySelf);
        }
    }

    //这一步是从logic里的监听广播，选择目的地的回调
    public void onEventMainThread(V3_DestinationsSelectEvent e) {
        if (e.getTokenObj() == this) {
            ivDestinationArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_down);
            // Saves both the id list and the full destination list to memory; the list is reloaded
            // only when the event asks for a request.
            destinationCityIds = e.getDestinationCityIds();
            destinationCityIdsAll = e.getDestinationCityIdsAll();
            CMemoryData.setDestinationCityIds(destinationCityIds);
            CMemoryData.setDestinationCityIdsAll(destinationCityIdsAll);
            if (e.isRequest()) {
                doRefreshList();
            }
        }
    }

    @OnClick(R.id.ll_destination)
    public void clickDestination() {
        ivDestinationArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_up);
        // Turns the arrow icon up and opens the destination popup with the full destination list;
        // the result comes back as V3_DestinationsSelectEvent.
        mAroundGoodsLogic.showDestinationPopWindow(llDestination, destinationCityIdsAll);
    }


    @OnClick(R.id.iv_map)
    public void clickChangePageMap() {
        // Switches the host activity to its map page, using the V3_MainActivity reference set in
        // initData.
        fragmentParentActivity.changePage(fragmentParentActivity.AROUND_GOODS_MAP_POSITION);
    }

    @OnClick(R.id.tv_bidding_list)
    public void jumpToJingJia() {
        quickStartActivity(V3_BiddingListActivity.class);
    }


    @Override
    public void onAdvClick(String url) {

    }

    @Override
    public void onOrderInfoClick(String strOrderId) {
        // Blank order ids are ignored; otherwise the order info screen opens with the id.
        if(!StringUtils.isBlank(strOrderId)){
            startActivityWithData(V3_OrderInfo_CN_Activity.class,new InfoExtra(strOrderId));
        }
    }
    /**
     * 打电话按钮点击
     * @param data
     */
    @Override
    public void onCallClick(V3_AroundGoodsListData data) {
        // Requires the login status check to pass and a non-null row; the row is kept in itemData
        // so that later dial and rating events update it.
        if (loginStatusLogic.doLoginUserStatus() && data!=null) {
            itemData=data;
            CommonUtils.showCallPhoneConfirmDialog222(
                    mActivity,
                    data.getOwnerName(),
                    data.getOwnerMobile(),
                    data.getOrderId(),
                    TAG,"1");
        }
    }

    @Override
    public void onBiddingClick(V3_AroundGoodsListData data) {
        clickData=data;
        isBidding=true;
        // Only records the row and the bidding flag before starting the user command request;
        // jumpPage later opens the bidding screen for clickData when the checks in the handlers
        // below pass.
        new MainLogic(mActivity).doUserCommandHome(TAG);
    }

    /**
     * 拨打电话成功事件
     * @param event
     */
    public void onEventMainThread(SetDialDetailEvent event){
        if(event!=null&&event.getTag().equals(TAG)){
            // Marks the remembered row as called and redraws the list so the row shows its new
            // state.
            itemData.setIsCall("1");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 竞价交定金解锁成功事件
     * @param event
     */
    public void onEventMainThread(V3_BiddingOrderEvent event){
       if(event!=null){
           // The list reloads in every case except a successful bid whose deposit was also paid.
           if(event.isBddingSuccess()){
              if(event.isHasDeposit()){
                  //有定金
                  if(!event.isPaySuccess()){
                      //交定金失败
                      doRefreshList();
                  }
              }else{
                  //没定金
                  doRefreshList();
              }

           }else{
               //竞价失败，抢货失败
               doRefreshList();
           }
       }

    }
    /**
     * 审核中，未认证，证件不匹配
     * @param event
     */
    public void onEventMainThread(V3_GetUserInfoEvent event){
        if(event!=null&&event.getTag().equals(TAG)){
            String status=event.getStatus();
            // Statuses 1, 2 and 6 stop the flow with a dialog or message, 3 continues to the
            // first-truck check, and any other status does nothing.
            if(status.equals("1")){
                loginStatusLogic.showDialogApproveV5( "1" );
            }else if(status.equals("2")){
                loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
            }else if(status.equals("6")){
                loginStatusLogic.showDialogApproveV5("6");
            }else if (status.equals("3")){
                //司机>用户.满足条件
                new V3_IsFirstTruckDriverLogic(fragmentParentActivity).doIsFirstTruck(TAG);
            }


        }

    }
    /**
     * 是否第一次实名认证为车主
     * @param e
     */
    public void onEventMainThread(V3_IsFirstTrcukEvent e){
        if(e.getTag().equals(TAG)) {
            // Success opens the bidding screen for the row saved by onBiddingClick; each of the
            // two truck error codes shows its own dialog, and other codes are ignored.
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                //不是第一次判断是否有车和认证状态
                jumpPage(clickData);
            } else if (e.getErrcode().equals("E_TRUCK_6")) {
                new V5_TruckDialog(fragmentParentActivity).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_8")) {
                new V5_TruckDialog(fragmentParentActivity).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_AroundGoodsListFragment");
            }
        }

    }
    //跳转
    private void jumpPage(V3_AroundGoodsListData data) {
        // Passes the row's truck type, length, version and order id, plus isBidding, and waits for
        // a result under request code 10000.
        Intent intent = new Intent(mActivity, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());
        intent.putExtra("truckLengthId", data.getTruckLengthId());
        intent.putExtra("version", data.getVersion());
        intent.putExtra("orderId", data.getOrderId());
        intent.putExtra("isBidding",isBidding);
        startActivityForResult(intent, 10000);
    }
    /**
     * 车辆详情
     *
     * @param e
     */

    public void onEventMainThread(V3_TruckDetailEvent e) {
        // Compares against the literal class name, which has the same value as TAG.
        if (e.getTag().equals("V3_AroundGoodsListFragment")) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                if(v3_TruckInfoDetailResponse!=null){
                    Logger.i("TTT","v3_TruckInfoDetailResponse.getResult().toString():"+v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT","e.getTruckid():"+e.getTruckid());
                    V3_TruckInfoDetailResponse.Result result = v3_TruckInfoDetailResponse.getResult();
                    // Copies every field of the truck detail, plus the event's truck id, position
                    // and audit status, into the extra for the add-truck screen.
                    startActivityWithData(V3_AddTruckActivity.class, new V3_TruckDetailInfoExtra(
                            result.getPlateNo1(),
                            result.getPlateNo2(),
                            result.getPlateNo3(),
                            result.getPlateColor(),
                            result.getTruckAge(),
                            result.getTruckTypeId(),
                            result.getTruckLengthId(),
                            result.getTruckPhotoUrl(),
                            result.getTruckPhotoKey(),
                            result.getDrivingLicensePhotoUrl(),
                            result.getDrivingLicensePhotoKey(),
                            result.getDriverName(),
                            result.getDriverMobile(),
                            result.getVersion(),
                            e.getTruckid(),
                            e.getPositon(),
                            e.getAuditStatus(),
                            result.getAuditRemark()));
                }

            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }
    }
    /**
     * 设置通话评论
     * @param e
     */
    public void onEventMainThread(CallPhoneSubInfoEvent e) {
        if (e != null && e.getTag().equals(TAG)) {
            // Acts only while itemData is set, so the rating is tied to the last called row. The
            // submit button stays disabled until AddCallAssessEvent reports a failure.
            if (e.isSuccess() && e.getCallPhoneSubInfo() != null && itemData != null) {
                cLogic.setBtnEnabled(false);
                Logger.i("===getCallPhoneSubInfo===",
                        e.getCallPhoneSubInfo().getTalkTime() + "｜"+e.getCallPhoneSubInfo().getSelectAssess() + "|" + e.getCallPhoneSubInfo().getTextAssess());
                // The request goes through a new CallPhoneLogic, while the button and popup are
                // still controlled through cLogic.
                new CallPhoneLogic(getActivity()).requestAddCallAssess(
                        itemData.getOwnerMobile(),
                        e.getCallPhoneSubInfo().getTalkTime(),
                        e.getCallPhoneSubInfo().getSelectAssess(),
                        e.getCallPhoneSubInfo().getTextAssess(),
                        itemData.getOrderId(),TAG);
            }
        }
    }

    /**
     *添加评论成功
     * @param e
     */
    public void onEventMainThread(AddCallAssessEvent e) {
        if (e != null && e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // On success the popup closes and, if a red bag exists, its result opens in a web
                // view started as a new task.
                cLogic.closePop();
                Toaster.showShortToast("提交成功");
                if(e.getIsExistRedBag()){
                    Intent t = new Intent(getActivity(), V4_RedBagWebViewActivity.class);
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
    /**
     * 通话结束后判断是否有红包
     * @param e
     */
    public void onEventMainThread(IsRedBagEvent e) {
        if (e != null && e.getTag().equals(TAG)) {
            // Passes the talk time to cLogic.showCallPhonePresentation only when the check
            // succeeded and a red bag exists.
            if (e.isSuccess()&&e.getIsRedBag())
                cLogic.showCallPhonePresentation(e.getTalkTime(),TAG);
        }
    }

    @Override
    public void onReloadClicked() {
        // Reloads page 1 before the base class handles the reload click.
        doRefreshList();
        super.onReloadClicked();
    }

}

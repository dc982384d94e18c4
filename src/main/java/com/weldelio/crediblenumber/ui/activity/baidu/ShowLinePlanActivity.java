/*
 * Shows a two-leg driving route on a Baidu map: from the device's current position to the first
 * coordinate pair in the intent extra, then from there to the second pair. The location listener
 * starts the first search on the first fix. The driving-result callback draws each leg and, after
 * the first leg, starts the second, so the legs always run in that order. The flags isFirstLoc,
 * isRequestLocal and isFirstPlanLine are shared between the listener, the click handler and the
 * callback. initMap must run before any fix or result arrives because both use mBaiduMap and
 * mSearch.
 */
package com.weldelio.crediblenumber.ui.activity.baidu;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.R;

public class ShowLinePlanActivity extends AutoTitleBarActivity implements OnGetRoutePlanResultListener {

    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.iv_location)
    ImageView ivLocation;
    @InjectView(R.id.trans_view)
    TextView transView;
    @InjectView(R.id.tv_distance)
    TextView tvDistance;
    private InfoExtra extra;

    /**
     * Cleared on the first location fix so route planning starts only once, however many fixes
     * follow.
     */
    private boolean isFirstLoc = true;
    /**
     * True at start and after each tap on the location icon; the next fix stores itself in
     * mBDLocation, recenters the map and clears this flag.
     */
    private boolean isRequestLocal = true;
    private LoginStatusLogic loginStatusLogic;
    public MyLocationListenner myListener = new MyLocationListenner();
    private LocationClient mLocClient;
    private MyLocationData locData;
    //普通态
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    private BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    private BDLocation mBDLocation;
    private int mCurrentDirection = 0;
    /**
     * Stay 0.0 until the first fix; planFirstLine is called only from the listener after they have
     * been set.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private float zoom = 18f;



    private RoutePlanSearch mSearch = null;
    /**
     * Holds the most recently drawn overlay; in this class it is only written, in
     * onGetDrivingRouteResult.
     */
    private OverlayManager routeOverlay = null;

    private DrivingRouteResult nowResultdrive = null;
    /**
     * Chooses the overlay style for the next driving result and whether that result should start
     * the second leg.
     */
    private boolean isFirstPlanLine = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_line_plan;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitle("查看路线")
                .setTitleColor(R.color.v2_text_content_gray)
                .setBackImg(R.drawable.icon_back);
    }

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initData() {
        super.initData();
        extra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
        loginStatusLogic = new LoginStatusLogic(this, this);

        // The extra is read as five strings: indexes 0 to 3 are two latitude/longitude pairs and
        // index 4 is the total distance shown here; with any other length the distance text is
        // left unset.
        if (extra != null && extra.getInfo().length==5){
            tvDistance.setText(String.format(getResources().getString(R.string.distance_all), FormatUtils.changeToStr(extra.getInfo()[4])));
        }
        initMap();
    }

    private void initMap() {

        // The map is fetched first because setCustomView, the gesture settings and later route
        // overlays all act on mBaiduMap.
        mBaiduMap = mapView.getMap();

        hideBaiduView();
        setCustomView();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        mBaiduMap.animateMapStatus(zoomUpdate);

        UiSettings setting = mBaiduMap.getUiSettings();
        setting.setOverlookingGesturesEnabled(false);
        setting.setRotateGesturesEnabled(false);


        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationUtils.initLocation(mLocClient);
        // The client is started only after myListener is registered, so the first fix reaches
        // onReceiveLocation.
        mLocClient.start();

        //初始化路线规划servier
        mSearch = RoutePlanSearch.newInstance();
        // Registering this activity routes every driving search result to onGetDrivingRouteResult.
        mSearch.setOnGetRoutePlanResultListener(this);

    }

    /**
     * 隐藏百度地图的缩放控制控件
     */
    private void hideBaiduView() {
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapView.showScaleControl(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);
    }

    @OnClick(R.id.iv_location)
    public void locationClick(){
        // Recenters at once on the last stored fix if there is one, and sets the flag so the next
        // fix from the restarted client recenters again.
        isRequestLocal = true;
        refreshMap();
        mLocClient.start();
    }

    private void setCustomView() {
        // 设置自定义图标
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.mes_icon_position_bluex);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void planFirstLine() {
        // Without the extra there are no coordinates, so no route is searched and the second leg
        // never starts.
        if (extra == null) {
            return;
        }
        PlanNode stNode = PlanNode.withLocation(new LatLng(mCurrentLat, mCurrentLon));
        // Index 0 is taken as latitude and index 1 as longitude; parseDouble throws
        // NumberFormatException if either is not a number.
        PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(extra.getInfo()[0]), Double.parseDouble(extra.getInfo()[1])));

        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    private void planSecendLine(){
        PlanNode stNode = PlanNode.withLocation(new LatLng(Double.parseDouble(extra.getInfo()[0]), Double.parseDouble(extra.getInfo()[1])));
        // The second leg starts where the first ended (indexes 0 and 1) and ends at indexes 2 and
        // 3.
        PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(extra.getInfo()[2]), Double.parseDouble(extra.getInfo()[3])));

        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result shows the message and stops; a result with an error shows the message and
        // then falls through to the checks below.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            loginStatusLogic.showView("抱歉，未找到结果");
            if (result == null) {
                return;
            }
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        // Only a result without errors is drawn; for example, after the first success
        // isFirstPlanLine turns false, so the second success draws the red overlay and starts no
        // further search.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nowResultdrive = result;
            DrivingRouteOverlay2 overlay;
            if (isFirstPlanLine){
                overlay = new MyFirstDrivingRouteOverlay(mBaiduMap);
            }else{
                overlay = new MySecondDrivingRouteOverlay(mBaiduMap);
            }
            // Each new overlay replaces the previous one as the marker click listener.
            mBaiduMap.setOnMarkerClickListener(overlay);
            routeOverlay = overlay;
            // Only the first route line of the result is drawn, even if the search returns
            // several.
            overlay.setData(nowResultdrive.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();

            if (isFirstPlanLine){
                // The flag is cleared before planSecendLine so the second leg's result does not
                // start yet another search.
                isFirstPlanLine = false;
                planSecendLine();
            }

        } else {
            Logger.d("route result  结果数<0");
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Receives fixes from mLocClient; it updates the location layer on every fix and drives the
     * one-time route search and the recentering requested by the flags.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null)return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            // The accuracy circle is drawn with radius 0 even though the fix's radius is kept in
            // mCurrentAccracy, and direction stays 0 because mCurrentDirection is not changed in
            // this class.
            locData = new MyLocationData.Builder()
                    .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            //首次定位，就进行画线
            if (isFirstLoc) {
                isFirstLoc = false;
                planFirstLine();
            }
            if (isRequestLocal){
                isRequestLocal = false;
                mBDLocation = location;
                refreshMap();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }


    /**
     * First leg: its start, the current position, gets the blank bg_null marker; its end gets the
     * start icon because that point is where the second leg starts.
     */
    private class MyFirstDrivingRouteOverlay extends DrivingRouteOverlay2 {

        public MyFirstDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.bg_null);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.check_route_icon_start);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#1FBC8E");
        }

        @Override
        public BitmapDescriptor getIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.bg_null);
        }

    }

    /**
     * Second leg: the start and end icons mark the two extra points, and the line is drawn in red.
     */
    private class MySecondDrivingRouteOverlay extends DrivingRouteOverlay2 {

        public MySecondDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.check_route_icon_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.check_route_icon_end);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#FF5C5C");
        }

        @Override
        public BitmapDescriptor getIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.bg_null);
        }

    }

    /**
     * Centers the map on the stored fix at zoom 18; does nothing before a fix has been stored by
     * the listener or a tap.
     */
    private void refreshMap(){
        // 尚未获取到定位时无法移动地图
        if (mBDLocation == null) {
            return;
        }
        LatLng ll = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void onPause() {
        // The map view is paused and resumed together with the activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null && mLocClient.isStarted()){
            mLocClient.stop();
        }
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null){
            mapView.onDestroy();
            // Nulling mapView makes onReceiveLocation ignore any fix still delivered after this
            // point.
            mapView = null;
        }

        if (mSearch != null){
            // The route search is destroyed last, after the map and location client, and only if
            // initMap created it.
            mSearch.destroy();
        }
        super.onDestroy();
    }
}

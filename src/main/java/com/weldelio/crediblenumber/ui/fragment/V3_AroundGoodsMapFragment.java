/*
 * Shows goods near the user on a Baidu map. The fragment locates the device, resolves an app city
 * id, and asks AroundGoodsLogic for map data filtered by destination cities, truck type, truck
 * length and zoom. It then draws the reply from V3_AroundGoodsMapEvent: at parameter level "1" as
 * per-area count markers, otherwise as clustered orders. When a pan or zoom ends, the map centre
 * is reverse-geocoded into a new city id and the data is requested again. The search box drives
 * Baidu suggestion and POI searches that re-centre the map. Filters are mirrored into CMemoryData
 * so they come back when the fragment is shown again.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.google.gson.Gson;
import com.weldelio.common.adapter.DetailAddressPOIAdapter;
import com.weldelio.common.adapter.SuggestSearchAdapter;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.DestinationData;
import com.weldelio.common.model.SuggestListItemData;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.V3_DestinationsSelectEvent;
import com.weldelio.common.model.event.V3_FinishNearbyListEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.SPUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.SystemUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.AroundGoodsLogic;
import com.weldelio.crediblenumber.logic.UsualCityLogic;
import com.weldelio.crediblenumber.model.UsualCity;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapNearbyData;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapStatisticalData;
import com.weldelio.crediblenumber.model.V3_ClusterItem;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;
import com.weldelio.crediblenumber.model.event.GetUsualCityEvent;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsMapEvent;
import com.weldelio.crediblenumber.model.extra.V3_AroundGoodsNearByMaplExtra;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.dialog.V3_AroundGoodsNearBymapActivty;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class V3_AroundGoodsMapFragment extends BaseFragment implements BDLocationListener, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Passed as the token to the truck-type popup manager and to the regular-activity requests;
     * their event handlers act only on events that carry this token.
     */
    private String TAG = getClass().getName();

    @Override
    public int getLayoutResId() {
        return R.layout.v3_fragment_around_goods;
    }

    /**
     * These five fields are filled by the view injector's inject and nulled again by its reset.
     */
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.ll_options)
    LinearLayout llOptions;
    @InjectView(R.id.iv_truck_type_arrows_down)
    ImageView ivTruckTypeArrowsDown;
    @InjectView(R.id.iv_destination_arrows_down)
    ImageView ivDestinationArrowsDown;
    @InjectView(R.id.iv_regular_activity)
    ImageView ivRegularActivity;

    /**
     * Started in initViews and again by the location button. onReceiveLocation stops it after its
     * callback, so each start yields a single handled fix.
     */
    private LocationClient mLocationClient;
    private MapView mapView; // 用于呈现地图
    private BaiduMap baiduMap = null;
    /**
     * Map centre sent with every request; refreshData sends nothing while it is null.
     */
    private LatLng mLatLng;
    /**
     * Suggestion rows, shown while typing and hidden whenever the map moves or a row is picked.
     */
    private ListView lvSuggest;
    private SuggestSearchAdapter suggestAdapter;
    private MainLogic mLogic;
    /**
     * Shared with other screens through CMemoryData, and read back from there in onHiddenChanged.
     */
    private PopupWindow popSelectTruckTypeAndLength;
    private V3_MainActivity fragmentParentActivity;
    /**
     * App city id sent with each map request. It is set from the location fix, from the fallback
     * in the settings dialog, or from reverse geocoding of the map centre.
     */
    private String cityId;
    /**
     * Every destination offered in the destination popup, rebuilt from the usual-city reply.
     * destinationCityIds holds only the selected ids.
     */
    private ArrayList<DestinationData> destinationCityIdsAll;
    private V4_TruckTypeSelectPopWindowManeger popWindowManeger;
    private List<SuggestListItemData> sugInfo;
    private ListView lvPoiAddress;
    private DetailAddressPOIAdapter poiAdapter;

    private AroundGoodsLogic mAroundGoodsLogic;
    /**
     * True from a location callback until the next map-status finish, so that the camera move made
     * by moveMap skips one reverse geocode.
     */
    private boolean isLocation = false;
    /**
     * Raised just before code writes etSearch, so the TextWatcher skips one suggestion search. The
     * watcher clears it on the next text change.
     */
    private boolean doNotSuggest = false;
    /**
     * Raised when a suggestion or POI row is picked, so the next reverse-geocode result is saved
     * as search history.
     */
    private boolean isClickItem;
    private String truckTypeId = "";
    private String truckLengthId = "";
    /**
     * Zoom as an integer string; it starts at "11", the same zoom initViews animates to.
     */
    private String baiduMapLevel = "11";
    private ArrayList<String> destinationCityIds;
    /**
     * Replaced by each successful map event. markerClickListener reads it using a marker's z-index
     * as the position.
     */
    private ArrayList<V3_AroundGoodsMapStatisticalData> goodsStatistical;
    private ArrayList<V3_AroundGoodsMapNearbyData> nearbyGoodsList;
    private ArrayList<MarkerOptions> markerOptionsList;
    private ClusterManager<V3_ClusterItem> mClusterManager;
    /**
     * Rebuilt by addMarkers for every clustered redraw; initViews replaces this initial list with
     * a new empty one.
     */
    List<V3_ClusterItem> addToMapitems = new ArrayList<>();//给集合中的每一个Item创建一个覆盖物对象
    /**
     * Status from the last finished move; displayOverlay passes it to cluster().
     */
    public MapStatus mapStatus;
    private UsualCityLogic mUsualCityLogic;
    /**
     * Items of the last tapped cluster.
     */
    private ArrayList<V3_ClusterItem> clusterItems;
    /**
     * Reused buffer of rows sent to the nearby screen from a cluster tap.
     */
    private ArrayList<V3_GetNearbyMapList> getNearbyMapListData;
    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;
    /**
     * Title for the page opened from the banner; it falls back to a single space when the server
     * title is blank.
     */
    private String regularActivityTitle = " ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate runs. The usual-city request sent below is
        // answered in onEventMainThread(GetUsualCityEvent), which fills destinationCityIdsAll.
        setAllowEventBus(true);
        setUseCustomAnim(true);
        super.onCreate(savedInstanceState);
        mLogic = new MainLogic(mActivity);
        // The host must be V3_MainActivity; any other activity makes this cast throw
        // ClassCastException.
        fragmentParentActivity = (V3_MainActivity) mActivity;
        mAroundGoodsLogic = new AroundGoodsLogic(fragmentParentActivity, true, fragmentParentActivity, this);
        mUsualCityLogic = new UsualCityLogic(mActivity, this);
        mUsualCityLogic.requestGetUsualCity();
        getRegularActivitiesLogic = new V4_GetRegularActivitiesLogic(mActivity);
    }

    /**
     * The lists are created here, so they exist and are empty before the location client starts
     * and can call back into this fragment.
     */
    @Override
    protected void initViews(View view) {
        mapView = (MapView) view.findViewById(R.id.mapView);
        mapView.showZoomControls(false);
        destinationCityIds = new ArrayList<>();
        destinationCityIdsAll = new ArrayList<>();
        goodsStatistical = new ArrayList<>();
        nearbyGoodsList = new ArrayList<>();
        markerOptionsList = new ArrayList<>();
        addToMapitems = new ArrayList<>();
        clusterItems = new ArrayList<>();
        getNearbyMapListData = new ArrayList<>();
        gs = new Gson();
        baiduMap = mapView.getMap();
        // Runs getMapInfoAndReverse each time a pan or zoom finishes.
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        // The starting zoom 11 matches the default value of baiduMapLevel.
        MapStatusUpdate u1 = MapStatusUpdateFactory.zoomTo(Float.parseFloat("11"));
        baiduMap.animateMapStatus(u1);

        //设置点聚合
        mClusterManager = new ClusterManager<V3_ClusterItem>(fragmentParentActivity, baiduMap);
        // The cluster manager only receives marker clicks once displayOverlay installs it as the
        // map's marker listener for detailed replies.
        mClusterManager.setOnClusterClickListener(onClusterClickListener);
        mClusterManager.setOnClusterItemClickListener(onClusterItemClickListener);
        // Overlook and rotate gestures are turned off, so the map stays flat and north-up.
        UiSettings setting = baiduMap.getUiSettings();
        setting.setOverlookingGesturesEnabled(false);
        setting.setRotateGesturesEnabled(false);
        // The listener is registered before start so that the first fix reaches onReceiveLocation.
        mLocationClient = new LocationClient(mActivity);
        mLocationClient.registerLocationListener(this);
        LocationUtils.initLocation(mLocationClient);
        mLocationClient.start();
        // Together these four listeners make etSearch drive suggestion search, list visibility,
        // POI search on Done, and the one-time clearing of the located address on first focus.
        etSearch.addTextChangedListener(etWatcher);
        etSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.setOnFocusChangeListener(focusChangeListener);
        initListView(view);
        // The manager is bound to TAG, and its selection events are checked against that token in
        // onEventMainThread(V4_SelectTruckTypeAndLengthEvent).
        popWindowManeger = new V4_TruckTypeSelectPopWindowManeger(mActivity, TAG);
        popSelectTruckTypeAndLength = popWindowManeger.getTruckSelectPopWindow(true, true, false, false);
        // The popup, the manager and the current filters are put into CMemoryData, from which
        // onHiddenChanged restores them when the fragment is shown again.
        CMemoryData.setPopSelectTruckTypeAndLength(popSelectTruckTypeAndLength);
        CMemoryData.setPopSelectTruckManager(popWindowManeger);
        CMemoryData.setDestinationCityIds(destinationCityIds);
        CMemoryData.setTruckType(truckTypeId);
        CMemoryData.setTruckLength(truckLengthId);
    }

    /**
     * Each adapter is built over the same list this fragment later fills: sugInfo or poiInfos. The
     * callbacks change those lists and then hand them back with setData.
     */
    private void initListView(View view) {
        lvSuggest = (ListView) view.findViewById(R.id.lv_suggest);
        lvPoiAddress = (ListView) view.findViewById(R.id.lv_poi);
        sugInfo = new ArrayList<>();
        poiInfos = new ArrayList<>();
        cityList = new ArrayList<>();

        suggestAdapter = new SuggestSearchAdapter(mActivity, sugInfo);
        poiAdapter = new DetailAddressPOIAdapter(mActivity, poiInfos);

        lvSuggest.setAdapter(suggestAdapter);
        lvPoiAddress.setAdapter(poiAdapter);

        lvSuggest.setOnItemClickListener(sugListItemClickListener);
        lvPoiAddress.setOnItemClickListener(poiListItemClickListener);
    }

    @Override
    protected void initRequests() {
        // The banner is requested once on the first load and again each time the fragment is
        // shown.
        super.initRequests();
        getRegularActivities();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            destinationCityIds = CMemoryData.getDestinationCityIds();
            mUsualCityLogic.requestGetUsualCity();
            mLatLng = CMemoryData.getLatlng();
            baiduMapLevel = CMemoryData.getBaiduMapLevel();
            truckTypeId = CMemoryData.getTruckType();
            truckLengthId = CMemoryData.getTruckLength();
            popSelectTruckTypeAndLength = CMemoryData.getPopSelectTruckTypeAndLength();
            // The same manager object sits in CMemoryData, so its token is set back to this
            // fragment's TAG before any selection can arrive.
            popWindowManeger.setTokenObj(TAG);
            refreshData();
            getRegularActivities();
        } else {
            V3_FinishNearbyListEvent e = new V3_FinishNearbyListEvent();
            e.setTag("finishAroundGoodsNearbyListActivity");
            EventBus.getDefault().post(e);
        }
    }

    private void getRegularActivities() {
        // The reply is matched in onEventMainThread(V4_GetRegularActivitiesEvent) by TAG.
        getRegularActivitiesLogic.getRegularActivities("9", true, TAG);
    }

    /**
     * 页面刷新方法
     */
    public void refreshData() {
        // Without a centre there is nothing to query, so the user only sees a toast. Otherwise the
        // coordinates go out as strings, for example latitude 31.25 becomes "31.25", along with
        // the city, truck and destination filters and the zoom string.
        if (mLatLng == null) {
            Toaster.showShortToast("该地址无法获取经纬度");
        } else {
            mAroundGoodsLogic.requestAroundGoodsMapData(destinationCityIds, "" + mLatLng.latitude, "" + mLatLng.longitude, cityId, truckTypeId, truckLengthId, baiduMapLevel);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Both flags are raised first. doNotSuggest stops the setText below from starting a
        // suggestion search, and isLocation makes the move that follows skip a reverse geocode.
        doNotSuggest = true;
        isLocation = true;
        if (LocationUtils.validateLocation(bdLocation)) {
            // 位置信息有效
            mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // The 市 suffix is stripped only for the AreaDataDict lookup. For first-level areas it
            // flags as special, the province is left out of the displayed text.
            if (AreaDataDict.isSpecialFirstLevel(bdLocation.getProvince().replace("市", ""))) {
                etSearch.setText(bdLocation.getCity() + bdLocation.getDistrict());
            } else {
                etSearch.setText(bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict());
            }
            defaultCityName = bdLocation.getCity();
            CMemoryData.setLatlng(mLatLng);
            CMemoryData.setLocDetail(bdLocation);

            //设置city id
            if (!StringUtils.isEmpty(bdLocation.getDistrict())) {
                // The Baidu city code and names give a second-level id. A third-level item for the
                // district wins when one exists, otherwise the second-level id is used. Without a
                // district, cityId keeps its previous value.
                String secondCityId = AreaDataDict.getCityIdByBaiduCityId2(bdLocation.getCityCode(),
                        bdLocation.getProvince(), bdLocation.getCity());
                CityItem thirdCityItem = AreaDataDict.getThirdLevelCityItemByBaiduCityName(secondCityId, bdLocation.getDistrict());
                if (thirdCityItem == null) {
                    cityId = secondCityId;
                } else {
                    cityId = thirdCityItem.getCityId();
                }
                CMemoryData.setCityId(cityId);
            }
            // Data is requested before the map moves. The move's finish callback then only clears
            // the flags, because isLocation is still set.
            refreshData();
            moveMap();
        } else {
            // With an invalid fix, a dialog offers a fixed fallback location on the left button or
            // the app's system settings page on the right.
            final AutoDialog dialog = LocationUtils.getSettingDialog(fragmentParentActivity);
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onLeftClick() {
                    dialog.toggleShow();
                    // A fixed fallback point paired with the default city name below. The cityId
                    // field is set to the fallback city's app id, CMemoryData to its Baidu code.
                    mLatLng = new LatLng(31.249161710015, 121.48789948569);
                    etSearch.setText("无法获取当前位置");
                    defaultCityName = "上海市";
                    CMemoryData.setLatlng(mLatLng);

                    CMemoryData.setCityId("289");
                    cityId = AreaDataDict.getCityIdByBaiduCityId2("289", defaultCityName, defaultCityName);
                    refreshData();
                    moveMap();
                }

                @Override
                public void onRightClick() {
                    dialog.toggleShow();
                    // No location move is pending, so the flag is cleared and the next user pan
                    // reverse-geocodes as usual.
                    isLocation = false;
                    Uri packageURI = Uri.parse("package:" + SystemUtils.getPackageInfo(mActivity).packageName);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            });
            dialog.toggleShow();
        }
        // Runs for valid and invalid fixes alike. Saved history is looked up in SPUtils under the
        // city name plus "around_goods". If it belongs to the same city, it becomes the only
        // suggestion row.
        gs = new Gson();
        String json = SPUtils.getString(defaultCityName + "around_goods", "", "history");
        if (!StringUtils.isBlank(json)) {
            history = gs.fromJson(json, SuggestListItemData.class);
            if (history != null && history.getCityName().equals(defaultCityName)) {
                sugInfo.clear();
                sugInfo.add(history);
            }

        }
        // Stopping here means each start of the client gives one handled fix; clickLocation starts
        // it again.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * @param s 地图移动后的物理信息，
     */
    public void getMapInfoAndReverse(MapStatus s) {
        // The zoom is truncated to an integer string, for example 11.8 becomes "11". That keeps
        // Float.parseFloat in markerClickListener and the request parameter on whole levels.
        baiduMapLevel = "" + (int) s.zoom;
        Logger.i("oye", "level == " + baiduMapLevel);
        lvPoiAddress.setVisibility(View.GONE);
        lvSuggest.setVisibility(View.GONE);
        // This guards the address text that reverseGeoListener will write into etSearch.
        doNotSuggest = true;
        mLatLng = baiduMap.getMapStatus().target;
        CMemoryData.setLatlng(mLatLng);
        CMemoryData.setBaiduMapLevel(baiduMapLevel);
        // A move caused by a location fix consumes both flags without geocoding, because
        // onReceiveLocation has already set the city and refreshed. doNotSuggest is cleared as
        // well, because no setText follows to consume it.
        if (isLocation) {
            isLocation = false;
            doNotSuggest = false;
        } else {
            LocationUtils.getReverseGeoCodeResult(reverseGeoListener, mLatLng);
        }
        // Kept for mClusterManager.cluster in displayOverlay.
        mapStatus = s;
    }

    /**
     * 将地图中心移动到当前经纬度
     */
    private void moveMap() {
        // Only the centre changes; the zoom stays. When the animation finishes, the status
        // listener calls getMapInfoAndReverse.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(mLatLng);
        if (baiduMap != null) {
            baiduMap.animateMapStatus(status);
        }
    }

    /**
     * 地图监听事件
     */
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus s) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus s) {
            // Only the finish callback does any work, so one drag leads to at most one geocode and
            // refresh.
            getMapInfoAndReverse(s);
        }

        @Override
        public void onMapStatusChange(MapStatus arg0) {
        }
    };

    /**
     * Filled by poiSearchListener and read by row position in poiListItemClickListener.
     */
    private List<PoiInfo> poiInfos;
    /**
     * Cities from the last suggestion reply, with consecutive repeats dropped; onEditorAction
     * sends one POI search per entry.
     */
    private ArrayList<String> cityList;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is consumed. With no cities from an earlier suggestion reply
        // nothing is searched, yet Done still counts as handled. Otherwise poiInfos is cleared
        // once and every city's results append to it, so two cities can give up to 20 rows.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            lvSuggest.setVisibility(View.GONE);
            if (cityList.size() == 0) {
                Logger.i("oye", "cityList is null ");
                handled = true;
            } else {
                poiInfos.clear();
                for (int i = 0; i < cityList.size(); i++) {
                    Logger.i("oye", "poi search");
                    LocationUtils.poiSearch(poiSearchListener, cityList.get(i), etSearch.getText().toString());
                }
                mLogic.hideSoftInputFromWindow(mActivity);
                handled = true;
            }
        }

        return handled;
    }

    /**
     * POI检索结果回调
     */
    private LocationUtils.MyPoiSearchListener poiSearchListener = new LocationUtils.MyPoiSearchListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Each reply adds at most its first 10 POIs to the shared list, so replies from
            // several cities pile up. A null reply only shows a toast.
            if (poiResult != null) {
                lvPoiAddress.setVisibility(View.VISIBLE);
                List<PoiInfo> poiList = new ArrayList<PoiInfo>();
                List<PoiInfo> poiAllList = poiResult.getAllPoi();
                if (poiAllList != null) {
                    for (int i = 0; i < poiAllList.size() && i < 10; i++) {
                        poiInfos.add(poiAllList.get(i));
                    }
                    Logger.i("oye", "poiInfos === " + poiInfos.toString());
                    poiAdapter.setData(poiInfos);
                }
            } else {
                Toaster.showShortToast("您输入的地址有误，请重新输入。");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiResult) {
        }
    };

    /**
     * 统计覆盖物的点击事件：放大地图或打开附近货源
     */
    public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // With no statistics the click is ignored. The marker's z-index is taken as its
            // position in goodsStatistical, which matches the index i that displayOverlay passes
            // to getStatisticalMarkerOptions.
            if (goodsStatistical == null || goodsStatistical.size() == 0) {
                return false;
            }
            V3_AroundGoodsMapStatisticalData data = goodsStatistical.get(marker.getZIndex());
            LatLng latlng = marker.getPosition();

            // The zoom steps by band. At 3–8 a special first-level city jumps to 11 and any other
            // to 9. At 9–10 it goes to 11. At 11–14 the nearby-goods screen opens for this area
            // instead. For example, level 7 on an ordinary city zooms to 9. Levels outside these
            // bands keep their value and only re-centre.
            float level = Float.parseFloat(baiduMapLevel);
            if (level >= 3 && level <= 8) {
                if (AreaDataDict.isSpecialFirstLevel(data.getCityName().replace("市", ""))) {
                    level = 11;
                } else {
                    level = 9;
                }
            } else if (level >= 9 && level <= 10) {
                level = 11;
            } else if (level >= 11 && level <= 14) {
                V3_AroundGoodsNearByMaplExtra extra = new V3_AroundGoodsNearByMaplExtra(
                        data.getLatitude(), data.getLongitude(), data.getCityCode(),
                        truckTypeId, truckLengthId, destinationCityIds,
                        baiduMapLevel, data.getCount(), data.getCityName());
                startActivityWithData(V3_AroundGoodsNearBymapActivty.class, extra);
                return false;
            }
            Logger.i("oye", "level == " + level);
            // Zoom is applied before the centre, and both through setMapStatus. The resulting
            // status is then passed straight to getMapInfoAndReverse, which reverse-geocodes it
            // and refreshes.
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(level);
            baiduMap.setMapStatus(msu);

            MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(latlng);
            baiduMap.setMapStatus(msu1);

            MapStatus mapStatus = baiduMap.getMapStatus();

            getMapInfoAndReverse(mapStatus);
            return false;
        }
    };

    /**
     * 点聚合簇点击事件
     */

    private ClusterManager.OnClusterClickListener<V3_ClusterItem> onClusterClickListener = new ClusterManager.OnClusterClickListener<V3_ClusterItem>() {
        @Override
        public boolean onClusterClick(Cluster<V3_ClusterItem> cluster) {
            // Every order in the tapped cluster is copied into a V3_GetNearbyMapList row. The
            // nearby screen then opens with the rows and their count as a string, for example 3
            // orders give "3".
            clusterItems = (ArrayList<V3_ClusterItem>) cluster.getItems();
            // The buffer is cleared so rows from an earlier cluster tap do not carry over.
            getNearbyMapListData.clear();
            Logger.i("oye", "有" + clusterItems.toString());
            for (V3_ClusterItem d : clusterItems) {
                V3_GetNearbyMapList nearbyMapList = new V3_GetNearbyMapList();
                nearbyMapList.setOrderId(d.getOrderId());
                nearbyMapList.setAgencyFee(d.getAgencyFee());
                nearbyMapList.setCreateTime(d.getCreateTime());
                nearbyMapList.setDepart(d.getDepart());
                nearbyMapList.setDepartLat(d.getDepartLat());
                nearbyMapList.setDepartLng(d.getDepartLng());
                nearbyMapList.setDestination(d.getDestination());
                nearbyMapList.setGoodsName(d.getGoodsName());
                nearbyMapList.setIconKey(d.getIconKey());
                nearbyMapList.setIconURL(d.getIconURL());
                nearbyMapList.setIsCall(d.getIsCall());
                nearbyMapList.setIsFreightFeeManged(d.getIsFreigthFeeManged());
                nearbyMapList.setWeight(d.getWeight());
                nearbyMapList.setIsInner(d.getIsInner());
                nearbyMapList.setVolume(d.getVolume());
                nearbyMapList.setIsShow(d.getIsShow());
                nearbyMapList.setVersion(d.getVersion());
                nearbyMapList.setLoadDate(d.getLoadDate());
                nearbyMapList.setTruckTypeName(d.getTruckTypeName());
                nearbyMapList.setTruckTypeId(d.getTruckTypeId());
                nearbyMapList.setTruckLengthName(d.getTruckLengthName());
                nearbyMapList.setTruckLengthId(d.getTruckLengthId());
                nearbyMapList.setReceiverCityId(d.getReceiverCityId());
                nearbyMapList.setReceiverCityDetail(d.getReceiverCityDetail());
                nearbyMapList.setOwnerCommentLevel(d.getOwnerCommentLevel());
                nearbyMapList.setOwnerMobile(d.getOwnerMobile());
                nearbyMapList.setOwnerName(d.getOwnerName());
                nearbyMapList.setActivityLabelUrl(d.getActivityLabelUrl());
                nearbyMapList.setActivityLabelKey(d.getActivityLabelKey());
                nearbyMapList.setActivitiLconUrl(d.getActivitiLconUrl());
                nearbyMapList.setActivityLconKey(d.getActivityLconKey());
                getNearbyMapListData.add(nearbyMapList);
            }
            V3_AroundGoodsNearByMaplExtra extra = new V3_AroundGoodsNearByMaplExtra(
                    getNearbyMapListData, getNearbyMapListData.size() + "");
            startActivityWithData(V3_AroundGoodsNearBymapActivty.class, extra);
            return false;
        }
    };

    /**
     * 点聚合簇内的item点击事件
     */
    private ClusterManager.OnClusterItemClickListener<V3_ClusterItem> onClusterItemClickListener = new ClusterManager.OnClusterItemClickListener<V3_ClusterItem>() {
        @Override
        public boolean onClusterItemClick(V3_ClusterItem item) {

            // The departure coordinates are stored as strings and parsed here. The window view
            // comes from AroundGoodsLogic and is shown at the departure point with a fixed
            // vertical offset.
            LatLng latLng = new LatLng(Double.parseDouble(item.getDepartLat()), Double.parseDouble(item.getDepartLng()));
            InfoWindow currentInfoWindow = new InfoWindow(mAroundGoodsLogic.getInfoWindoView(item), latLng, -77);
            baiduMap.showInfoWindow(currentInfoWindow);
            return false;
        }
    };


    /**
     * 逆地理编码回调，根据地图中心点的地址信息获取cityId并刷新
     */
    private LocationUtils.MyReverseGeoCodeResultListener reverseGeoListener = new LocationUtils.MyReverseGeoCodeResultListener() {

        @Override
        public void reverseResult(ReverseGeoCodeResult result) {
            // This setText is guarded by the doNotSuggest raised in getMapInfoAndReverse. When the
            // move came from picking a row, the resolved address is saved as history keyed by city
            // plus "around_goods", and it replaces the first suggestion row if one exists.
            etSearch.setText(result.getAddress());
            ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
            if (isClickItem) {
                isClickItem = false;
                history = new SuggestListItemData(addressComponent.city, addressComponent.district,
                        addressComponent.street + addressComponent.streetNumber, result.getLocation(), true);
                SPUtils.putString("history", addressComponent.city + "around_goods", gs.toJson(history));
                if (!ListUtils.isEmpty(sugInfo)) {
                    sugInfo.set(0, history);
                    suggestAdapter.setData(sugInfo);
                }
            }

            // A known city leads to a refresh with its id. An unknown one clears every overlay
            // instead and leaves cityId unchanged.
            CityItem cityItem = AreaDataDict.getCityItemByAddressComponent(addressComponent.province, addressComponent.city, addressComponent.district);
            Logger.i("oye", "反编码经纬度获取的信息  ==   " + addressComponent.province + addressComponent.city + addressComponent.district);
            if (cityItem != null) {
                cityId = cityItem.getCityId();
                Logger.i("oye", "反编码经纬度获取的cityItem  ==   " + cityItem.toString());
                refreshData();
            } else {
                Toaster.showShortToast("地图中心位置未知，请改变地图中心位置后重试。");
                baiduMap.clear();
            }
        }

        @Override
        public void reverseError(ReverseGeoCodeResult result) {
            // No setText happens on error, so the guard is dropped here; otherwise the next typed
            // change would be skipped.
            doNotSuggest = false;
            Toaster.showLongToast("地图中心点信息获取失败，请重试。");
        }
    };

    /**
     * 搜索的suggestlist
     */
    private AdapterView.OnItemClickListener sugListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position check ignores taps on rows the list no longer holds. The row's
            // coordinates re-centre the map, and isClickItem makes the reverse geocode that
            // follows save this place as history.
            lvSuggest.setVisibility(View.GONE);
            if (sugInfo != null && sugInfo.size() > position) {
                SuggestListItemData cur = sugInfo.get(position);
                Logger.i("oye", "cur ===" + cur.toString());
                doNotSuggest = true;
                isClickItem = true;
                etSearch.setText(cur.getAddress());
                mLatLng = cur.getLatlng();
                CMemoryData.setLatlng(mLatLng);
                moveMap();
            }
            mLogic.hideSoftInputFromWindow(mActivity);
        }
    };


    private AdapterView.OnItemClickListener poiListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same flow as a suggestion row, using the POI's address and location.
            lvPoiAddress.setVisibility(View.GONE);
            if (poiInfos != null && poiInfos.size() > position) {
                PoiInfo cur = poiInfos.get(position);
                if (cur != null) {
                    isClickItem = true;
                    doNotSuggest = true;
                    etSearch.setText(cur.address);
                    mLatLng = cur.location;
                    CMemoryData.setLatlng(mLatLng);
                    moveMap();
                }
            }
            mLogic.hideSoftInputFromWindow(mActivity);
        }
    };

    private Gson gs;
    /**
     * City of the last fix or fallback, used in the history key.
     */
    private String defaultCityName;
    /**
     * At most one saved place. It is offered as the suggestion row when the input is empty or a
     * search finds nothing.
     */
    private SuggestListItemData history;

    private LocationUtils.MySuggestSearchListener suggestListener = new LocationUtils.MySuggestSearchListener() {

        @Override
        public void onGetSuggestResult(SuggestionResult sugResult) {
            // sugInfo is emptied on every reply. A null or not-found reply leaves it empty.
            sugInfo.clear();
            if (sugResult == null || sugResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            } else {
                ArrayList<SuggestionResult.SuggestionInfo> info = (ArrayList<SuggestionResult.SuggestionInfo>) sugResult.getAllSuggestions();
                // An empty suggestion set falls back to the saved history row.
                if (info == null || info.size() == 0) {
                    if (history != null) {
                        sugInfo.add(history);
                    }
                    suggestAdapter.setData(sugInfo);
                } else {
                    SuggestionResult.SuggestionInfo temp;
                    String lastCity = "";
                    // A city is recorded only when it differs from the one before it, so A, A, B,
                    // A gives A, B, A. cityList feeds the POI searches in onEditorAction.
                    cityList.clear();
                    for (int i = 0; i < info.size(); i++) {
                        temp = info.get(i);
                        // 把返回的info.city遍历存到cityList中，用于poi检索
                        if (!StringUtils.isEmpty(temp.city) && !temp.city.equals(lastCity)) {
                            cityList.add(temp.city);
                            lastCity = temp.city;
                        }
                    }
                    // At most the first 10 suggestions are looked at. Any with a missing city,
                    // district, key or point is skipped, so fewer than 10 rows can appear.
                    for (int i = 0; i < info.size(); i++) {
                        if (i >= 10) {
                            break;
                        }
                        temp = info.get(i);
                        if (StringUtils.isEmpty(temp.city) || StringUtils.isEmpty(temp.district) ||
                                StringUtils.isEmpty(temp.key) || temp.pt == null) {
                            continue;
                        }
                        sugInfo.add(new SuggestListItemData(temp.city, temp.district, temp.key, temp.pt, false));
                    }
                    suggestAdapter.setData(sugInfo);
                    Logger.i("oye", "sugInfos == " + sugInfo.toString());
                }
            }
        }
    };

    /**
     * Makes only the first focus clear the address that the location callback wrote.
     */
    private boolean isCleaned = false;

    @Override
    public void onClick(View v) {
        // Tapping the box shows the suggestion list again without any new typing.
        if (v.getId() == R.id.et_search) {
            Logger.i("oye", "lvSuggest visible click");
            lvSuggest.setVisibility(View.VISIBLE);
        }
    }

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {//输入ET的焦点监听
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (!isCleaned) {
                    isCleaned = true;
                    // Clearing fires the watcher with empty text, which shows the history row and
                    // hides the list, unless a pending doNotSuggest takes this change instead.
                    etSearch.setText("");
                }
            }
        }
    };

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//什么时刻ET正在输入，进行搜索动作
            // A pending doNotSuggest swallows exactly one change, so text set by code never starts
            // a search. Empty text falls back to history. Otherwise a suggestion search runs in
            // AreaDataDict's current city.
            if (doNotSuggest) {
                doNotSuggest = false;
            } else if (s.length() <= 0) {
                sugInfo.clear();
                if (history != null) {
                    sugInfo.add(history);
                }
                suggestAdapter.notifyDataSetChanged();
                lvSuggest.setVisibility(View.GONE);
            } else {
                lvSuggest.setVisibility(View.VISIBLE);
                LocationUtils.suggestionSearch(suggestListener, s.toString(), AreaDataDict.getCurrCityName());//进行搜索
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * 定位按钮
     */
    @OnClick(R.id.iv_location)
    public void clickLocation() {
        // Each restart yields one more fix, handled as at startup: the box is refilled, cityId is
        // reset and the map re-centres.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * 目的地
     */
    @OnClick(R.id.ll_destination)
    public void clickDestination() {
        // The arrow points up here and goes back down when V3_DestinationsSelectEvent arrives.
        // Both result lists and the keyboard are closed before the popup opens under llOptions.
        ivDestinationArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_up);
        lvSuggest.setVisibility(View.GONE);
        lvPoiAddress.setVisibility(View.GONE);
        mLogic.hideSoftInputFromWindow(mActivity);
        mAroundGoodsLogic.showDestinationPopWindow(llOptions, destinationCityIdsAll);
    }

    /**
     * 车型车长选择
     */
    @OnClick(R.id.ll_truck_type)
    public void clickTruckType() {
        // The current filters are pushed into the shared popup before it shows, so it opens with
        // this screen's selection even if another screen changed the same manager.
        popWindowManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        popWindowManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));
        ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_up);
        popSelectTruckTypeAndLength.showAsDropDown(llOptions, 0, 1);
    }

    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent e) {
        // Events for another token are ignored. Any matching event resets the arrow, but only a
        // successful one replaces both ids, stores them in CMemoryData and refreshes.
        if (e.getTokenObj() != TAG) {
            Logger.i("oye", "return!!!!");
            return;
        }
        ivTruckTypeArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_down);
        if (!e.isSuccess()) {
            Logger.i("oye", "点击车型车长弹框外部关闭的弹窗,不做任何操作");
        } else {
            truckTypeId = e.getSelectedTruckType().getId();
            truckLengthId = e.getSelectedTruckLength().getId();
            CMemoryData.setTruckType(truckTypeId);
            CMemoryData.setTruckLength(truckLengthId);
            Logger.i("oye", "点击车长车型刷新列表");
            refreshData();
        }
    }

    /**
     * 列表界面转换
     */
    @OnClick(R.id.iv_list)
    public void clickChangeListFragment() {
        // Switches the host activity to the list page of the same goods.
        fragmentParentActivity.changePage(fragmentParentActivity.AROUND_GOODS_LIST_POSITION);
    }

    /**
     * 刷新地图覆盖物
     */
    @OnClick(R.id.iv_refresh)
    public void clickRefresh() {
        refreshData();
    }

    /**
     * 以下是EventBus的响应方法
     */

    /**
     * 目的地选择后，更新目的地并按需刷新
     */
    public void onEventMainThread(V3_DestinationsSelectEvent e) {
        // Only events whose token is this fragment apply. The selections are kept both here and in
        // CMemoryData, and the map reloads only when the event asks for it.
        if (e.getTokenObj() != this) {
            return;
        }
        ivDestinationArrowsDown.setBackgroundResource(R.drawable.v3_pop_icon_down);
        destinationCityIds = e.getDestinationCityIds();
        destinationCityIdsAll = e.getDestinationCityIdsAll();
        CMemoryData.setDestinationCityIds(destinationCityIds);
        CMemoryData.setDestinationCityIdsAll(destinationCityIdsAll);
        if (e.isRequest()) {
            refreshData();
        }
    }

    /**
     * 自选目的地选择后的操作
     */
    public void onEventMainThread(AreaSelectedEvent e) {
        if (e.getTokenObj() != this) {
            return;
        }
        // The self-chosen area becomes a DestinationData that AroundGoodsLogic merges into the
        // full list; no refresh follows.
        mAroundGoodsLogic.getLlParents().setVisibility(View.VISIBLE);
        AreaInfo selectBySelfArea = e.getAreaInfo();
        DestinationData selectBySelf = new DestinationData(selectBySelfArea.getLastCityId(), selectBySelfArea.getFullCityName4(), true, true);
        mAroundGoodsLogic.setSelectBySelfData(destinationCityIdsAll, selectBySelf);
    }

    /**
     * 回调并显示地图覆盖物
     */
    public void onEventMainThread(V3_AroundGoodsMapEvent e) {
        // No token is checked, so every map event reaching this fragment dismisses the progress
        // and is drawn. The lists are cleared first; on failure they stay empty, so a count-marker
        // click then does nothing.
        mAroundGoodsLogic.dismissOriginalProgress();
        if (e != null) {
            goodsStatistical.clear();
            nearbyGoodsList.clear();
            if (e.isSuccess()) {
                goodsStatistical = e.getOrderStatistical();
                nearbyGoodsList = e.getNearbyOrderList();
                displayOverlay(e);
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    /**
     * 显示覆盖物
     */
    private void displayOverlay(V3_AroundGoodsMapEvent e) {

        // Every redraw clears all overlays first, and an empty parameter level draws nothing.
        // Level "1" adds one count marker per statistic, indexed by i, and routes clicks to
        // markerClickListener. Any other level routes clicks to the cluster manager and clusters
        // the orders at the last stored mapStatus.
        Logger.i("TTT", "displayOverlay,");
        Logger.i("TTT", "V3_AroundGoodsMapEvent " + e.toString());
        baiduMap.clear();
        markerOptionsList.clear();
        if (StringUtils.isEmpty(e.getParameterLevel())) {

        } else if (e.getParameterLevel().equals("1")) {
            for (int i = 0; i < e.getOrderStatistical().size(); i++) {
                V3_AroundGoodsMapStatisticalData data = e.getOrderStatistical().get(i);
                markerOptionsList.add(mAroundGoodsLogic.getStatisticalMarkerOptions(data, i));
            }
            for (int i = 0; i < markerOptionsList.size(); i++) {
                Logger.i("oye", "循环添加覆盖物");
                baiduMap.addOverlay(markerOptionsList.get(i));
            }
            baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
            // Only one marker click handler is active at a time; each redraw swaps it to match the
            // kind of markers drawn.
            baiduMap.removeMarkerClickListener(mClusterManager);
            baiduMap.setOnMarkerClickListener(markerClickListener);
        } else {
            baiduMap.removeMarkerClickListener(markerClickListener);
            baiduMap.setOnMarkerClickListener(mClusterManager);
            addMarkers();
            //将集合中的覆盖物添加到地图中
            mClusterManager.cluster(mapStatus);
        }
    }

    /**
     * 批量添加完全详细的覆盖物
     */
    private void addMarkers() {
        // Each nearby order is copied field by field into a V3_ClusterItem. The manager's items
        // are then replaced rather than appended, so orders from an earlier reply do not stay
        // clustered.
        Logger.i("oye", "addMarkers");
        addToMapitems.clear();
        for (V3_AroundGoodsMapNearbyData d : nearbyGoodsList) {
            V3_ClusterItem clusterItem = new V3_ClusterItem();
            clusterItem.setOrderId(d.getOrderId());
            clusterItem.setAgencyFee(d.getAgencyFee());
            clusterItem.setCreateTime(d.getCreateTime());
            clusterItem.setDepart(d.getDepart());
            clusterItem.setDepartLat(d.getDepartLat());
            clusterItem.setDepartLng(d.getDepartLng());
            clusterItem.setDestination(d.getDestination());
            clusterItem.setGoodsName(d.getGoodsName());
            clusterItem.setIconKey(d.getIconKey());
            clusterItem.setIconURL(d.getIconURL());
            clusterItem.setIsCall(d.getIsCall());
            clusterItem.setIsFreigthFeeManged(d.getIsFreightFeeManged());
            clusterItem.setWeight(d.getWeight());
            clusterItem.setIsInner(d.getIsInner());
            clusterItem.setVolume(d.getVolume());
            clusterItem.setIsShow(d.getIsShow());
            clusterItem.setVersion(d.getVersion());
            clusterItem.setLoadDate(d.getLoadDate());
            clusterItem.setTruckTypeName(d.getTruckTypeName());
            clusterItem.setTruckTypeId(d.getTruckTypeId());
            clusterItem.setTruckLengthName(d.getTruckLengthName());
            clusterItem.setTruckLengthId(d.getTruckLengthId());
            clusterItem.setReceiverCityId(d.getReceiverCityId());
            clusterItem.setReceiverCityDetail(d.getReceiverCityDetail());
            clusterItem.setOwnerCommentLevel(d.getOwnerCommentLevel());
            clusterItem.setOwnerMobile(d.getOwnerMobile());
            clusterItem.setOwnerName(d.getOwnerName());
            clusterItem.setActivitiLconUrl(d.getActivitiLconUrl());
            clusterItem.setActivityLconKey(d.getActivityLconKey());
            clusterItem.setActivityLabelUrl(d.getActivityLabelUrl());
            clusterItem.setActivityLabelKey(d.getActivityLabelKey());
            addToMapitems.add(clusterItem);
        }
        mClusterManager.clearItems();
        mClusterManager.addItems(addToMapitems);
    }

    //用户常用城市的回调，填充目的地信息
    public void onEventMainThread(GetUsualCityEvent event) {
        // The progress is dismissed before the token check. On success the list is rebuilt from up
        // to eight business-line slots, in order, skipping any slot with an empty city id; for
        // example, slots 1 and 3 filled give two entries.
        mUsualCityLogic.dismissOriginalProgress();
        if (event.getTokenObj() != this) {
            return;
        }
        if (event.isSuccess()) {
            UsualCity citys = event.getResult();
            destinationCityIdsAll.clear();
            if (citys == null) {
                Toaster.showShortToast("目的地信息获取失败");
            } else {
                if (!StringUtils.isEmpty(citys.getBusinessLineFirstCityId())) {
                    DestinationData line1 = new DestinationData(citys.getBusinessLineFirstCityId(),
                            citys.getBusinessLineFisrt(), false, true);
                    destinationCityIdsAll.add(line1);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineSecondCityId())) {
                    DestinationData line2 = new DestinationData(citys.getBusinessLineSecondCityId(),
                            citys.getBusinessLineSecond(), false, true);
                    destinationCityIdsAll.add(line2);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineThirdCityId())) {
                    DestinationData line3 = new DestinationData(citys.getBusinessLineThirdCityId(),
                            citys.getBusinessLineThird(), false, true);
                    destinationCityIdsAll.add(line3);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineForthCityId())) {
                    DestinationData line4 = new DestinationData(citys.getBusinessLineForthCityId(),
                            citys.getBusinessLineForth(), false, true);
                    destinationCityIdsAll.add(line4);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineFifthCityId())) {
                    DestinationData line5 = new DestinationData(citys.getBusinessLineFifthCityId(),
                            citys.getBusinessLineFifth(), false, true);
                    destinationCityIdsAll.add(line5);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineSixthCityId())) {
                    DestinationData line6 = new DestinationData(citys.getBusinessLineSixthCityId(),
                            citys.getBusinessLineSixth(), false, true);
                    destinationCityIdsAll.add(line6);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineSeventhCityId())) {
                    DestinationData line7 = new DestinationData(citys.getBusinessLineSeventhCityId(),
                            citys.getBusinessLineSeventh(), false, true);
                    destinationCityIdsAll.add(line7);
                }
                if (!StringUtils.isEmpty(citys.getBusinessLineEighthCityId())) {
                    DestinationData line8 = new DestinationData(citys.getBusinessLineEighthCityId(),
                            citys.getBusinessLineEighth(), false, true);
                    destinationCityIdsAll.add(line8);
                }
            }
            // Stored on every successful reply, including a null result that leaves the list
            // empty.
            CMemoryData.setDestinationCityIdsAll(destinationCityIdsAll);
        } else {
            Toaster.showShortToast("目的地信息获取失败");
        }
    }

    public void onEventMainThread(V4_GetRegularActivitiesEvent e) {
        // Only replies tagged with TAG apply. The banner shows only when the picture key, URL and
        // activity id are all non-blank, and the id is kept in the view's tag for
        // onClickIvActivity.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_GetRegularActivitiesResponse.Result data = e.getResult();

                regularActivityTitle = StringUtils.isNotBlank(data.getTitle()) ?
                        data.getTitle() : " ";

                if (StringUtils.isNotBlank(data.getPictureKey()) &&
                        StringUtils.isNotBlank(data.getPictureURL()) &&
                        StringUtils.isNotBlank(data.getActivityID())) {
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

    /**
     * 活动点击事件
     */
    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity() {
        // Reads back the activity id that the banner reply stored in the view's tag.
        String id = (String) ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id, TAG);
    }

    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e) {
        // An isNull of "0" opens V3_WebViewActivity with the returned URL and the saved title. Any
        // other value, or a failed request, hides the banner.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                final String isNull = e.getIsNull();
                if (isNull.equals("0")) {
                    // 不为空
                    Class<V3_WebViewActivity> c = V3_WebViewActivity.class;
                    InfoExtra extra = new InfoExtra(e.getActivityURL(), regularActivityTitle);
                    startActivityWithData(c, extra);
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 生命控制
     */
    @Override
    public void onStop() {
        super.onStop();
        // Closes the city options popup held by AroundGoodsLogic whenever the fragment stops.
        mAroundGoodsLogic.hidePpwSelectCityOptions();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and the MapView destroyed before super.onDestroy runs.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onReloadClicked() {
        // Map data is requested again before the base class handles the reload.
        Logger.i("===V3_AroundGoodsMapFragment===", "===V3_AroundGoodsMapFragment===");
        refreshData();
        super.onReloadClicked();
    }
}

/*
 * Shows a map, takes one location fix for the start point, and plans a driving route to a
 * destination that the user types or picks from a list. onCreate reads intent extras and derives
 * the city name, then initView starts location and wires the search and list widgets. Typing feeds
 * a suggestion search, and the done key runs a POI search; tapping a row from either list sets the
 * destination, saves it as history and calls searchButtonProcess. That method clears the map and
 * starts a driving search; the listener draws the first route and fills the distance and time
 * labels. The location callback supplies the route origin mLatLng, so searches depend on it having
 * run first.
 */
package com.weldelio.crediblenumber.ui.activity.baidu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.google.gson.Gson;
import com.weldelio.common.adapter.DetailAddressPOIAdapter;
import com.weldelio.common.adapter.SuggestSearchAdapter;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.SuggestListItemData;
import com.weldelio.common.utils.CheckUtils;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.SPUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.SystemUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own location, click, editor-action and POI-result listener, so every such callback
 * below runs on this activity's fields.
 */
public class BaiduRouteActivity extends FragmentActivity implements BDLocationListener,View.OnClickListener, TextView.OnEditorActionListener, LocationUtils.MyPoiSearchListener {
	private RouteLine route = null;
	private MapView mMapView = null;
	private BaiduMap mBaidumap = null;
	private RoutePlanSearch mSearch = null;
	private InputMethodManager mInputMethodManager = null;
	private LocationClient mLocationClient;

	private LinearLayout llTitle;
	private TextView  tvCity, tvNoEnd, tvKm, tvCompanyKm, tvTime, tvCompanyTime;
	private TextView tvCarry,tvGive,tvCall;
	private EditText etEnd;
	private ImageView ivBack, ivSearch;
	private Button btnVoice;
	private LinearLayout llDistance;

	private DetailAddressPOIAdapter detailAddressPOIAdapter;
	private SuggestSearchAdapter suggestAdapter;
	private ListView lv_address_history;
	private ListView lv_suggest;

	/**
	 * Only the value "7" is compared, in initView, where it selects the delivery header; any other
	 * value selects the pickup header.
	 */
	private String orderStatus="6";
	private String cityAll="";
	private String cityName = "上海";
	private String stCityName = "浦东新区";
	private String edCityName = "徐汇区";
	private double stlatitude = 31.22;
	private double stlongitude = 121.48;
	private double edlatitude = 31.22;
	private double edlongitude = 121.48;
	/**
	 * These strings are filled only from intent extras and are cleared by the done key;
	 * searchButtonProcess routes to coordinates only while at least one of them is non-empty.
	 */
	private String edLat="";
	private String edLng="";
	private String districtName;
	private String CompanyKm="0";
	private String CompanyTime="0";
	private String Mobile;
	private String Name;
	private String titleRightText;

	private Gson gs;
	/**
	 * A list tap sets this to 1 just before it writes into the end field, so the text watcher
	 * skips one suggestion search; the watcher then resets it to 2.
	 */
	private int flag = 2;
	private LatLng cityLatLng = null;
	private String lastAddress = "";
	/**
	 * The latest validated device position and the origin of every route search; it stays null
	 * until onReceiveLocation runs.
	 */
	private LatLng mLatLng;
	private Marker myLocationMarker;

	private List<PoiInfo> poiInfos;
	private List<SuggestListItemData> sugInfo;
	/**
	 * Counts only suggestions accepted in one callback, capped at 10; the pinned history row is
	 * not counted, so the list can hold 11 rows.
	 */
	private int MaxCount = 0;
	/**
	 * True while the history entry has been taken off the front of sugInfo because the typed text
	 * no longer matches it.
	 */
	private boolean isRemveFirstHistroy = false;
	/**
	 * The last chosen destination, shown as the first suggestion while its address contains the
	 * typed text.
	 */
	private SuggestListItemData history;

	// 是否市内，决定终点标记图标
	private String isInner = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before setContentView because the layout inflates a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_routeplan);
		// Each extra replaces its default only when it is non-empty, so a missing or blank extra
		// keeps the field initialiser.
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("edCityName"))){
			edCityName=getIntent().getStringExtra("edCityName");
		}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("orderStatus"))){
			orderStatus=getIntent().getStringExtra("orderStatus");
		}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("isInner"))){
			isInner=getIntent().getStringExtra("isInner");
		}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("cityAll"))){
			cityAll=getIntent().getStringExtra("cityAll");;}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("city"))){
			cityName=getIntent().getStringExtra("city");;}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("Mobile"))){
			Mobile=getIntent().getStringExtra("Mobile");;}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("Name"))){
			Name=getIntent().getStringExtra("Name");;}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("titleRightText"))){
			titleRightText=getIntent().getStringExtra("titleRightText");;}
		// Reduces the full place text to a bare city name, for example "江苏省南京市" splits on 省 into
		// "江苏" and "南京市", and the part before 市 gives "南京".
		if(cityAll.contains("省")){
			String[] city=CheckUtils.trim(cityAll).split("省");
			if(city.length>1 && city[1].contains("市")){
				cityName=CheckUtils.trim(city[1].split("市")[0]);
			}
		}else if(cityAll.contains("市")&& !cityAll.contains("省")){
			String[] city=CheckUtils.trim(cityAll).split("市");
			cityName=CheckUtils.trim(city[0]);
		}else if(cityName.contains("市")) {
			cityName=CheckUtils.trim(cityName.split("市")[0]);
		}
		Logger.i("MyLog","cityName："+cityName);
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("edlatitude"))){
			edLat=getIntent().getStringExtra("edlatitude");;}
		if(!CheckUtils.isEmpty(getIntent().getStringExtra("edlongitude"))){
			edLng=getIntent().getStringExtra("edlongitude");;}
		// The coordinate extras must be decimal strings, since Double.parseDouble throws on
		// anything else.
		if(!CheckUtils.isEmpty(edLat)){
			edlatitude = Double.parseDouble(edLat);}
		if(!CheckUtils.isEmpty(edLng)){
			edlongitude = Double.parseDouble(edLng);}
		initView();
		// Calls the private no-argument onClick that registers the listeners, not the
		// View.OnClickListener overload.
		onClick();
	}

	private void initView() {
		mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		mMapView = (MapView) findViewById(R.id.map);
		mBaidumap = mMapView.getMap();
		mMapView.showScaleControl(false);// 设置是否显示比例尺控件
		mMapView.showZoomControls(false);// 设置是否显示缩放控件

		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		// The same listener receives every driving result, so each searchButtonProcess call ends
		// in onGetDrivingRouteResult.
		mSearch.setOnGetRoutePlanResultListener(listener);
		//开始定位
		mLocationClient = new LocationClient(this);
		//配置定位sdk时传入配置参数
		LocationUtils.initLocation(mLocationClient);
		mLocationClient.registerLocationListener(this);
		// Location starts before the views are looked up; the first fix arrives later through
		// onReceiveLocation, which needs mBaidumap set just above.
		mLocationClient.start();

		ivBack = (ImageView) findViewById(R.id.iv_back);
		llTitle= (LinearLayout) findViewById(R.id.ll_title);
		tvCarry= (TextView) findViewById(R.id.tv_carry);
		tvGive= (TextView) findViewById(R.id.tv_give);
		tvCall= (TextView) findViewById(R.id.tv_call);
		tvCity = (TextView) findViewById(R.id.tv_city);
		tvCity.setText(cityName);
		etEnd = (EditText) findViewById(R.id.et_end);
		ivSearch = (ImageView) findViewById(R.id.iv_search);

		tvNoEnd = (TextView) findViewById(R.id.tv_noEnd);
		llDistance=(LinearLayout) findViewById(R.id.ll_distance);
		tvKm = (TextView) findViewById(R.id.tv_km);
		tvCompanyKm = (TextView) findViewById(R.id.tv_company_km);
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvCompanyTime = (TextView) findViewById(R.id.tv_company_time);

		btnVoice = (Button) findViewById(R.id.btn_voice);
		
		lv_address_history = (ListView) findViewById(R.id.lv_address_history);
		lv_suggest = (ListView) findViewById(R.id.lv_suggest);

		// Passing true fills the end field with the intent destination; because flag is still 2,
		// that setText also starts a suggestion search.
		if(orderStatus.equals("7")){
			getGive(true);
		}else{
			getCarry(true);
		}
		// POI 搜索
		poiInfos = new ArrayList<>();
		detailAddressPOIAdapter = new DetailAddressPOIAdapter(this, poiInfos);
		lv_address_history.setAdapter(detailAddressPOIAdapter);
		// The POI list comes from the done-key search and the suggestion list comes from typing;
		// each has its own click listener.
		lv_address_history.setOnItemClickListener(poiListListener);

		// 模糊搜索
		sugInfo = new ArrayList<>();
		suggestAdapter = new SuggestSearchAdapter(this, sugInfo);
		lv_suggest.setAdapter(suggestAdapter);
		lv_suggest.setOnItemClickListener(suggestListListener);

		gs = new Gson();

	}
	private void onClick() {
		// 返回
		ivBack.setOnClickListener(this);
		//拨打电话
		tvCall.setOnClickListener(this);
		//搜索终点
		ivSearch.setOnClickListener(this);
		//语音导航
		btnVoice.setOnClickListener(this);

		etEnd.addTextChangedListener(etWatcher); // 搜索终点
		etEnd.setOnEditorActionListener(this);
		etEnd.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_carry:
				getCarry(false);
				toggleSoftInput(v);
				break;
			case R.id.tv_give:
				getGive(false);
				toggleSoftInput(v);
				break;
			case R.id.tv_call:
				if (!StringUtils.isEmpty(Mobile)) {
					// A call is offered only when a mobile number came in the intent; otherwise a
					// toast reports the empty number.
					CommonUtils.showCallPhoneConfirmDialog(BaiduRouteActivity.this, Name, Mobile, titleRightText, "", this.getClass().getName(), "1");
				} else {
					Toaster.showLongToast("手机号为空！");
				}
				break;
			case R.id.iv_search:
				// The raw field text becomes the destination name for a name-based route search.
				edCityName=etEnd.getText().toString();
				lv_address_history.setVisibility(View.GONE);
				lv_suggest.setVisibility(View.GONE);
				searchButtonProcess();
				toggleSoftInput(v);
				break;
			case R.id.btn_voice:
				// An empty field keeps the previous destination name, and navigation uses
				// edlatitude/edlongitude, which a successful route search overwrites with the
				// route's end point.
				if(!CheckUtils.isEmpty(etEnd.getText().toString())){
					edCityName=etEnd.getText().toString();
				}
				getRouteGuide();
				break;
			default:
				break;
		}
	}


	// 提货
	private void getCarry(boolean isClick) {
		llTitle.setBackgroundResource(R.drawable.carry_goods);
		tvCarry.setTextColor(getResources().getColor(R.color.white));
		tvGive.setTextColor(getResources().getColor(R.color.color_blue));
		// The field gets text only on the first call from initView, when the intent carried a
		// destination; later calls just set the hint.
		if (!CheckUtils.isEmpty(getIntent().getStringExtra("edCityName")) && isClick == true) {
			etEnd.setText(edCityName);
		} else {
			etEnd.setHint("请输入详细的提货地址");
		}
	}

	// 送货
	private void getGive(boolean isClick) {
		llTitle.setBackgroundResource(R.drawable.give_goods);
		tvCarry.setTextColor(getResources().getColor(R.color.color_blue));
		tvGive.setTextColor(getResources().getColor(R.color.white));
		// Only delivery mode puts titleRightText on the call button.
		tvCall.setText(titleRightText);
		if (!CheckUtils.isEmpty(getIntent().getStringExtra("edCityName")) && isClick == true) {
			etEnd.setText(edCityName);
		} else {
			etEnd.setHint("请输入详细的送货地址");
		}
	}

	// 输入终点监听器
	private TextWatcher etWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Keeps the history row at position 0 only while its address contains the typed text;
			// for example, typing "A" on top of history "AB" keeps it, and "AC" removes it once.
			if (s.length() > 0 && history != null) {
				String strAddress = history.getAddress();
				if (strAddress != null) {
					if (!strAddress.contains(s.toString())) {
						Logger.i("MyLog", "删除历史：");
						// The identity check makes sure that only the history object itself is
						// removed, never a suggestion that sits at index 0.
						if (!isRemveFirstHistroy && !sugInfo.isEmpty() && sugInfo.get(0) == history) {
							Logger.i("MyLog", "删除历史：" + sugInfo.get(0).getAddress());
							sugInfo.remove(0);
							isRemveFirstHistroy = true;
							suggestAdapter.setData(sugInfo);
						}
					} else {
						Logger.i("MyLog", "添加历史：");
						// Restores the history row only if this watcher removed it, so it is never
						// added twice.
						if (isRemveFirstHistroy) {
							sugInfo.add(0, history);
							Logger.i("MyLog", "添加历史：" + sugInfo.get(0).getAddress());
							isRemveFirstHistroy = false;
							suggestAdapter.setData(sugInfo);
						}
					}
					Logger.i("MyLog", "地址：" + strAddress + "[" + s.toString() + "]");

				}
			}


			if (flag == 1) {
				flag = 2;
			} else {
				if (s.length() <= 0) {
					sugInfo.clear();
					// With an empty field the suggestion list keeps at most the history row, and
					// only if its city matches the current city in its 市 form.
					if (history != null && history.getCityName().equals(getCity(cityName))){
						sugInfo.clear();
						sugInfo.add(history);
					}

					suggestAdapter.notifyDataSetChanged();
					// 清空 查询内容 隐藏模糊查询列表
					lv_suggest.setVisibility(View.GONE);
				} else {
					// 显示搜索框
					Logger.i("MyLog", "您输入了：" + s.toString() + "[" + cityName + "]");
					lv_suggest.setVisibility(View.VISIBLE);
					// Results come back asynchronously in suggestListener, which rebuilds sugInfo.
					LocationUtils.suggestionSearch(suggestListener, s.toString(), cityName);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the done action is handled; returning false for other actions leaves them to the
		// default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			LocationUtils.poiSearch(this, cityName, v.getText().toString());
			// 关闭模糊查询列表
			lv_suggest.setVisibility(View.GONE);
			// 关闭软键盘
			toggleSoftInput(v);
			// Clearing the extra coordinates makes searchButtonProcess route to the typed name in
			// the city instead of to the intent's coordinates.
			edLat="";
			edLng="";
			edCityName=v.getText().toString();
			//发布路线
			searchButtonProcess();
			return true;
		}
		return false;
	}

	// poi 变化监听
	private AdapterView.OnItemClickListener poiListListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			lv_address_history.setVisibility(View.GONE);
			flag = 1;

			// The bounds check guards a stale position, because onGetPoiResult replaces poiInfos
			// with the full result list while the adapter shows at most 10 rows.
			if (poiInfos != null && poiInfos.size() > position) {
				final PoiInfo cur = poiInfos.get(position);
				if (cur != null) {
					etEnd.setText(cur.address);
					edCityName=cur.address;
					cityLatLng = cur.location;
					// The tapped point is reverse geocoded to check that it lies in cityName; only
					// then is it kept as history.
					LocationUtils.getReverseGeoCodeResult(new LocationUtils.MyReverseGeoCodeResultListener() {
						@Override
						public void reverseResult(ReverseGeoCodeResult result) {
							// Outside the city, the destination coordinates fall back to the
							// device position and the map recentres there at zoom 14.
							if (!result.getAddress().contains(cityName)) {
								Toaster.showLongToast("不允许超出"+cityName);
								edlatitude = mLatLng.latitude;
								edlongitude = mLatLng.longitude;
								updateLocationPosition(mBaidumap,mLatLng,14);
							}else{
								edCityName=cur.address;
								districtName=result.getAddressDetail().district;
								// The history address is the street plus the street number, not
								// the POI address shown in the field.
								history= new SuggestListItemData(result.getAddressDetail().city,districtName,result.getAddressDetail().street+result.getAddressDetail().streetNumber,result.getLocation(),true);

								lastAddress = result.getAddressDetail().street+result.getAddressDetail().streetNumber;
								// 保存数据
								SPUtils.putString("history",result.getAddressDetail().city+"detail",gs.toJson(history));
							}
						}

					@Override
					public void reverseError(ReverseGeoCodeResult result) {
						if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
						}
					}
				}, cityLatLng);
			}
				// This runs after the reverse geocode call is made and uses cityLatLng from the
				// tapped POI, not the reverse geocode result.
				edCityName=etEnd.getText().toString();
				// 获取地址坐标
				if(cityLatLng!=null){
					edlatitude = cityLatLng.latitude;
					edlongitude = cityLatLng.longitude;
				}
				//发布路线
				searchButtonProcess();
				Logger.i("MyLog", "路线规划1： " + stCityName+"--结束："+edCityName);

			}
			//关闭键盘
			toggleSoftInput(view);
		}
	};

	// 模糊查询 监听
	private LocationUtils.MySuggestSearchListener suggestListener = new LocationUtils.MySuggestSearchListener() {

		@Override
		public void onGetSuggestResult(SuggestionResult result) {
			// A null result or one with nothing found only shows a toast and leaves the current
			// list unchanged.
			if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				Toaster.showLongToast("您输入的地址有误，请重新输入");
			} else {
				sugInfo.clear();
				MaxCount = 0;

				// A null suggestion list still rebuilds sugInfo, so it ends up empty or holding
				// only the history row.
				List<SuggestionResult.SuggestionInfo> info = result.getAllSuggestions();
				if (info == null) {
					if (history != null){
						String strAddress = history.getAddress();
						if (strAddress != null && strAddress.contains(etEnd.getText().toString())){
							sugInfo.clear();
							sugInfo.add(history);
						}
					}

					suggestAdapter.setData(sugInfo);
				} else {
					if (history != null){
						String strAddress = history.getAddress();
						if (strAddress != null && strAddress.contains(etEnd.getText().toString())){
							sugInfo.clear();
							sugInfo.add(history);
						}
					}

					for (int i = 0; i < info.size(); i++) {
						if (MaxCount < 10) {
							SuggestionResult.SuggestionInfo temp = info.get(i);
							// Suggestions missing a city, district, key or point are dropped, as
							// are those whose city differs from getCity(cityName).
							if(!StringUtils.isEmpty(temp.city) && !StringUtils.isEmpty(temp.district) && !StringUtils.isEmpty(temp.key) && temp.pt != null){
								Logger.i("====temp=====", "temp == " + temp.city + "|" + cityName);
								if (temp.city.equals(getCity(cityName))) {
									MaxCount++;
									sugInfo.add(new SuggestListItemData(temp.city, temp.district, temp.key, temp.pt, false));
								}
							}
						}
					}
					Logger.i("====suggestListener=====", "sugInfos == " + sugInfo.toString());
					suggestAdapter.setData(sugInfo);
					suggestAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	// 输入框下的历史poi列表点击监听
	private AdapterView.OnItemClickListener suggestListListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			lv_suggest.setVisibility(View.GONE);
			flag = 1;
			// The position is checked against sugInfo, which the adapter was given through
			// setData.
			if (sugInfo != null && sugInfo.size() > position) {
				SuggestListItemData cur = sugInfo.get(position);
				if (cur != null) {
					lastAddress = cur.getAddress();
					districtName= cur.getDistrictName();
					etEnd.setText(cur.getAddress());
					cityLatLng = cur.getLatlng();
					// A fresh copy flagged true becomes the history; it is saved as JSON with
					// SPUtils under the city name plus "detail".
					history= new SuggestListItemData(cur.getCityName(),cur.getDistrictName(),cur.getAddress(),cur.getLatlng(),true);

					// 保存数据
					SPUtils.putString("history",cur.getCityName()+"detail",gs.toJson(history));

				}


				// The field text set just above becomes the destination name; the coordinates are
				// used only if edLat or edLng is non-empty.
				edCityName=etEnd.getText().toString();
				// 获取地址坐标
				if(cityLatLng!=null){
					edlatitude = cityLatLng.latitude;
					edlongitude = cityLatLng.longitude;
				}

				//发布路线
				searchButtonProcess();
				Logger.i("MyLog", "路线规划2： " + stCityName+"--结束："+edCityName);
			}

			//关闭键盘
			toggleSoftInput(view);
		}
	};

	// 查找POI
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		if (poiResult != null) {
			lv_address_history.setVisibility(View.VISIBLE);
			// The field keeps the full list while the adapter gets only the first 10 entries; a
			// null result leaves both unchanged.
			poiInfos = poiResult.getAllPoi();
			if (poiInfos != null) {

				// 只要前10条
				ArrayList<PoiInfo> temp = new ArrayList<>();
				for (int i = 0; i < poiInfos.size() && i < 10; i++) {
					temp.add(poiInfos.get(i));
				}
				detailAddressPOIAdapter.setData(temp);
			}
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiResult) {
	}

	private void toggleSoftInput(View v) {
		// Always hides the keyboard for the view's window and never shows it.
		mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
	}

	private void getRouteGuide(){
		// The start uses the last non-zero fix values, and the end uses the coordinates that the
		// latest successful route search resolved.
		LatLng pt1 = new LatLng(stlatitude, stlongitude);
		LatLng pt2 = new LatLng(edlatitude, edlongitude);
		NaviParaOption para = new NaviParaOption();
		para.startPoint(pt1);
		para.startName(stCityName);
		para.endPoint(pt2);
		para.endName(edCityName);
		try {
			// The installed map app is opened when present; otherwise a toast is shown and web
			// navigation opens, and any exception from either path is only printed.
			if(isInstallByread("com.baidu.BaiduMap")){
				BaiduMapNavigation.openBaiduMapNavi(para, BaiduRouteActivity.this);
			}else{
				Toast.makeText(this, "您尚未安装百度地图app", Toast.LENGTH_LONG).show();
				BaiduMapNavigation.openWebBaiduMapNavi(para, BaiduRouteActivity.this);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Installation is judged by whether the package manager knows the package.
	 */
	private boolean isInstallByread(String packageName) {
		return SystemUtils.isPackageExisted(packageName);
	}

	/**
	 * 发起路线规划搜索示例
	 *
	 */
	public void searchButtonProcess() {
		// Clearing the map also removes the location marker, which is why the error branch of the
		// result listener adds it again.
		route = null;
		mBaidumap.clear();

		DrivingRoutePlanOption drivingOption = new DrivingRoutePlanOption();
		PlanNode.withLocation(mLatLng);
		// The origin is mLatLng, which is set only by onReceiveLocation.
		drivingOption.from(PlanNode.withLocation(mLatLng));
		// cityAll is preferred over the shortened cityName as the city for a name-based
		// destination.
		if(CheckUtils.isEmpty(edLat)&&CheckUtils.isEmpty(edLng)){
			if(!CheckUtils.isEmpty(cityAll)){
				drivingOption.to(PlanNode.withCityNameAndPlaceName(cityAll, edCityName));
			}else{
				drivingOption.to(PlanNode.withCityNameAndPlaceName(cityName, edCityName));
			}
		}else {
			// Coordinate routing uses edlatitude/edlongitude, which list taps and earlier route
			// results may have replaced after the extras were parsed.
			LatLng point = new LatLng(edlatitude, edlongitude);
			drivingOption.to(PlanNode.withLocation(point));
		}
		mSearch.drivingSearch((drivingOption));
		Logger.i("MyLog", "城市:"+cityAll+"--"+cityName+"--开始位置："+stCityName+"--终点位置："+edCityName);
	}

	//路线规划监听
	OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			Logger.i("MyLog","error："+result.error);

			// Any search error re-adds the current-location marker when a fix exists, since
			// searchButtonProcess cleared the map.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

				if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
					Toast.makeText(BaiduRouteActivity.this, "检索词有问题！", Toast.LENGTH_SHORT).show();
				} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
					Toast.makeText(BaiduRouteActivity.this, "检索地址有问题！", Toast.LENGTH_SHORT).show();
				} else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
					Toast.makeText(BaiduRouteActivity.this, "没有找到检索结果！", Toast.LENGTH_SHORT).show();
				} else if (result.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
					Toast.makeText(BaiduRouteActivity.this, "起终点太近！", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(BaiduRouteActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				}
				//打点
				if (mLatLng != null) {
				LatLng point = new LatLng(mLatLng.latitude, mLatLng.longitude);
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromResource(R.drawable.location_me);
				OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
				myLocationMarker = (Marker) mBaidumap.addOverlay(option);
				}
			}

			// An ambiguous address returns here and leaves the distance panel and the no-end text
			// as they were.
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Only the first route line is used, and its end point replaces the destination
				// coordinates used by voice navigation.
				route = result.getRouteLines().get(0);
				LatLng loc = route.getTerminal().getLocation();
				edlatitude = loc.latitude;
				edlongitude = loc.longitude;
				MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
				// The overlay also handles marker clicks for the route it draws.
				mBaidumap.setOnMarkerClickListener(overlay);
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();

				// The formatters set CompanyKm and CompanyTime as a side effect, so they must run
				// before the unit labels read those fields.
				tvKm.setText(distanceFormatter(route.getDistance()));
				tvCompanyKm.setText(CompanyKm);
				tvTime.setText(durationFormatter(route.getDuration()));
				tvCompanyTime.setText(CompanyTime);
				tvNoEnd.setVisibility(View.GONE);
				llDistance.setVisibility(View.VISIBLE);
				Logger.i("MyLog", "数据：--距离："+route.getDistance()+"--时间:"+route.getDuration()+"--"+loc.toString());

			}else{
				// Any other error shows the no-destination text instead of the distance panel.
				tvNoEnd.setVisibility(View.VISIBLE);
				llDistance.setVisibility(View.GONE);
			}
		}


		@Override
		public void onGetBikingRouteResult(BikingRouteResult result) {
		}
	};

	@Override public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			// Fixes that fail LocationUtils.validateLocation are ignored entirely, with no marker
			// or map move.
			if (LocationUtils.validateLocation(bdLocation)) {
				mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
				LatLng point = new LatLng(mLatLng.latitude, mLatLng.longitude);
				if (mLatLng!=null) {
				// A zero coordinate keeps the previous start value instead of overwriting it.
				if (0. != mLatLng.latitude) {
					stlatitude=mLatLng.latitude;
				}
				if (0. != mLatLng.longitude) {
					stlongitude=mLatLng.longitude;
				}
			}
				//打点
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromResource(R.drawable.location_me);
				OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
				myLocationMarker = (Marker) mBaidumap.addOverlay(option);
				updateLocationPosition(mBaidumap,mLatLng,14);
				// Becomes the start name for navigation and the route log; it is built from
				// district, street and number.
				stCityName = bdLocation.getDistrict()+bdLocation.getStreet()+bdLocation.getStreetNumber();
				CMemoryData.setLatlng(mLatLng);
				CMemoryData.setLocDetail(bdLocation);
				MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(mLatLng);
				mBaidumap.animateMapStatus(statusUpdate);

				// The concatenated string is never null, so the client stops after the first
				// validated fix, and only that fix sets the start point.
				if(stCityName!=null){
					mLocationClient.stop();
				}
				// When the intent supplied a destination, the route is planned here, because the
				// origin mLatLng exists only now.
				if(!CheckUtils.isEmpty(getIntent().getStringExtra("edCityName"))){
					edCityName=etEnd.getText().toString();
					searchButtonProcess();
				}

				Logger.i("MyLog", "开始位置：" + cityName + "-" +stCityName+"  "+point.latitude+"-"+point.longitude);
			}
		}
	}

	public void updateLocationPosition(BaiduMap eBikeAMap,LatLng cenpt,float zoom) {
		MapStatus mMapStatus = new com.baidu.mapapi.map.MapStatus.Builder()
				.target(cenpt)
				.zoom(zoom)
				.build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		// Updates the shared map field; the map argument is used by neither the builder nor the
		// update.
		mBaidumap.setMapStatus(mMapStatusUpdate);
	}

	// 转化城市格式
	private String getCity(String city) {
		// A null or empty argument falls back to cityName, and the 市 suffix is added when it is
		// missing, for example "上海" becomes "上海市", so the name matches suggestion cities.
		if (city == null || city.equals("")){
			city = cityName;
		}
		if (!city.contains("市")) {
			return city + "市";
		}
		return city;
	}

	// 计算时间
	public String durationFormatter(int duration) {
		String dur = null;
		if (duration < 60) {
			CompanyTime = "秒";
			dur = duration + "";
		} else {
			int time = duration / 60;
			if (time < 60){
				CompanyTime = "分钟";
				dur = CheckUtils.FormatNumber2(time + "");
			} else {
				CompanyTime = "小时";
				if (time % 60 == 0) {
					dur = ((time / 60) + "");
				} else {
					double a = Double.parseDouble(time + "") / 60;
					dur = CheckUtils.FormatNumber(a + "");
				}
			}
		}
		return dur;
	}

	// 计算距离
	public String distanceFormatter(int distance) {
		String dis = null;
		if (distance < 1000) {
			CompanyKm = "米,预计";
			dis = distance + "\t";
		} else {
			if (distance % 1000 == 0) {
				CompanyKm = "公里,预计";
				dis = ((distance / 1000) + "");
			} else {
				CompanyKm = "公里,预计";
				double a = Double.parseDouble(distance + "") / 1000;
				dis = CheckUtils.FormatNumber(a + "");
			}
		}
		return dis;
	}

	

	@Override
	protected void onDestroy() {
		// Location is stopped only if still running, since onReceiveLocation may already have
		// stopped it.
		if(mLocationClient!=null&&mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		if (mSearch != null) {
			// The search object is released before the activity's own teardown.
			mSearch.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时必须调用mMapView. onResume ()
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时必须调用mMapView. onPause ()
		mMapView.onPause();
	}

	// 定制出发地点，目的地点覆盖物
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			// The start marker uses the same icon as the location marker.
			return BitmapDescriptorFactory.fromResource(R.drawable.location_me);
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return isInner.equals("1") ? BitmapDescriptorFactory.fromResource(R.drawable.v3_marker_city_inside) : BitmapDescriptorFactory.fromResource(R.drawable.v3_marker_city_outside);
		}

		@Override
		public int getLineColor() {
			// The route line is drawn in the app's green colour resource.
			return BaiduRouteActivity.this.getResources().getColor(R.color.color_green1);
		}
	}
}

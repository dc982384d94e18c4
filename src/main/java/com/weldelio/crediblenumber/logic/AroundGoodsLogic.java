/*
 * Runs the nearby-goods screen. It builds a destination popup, where a ListView adapter holds the
 * listed cities and a separate fifth row shows one city the user picked for themself, which is
 * also kept in CMemoryData. addDestination turns the current selection into a list of city ids and
 * posts it as an event. The list and map requests turn responses and failures into events. The
 * class also builds map info windows and count markers. mAdapter and the row-5 views are only
 * assigned inside showDestinationPopWindow, so that method must run before addDestination or
 * setSelectBySelfData.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.logic.base.GridOptionDialogLogic;
import com.weldelio.common.model.DestinationData;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.TruckTypeAndLength;
import com.weldelio.common.model.event.V3_DestinationsSelectEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V4_PpwShowDestinationAdapter;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapStatisticalData;
import com.weldelio.crediblenumber.model.V3_ClusterItem;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsListEvent;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsMapEvent;
import com.weldelio.crediblenumber.net.request.params.V3_AroundGoodsListParams;
import com.weldelio.crediblenumber.net.request.params.V3_AroundGoodsMapParams;
import com.weldelio.crediblenumber.net.response.V3_AroundGoodsListResponse;
import com.weldelio.crediblenumber.net.response.V3_AroundGoodsMapResponse;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 附近货源Logic
 */
public class AroundGoodsLogic extends GridOptionDialogLogic {

    /**
     * Used to inflate the info-window and marker views and to start the order-detail screen.
     */
    private BaseActivity mActivity;
    /**
     * Holds the fragment passed to the constructor.
     */
    private Object TokenObj;
    /**
     * A new popup is built on each showDestinationPopWindow call; hidePpwDestination dismisses
     * whichever one was built last.
     */
    private PopupWindow ppwDestination;
    private PopupWindow ppwAround;
    private View.OnClickListener destinationClickListener;

    /**
     * Ids of the chosen destination cities. addDestination clears and refills this list, and posts
     * this same list object in its event.
     */
    private ArrayList<String> destinationCityIds;
    private ArrayList<String> truckType;
    /**
     * The full set of destination options. addDestination replaces it with the adapter's data
     * list.
     */
    private ArrayList<DestinationData> destinationCityIdsAll;

    private ImageView ivFiveKm, ivTenKm, ivFifteeKm, ivtwentyKm;
    private TextView tvtwentyKm, tvFifteeKm, tvTenKm, tvFiveKm;
    private LinearLayout llFiveKm, llTenKm, llFifteenKm, lltwentyKm;
    private Button btnConfirm;

    private LinearLayout llParents;
    private ListView lvContent;
    private V4_PpwShowDestinationAdapter mAdapter;

    private CheckBox cbDestination1, cbDestination2, cbDestination3, cbDestination4, cbDestination5;
    private TextView tvDestination1, tvDestination2, tvDestination3, tvDestination4, tvDestination5;

    private LinearLayout llDestination1, llDestination2, llDestination3, llDestination4;
    private RelativeLayout rlDestination5;

    private View line2, line3;


    /**
     * Holds the descriptor from the most recent getStatisticalDescriptor call; each call
     * overwrites it.
     */
    private BitmapDescriptor statisticalDescriptor;

    /**
     * The id list starts empty so that addDestination can clear it without a null check. Every
     * popup view stays null until showDestinationPopWindow runs.
     */
    public AroundGoodsLogic(Context context, boolean isShowOriginalProgress, BaseActivity activity, Fragment fragment) {
        super(context, isShowOriginalProgress, activity, fragment);
        this.mActivity = activity;
        this.TokenObj = fragment;
        this.destinationCityIds = new ArrayList<>();
    }

    /**
     * Stores the caller's list object itself, so later calls to addDestination clear and refill
     * the caller's list.
     */
    public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
        this.destinationCityIds = destinationCityIds;
    }

    //目的地ppw
    public void showDestinationPopWindow(View view, final ArrayList<DestinationData> destinationCityIdsAll) {

        // Each call inflates and wires up a fresh popup. Nothing from an earlier popup is reused
        // except the id list and the CMemoryData entry.
        this.destinationCityIdsAll = destinationCityIdsAll;
        View parent = View.inflate(mContext, R.layout.ppw_show_destination, null);
        parent.setFocusable(true);
        ppwDestination = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow is given a background drawable together with outside-touchable, so that a
        // touch outside the popup dismisses it.
        ppwDestination.setBackgroundDrawable(new BitmapDrawable());
        ppwDestination.setFocusable(true);
        ppwDestination.setTouchable(true);
        ppwDestination.setOutsideTouchable(true);
        ppwDestination.setContentView(parent);

        // Tapping row 5 opens the city picker. Tapping confirm dismisses the popup and posts a
        // request event. Because dismissing also fires the dismiss listener, one confirm yields
        // both a non-request event and a request event.
        destinationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_destination5) {
                    showCitySelectPopWindow(view, false, true, true);
                } else if (v.getId() == R.id.btn_confirm) {
                    ppwDestination.dismiss();
                    addDestination(true);
                }
            }
        };


        llParents = (LinearLayout) parent.findViewById(R.id.ll_parents);
        lvContent = (ListView) parent.findViewById(R.id.lv_content);
        // The adapter works on the same DestinationData objects as the caller's list. Item clicks
        // flip flags on those objects, and addDestination later reads the flags back through
        // getDataList.
        mAdapter = new V4_PpwShowDestinationAdapter(mContext, R.layout.v4_ppw_show_destination_item, destinationCityIdsAll, lvContent);
        lvContent.setAdapter(mAdapter);
        lvContent.setOnItemClickListener(myOnItemClickListener);

        rlDestination5 = (RelativeLayout) parent.findViewById(R.id.rl_destination5);
        rlDestination5.setOnClickListener(destinationClickListener);
        tvDestination5 = (TextView) parent.findViewById(R.id.tv_destination5);
        cbDestination5 = (CheckBox) parent.findViewById(R.id.cb_destination5);
        // Copies the checkbox state onto the DestinationData tagged on row 5 and recolours its
        // text. If the row has no tag yet, the change is not recorded anywhere.
        cbDestination5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {

                DestinationData data = null;

                if (isCheck) {
                    if (rlDestination5.getTag() != null) {
                        data = (DestinationData) rlDestination5.getTag();
                    }

                    if (data != null) {
                        tvDestination5.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                        data.setSelected(true);
                    }

                } else {
                    if (rlDestination5.getTag() != null) {
                        data = (DestinationData) rlDestination5.getTag();
                    }

                    if (data != null) {
                        tvDestination5.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                        data.setSelected(false);
                    }
                }
            }
        });

        /**
         * 加入自由选择的目的地
         */
        setSelectBySelfData(destinationCityIdsAll, CMemoryData.getDestinationData());

        // The confirm button shares the click listener with row 5; the listener tells them apart
        // by view id.
        btnConfirm = (Button) parent.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(destinationClickListener);

        // Any option flagged as self-selected is shown in row 5 and replaces the tag set just
        // above. If several are flagged, the last one in the list wins. Row 5 is only made visible
        // here.
        for (int i = 0; i < destinationCityIdsAll.size(); i++) {

            DestinationData data = destinationCityIdsAll.get(i);
            Logger.i("oye", data.getDestinationName() + i);

            if (data.isSelectBySelf()) {
                displayItem(tvDestination5, cbDestination5, data);
                rlDestination5.setVisibility(View.VISIBLE);
                rlDestination5.setTag(data);
            }

        }

        // Every way of closing the popup (outside touch, back key, confirm) posts a non-request
        // event carrying the current option list.
        ppwDestination.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addDestination(false);
            }
        });

        // Hides the soft keyboard before showing the popup below the anchor view.
        hideSoftInputFromWindow(mActivity);
        ppwDestination.showAsDropDown(view);
    }

    public LinearLayout getLlParents() {
        return llParents;
    }

    /**
     * Does nothing for null data. The name text is set in both branches, and only the colour shows
     * the selection. For row 5, setChecked can fire that row's change listener, which acts on the
     * row's current tag.
     */
    public void displayItem(TextView tv, CheckBox cb, DestinationData data) {
        if (data != null) {
            cb.setChecked(data.isSelected());
            cb.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                tv.setText(data.getDestinationName());
                tv.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
            } else {
                tv.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                tv.setText(data.getDestinationName());
            }
        }
    }

    /**
     * Stores the self-chosen destination globally, shows it in row 5 and tags the row with it. It
     * needs the row-5 views, so it only works after the popup has been inflated.
     */
    public void setSelectBySelfData(ArrayList<DestinationData> destinationCityIdsAll, DestinationData selectBySelf) {
        CMemoryData.setDestinationData(selectBySelf);
        displayItem(tvDestination5, cbDestination5, selectBySelf);
        rlDestination5.setTag(selectBySelf);
    }

    /**
     * 列表点击监听
     */
    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Ignores clicks when there is no adapter or no item at that position. Otherwise it
            // flips the item's selected flag and redraws the list, and the list's state is read
            // only when addDestination runs.
            if (mAdapter != null && mAdapter.getItem(position) != null) {

                if (mAdapter.getItem(position).isSelected()) {
                    mAdapter.getItem(position).setSelected(false);
                } else {
                    mAdapter.getItem(position).setSelected(true);
                }

                mAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * Does nothing for null data. Otherwise it flips the flag and keeps the checkbox and text
     * colour in step with it, and makes the checkbox visible.
     */
    public void changeSelectStatus(DestinationData data, CheckBox cb, TextView tv) {
        if (data != null) {
            cb.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                data.setSelected(false);
                cb.setChecked(false);
                tv.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
            } else {
                data.setSelected(true);
                cb.setChecked(true);
                tv.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
            }
        }
    }

    /**
     * 发送事件
     */
    public void addDestination(boolean isRequst) {

        Logger.i("oye", "addDestination   =====    " + isRequst);
        // The list is cleared even when isRequst is false, so a non-request event always carries
        // an empty id list. This line needs mAdapter, so the popup must have been shown at least
        // once.
        destinationCityIds.clear();
        destinationCityIdsAll = mAdapter.getDataList();

        // Ids are taken from selected adapter items in list order, then the CMemoryData
        // destination is added if it is selected. For example, listed A (selected), B and C
        // (selected), with remembered D selected, gives [A, C, D]. Duplicate ids are not removed.
        if (isRequst) {
            for (DestinationData dest : destinationCityIdsAll) {
                if (dest.isSelected()) {
                    destinationCityIds.add(dest.getId());
                }
            }
            if (CMemoryData.getDestinationData() != null && CMemoryData.getDestinationData().isSelected()) {
                destinationCityIds.add(CMemoryData.getDestinationData().getId());
            }
        }

        // The event holds the field's list object itself, which the next addDestination call will
        // clear and refill.
        postEvent(new V3_DestinationsSelectEvent(destinationCityIds, destinationCityIdsAll, isRequst, getTokenObj()));
    }

    /**
     * 隐藏目的地ppw
     */
    public void hidePpwDestination() {
        // The null check covers the case where the popup has never been built.
        if (ppwDestination != null && ppwDestination.isShowing()) {
            ppwDestination.dismiss();
        }
    }


    /**
     * 附近货源列表接口
     */
    public void requestAroundGoodsList(ArrayList<String> destinationCityIds, String latitude, String longitude, String truckTypeId, String truckLengthId, int page, String queryTime, final boolean isRefresh) {
        // The blocking progress is shown only on refresh (a reload from the first page). Every
        // callback below dismisses it only under the same flag, so appending pages never shows or
        // hides it.
        if (isRefresh) {
            showOriginalProgress();
        }

        V3_AroundGoodsListParams params = new V3_AroundGoodsListParams();
        V3_AroundGoodsListParams.ParamsContent parameter = params.getParameter();
        parameter.setDestinationCityIds(destinationCityIds);
        parameter.setLatitude(latitude);
        parameter.setLongitude(longitude);
        parameter.setTruckTypeId(truckTypeId);
        parameter.setTruckLengthId(truckLengthId);
        // The page number is sent as a string, like the other parameters.
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);

        Logger.i("TTT", new Gson().toJson(params));

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_AroundGoodsListResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
            }

            @Override
            public void onSuccessParsed(V3_AroundGoodsListResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestAroundTrcuksList onSuccessParsed...");
                Logger.i("TTT", "response ..." + response.toString());
                if (isRefresh) {
                    dismissOriginalProgress();
                }

                // Posts a success event with the total count, the server date and the returned
                // list.
                postEvent(new V3_AroundGoodsListEvent(response.getTotal(), response.getDate(), true, isRefresh, response.getTruckList()));
                postEvent(false, "");

                // Only refreshes touch the cache. The raw JSON is stored only when it is non-blank
                // and the list is non-empty; otherwise the cache is set to "". Loading later pages
                // leaves the cached first page as it was.
                if (isRefresh) {
                    if (StringUtils.isNotBlank(responseString) && !ListUtils.isEmpty(response.getTruckList())) {
                        CPersisData.setaroundGoodsList(responseString);
                    } else {
                        CPersisData.setaroundGoodsList("");
                    }
                }
            }

            @Override
            public Class<V3_AroundGoodsListResponse> getResponseClazz() {
                return V3_AroundGoodsListResponse.class;
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // The failure event starts with an empty message. Each failure type fills in its
                // message. Request failures, empty responses and parse exceptions also show a long
                // toast, but a server-reported error is carried in the event only.
                V3_AroundGoodsListEvent e = new V3_AroundGoodsListEvent(false, isRefresh, "");

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // In this case the parsed response supplies the server's error message and
                        // code.
                        Logger.i("TTT", "response ..." + response.toString());
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(uri, statusCode));
                        Toaster.showLongToast(getMsg(uri, statusCode));
                        postEvent(true, "", uri);
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }

                postEvent(e);
            }
        });
    }

    /**
     * 请求附近货源MapData数据
     */
    public void requestAroundGoodsMapData(ArrayList<String> destinationCityIds, String latitude, String longitude, String cityId, String truckTypeId, String truckLengthId, String baiduMapLevel) {
        // Unlike the list request, this one always shows the blocking progress. Its level,
        // coordinates, city and truck filters are all passed on as strings.
        showOriginalProgress();
        V3_AroundGoodsMapParams params = new V3_AroundGoodsMapParams();
        V3_AroundGoodsMapParams.ParamsContent params_content = params.getParameter();
        params_content.setDestinationCityIds(destinationCityIds);
        params_content.setLatitude(latitude);
        params_content.setLongitude(longitude);
        params_content.setCityId(cityId);
        params_content.setTruckTypeId(truckTypeId);
        params_content.setTruckLengthId(truckLengthId);
        params_content.setBaiduMapLevel(baiduMapLevel);


        Logger.i("TTT", "附近货源地图页面，请求体" + new Gson().toJson(params));

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_AroundGoodsMapResponse>() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V3_AroundGoodsMapResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestAroundTrcuksMap onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // The success event carries the map level from the response, the per-city
                // statistics and the list of nearby orders.
                V3_AroundGoodsMapEvent e = new V3_AroundGoodsMapEvent(true, "", response.getParameterLevel(),
                        response.getOrderStatistical(), response.getNearbyOrderList());
                postEvent(e);
                postEvent(false, "");
            }

            @Override
            public Class<V3_AroundGoodsMapResponse> getResponseClazz() {
                return V3_AroundGoodsMapResponse.class;
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                // Failure types map to messages the same way as in the list request, but no toast
                // is shown; the message reaches the screen only through the event.
                V3_AroundGoodsMapEvent e = new V3_AroundGoodsMapEvent(false, "");

                switch (failureType) {

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        Logger.i("TTT", "response ..." + response.toString());
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:

                        e.setMsg(getMsg(uri, statusCode));
                        postEvent(true, "", uri);
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(e);
            }
        });


    }


    /**
     * Builds the pop-up view for one cluster item on the map. It fills in the destination, goods
     * name, weight or volume and truck details, and tapping it opens that order's detail screen.
     */
    public View getInfoWindoView(final V3_ClusterItem data) {
        ViewGroup infoView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.map_info_window, null);
        TextView tvDestination = (TextView) infoView.findViewById(R.id.tv_destination);
        TextView tvGoodsType = (TextView) infoView.findViewById(R.id.tv_goods_type);
        TextView tvWeigth = (TextView) infoView.findViewById(R.id.tv_weigth);
        TextView tvTruckType = (TextView) infoView.findViewById(R.id.tv_truck_type);
        TextView tvTruckLength = (TextView) infoView.findViewById(R.id.tv_truck_length);
        TextView tvUnitWeigth = (TextView) infoView.findViewById(R.id.tv_unit_weigth);
        TextView tvMeterUnit = (TextView) infoView.findViewById(R.id.tv_meter_unit);
        LinearLayout llInfoWindow = (LinearLayout) infoView.findViewById(R.id.ll_info_window);

        tvDestination.setText(data.getDestination());
        tvGoodsType.setText(data.getGoodsName());


        // The weight must parse as a number, or parseDouble throws; a blank volume counts as 0.
        // Weight wins over volume. When both are 0, the weight views keep their layout text.
        double weigth = Double.parseDouble(data.getWeight());
        double volume = StringUtils.isEmpty(data.getVolume()) ? 0 : Double.parseDouble(data.getVolume());

        // For example, weight "0" and volume "12.5" show "12.5" with the unit 泡, and weight "3"
        // shows "3.0" with 吨, since the double is turned into a string.
        if (weigth != 0) {
            tvWeigth.setText(weigth + "");
            tvUnitWeigth.setText("吨");
        } else if (volume != 0) {
            tvWeigth.setText(volume + "");
            tvUnitWeigth.setText("泡");
        }

        // The truck is looked up by type id. With no match, both type and length read as unlimited
        // and the metre unit stays visible.
        TruckTypeAndLength truck = TruckDataDict.getTruck(data.getTruckTypeId());

        if (truck != null) {

            tvTruckType.setText(truck.getTruckTypeName());

            // Length is compared as a string, so only exactly "0.0" counts as unlimited and hides
            // the metre unit; "0" would be shown as a length.
            if (!truck.getTruckLength().equals("0.0")) {
                tvTruckLength.setText(truck.getTruckLength());
            } else {
                tvTruckLength.setText("车长不限");
                tvMeterUnit.setVisibility(View.GONE);
            }

        } else {
            tvTruckType.setText("车型不限");
            tvTruckLength.setText("车长不限");
        }


        llInfoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id travels to the detail activity inside InfoExtra.
                InfoExtra infoExtra = new InfoExtra(data.getOrderId());
                mActivity.startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
            }
        });


        return infoView;

    }


    /**
     * 创建统计标志的MarkerOptions
     */
    public MarkerOptions getStatisticalMarkerOptions(V3_AroundGoodsMapStatisticalData data, int i) {
        // Latitude, longitude and count must be numeric strings, or the parse calls throw
        // NumberFormatException. Coordinates are parsed to float, so they keep only float
        // precision.
        MarkerOptions options = new MarkerOptions();
        //定位经纬度
        float lat = Float.parseFloat(data.getLatitude());
        float lng = Float.parseFloat(data.getLongitude());
        //图标
        Bundle b = new Bundle();
        // The marker's index is stored in its extra Bundle under "index". The same value is the
        // z-index, so markers with a higher index draw above lower ones.
        b.putInt("index", i);
        //构造
        options.position(new LatLng(lat, lng))
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .zIndex(i)
                .extraInfo(b);
        return options.icon(getStatisticalDescriptor(data.getCityName(), Integer.parseInt(data.getCount())));
    }

    /**
     * 创建统计标志的Discripter
     */
    public BitmapDescriptor getStatisticalDescriptor(String cityName, int count) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.v3_statistical_view, null);
        TextView tvCityName = (TextView) view.findViewById(R.id.tv_cityName);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);

        // Large counts are capped for display: 100000 shows as "99999+", while 99999 shows as is.
        if (count > 99999) {
            tvCount.setText("99999+");
        } else {
            tvCount.setText(count + "");
        }

        tvCityName.setText(cityName);

        // fromView renders the inflated view into a bitmap icon; a new view is inflated for every
        // marker.
        statisticalDescriptor = BitmapDescriptorFactory
                .fromView(view);
        return statisticalDescriptor;
    }
}

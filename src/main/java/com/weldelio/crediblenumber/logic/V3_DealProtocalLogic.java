/*
 * Shows a drop-down popup where the driver picks one of their trucks, and requests that truck list
 * from the server. showDriverTrucksPopWindow stores the list and the preset truck in fields, marks
 * the entry whose plate number matches, and wires the list and buttons to listeners that read and
 * change those same fields. Each entry's status string toggles between "1" and "2". A tap forces
 * every other entry to "2", so after any tap at most one entry holds "1". Confirming posts the
 * chosen truck on the default EventBus, while the other action opens V3_AddTruckActivity.
 * requestGetDriverTruckList reports through the inherited postEvent.
 */
package com.weldelio.crediblenumber.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_DriverTrucksListAdapter;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;
import com.weldelio.crediblenumber.model.event.V3_GetDriverTrucksListEvent;
import com.weldelio.crediblenumber.net.request.params.V3_GetDriverTruckListParams;
import com.weldelio.crediblenumber.net.response.V3_GetDriverTruckListResponse;
import com.weldelio.crediblenumber.ui.activity.V3_AddTruckActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.Header;

public class V3_DealProtocalLogic extends BaseLogic {

    /**
     * Used to inflate the popup and start activities. It is also cast to Activity when hiding the
     * keyboard, so a context that is not an Activity fails that cast in showDriverTrucksPopWindow.
     */
    private Context mContext;

    /**
     * A new popup is created on each showDriverTrucksPopWindow call. The listeners dismiss
     * whichever popup was created last.
     */
    private PopupWindow ppwDriverTrucks;

    // 车源车型车长
    private V3_DriverTruckData truckTypeSelectBySelf;

    private V3_DriverTrucksListAdapter mAdapter;

    /**
     * This holds the caller's list reference, not a copy, so status changes made by the listeners
     * show up in the caller's list too.
     */
    private ArrayList<V3_DriverTruckData> truckTypeIdsAll;

    public V3_DealProtocalLogic(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 显示选择车型车长的popupwindow
     */
    public void showDriverTrucksPopWindow(View v, ArrayList<V3_DriverTruckData> truckTypeIdsAll, V3_DriverTruckData truckDostLength) {
        // These two fields must be set before selectItem runs and before either listener fires,
        // because all of them read the fields rather than taking arguments.
        this.truckTypeIdsAll = truckTypeIdsAll;
        this.truckTypeSelectBySelf = truckDostLength;
        View view = View.inflate(mContext, R.layout.v3_ppw_trucklist, null);
        ppwDriverTrucks = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it, and setFocusable lets the popup take input.
        ppwDriverTrucks.setBackgroundDrawable(new BitmapDrawable());
        ppwDriverTrucks.setFocusable(true);
        ppwDriverTrucks.setTouchable(true);
        ppwDriverTrucks.setOutsideTouchable(true);
        ppwDriverTrucks.setContentView(view);

        ListView lvContent = (ListView) view.findViewById(R.id.lv_content);
        Button btnConfirmDriverTruck = (Button) view.findViewById(R.id.btn_confirm_driver_trucks);
        TextView tvTruckTypeSelf = (TextView) view.findViewById(R.id.tv_truck_type_self);

        // 选择设置item
        selectItem();

        mAdapter = new V3_DriverTrucksListAdapter(mContext, R.layout.v3_item_driver_trucks_list);
        lvContent.setAdapter(mAdapter);
        mAdapter.update(truckTypeIdsAll);


        lvContent.setOnItemClickListener(itemClickListener);

        btnConfirmDriverTruck.setOnClickListener(driverTrucksClickListener);
        tvTruckTypeSelf.setOnClickListener(driverTrucksClickListener);


        // The keyboard is hidden first, then the popup is anchored just below v.
        hideSoftInputFromWindow((Activity) mContext);
        ppwDriverTrucks.showAsDropDown(v);
    }

    /**
     * item的点击事件
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Flips the tapped entry's status, forces all others to "2", and records the tapped
            // truck even when the tap turned it to "2". For example, statuses [1,2,2] with index 2
            // tapped become [2,2,1]. Tapping index 2 again gives [2,2,2], and that entry stays
            // recorded.
            if (truckTypeIdsAll.get(position).getStatus().equals("1")) {
                truckTypeIdsAll.get(position).setStatus("2");
            } else {
                truckTypeIdsAll.get(position).setStatus("1");
            }
            chanageItem(position);
            truckTypeSelectBySelf = truckTypeIdsAll.get(position);

            mAdapter.notifyDataSetChanged();
        }
    };
    /**
     * The confirm button and the add-truck text share this listener and tell themselves apart by
     * view id.
     */
    public View.OnClickListener driverTrucksClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_confirm_driver_trucks) {
                // Posts the V3_DriverTruckData object itself. It is null if the caller passed a
                // null preset and no entry was tapped.
                EventBus.getDefault().post(truckTypeSelectBySelf);
                ppwDriverTrucks.dismiss();
            } else if (v.getId() == R.id.tv_truck_type_self) {
                Intent intent = new Intent(mContext, V3_AddTruckActivity.class);
                mContext.startActivity(intent);
                ppwDriverTrucks.dismiss();
            }
        }
    };

    /**
     * Sets every entry except position to "2" and leaves the tapped entry as it was just toggled.
     * A null list is skipped.
     */
    private void chanageItem(int position) {
        if (truckTypeIdsAll != null) {
            for (int i = 0; i < truckTypeIdsAll.size(); i++) {
                if (position != i) {
                    truckTypeIdsAll.get(i).setStatus("2");
                }
            }
        }
    }

    /**
     * Sets "1" on entries whose plate number equals the preset truck's and "2" on all others, so
     * two entries sharing a plate would both get "1". With no preset truck or no list, the
     * statuses stay as given.
     */
    private void selectItem() {
        if (truckTypeIdsAll != null) {
            for (int i = 0; i < truckTypeIdsAll.size(); i++) {
                if (truckTypeSelectBySelf != null) {
                    if (!truckTypeSelectBySelf.getPlateNo().equals(truckTypeIdsAll.get(i).getPlateNo())) {
                        truckTypeIdsAll.get(i).setStatus("2");
                    } else {
                        truckTypeIdsAll.get(i).setStatus("1");
                    }
                }
            }
        }
    }

    /**
     * 请求司机车辆列表
     */
    public void requestGetDriverTruckList(String truckType, String truckLength) {
        // Filters the driver's trucks by truck type id and truck length id. Results go out as
        // V3_GetDriverTrucksListEvent with the source string "V3_DealProtocalLogic".
        showOriginalProgress();
        final V3_GetDriverTruckListParams params = new V3_GetDriverTruckListParams();
        params.setDestination("driverOrderCommandV220.driverTruckList");
        V3_GetDriverTruckListParams.ParamsContent paramsContent = params.getParameter();
        paramsContent.setTruckTypeId(truckType);
        paramsContent.setTruckLengthId(truckLength);
        Logger.i("TTT", new Gson().toJson(params));
        CommonRequest request = new CommonRequest(mContext, params);
        request.request(new JsonHttpResponseHandler<V3_GetDriverTruckListResponse>() {

            @Override
            public Class<V3_GetDriverTruckListResponse> getResponseClazz() {
                return V3_GetDriverTruckListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(
                    V3_GetDriverTruckListResponse response, String response_string,
                    String url) {
                Logger.i("TTT", "requestGetDriverTruckList onSuccessParsed...");
                Logger.i("TTT", response_string.toString());
                // The success event carries the response's message, its truck list and its
                // bidding-order count.
                V3_GetDriverTrucksListEvent event = new V3_GetDriverTrucksListEvent(
                        true, response.getErrorMsg(), response.getDriverTruckList(), "V3_DealProtocalLogic", response.getBiddingOrderNumber());
                postEvent(event);
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestGetDriverTruckList onGlobalFailure..." + failureType);
                // The failure event has no list and a count of 0. The switch then adds the
                // message, and the error code for server-reported errors.
                V3_GetDriverTrucksListEvent event = new V3_GetDriverTrucksListEvent(
                        false, "", null, "V3_DealProtocalLogic", 0);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, statusCode));
                        Toaster.showLongToast(getMsg(url, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(event);
                dismissOriginalProgress();
            }
        });
    }
}

/*
 * Lets the user build a subscribed route from a departure, a destination and a truck type and
 * length, then submit it. A single location fix pre-fills the departure, and either city picker
 * can replace it. Each picker sends its answer back as an event. The city pickers tag their answer
 * with a token that says which field to fill, and the truck pop-up and the submit result are
 * matched by TAG. The selected ids held in fields are the state shared between these handlers and
 * the submit call. A successful submit closes the screen after two seconds.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.sollalor.photopicker.ToasterManager;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.V4_SubscribeRouteLogic;
import com.weldelio.crediblenumber.model.event.V4_AddSubscribeLineEvent;

/**
 * Implements BDLocationListener so the location client started in initData delivers its fixes to
 * onReceiveLocation.
 */
public class V4_AddSubscribeRouteActivity extends AutoOptionsSlidingActivity
        implements BDLocationListener {

    @InjectView(R.id.btn_add_subscribe_route)
    Button btnAddSubscribeRoute;
    @InjectView(R.id.tv_depart)
    TextView tvDepart;
    @InjectView(R.id.tv_destination)
    TextView tvDestination;
    @InjectView(R.id.tv_truck_type_and_length)
    TextView tvTruckTypeAndLength;
    @InjectView(R.id.rl_depart)
    RelativeLayout rlDepart;
    @InjectView(R.id.rl_destination)
    RelativeLayout rlDestination;
    @InjectView(R.id.rl_truck_type_and_length)
    RelativeLayout rlTruckTypeAndLength;

    /**
     * TAG is the runtime class name. It is handed to the truck pop-up and the submit call, and
     * incoming events are compared with it so replies meant for other screens are ignored.
     */
    private String TAG = this.getClass().getName();
    /**
     * Departure starts as an empty string. The other three ids stay null until picked, and only
     * the destination is checked before submitting.
     */
    private String departCityId = "";
    private String destinationCityId;
    private String truckTypeId;
    private String truckLengthId;

    private ToasterManager toaster;
    private Handler mHandler;
    private V4_SubscribeRouteLogic mSubscribeRouteLogic;
    private LocationClient mLocationClient;

    private V4_TruckTypeSelectPopWindowManeger popWindowManeger;
    private PopupWindow popSelectTruckTypeAndLength;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE)
                .setTitle("添加订阅路线");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_add_subscribe_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This handler is created on the main thread, so the delayed finish it posts runs there;
        // onDestroy clears it.
        mHandler = new Handler();
    }

    @Override
    protected void initData() {
        super.initData();
        // Location starts as soon as data is set up, so a fix can arrive before the user touches
        // anything. The truck pop-up is built once here and reused on every tap.
        mSubscribeRouteLogic = new V4_SubscribeRouteLogic(mActivity);
        mLocationClient = new LocationClient(mActivity);
        mLocationClient.registerLocationListener(this);
        LocationUtils.initLocation(mLocationClient);
        mLocationClient.start();

        toaster = new ToasterManager(mActivity);
        popWindowManeger = new V4_TruckTypeSelectPopWindowManeger(mActivity, TAG);
        popSelectTruckTypeAndLength = popWindowManeger.getTruckSelectPopWindow(
                true, true, false, false);
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A valid fix with a district first resolves the city id, then looks for a third-level
        // item matching the district. If none matches, the city name is shown with 市 stripped and
        // the city id is used; otherwise the district and its id are used.
        boolean validateLocation = LocationUtils.validateLocation(bdLocation);
        if (validateLocation) {
            CMemoryData.setLocDetail(bdLocation);
            //市 ID
            if (!StringUtils.isBlank(bdLocation.getDistrict())) {

                String lastCityId = AreaDataDict.getCityIdByBaiduCityId2(bdLocation.getCityCode(), bdLocation.getProvince(), bdLocation.getCity());
                CityItem cityItemByBaiduCityName = AreaDataDict.getThirdLevelCityItemByBaiduCityName(lastCityId, bdLocation.getDistrict());
                if (cityItemByBaiduCityName == null) {
                    departCityId = lastCityId;
                    tvDepart.setText(bdLocation.getCity().replace("市", ""));
                } else {
                    tvDepart.setText(bdLocation.getDistrict());
                    departCityId = cityItemByBaiduCityName.getCityId();
                }
            }
            // Locating stops after the first valid fix, even one without a district, so later
            // fixes cannot overwrite the departure.
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        } else {
            // An invalid fix clears both the shown departure and its id; the client keeps running,
            // so a later valid fix can still fill them.
            tvDepart.setText("");
            departCityId = "";
        }
    }

    /**
     * 选择出发地点
     */
    @OnClick(R.id.rl_depart)
    public void onClickDepart() {
        // The token is set before the picker opens and comes back in AreaSelectedEvent to say
        // which field the chosen area belongs to.
        getOptionLogic().setOptionsToken("IS_DEPART");
        showCitySelectPopWindow(rlDepart, false, true, true);
    }

    /**
     * 选择目的地
     */
    @OnClick(R.id.rl_destination)
    public void onClickDestination() {
        getOptionLogic().setOptionsToken("IS_DESTINATION");
        showCitySelectPopWindow(rlDestination, false, true, true);
    }

    /**
     * 选择车辆类型和车长
     */
    @OnClick(R.id.rl_truck_type_and_length)
    public void onClickTrucks() {
        // Restores the current type and length in the pop-up before showing it, then drops it 2 px
        // below the row.
        popWindowManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        popWindowManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));
        popSelectTruckTypeAndLength.showAsDropDown(rlTruckTypeAndLength, 0, 2);
    }

    /**
     * 添加订阅线路
     */
    @OnClick(R.id.btn_add_subscribe_route)
    public void onClickAddSubscribeRoute() {
        // Only the destination is required; departure may be empty and the truck ids null when
        // they reach addSubscribeLine.
        if (checkIsAllowSubmit())
            mSubscribeRouteLogic.addSubscribeLine(departCityId, destinationCityId, truckTypeId, truckLengthId, TAG);
    }

    private boolean checkIsAllowSubmit() {
        if (StringUtils.isEmpty(destinationCityId)) {
            toaster.showToast("请选择目的地！");
            return false;
        }

        return true;
    }

    /**
     * A successful reply stores both ids. An id of "1" has its display name replaced with a fixed
     * no-limit label before the two names are joined with a space. An unsuccessful reply, when the
     * pop-up is closed by tapping outside it, only logs.
     */
    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent event) {
        if (event.getTokenObj() == TAG) {
            if (event.isSuccess()) {
                truckTypeId = event.getSelectedTruckType().getId();
                truckLengthId = event.getSelectedTruckLength().getId();
                if (truckTypeId.equals("1")) {
                    event.getSelectedTruckType().setDisplayName("车型不限");
                }
                if (truckLengthId.equals("1")) {
                    event.getSelectedTruckLength().setDisplayName("车长不限");
                }
                tvTruckTypeAndLength.setText(event.getSelectedTruckType().getDisplayName() + " " + event.getSelectedTruckLength().getDisplayName());
            } else
                Logger.i("oye", "点击车型车长弹框外部关闭的弹窗,不做任何操作");
        }
    }

    /**
     * The token set in onClickDepart or onClickDestination decides which text view and id field
     * receive the area's last-level name and id.
     */
    public void onEventMainThread(AreaSelectedEvent event) {
        if (event != null) {
            if (event.getTokenObj().equals("IS_DEPART")) {
                tvDepart.setText(event.getAreaInfo().getLastCityName(false));
                departCityId = event.getAreaInfo().getLastCityId();
                Logger.i("oye", "departCityId = " + departCityId);
                // A manual departure ends locating so later fixes cannot change or clear it.
                if (mLocationClient != null && mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            } else if (event.getTokenObj().equals("IS_DESTINATION")) {
                tvDestination.setText(event.getAreaInfo().getLastCityName(false));
                destinationCityId = event.getAreaInfo().getLastCityId();
                Logger.i("oye", "destinationCityId = " + destinationCityId);
            }
        }
    }

    /**
     * On success, a toast shows and the screen finishes 2000 ms later through mHandler; on
     * failure, the server's message is shown and the screen stays open.
     */
    public void onEventMainThread(V4_AddSubscribeLineEvent event) {
        if (event.getTag().equals(TAG)) {
            if (event.isSuccess()) {
                toaster.showToast("添加成功");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            } else {
                toaster.showToast(event.getMsg());
            }
        }
    }

    /**
     * Stopping the client and dropping pending callbacks keeps a fix or the delayed finish from
     * running after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

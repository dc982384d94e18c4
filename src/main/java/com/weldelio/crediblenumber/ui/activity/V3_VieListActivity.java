/*
 * Shows a refreshable list of orders, lets the user select rows one by one or all at once, and
 * cancels the selected ones after a confirmation dialog. initData records the last known position
 * and asks the logic object for the list. Results arrive as events in onEventMainThread, which
 * replace vieListData and reset all selection state. Row checkboxes report through
 * onCheckedChanged and the select-all box through onClick. Both keep the cancel button enabled
 * only while some row is selected. A finished cancel, whether it succeeded or failed, and a return
 * to the activity both trigger another list request.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_VieListAdapter;
import com.weldelio.crediblenumber.logic.V3_BiddingOrVieListLogic;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;
import com.weldelio.crediblenumber.model.event.V3_BiddingListEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;

import java.util.ArrayList;

/**
 * 已抢单(抢单)
 */
public class V3_VieListActivity extends AutoOptionsSlidingActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    @InjectView(R.id.cb_seleted_all)
    CheckBox cbSeletedAll;
    @InjectView(R.id.btn_repeal_order)
    Button btnRepealOrder;
    /**
     * Created in initData. It sends the list and delete requests and owns the progress indicator
     * that the event handlers dismiss.
     */
    private V3_BiddingOrVieListLogic mLogic;
    private int mTotalCount;
    private RefreshAndLoadMoreHandler mRlmHandler;
    private V3_VieListAdapter mAdapter;
    /**
     * Replaced wholesale by each successful result, so selection flags live on these row objects.
     * Positions from row checkbox tags index into it.
     */
    private ArrayList<V3_BiddingOrVieListData> vieListData;
    /**
     * Select-all toggles on this flag rather than on the checkbox state. It must be cleared
     * whenever any row is deselected or new data arrives.
     */
    private boolean isAlreadySelectAll;
    //当前司机的定位
    private LocationClient mLocationClient;
    private LatLng mLatLng;
    /**
     * Filled once in initData and sent unchanged on every refresh, so later position changes are
     * not picked up.
     */
    private String latitude;
    private String longitude;
    /**
     * Rebuilt on each cancel tap and read later by the dialog's confirm callback.
     */
    private ArrayList<V3_DeleteOrderBean> deleteVieOrder;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("已抢单列表").setRightText("竞价列表")
                .setRightTextColor(R.color.v3_common_blue);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_bidding_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        vieListData = new ArrayList<>();
        deleteVieOrder = new ArrayList<>();

        mLogic = new V3_BiddingOrVieListLogic(mActivity, true);

        // 获取当前司机的位置
        mLatLng = CMemoryData.getLocDetail().getLatLng();
        // Without a fix both coordinates are sent as empty strings. Otherwise doubles are
        // concatenated, e.g. 31.2 becomes "31.2".
        if (mLatLng == null) {
            latitude = "";
            longitude = "";
        } else {
            latitude = mLatLng.latitude + "";
            longitude = mLatLng.longitude + "";
        }

        doRefreshList();

    }

    @Override
    protected void initViews() {
        super.initViews();

        // The activity itself is handed to the adapter. onCheckedChanged expects each row checkbox
        // tag to hold its row position as an Integer.
        mAdapter = new V3_VieListAdapter(mActivity, R.layout.v3_item_vie_list, this);
        lvContent.setAdapter(mAdapter);
        lvContent.setOnItemClickListener(myOnItemClickListener);

        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);

        // A click listener rather than a checked-change listener, so the setChecked calls made
        // elsewhere in this class do not re-enter the select-all toggle.
        cbSeletedAll.setOnClickListener(this);

        // The button starts disabled until a row is selected.
        btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_gray);
        btnRepealOrder.setEnabled(false);


    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads the list whenever the activity comes back to the foreground, for example after
        // the order detail screen.
        doRefreshList();
    }

    /**
     * 刷新列表,重新获取
     */
    public void doRefreshList() {
        Logger.i("oye", "请求抢单列表数据");

        mLogic.requestVieList(latitude, longitude);

    }


    private void doLoadMore() {
        // Ends every load-more at once with false, so no further page is requested.
        mRlmHandler.onLoadFinish(false);
    }

    // ==============================================================================================

    public void onEventMainThread(V3_BiddingListEvent e) {
        if (e.isSuccess()) {
            processAfterGetListSucc(e);
        } else {
            processAfterGetListFail(e);
        }
    }

    /**
     * 撤销订单
     */
    public void onEventMainThread(final V3_DeleteOrderEvent e) {

        // Passes events with no token or with this class's token, which is the token onRightClick
        // sends. Deletes tagged by other screens are ignored.
        if (e.getTokenObj() == null || e.getTokenObj().equals("V3_VieListActivity")) {
            if (e.isSuccess()) {

                mLogic.dismissOriginalProgress();
                Toaster.showShortToast("撤销订单成功");

            } else {
                mLogic.dismissOriginalProgress();
                Toaster.showShortToast(e.getMsg());
            }

            // Refreshes after both outcomes so the rows and selection match the server again.
            doRefreshList();

        }
    }

    private void processAfterGetListSucc(V3_BiddingListEvent e) {
        // Selection is reset before the new rows are shown, because the old flags belonged to the
        // previous row objects.
        mLogic.dismissOriginalProgress();
        vieListData = e.getData();
        cbSeletedAll.setChecked(false);
        isAlreadySelectAll = false;
        btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_gray);
        btnRepealOrder.setEnabled(false);
        Logger.i("oye", "vieListData === " + vieListData.toString());
        if (e.isSuccess()) {

            mTotalCount = e.getTotal();

            // A total of zero empties the shown list and keeps the cancel button off.
            if (mTotalCount == 0) {
                vieListData.clear();
                mAdapter.update(vieListData);
                mRlmHandler.setRefreshing(false);
                btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_gray);
                btnRepealOrder.setEnabled(false);
            } else {
                mRlmHandler.setRefreshing(false);

                // 若请求到的数据为空，则不加载分页
                if (ListUtils.isEmpty(vieListData)) {
                    mRlmHandler.onLoadFinish(false);
                } else {
                    mAdapter.update(vieListData);
                    mRlmHandler.onLoadFinish(true);// 先更新数据,再设置交互效果
                }
            }
        } else {
            mRlmHandler.onLoadFailed();
            Toaster.showLongToast("获取列表信息失败！");
            btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_gray);
            btnRepealOrder.setEnabled(false);
        }
    }

    private void processAfterGetListFail(V3_BiddingListEvent e) {
        // Stops the spinner but keeps the current rows and selection.
        mRlmHandler.setRefreshing(false);
        Toaster.showLongToast("获取列表信息失败！");

    }

    // ==============================================================================================

    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's order id, looked up through the adapter by clicked position, is the only
            // data passed to the detail screen.
            InfoExtra infoExtra = new InfoExtra(mAdapter.getItem(position).getOrderId());
            startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);

        }
    };

    // ==============================================================================================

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
     * 撤销订单
     */
    @OnClick(R.id.btn_repeal_order)
    public void onClickRepealOrder() {
        // Each selected row adds one (preOrderId, version) pair. With rows A and C selected out of
        // A, B and C, two beans are sent.
        deleteVieOrder.clear();
        for (V3_BiddingOrVieListData data : vieListData) {
            if (data.isSelect()) {
                deleteVieOrder.add(new V3_DeleteOrderBean(data.getPreOrderId(), data.getVersion()));
            }
        }

        // Only the right button sends the delete, tagged with this activity's token so the result
        // event passes the filter above. The left button just closes the dialog.
        final AutoDialog dialog = mLogic.getDeleteDialog("抢单");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onRightClick() {
                //确定删除
                mLogic.requestDeleteBiddingOrVieOrder(deleteVieOrder, "V3_VieListActivity");
                dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unboxing the tag requires an Integer. A null or missing tag throws here.
        int position = (int) buttonView.getTag();
        vieListData.get(position).setSelect(isChecked);

        Logger.i("oye", "vieListData size ===============       " + vieListData.size());
        mAdapter.notifyDataSetChanged();

        // Unchecking any row clears select-all. Checking the last remaining row does not set it
        // here.
        if (!isChecked) {
            cbSeletedAll.setChecked(false);//非全选状态
            isAlreadySelectAll = false;
        }
        //如果全部都没选中则不能撤销
        if (checkIsAllowDelete()) {
            btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_blue);
            btnRepealOrder.setEnabled(true);
        } else {
            btnRepealOrder.setBackgroundResource(R.drawable.v3_btn_submit_backgroud_gray);
            btnRepealOrder.setEnabled(false);
        }
    }

    /**
     * 如果全部都没选中则不能执行取消订单操作
     */
    private boolean checkIsAllowDelete() {

        // Returns at the first selected row. An empty list yields false.
        for (V3_BiddingOrVieListData data : vieListData) {
            if (data.isSelect()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断adapter中是否全部选中
     */
    public boolean checkIsSelectAll() {

        // Returns false at the first unselected row. An empty list yields true.
        for (V3_BiddingOrVieListData data : vieListData) {
            if (!data.isSelect()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 跳转竞价列表
     */
    @Override
    public void onDefaultRightClicked() {
        super.onDefaultRightClicked();
        // Finishing before the start removes this screen, so Back from the bidding list does not
        // return here.
        finish();
        quickStartActivity(V3_BiddingListActivity.class);
    }

    /**
     * 全选
     */
    @Override
    public void onClick(View v) {

        // Flag false: every row is selected, the box is checked and the flag becomes true. The
        // next tap reverses all three.
        if (!isAlreadySelectAll) {
            for (V3_BiddingOrVieListData data : vieListData) {
                data.setSelect(true);
            }
            cbSeletedAll.setChecked(true);
            isAlreadySelectAll = true;
        } else {
            for (V3_BiddingOrVieListData data : vieListData) {
                data.setSelect(false);
            }
            cbSeletedAll.setChecked(false);
            isAlreadySelectAll = false;
        }

        // On an empty list select-all leaves the button disabled, since checkIsAllowDelete finds
        // no selected row.
        btnRepealOrder.setEnabled(checkIsAllowDelete());
        btnRepealOrder.setBackgroundResource(checkIsAllowDelete() ? R.drawable.v3_btn_submit_backgroud_blue : R.drawable.v3_btn_submit_backgroud_gray);

        // Redraws the rows so their checkboxes reflect the flags just changed.
        mAdapter.notifyDataSetChanged();
    }


}

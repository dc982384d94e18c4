/*
 * Lists call records page by page with pull-to-refresh and load-more. The user can clear all
 * records, and each row's tap and call button are gated by a server check. Each resume reloads
 * page 1 through V5_CallRecordLogic.requestCallRecord; the results arrive as a V5_CallRecordEvent
 * on the main thread and either replace or extend the adapter. A row tap or a call tap calls
 * requestIsCanClick. The V5_IsCanClickCallRecordEvent handler then opens the order details or a
 * call dialog, or it shows a notice whose button reloads the list.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V5_CallRecordAdapter;
import com.weldelio.crediblenumber.logic.V5_CallRecordLogic;
import com.weldelio.crediblenumber.model.V5_CallRecordListItemData;
import com.weldelio.crediblenumber.model.event.V5_CallRecordEvent;
import com.weldelio.crediblenumber.model.event.V5_DeleteCallRecordEvent;
import com.weldelio.crediblenumber.model.event.V5_IsCanClickCallRecordEvent;

import java.util.List;

/**
 * 通话记录
 */
public class V5_CallRecordActivity extends AutoOptionsSlidingActivity {
    @InjectView(R.id.lv_content)
    LoadMoreListView lvResult;
    @InjectView(R.id.null_tv)
    TextView mNullTv;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;

    private V5_CallRecordAdapter mAdapter;
    private V5_CallRecordLogic mLogic;
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * mPage is advanced before a load-more request and rolled back if it fails, so while a page is
     * loading mPage already holds that page's number.
     */
    private int mPage = 1;
    private String orderId = "";
    /**
     * calledUserNumber and calledUserName are set by the call-button tap and read when a
     * clickability event arrives. A second call tap before the first reply overwrites them.
     */
    private String calledUserNumber;
    private String calledUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_v5_call_record;
    }

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("通话记录").setRightText("清空")
                .setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing asks for confirmation first. Only the right button sends
                        // requestDeleteCallRecord, and both buttons close the dialog through
                        // toggleShow.
                        final AutoDialog dialog = new AutoDialog(mActivity);
                        dialog.setTitle("确定要清空吗?");
                        dialog.setContent("");
                        dialog.setLeftText("取消");
                        dialog.setRightText("确定");

                        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                            @Override
                            public void onRightClick() {
                                dialog.toggleShow();
                                mLogic.requestDeleteCallRecord();
                            }

                            @Override
                            public void onLeftClick() {
                                dialog.toggleShow();
                            }
                        });
                        // For a user who is not a driver, the confirm text takes the shipper
                        // color; drivers keep the dialog's default color.
                        if (!CMemoryData.isDriver()) {
                            dialog.setRightTextColor(App.getInstance().getResources().getColor(R.color.shippercolors));
                        }
                        dialog.toggleShow();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new V5_CallRecordAdapter(this, R.layout.v5_item_call_record_list);
        // The callbacks read mLogic only when a row is tapped, so it is enough that mLogic is
        // assigned at the end of initData.
        mAdapter.setOnCallRecordStat(new V5_CallRecordAdapter.OnCallRecordStat() {
            @Override
            public void OnClickItem(V5_CallRecordListItemData data) {
                mLogic.requestIsCanClick(data.getOrderId(), false);
            }

            @Override
            public void OnCallPhone(V5_CallRecordListItemData data) {
                // The contact is kept in fields because the reply handler reads calledUserNumber
                // and calledUserName rather than data from the event.
                calledUserNumber = data.getCalledUserNumber();
                calledUserName = data.getCalledUserName();
                mLogic.requestIsCanClick(data.getOrderId(), true);
            }
        });
        mLogic = new V5_CallRecordLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lvResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        lvResult.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
    }

    /**
     * refresh data
     */
    public void refreshData() {
        // A refresh always requests page "1" as a string, whatever page was shown before.
        mPage = 1;
        mLogic.requestCallRecord(mPage + "");
    }

    /**
     * loadMore data
     */
    public void loadMoreData() {
        // For example, with page 2 shown, load-more sets mPage to 3 and requests "3"; a failed
        // reply sets it back to 2.
        mPage++;
        mLogic.requestCallRecord(mPage + "");
    }

    /**
     * 事件接收-获取列表数据
     *
     * @param e
     */
    public void onEventMainThread(V5_CallRecordEvent e) {
        if (e.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            List<V5_CallRecordListItemData> data = e.getResult().getResult().getList();
            // An empty page ends loading with no more data. On a refresh it also clears the rows
            // and shows mNullTv.
            if (ListUtils.isEmpty(data)) {
                if (mPage == 1) {
                    mAdapter.clear();
                    mNullTv.setVisibility(View.VISIBLE);
                }

                mRlmHandler.onLoadFinish(false);
            } else {
                mNullTv.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // mPage == 1 marks a refresh reply, because load-more has already moved mPage past
                // 1. resetLoadMore clears the list's end-of-data state before the rows are
                // replaced.
                if (mPage == 1) {
                    mRlmHandler.getLmlv().resetLoadMore();
                    mPage = 1;
                    mAdapter.update(data);
                } else {
                    mAdapter.appendData(data);
                }
                mRlmHandler.onLoadFinish(true);
                mRlmHandler.getLmlv().setShowIsNoData(false);
            }

        } else {
            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            // A failed load-more rolls mPage back, so the next load-more asks for the same page
            // again; mPage never drops below 1.
            if (mPage > 1) {
                mPage--;
            }
            Toaster.showLongToast(e.getMsg());
        }
    }

    /**
     * 事件接收-删除通话记录
     *
     * @param e
     */
    public void onEventMainThread(V5_DeleteCallRecordEvent e) {
        // A successful clear empties the rows locally and shows mNullTv without reloading from the
        // server.
        if (e.isSuccess()) {
            if (mAdapter != null) {
                mAdapter.clear();
                mNullTv.setVisibility(View.VISIBLE);
            }
            Logger.i("TTT", "V5_DeleteCallRecordEvent");
        } else {
            Toaster.showLongToast(e.getMsg());
        }
    }

    /**
     * 事件接收-点击按钮 是否可点击状态
     *
     * @param e
     */
    public void onEventMainThread(V5_IsCanClickCallRecordEvent e) {
        if (e.isSuccess()) {
            // The row-tap path, where isCallPhone is false, opens the order details for the
            // event's order id.
            if (!e.isCallPhone()) {
                // Only an IsClick of "0" lets the action go ahead. Any other value shows the
                // server's msg in a dialog whose button reloads the list.
                if (e.getResult().getResult().getIsClick().equals("0")) {
                    InfoExtra infoExtra = new InfoExtra(e.getOrderId());

                    if (this != null) {
                        startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
                    }

                } else {
                    String msg = e.getResult().getResult().getMsg();
                    showRefreshDialog(msg);
                }
            } else {
                if (e.getResult().getResult().getIsClick().equals("0")) {
                    // If no number was stored, a toast is shown instead of the call confirmation
                    // dialog.
                    if (!StringUtils.isEmpty(calledUserNumber)) {
                        CommonUtils.showCallPhoneConfirmDialog(this, calledUserName, calledUserNumber, "呼叫货主"
                                , "", "", "1");
                    } else {
                        Toaster.showLongToast("通话电话号码为空，无法拨打电话");
                    }

                } else {
                    String msg = e.getResult().getResult().getMsg();
                    showRefreshDialog(msg);
                }

            }
        } else {
            // A failure shows a toast only when its message is not blank.
            if (!StringUtils.isBlank(e.getMsg()))
                Toaster.showShortToast(e.getMsg());
        }
    }

    /**
     * Shows msg with a single acknowledge button. Pressing the button closes the dialog and
     * reloads the list from page 1.
     */
    private void showRefreshDialog(String msg) {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setTitle("");
        dialog.setContent(msg);
        dialog.setSingleText("我知道了");
        dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
            @Override
            public void onClick() {
                dialog.toggleShow();
                refreshData();
            }
        });
        dialog.setSingleTextColor(App.getInstance().getResources().getColor(R.color.v3_common_blue));
        dialog.toggleShow();
    }

    /**
     * Sends a pull to refreshData and a load-more to loadMoreData.
     */
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener =
            new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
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

/*
 * Shows the goods list for one driver sort type, with pull-to-refresh and load-more paging.
 * initData reads the type from the arguments and creates the logic object. initViews wires a
 * RefreshAndLoadMoreHandler over the swipe layout and list, and its callbacks call refreshData or
 * loadMoreData to request a page. Results arrive as events on the main thread, and each fragment
 * ignores events of other types. A matching event either replaces or extends the shared list,
 * which is then pushed to the adapter. onStart refreshes on every start, so mRlmHandler and mLogic
 * must already be set by then.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.InjectView;

import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.DriverOnlineGoodsAdapter;
import com.weldelio.crediblenumber.logic.DriverOnlineGoodsLogic;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsInfo;
import com.weldelio.crediblenumber.model.event.DriverOnlineGoodsEvent;

import java.util.ArrayList;

/**
 * 车源（车找货）那里的每个排序类型的网络请求结果都由此类显示
 */
public class DriverOnlineGoodsFragment extends BaseFragment {

    /**
     * Assigned by the view injector and set back to null by its reset.
     */
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;

    /**
     * Created in initViews and passed with every request; the event handler also uses it to stop
     * the spinner and to report load-more state.
     */
    private RefreshAndLoadMoreHandler mRlmHandler;
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    /**
     * Holds every page loaded since the last non-empty refresh; the adapter is always updated with
     * this same list.
     */
    private ArrayList<DriverOnlineGoodsInfo> mOnlineGoodsInfos = new ArrayList<>();

    private DriverOnlineGoodsLogic mLogic;
    private DriverOnlineGoodsAdapter mAdapter;

    private String mType;

    /**
     * 1-based page of the latest request. If pages 1 and 2 are loaded, load-more asks for 3; if
     * that fails, the page drops back to 2, so the next try asks for 3 again.
     */
    private int mPage = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setAllowEventBus(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_driver_online_goods;
    }

    @Override
    protected void initData() {
        // The arguments must carry this key, because onEventMainThread calls equals on mType.
        mType = getArguments().getString("driver_online_goods_type");
        mLogic = new DriverOnlineGoodsLogic(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the list reloads from
        // page 1.
        refreshData();
    }

    public void refreshData() {
        mPage = 1;
        // Nothing is returned here; the list changes only when onEventMainThread handles an event.
        mLogic.getDriverOnlineGoods(mType, mPage, mRlmHandler);
    }

    /**
     * Pre-increments the page before the request, so with page 1 shown this asks for page 2.
     */
    public void loadMoreData() {
        //网络请求获取数据
        mLogic.getDriverOnlineGoods(mType, ++mPage, mRlmHandler);
    }

    @Override
    protected void initViews(View view) {
        // The handler calls the listener's onRefresh or onLoadMore in response to the swipe and
        // list gestures.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        mAdapter = new DriverOnlineGoodsAdapter(mActivity, R.layout.listitem_driver_online_goods);
        // The adapter gets the same type and logic object as this fragment.
        mAdapter.setType(mType);
        mAdapter.setLogic(mLogic);
        lvContent.setAdapter(mAdapter);
    }

    ///////////////////////////////////////
    /// ----- event bus method --------////
    ///////////////////////////////////////

    /**
     * 更新UI的方法只会在用到的那一页调（如刷新数据后，加载更多后）
     */
    public void onEventMainThread(DriverOnlineGoodsEvent event) {
        String type = event.getType();
        // Every fragment instance receives every DriverOnlineGoodsEvent, so this filter keeps
        // other sort types out of this list.
        if (!mType.equals(type)) //每个DriverOnlineGoodsEvent只在对应的类型的fragment中被处理
            return;

        if (event.isRefresh()) {
            // Stops the refresh spinner whether the refresh succeeded or failed.
            mRlmHandler.setRefreshing(false);
        }

        if (event.isSuccess()) {
            ArrayList<DriverOnlineGoodsInfo> driverOnlineGoodsInfos = event.getResponse().getDriverOnlineGoodsInfos();
            boolean isDataEmpty = ListUtils.isEmpty(driverOnlineGoodsInfos);
            if (event.isRefresh()) {    //请求的是否最新的数据（刷新数据）
                if (isDataEmpty) {
                    // An empty refresh returns early and keeps the old list on screen.
                    return;
                } else {
                    // The list is cleared only when new data arrived, so the refreshed page
                    // replaces the old pages.
                    mOnlineGoodsInfos.clear();
                }
            } else {//继续获取数据（加载更多数据）
                if (isDataEmpty) {
                    //没有数据就停止加载更多
                    mRlmHandler.onLoadFinish(false);
                    return;
                } else {
                    mRlmHandler.onLoadFinish(true);
                }
            }
            mOnlineGoodsInfos.addAll(driverOnlineGoodsInfos);
            mAdapter.update(mOnlineGoodsInfos);

        } else {
            // A failed refresh leaves mPage at 1; only a failed load-more rolls the page back.
            if (!event.isRefresh()) {
                //加载失败后,页码自减,并停止加载更多
                mPage--;
                mRlmHandler.onLoadFailed();
            }
            String msgId = event.getMsgId();
            // When a message id is present, the server message is shown. Otherwise a generic text
            // is chosen by request kind.
            if(msgId != null){
                Toaster.showLongToast(event.getMsg());
            }else {
                if (event.isRefresh()) {
                    Toaster.showLongToast(R.string.toast_refresh_failure);
                } else {
                    Toaster.showLongToast(R.string.toast_load_more_failure);
                }
            }
        }
    }

}

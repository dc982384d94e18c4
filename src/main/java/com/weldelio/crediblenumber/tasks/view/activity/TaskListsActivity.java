/*
 * Shows the user's tasks in a paged list split into two tabs, where the selected tab decides the
 * status sent to the presenter. Selecting a tab, resuming after the first time, or tapping the
 * error or empty state all call refresh, while loadData passes the current status and page to
 * TaskListPresenter. Row buttons open a call dialog for the departure or destination phone, and
 * tapping a row opens TaskActivity with the task ID. The presenter also supplies a location
 * string, shown through setLocationText, and the refresh icon requests it again.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldelio.common.utils.CallPhoneUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.widget.MyTitleBar;
import com.weldelio.common.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;
import com.weldelio.common.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.TaskListItem;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommand;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommandAPI;
import com.weldelio.crediblenumber.tasks.presenter.TaskListPresenter;
import com.weldelio.crediblenumber.tasks.view.adapter.TaskListAdapter;

import java.util.ArrayList;

/**
 * 我的任务
 */

public class TaskListsActivity extends BaseRecyclerViewActivity<TaskListPresenter, TaskListItem> implements TaskListView<TaskListItem> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab titles in display order; index 0 must stay the tab mapped to status 1 and index 1 the
     * one mapped to status 3, matching onTabSelected.
     */
    private ArrayList<String> mTaskTitleList = new ArrayList<>();
    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper rvwTask;
    // 1：新任务；3：已完成
    public int status = 1;
    /**
     * True until the first onResume, which it causes to be skipped.
     */
    private boolean isFirst = true;
    @BindView(R.id.tv_task_list_tip)
    TextView tvTaskListTip;
    @BindView(R.id.iv_local_reflush)
    ImageView tvLocalReflush;
    private String clickItemTaskId;
    private String clickItemTaskVersion;

    private TaskListAdapter.OnBtnClickListener onBtnClickListener = new TaskListAdapter.OnBtnClickListener() {
        @Override
        public void onClickDepart(TaskListItem item) {
            // Opens a call dialog with the departure point name and phone taken from the tapped
            // row.
            new CallPhoneUtils().showCallDialogNotUpload(TaskListsActivity.this, item.getDepart_net_point(), item.getDepart_phone());
        }

        @Override
        public void onClickDestination(TaskListItem item) {
            new CallPhoneUtils().showCallDialogNotUpload(TaskListsActivity.this, item.getDestination_net_point(), item.getDestination_phone());
        }

        @Override
        public void clickItem(TaskListItem item) {
            Bundle b = new Bundle();
            // The task ID travels under the "tms_task_id" key, the same key WayBillListActivity
            // reads its task ID from.
            b.putString("tms_task_id", item.getTms_task_id());
            turnToActivity(TaskActivity.class, b);
        }

    };
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 gives status 1 and tab 1 gives status 3; any other position leaves status as
            // it was but still refreshes.
            if (tab.getPosition() == 0) {
                status = 1;
            } else if (tab.getPosition() == 1) {
                status = 3;
            }
            refresh();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Hides the empty-state button and sets the message shown when the task list has no items.
        recyclerViewWrapper.getTvBtnEmpty().setVisibility(View.GONE);
        recyclerViewWrapper.getTvEmpty().setText("暂无任务");
        initTabLayout();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar()
                .setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText(R.string.my_task);
    }

    @Override
    protected void initData() {
        // Starts the first list load and also asks the presenter for the location text.
        refresh();
        mPresenter.getLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, leaving the initial load to initData; every later resume
        // reloads the list with the current status.
        if (isFirst) {
            isFirst = false;
        } else {
            refresh();
        }
    }

    @OnClick(R.id.iv_local_reflush)
    public void onClickLocation() {
        mPresenter.getLocation();
    }

    @Override
    public void errorClick() {
        refresh();
    }

    @Override
    public void emptyClick() {
        refresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter is created on each call, with the row button listener attached before it
        // is returned.
        TaskListAdapter mAdapter = new TaskListAdapter(mContext);
        mAdapter.setmListener(onBtnClickListener);
        return mAdapter;
    }

    @Override
    public void loadData() {
        // status comes from the selected tab and page from the base list activity, so switching
        // tabs changes which tasks are fetched.
        mPresenter.getTaskListData(status, page);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TaskListPresenter(this, this, new TaskCommand(TaskCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_list;
    }

    /**
     * 初始化数据
     */
    public void initTabLayout() {
        mTaskTitleList.add("新任务");
        mTaskTitleList.add("已完成");
        setTabLayoutContent();
        // The listener is added after the tabs, so selecting the first tab while adding it does
        // not reach onTabSelected and start a second refresh.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * 初始化tab
     */
    private void setTabLayoutContent() {
        for (int i = 0; i < mTaskTitleList.size(); i++) {
            if (i == 0) {
                // Passing true selects the first tab as it is added, matching the initial status
                // of 1.
                tabLayout.addTab(tabLayout.newTab().setText(mTaskTitleList.get(i)), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(mTaskTitleList.get(i)));
            }
        }
        LayoutUtils.setIndicator(tabLayout, 22, 22);
    }

    @Override
    public void changePage(int page) {
        // A page of -1 means no tab change. For an unselected tab, select() fires onTabSelected,
        // which sets status and refreshes; an already selected tab would only reach the empty
        // onTabReselected, so it is refreshed here. Example: changePage(1) from tab 0 sets status
        // 3 and reloads, while changePage(0) on tab 0 just reloads with status 1.
        if (page != -1) {
            if (!tabLayout.getTabAt(page).isSelected()) {
                tabLayout.getTabAt(page).select();
            } else {
                refresh();
            }
        }
    }

    @Override
    public void setLocationText(String locationText) {
        tvTaskListTip.setText(locationText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("TTT", "TaskListsActivity=======onDestroy");
    }

}

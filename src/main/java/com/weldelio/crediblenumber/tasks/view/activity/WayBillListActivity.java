/*
 * Paged waybill list for one task, whose ID arrives in the starting intent under "tms_task_id".
 * Each loadData reads that ID and passes it, with the base class's page, to WayBillPresenter. The
 * list loads from initData and reloads on every resume after the first.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldelio.common.widget.MyTitleBar;
import com.weldelio.common.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;
import com.weldelio.common.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.WayBillItem;
import com.weldelio.crediblenumber.tasks.modle.severAPI.WayBillCommand;
import com.weldelio.crediblenumber.tasks.modle.severAPI.WayBillCommandAPI;
import com.weldelio.crediblenumber.tasks.presenter.WayBillPresenter;
import com.weldelio.crediblenumber.tasks.view.adapter.WayBillAdapter;

/**
 * 运单列表
 */
public class WayBillListActivity extends BaseRecyclerViewActivity<WayBillPresenter, WayBillItem> implements WayBillView<WayBillItem> {

  @BindView(R.id.recyclerViewWrapper)
  RecyclerViewWrapper rvwTask;

  public int status = 0;
  private boolean isFirst = true;
  private String task_id;

  @Override
  protected void initTitle() {
    getMyTitleBar()
        .setMode(MyTitleBar.Mode.BACK_TITLE)
        .setTitleText("运单列表");
  }

  @Override
  protected void initData() {
    super.initData();
    refresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume is skipped, leaving the initial load to the refresh in initData.
    if (isFirst) {
      isFirst = false;
    } else {
      refresh();
    }
  }


  @Override
  public BaseQuickAdapter getAdapter() {
    WayBillAdapter mAdapter = new WayBillAdapter(mContext);
    return mAdapter;
  }

  @Override
  public void loadData() {
    // The ID is read again on every load; if the intent has no such extra, null is passed to the
    // presenter.
    task_id = getIntent().getStringExtra("tms_task_id");
    mPresenter.getWayBillList(task_id, page);
  }

  @Override
  protected void initPresenter() {
    mPresenter = new WayBillPresenter(this, this, new WayBillCommand(WayBillCommandAPI.class, this));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_way_bill;
  }

}

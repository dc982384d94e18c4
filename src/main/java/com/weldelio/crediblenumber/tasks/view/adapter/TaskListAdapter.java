/*
 * Binds each TaskListItem to a row of the task list. BaseQuickAdapter calls convert for each row
 * it shows; convert skips null items and otherwise hands the row to setTaskDisplay. setTaskDisplay
 * fills the route, update time, network-point, waybill-count and fee texts, then attaches three
 * click handlers. Those handlers all forward to the one OnBtnClickListener held in mListener. The
 * hosting screen must register it with setmListener before any row is tapped, since the handlers
 * call it without a check.
 */
package com.weldelio.crediblenumber.tasks.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.TaskListItem;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListItem, BaseViewHolder> {

    /**
     * Receiver for the three row actions, shared by every row of this adapter.
     */
    private OnBtnClickListener mListener;

    public OnBtnClickListener getmListener() {
        return mListener;
    }

    public void setmListener(OnBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public TaskListAdapter(@LayoutRes int layoutResId, @Nullable List<TaskListItem> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the fixed task row layout and starts without data; the context is kept in the base
     * class field.
     */
    public TaskListAdapter(Context context) {
        super(R.layout.listitem_my_task);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskListItem item) {

        if(item != null){
            setTaskDisplay(helper,item);
        }

    }

    /**
     * 展示数据
     */
    private void setTaskDisplay(BaseViewHolder viewHolder, final TaskListItem item) {
        // Every field is set on each bind, including the empty case, because rows are reused for
        // other items.
        if (item.getDepart_region() != null) {
            viewHolder.setText(R.id.tv_depart_address, item.getDepart_region());
        } else {
            viewHolder.setText(R.id.tv_depart_address, "");
        }
        if (item.getDestination_region() != null) {
            viewHolder.setText(R.id.tv_destination_address, item.getDestination_region());
        } else {
            viewHolder.setText(R.id.tv_destination_address, "");
        }
        viewHolder.setText(R.id.tv_time, TimeUtils.showUpdateTimeDay(item.getTask_update_time()));
        viewHolder.setText(R.id.tv_depart, "发货网点： "+item.getDepart_company_name() +"("+item.getDepart_net_point()+")");
        viewHolder.setText(R.id.tv_destination, "收货网点： "+ item.getDestination_company_name()+"("+item.getDestination_net_point()+")");
        // Html.fromHtml colours only the number #FF5E5E; for example, a count of 12 shows the
        // label in the default colour followed by 12 in that red.
        viewHolder.setText(R.id.tv_order_num, Html.fromHtml("运单数： <font color=\"#FF5E5E\">"+ item.getWay_bill_number()+"</font>"));
        viewHolder.setText(R.id.tv_fees, Html.fromHtml("运输费： <font color=\"#FF5E5E\">￥"+ item.getFreight_fee()+"</font>"));


        // Handlers are replaced on each bind because rows are reused; each captures the final
        // item, so a tap reports the item the row shows now.
        viewHolder.getView(R.id.ll_order_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.clickItem(item);
            }
        });

        viewHolder.getView(R.id.tv_call_depart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickDepart(item);
            }
        });
        viewHolder.getView(R.id.tv_call_destination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickDestination(item);
            }
        });
    }

    /**
     * Callbacks for a tap on the row body and for the depart and destination call buttons; each
     * receives the bound item.
     */
    public interface OnBtnClickListener {

        void clickItem(TaskListItem item);

        void onClickDepart(TaskListItem item);
        void onClickDestination(TaskListItem item);
    }

}

/*
 * Binds each bid entry to a list row, showing a 1-based rank, the driver name on one line, the bid
 * price and the quote time. designView runs four steps for each row. Only the price step reads
 * shared state: the caller's own pre-order id, set through setMyPreOrderId. That id decides
 * whether a row's fee is shown as the real amount or through the display rule used for other bids.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.BiddenInfo;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;

/**
 * 货源详情—报价司机列表适配器
 */
public class BiddenDriversAdapter extends AbsListViewAdapter<BiddenInfo> {

    /**
     * Compared against each row's pre-order id. While it is null no row matches, because
     * String.equals(null) is false, so every price goes through the display rule.
     */
    private String myPreOrderId;

    public BiddenDriversAdapter(Context context, int id) {
        super(context, id);
    }


    /**
     * Does not refresh the list, so rows drawn earlier keep their old price text until they are
     * bound again.
     */
    public void setMyPreOrderId(String myPreOrderId) {
        this.myPreOrderId = myPreOrderId;
    }

    @Override
    public void designView(int position, View convertView, BiddenInfo data) {
        processSequenceColor(position, convertView);
        processDriverName(convertView, data);
        processBiddenPrice(convertView, data);
        processTime(convertView, data);
    }

    private void processDriverName(View convertView, BiddenInfo data) {
        TextView tvDriverName = findTextViewById(convertView, R.id.tv_driver_name);
        LayoutUtils.restrictOneLineText(tvDriverName, StringUtils.nullToEmpty(data.getDriverName()));
    }

    private void processSequenceColor(int position, View convertView) {
        TextView tvSequence = findTextViewById(convertView, R.id.tv_sequence);
        // Position is 0-based, so the first row shows "1".
        tvSequence.setText(String.valueOf(position + 1));
        // The first row's label is disabled and every other row's is enabled. Both branches are
        // needed because a recycled row view keeps whatever state its previous item left.
        if (position == 0) {
            tvSequence.setEnabled(false);
        } else {
            tvSequence.setEnabled(true);
        }
    }

    private void processBiddenPrice(View convertView, BiddenInfo data) {
        TextView tvBiddenPrice = findTextViewById(convertView, R.id.tv_bidden_price);
        // 我自己的报价显示实际金额，其他报价按报价显示规则处理
        String biddenPrice;
        if (data.getPreOrderId().equals(myPreOrderId)) {
            biddenPrice = FormatUtils.strToDoubleStr(data.getTransportFee());
        } else {
            biddenPrice = DisplayUtils.getBiddenPriceDisplay(data.getTransportFee());
        }
        String result = ResourceUtils.getString(R.string.search_goods_detail_bidden_driver_item_bidden_price);
        // The resource string is a format template whose placeholder receives the price chosen
        // above.
        result = String.format(result, biddenPrice);
        tvBiddenPrice.setText(result);
    }

    private void processTime(View convertView, BiddenInfo data) {
        TextView tvTime = findTextViewById(convertView, R.id.tv_time);

        String time = data.getQuotesTime();

        tvTime.setText(time);
    }
}

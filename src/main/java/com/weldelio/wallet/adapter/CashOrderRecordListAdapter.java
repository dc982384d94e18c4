/*
 * Fills one row of the withdrawal record list. It splits the creation time into date and time,
 * picks a bank icon from the bank code or from a code derived from the bank name, and shows the
 * cash amount with a leading minus. The numeric status is mapped to a status label. More records
 * are added in pages through appendData.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.CashOrderListItemInfo;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import java.util.List;

/**
 * 类描述：提现记录列表
 */
public class CashOrderRecordListAdapter extends AbsListViewAdapter<CashOrderListItemInfo> {


    public CashOrderRecordListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }
    /**
     * Appends a page of records after the current ones and redraws. Earlier records stay in place.
     */
    public void appendData(List<CashOrderListItemInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public void designView(int position, View convertView, CashOrderListItemInfo data) {
        String date = " ";
        String time = " ";
        // Expects "date time" separated by a space. "yyyy-MM-dd HH:mm" shows as "yyyy/MM/dd" and
        // "HH:mm". A value without a space makes createtime[1] throw.
        if(!CheckUtils.isEmpty(data.getCreatetime())) {
            String[] createtime = data.getCreatetime().split(" ");
            date = createtime[0].replace("-", "/");
            time = createtime[1];
        }
        setTextViewText(convertView,ResourceUtils.getIdByName(mContext,"id","tv_record_date"),date);
        setTextViewText(convertView,ResourceUtils.getIdByName(mContext,"id","tv_record_time"),time);
        ImageView iv_bankimg=(ImageView)findImageViewById(convertView,ResourceUtils.getIdByName(mContext,"id","iv_record_bankimg"));
        String bankname=data.getBankname();
        String vBankCode;
        if (!CheckUtils.isEmpty(data.getBankcode())) {
            vBankCode = data.getBankcode();
        }else{
            vBankCode = CheckUtils.getBankAbbreviation(bankname);
        }
        // Without a code from the record or from the name, the generic no-card icon is used.
        if(!Utils.isEmpty(vBankCode)) {
            iv_bankimg.setImageResource( ResourceUtils.getIdByName(mContext, "drawable", "bankicon_"+vBankCode.toLowerCase()));
        } else {
            iv_bankimg.setImageResource( ResourceUtils.getIdByName(mContext, "drawable", "wallet_no_bankcard"));
        }
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_record_BankCardName"), bankname);
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "item_record_title"), "提现");
        TextView tvAmount=findTextViewById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "item_record_money"));
        // Withdrawals always leave the wallet, so the amount is shown with "-" whatever the
        // status.
        String mount= CheckUtils.addComma(CheckUtils.FormatNumber(data.getCashamount()));
        tvAmount.setText("-"+mount);

        TextView tvStatus=findTextViewById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "item_record_state"));
        String status=data.getStatus();
        // Statuses "1" to "4" each map to a label. Any other status leaves the label as it was,
        // and a null status throws.
        if(status.equals("1")){
            tvStatus.setText("未汇款");

        }else if(status.equals("2")){
            tvStatus.setText("已汇款");

        }else if(status.equals("3")){
            tvStatus.setText("已到账");

        }else if(status.equals("4")){
            tvStatus.setText("已退款");

        }
    }


}

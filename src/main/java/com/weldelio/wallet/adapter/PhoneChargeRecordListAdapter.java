/*
 * Binds one phone top-up record per row. It splits the creation timestamp into date and time,
 * finds the phone number's operator to pick a label and icon, shows the paid amount with a minus
 * sign, and maps the record's type and status codes to a title and a status text. The operator
 * comes from CheckUtils first. Only when that returns empty does it come from the shared
 * GetMobileAttributionUtil, whose callback writes into the belong field that later lookups read.
 * Row taps pass the bound item to the OnPhonePayClickListener given at construction.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.PhoneChargeListItemInfo;
import com.weldelio.wallet.ui.widget.GetMobileAttributionUtil;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.List;

public class PhoneChargeRecordListAdapter extends AbsListViewAdapter<PhoneChargeListItemInfo> {
    private OnPhonePayClickListener mListener;
    /**
     * A single attribution helper serves every row, and each lookup cancels the previous request
     * before it starts a new one.
     */
    private GetMobileAttributionUtil mAttributionUtil = new GetMobileAttributionUtil(mContext);
    /**
     * Last operator reported by the attribution callback, shared by all rows; it starts as a
     * single space so the contains checks in designView get a non-null string before any callback
     * has run.
     */
    private String belong=" ";
    public PhoneChargeRecordListAdapter(Context context, int resId_item_layout, OnPhonePayClickListener onPhonePayClickListener) {
        super(context, resId_item_layout);
        mListener = onPhonePayClickListener;
    }

    /**
     * Appends to the existing records rather than replacing them, then redraws.
     */
    public void appendData(List<PhoneChargeListItemInfo> chargeItemInfos) {
        mDataList.addAll(chargeItemInfos);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final PhoneChargeListItemInfo data) {
        String date = " ";
        String time = " ";
        // A non-empty timestamp must contain a space: a value shaped like yyyy-MM-dd HH:mm:ss
        // becomes date yyyy/MM/dd and time HH:mm:ss. An empty value leaves both as a single space.
        if (!CheckUtils.isEmpty(data.getCreatetime())) {
            String[] createtime = data.getCreatetime().split(" ");
            date = createtime[0].replace("-", "/");
            time = createtime[1];
        }

        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_record_date"), date);
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_record_time"), time);

        TextView tv_BankCardName = (TextView) findTextViewById(convertView,ResourceUtils.getIdByName(mContext, "id", "tv_record_BankCardName"));
        ImageView iv_bankimg = (ImageView) findImageViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "iv_record_bankimg"));
        TextView tv_RecordTitle = (TextView) findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_record_title"));
        String attribution=" ";//记录归属地
        // An empty phone keeps attribution as a single space, which matches no operator keyword
        // and so gets the blank label and the no-card icon.
        if(!CheckUtils.isEmpty(data.getChargephone())) {
            String bution = CheckUtils.getMobileAttribution(data.getChargephone());
            if(CheckUtils.isEmpty(bution))
            {
                // Reached only when CheckUtils finds nothing; the result is whatever belong holds
                // when the helper call returns.
                attribution = getMobileAttributionAndDisplay(data.getChargephone());
            }
            else
            {
                attribution=bution;
            }
        }
        // The three operator keywords are tested in this order and the first match sets both label
        // and icon; the final else clears the label, so a reused row view does not keep an earlier
        // operator.
        if(attribution.contains("联通"))
        {
            tv_BankCardName.setText("中国联通");
            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_cucc"));
        }
        else
        {
          if(attribution.contains("电信"))
            {
                tv_BankCardName.setText("中国电信");
                iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_ctcc"));
            }
            else
          {
              if(attribution.contains("移动"))
              {
                  tv_BankCardName.setText("中国移动");
                  iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_cmcc"));
              }
              else
              {
                  tv_BankCardName.setText("");
                  iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_no_bankcard"));
              }
          }
        }
        Logger.i("MyLog","归属地："+attribution+"-手机号："+ data.getChargephone()+"-"+position);
        TextView tvAmount = (TextView) findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_record_money"));
        // The amount is formatted by CheckUtils.FormatNumber and then prefixed with a minus sign.
        tvAmount.setText("-" + CheckUtils.FormatNumber(data.getPayamount()));
        TextView tvStatus = (TextView) findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_record_state"));
        String pstatus = data.getPstatus();
        String fstatus = data.getFstatus();
        // Type 0 reads only pstatus and type 1 reads only fstatus. For any other type this method
        // sets neither the title nor the status text.
        if (data.getType().equals("0")) {// 话费充值
            tv_RecordTitle.setText("话费充值");
            // Bill codes: 0 unpaid, 1 or 2 in progress, 3 success, 4 refunded, 99 closed, anything
            // else failed; pstatus must be non-null on this branch.
            if (pstatus.equals("0")) {
                tvStatus.setText("未付款");
            } else if (pstatus.equals("1") || pstatus.equals("2")) {
                tvStatus.setText("交易中");
            } else if (pstatus.equals("3")) {
                tvStatus.setText("交易成功");
            } else if (pstatus.equals("4")) {
                tvStatus.setText("已退款");
            } else if (pstatus.equals("99")) {
                tvStatus.setText("交易关闭");
            } else {
                tvStatus.setText("交易失败");
            }
        } else if (data.getType().equals("1")) {// 流量充值
            tv_RecordTitle.setText("流量充值");
            // Data-plan codes differ from bill codes: 4 means the top-up failed and 5 means
            // refunded; 0 to 3 and 99 match the bill branch and anything else is failed. fstatus
            // must be non-null here.
            if (fstatus.equals("0")) {
                tvStatus.setText("未付款");
            } else if (fstatus.equals("1") || fstatus.equals("2")) {
                tvStatus.setText("交易中");
            } else if (fstatus.equals("3")) {
                tvStatus.setText("交易成功");
            } else if (fstatus.equals("4")) {
                tvStatus.setText("充值失败");
            } else if (fstatus.equals("5")) {
                tvStatus.setText("已退款");
            } else if (fstatus.equals("99")) {
                tvStatus.setText("交易关闭");
            } else {
                tvStatus.setText("交易失败");
            }
        }

        // 点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured as final at bind time, so the listener receives the record this
                // row was last bound to.
                mListener.onChargeListItemClick(data);
            }
        });
    }

    /**
     * Cancels any pending lookup, starts one for this number and returns belong as it stands at
     * that moment: the operator from whichever callback last ran, or a single space if none has.
     */
    private String getMobileAttributionAndDisplay(String mobile) {
        mAttributionUtil.cancelRequest();
        mAttributionUtil.getAttribute(mobile,new GetMobileAttributionUtil.GetMobileAttributionListener() {
            @Override
            public void onReturnInfo(String number, String operator) {
                belong=operator;
            }
        });
        return belong;
    }

    /**
     * Receives the record behind a tapped row.
     */
    public interface OnPhonePayClickListener {
        void onChargeListItemClick(PhoneChargeListItemInfo itemInfo);
    }
}

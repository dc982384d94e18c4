/*
 * Binds one wallet top-up record to a list row, filling in the creation date and time, the stored
 * user's real name, a purse icon, a channel label, the signed amount and a status text. View IDs
 * and the drawable are looked up by name through ResourceUtils on every bind. The channel id
 * chooses both the label and which fields decide the status. More records are added with
 * appendData.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletChargeListItemInfo;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.List;

public class WalletChargeRecordListAdapter extends AbsListViewAdapter<WalletChargeListItemInfo> {

    private OnWalletPayClickListener mListener;

    public WalletChargeRecordListAdapter(Context context, int layoutId,
                                         OnWalletPayClickListener listener) {
        super(context, layoutId);
        mListener = listener;
    }

    /**
     * Adds the items after the existing ones instead of replacing them, then refreshes the list;
     * passing a null list makes addAll throw.
     */
    public void appendData(List<WalletChargeListItemInfo> listItemInfos) {
        mDataList.addAll(listItemInfos);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final WalletChargeListItemInfo data) {

        // User info comes from the process-wide WalletCMemoryData; when none is stored, for
        // example after clear(), the name view shows an empty string.
        UserInfo userInfo = WalletCMemoryData.getUserInfo();
        String RealName = "";
        if (userInfo != null) {
            RealName = userInfo.getRealName();
        }

        String date = " ";
        String time = " ";

        if (!CheckUtils.isEmpty(data.getCreatetime())) {
            // Expects a date and a time separated by a space, so 'Y-M-D hh:mm' becomes 'Y/M/D' and
            // 'hh:mm'. A value with no space gives a one-element array, and reading index 1 then
            // throws.
            String[] createtime = data.getCreatetime().split(" ");
            date = createtime[0].replace("-", "/");
            time = createtime[1];
        }

        setTextViewText(convertView, ResourceUtils
                .getIdByName(mContext, "id", "tv_record_date"), date);
        setTextViewText(convertView, ResourceUtils
                .getIdByName(mContext, "id", "tv_record_time"), time);

        // 充值金额图标
        ImageView iv_bankimg = findImageViewById(convertView, ResourceUtils
                .getIdByName(mContext, "id", "iv_record_bankimg"));
        iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));

        setTextViewText(convertView, ResourceUtils
                .getIdByName(mContext, "id", "tv_record_BankCardName"), RealName);

        // 充值方式
        TextView tv_content = findTextViewById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "item_record_title"));
        // 0 is the fallback passed to strToInt. Ids 0 to 2 share the plain top-up label, 3 and 4
        // add suffixes for app and QR-code payment, 5 adds another QR-code suffix, and any other
        // id leaves the label empty.
        int ChannelId = FormatUtils.strToInt(data.getChannelid(), 0);
        String content = "";
        switch (ChannelId) {
            case 0:
            case 1:
            case 2:
                content = "钱包充值";
                break;
            case 3:
                content = "钱包充值 - 微信支付";
                break;
            case 4:
                content = "钱包充值 - 微信扫码支付";
                break;
            case 5:
                content = "钱包充值 - 支付宝扫码支付";
                break;
            default:
                break;
        }
        tv_content.setText(content);

        // 充值金额
        TextView tvAmount = findTextViewById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "item_record_money"));
        String mount = CheckUtils.addComma(CheckUtils.FormatNumber(data
                .getAmount()));

        tvAmount.setText("+" + mount);

        // 交易状态

        TextView tvStatus = findTextViewById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "item_record_state"));

        String success = data.getSuccess(); // 充值时：0-失败；充值时1-成功
        String orderstatus = data.getOrderstatus(); // 充值时的订单状态

        // 渠道id : （3=微信App支付；4=微信扫码支付；5=支付宝扫码支付）
        String status = data.getStatus();

        // Compares the raw id strings, so only exactly "3", "4" or "5" use status: 0 or 1 means
        // pending payment, 2 or 4 success, 99 closed, and anything else failed.
        if ((data.getChannelid().equals("3"))
                || (data.getChannelid().equals("4"))
                || (data.getChannelid().equals("5"))) {

            if (status.equals("0") || status.equals("1")) {
                tvStatus.setText("待支付");
            } else if (status.equals("2") || status.equals("4")) {
                tvStatus.setText("交易成功");
            } else if (status.equals("99")) {
                tvStatus.setText("交易关闭");
            } else {
                tvStatus.setText("交易失败");
            }

        } else {

            // Success 0 with orderstatus 0 or 1 means pending, with 6 closed, and with anything
            // else failed. Success 1 means success whatever the orderstatus, and any other success
            // value sets no text.
            if (success.equals("0")) {
                if (orderstatus.equals("0") || orderstatus.equals("1")) {
                    tvStatus.setText("待支付");
                } else {
                    if (orderstatus.equals("6")) {
                        tvStatus.setText("交易关闭");
                    } else {
                        tvStatus.setText("交易失败");
                    }

                }
            } else if (success.equals("1")) {
                tvStatus.setText("交易成功");
            }
        }
    }

    public interface OnWalletPayClickListener {

        public void onChargeListItemClick(WalletChargeListItemInfo walletChargeListItemInfo);

    }
}

/*
 * Fills one row of the full bill list from an AllBillInfo record. The order type picks the icon,
 * the counterparty name and the status text. The sign and formatting of the amount come from the
 * amount text and the status. Phone top-up rows need the carrier of the charged number. That comes
 * from CheckUtils first, then from a GetMobileAttributionUtil lookup whose answer is kept in the
 * shared field belong. Rows are appended in pages through appendDate, and any exception while
 * filling a row is logged and swallowed.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.model.AllBillInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.ui.widget.GetMobileAttributionUtil;
import com.weldelio.wallet.ui.widget.RoundImageView;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import java.util.List;

/**
 * 类描述：全部账单
 */
public class AllBillListAdapter extends AbsListViewAdapter<AllBillInfo> {
    /**
     * Shared by all rows. Each new lookup cancels the request still open from the previous one, so
     * only the latest phone number is being resolved at any time.
     */
    private GetMobileAttributionUtil mAttributionUtil = new GetMobileAttributionUtil(mContext);
    /**
     * Last carrier text reported by the lookup listener. It starts as a single space, which
     * matches none of the carrier keywords, so a row with no result falls through to the
     * no-carrier branch.
     */
    private String belong = " ";
    private BaseActivity mActivity ;

    public AllBillListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        mActivity = (BaseActivity) mContext;
    }

    /**
     * Adds a page of records after the ones already shown and redraws. Existing rows are never
     * replaced, so a refresh has to clear mDataList first.
     */
    public void appendDate(List<AllBillInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final AllBillInfo data) {
        if(data!=null) {
            try {
                String date = " ";
                String time = " ";
                // Expects "date time" with a single space between them. A value like "yyyy-MM-dd
                // HH:mm" shows as "yyyy/MM/dd" and "HH:mm". A non-empty value with no space makes
                // createtime[1] throw, and the catch below leaves the row partly filled.
                if (!CheckUtils.isEmpty(data.getTime())) {
                    String[] createtime = data.getTime().split(" ");
                    date = createtime[0].replace("-", "/");
                    time = createtime[1];
                }
                // The user's real name is read from in-memory data and stays empty when no user is
                // loaded. Only order type 1 shows it.
                UserInfo userInfo = WalletCMemoryData.getUserInfo();
                String RealName="";
                if (userInfo != null) {
                    RealName = userInfo.getRealName();
                }
                setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_allbill_date"), date);
                setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_allbill_time"), time);
                RoundImageView iv_bankimg = (RoundImageView) findImageViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "iv_allbill_bankimg"));
                TextView tv_BankCardName = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_allbill_BankCardName"));
                TextView item_title = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_allbill_title"));
                TextView item_money = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_allbill_money"));
                TextView item_state = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_allbill_state"));

                String ordertype = data.getOrdertype();
                String vBankCode;
                // When the record has no bank code, one is derived from the bank name. Type 3 uses
                // it to build the "bankicon_" drawable name.
                if (!CheckUtils.isEmpty(data.getBankcode())) {
                    vBankCode = data.getBankcode();
                } else {
                    vBankCode = CheckUtils.getBankAbbreviation(data.getBankname());
                }
                String status = data.getStatus();

                String attribution = " ";
                // The carrier is resolved only for records with a charge mobile. A local lookup is
                // tried first, and the asynchronous util is the fallback.
                if (!CheckUtils.isEmpty(data.getChargemobile())) {
                    String bution = CheckUtils.getMobileAttribution(data.getChargemobile());
                    if (CheckUtils.isEmpty(bution)) {
                        attribution = getMobileAttributionAndDisplay(data.getChargemobile());
                    } else {
                        attribution = bution;
                    }
                }

                String billmsg = data.getBillmsg();
                item_title.setText(billmsg);
                // An ordertype that is missing or not numeric becomes -999. That value, like any
                // type not listed below, matches no case, so icon, name and state are not set by
                // this method for that row.
                int type = FormatUtils.strToInt(ordertype, -999);
                switch (type) {
                    case 1:
                        iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));
                        tv_BankCardName.setText(RealName);
                        item_state.setText("交易成功");
                        break;
                    case 2:
                        // Merchant id "10004" gets a fixed funds icon. Every other merchant shows
                        // the payer's picture loaded through UILController with the avatar
                        // options. A null merchant id throws here.
                        if (data.getMerchantid().equals("10004")) {
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_funds"));
                        } else {
                            //显示用户图片
                            UILController.displayImage(data.getPicurl(), iv_bankimg, data.getUserpic(), UILController.getAvatarUILOptions());
                        }
                        tv_BankCardName.setText(data.getRealname());
                        // Status "0" always means unpaid. Otherwise, a bill message containing the
                        // refund keyword marks it refunded, and anything else counts as a
                        // successful trade.
                        if (status.equals("0")) {
                            item_state.setText("未付款");
                        } else {
                            if (billmsg.contains("退款")) {
                                item_state.setText("已退款");
                            } else {
                                item_state.setText("交易成功");
                            }

                        }
                        break;
                    case 3://申请提现
                        // Withdrawal rows with a bank code show the bank icon and name, unless the
                        // message contains the refund keyword. In that case the wallet icon and a
                        // refunded state are shown instead. Without a code, a generic no-card icon
                        // is used.
                        if (!Utils.isEmpty(vBankCode)) {
                            if (billmsg.contains("退款")) {
                                iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));
                                tv_BankCardName.setText("560钱包");
                                item_state.setText("已退款");
                            } else {//银行卡
                                Resources res = mContext.getResources();
                                // The drawable is looked up by name at runtime, for example code
                                // "ABC" becomes "bankicon_abc". Resources.getIdentifier returns 0
                                // when no such drawable exists.
                                int resId = res.getIdentifier("bankicon_" + vBankCode.toLowerCase(), "drawable", mContext.getPackageName());
                                iv_bankimg.setImageResource(resId);
                                tv_BankCardName.setText(data.getBankname());
                                item_state.setText("申请成功");
                            }
                        } else {
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_no_bankcard"));
                            tv_BankCardName.setText(data.getBankname());
                            item_state.setText("申请成功");
                        }
                        break;
                    case 4:
                    case 5:
                    case 8:
                        iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));
                        tv_BankCardName.setText("560钱包");
                        item_state.setText("交易成功");
                        break;
                    case 6://话费充值
                    case 10:
                        // Carrier keywords are tested in a fixed order against the attribution
                        // text, and the first match sets the name and icon. After that, an unpaid
                        // status keeps it, while a refund message overrides it with the wallet
                        // icon.
                        if (attribution.contains("联通")) {
                            tv_BankCardName.setText("中国联通");
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_cucc"));
                        } else if (attribution.contains("电信")) {
                            tv_BankCardName.setText("中国电信");
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_ctcc"));
                        } else if (attribution.contains("移动")) {
                            tv_BankCardName.setText("中国移动");
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "bankicon_cmcc"));
                        } else {
                            tv_BankCardName.setText("");
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_no_bankcard"));
                        }
                        if (status.equals("0")) {
                            item_state.setText("未付款");
                        } else {
                            if (billmsg.contains("退款")) {
                                tv_BankCardName.setText("560钱包");
                                iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));
                                item_state.setText("已退款");
                            } else {
                                item_state.setText("交易成功");
                            }
                        }
                        break;
                    case 7:
                        UILController.displayImage(data.getPicurl(), iv_bankimg, data.getUserpic(), UILController.getAvatarUILOptions());
                        tv_BankCardName.setText(data.getRealname());
                        item_state.setText("交易成功");
                        break;
                    case 9://第三方充值
                    case 11:
                        // Third-party id "1" or "2" selects a fixed icon and display name, and any
                        // other id falls back to the wallet. A null id throws here.
                        if (data.getThirdcoinsellid().equals("1")) {//趣赢
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_quying"));
                            tv_BankCardName.setText("趣赢棋牌");
                        } else if (data.getThirdcoinsellid().equals("2")) {//好运购
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_haoyungou"));
                            tv_BankCardName.setText("好运购");
                        } else {
                            iv_bankimg.setImageResource(ResourceUtils.getIdByName(mContext, "drawable", "wallet_purse"));
                            tv_BankCardName.setText("560钱包");
                        }
                        item_state.setText("交易成功");
                        break;
                }
                // A minus sign in the amount text wins. The part after the first "-" is formatted
                // and shown with a leading "-". Unpaid status "0" also shows "-", and everything
                // else shows "+". The chosen sign is written back into the record through
                // setPlusAndreduce.
                String amt = CheckUtils.holdTwoDecimal(data.getAmt());
                if (data.getAmt().contains("-")) {
                    String money =data.getAmt().split("-")[1];
                    item_money.setText("-" +CheckUtils.addComma(CheckUtils.holdTwoDecimal(money)));
                    data.setPlusAndreduce("-");
                } else if (status.equals("0")) {
                    item_money.setText("-" +  CheckUtils.addComma(amt));
                    data.setPlusAndreduce("-");
                } else {
                    item_money.setText("+" + CheckUtils.addComma(amt));
                    data.setPlusAndreduce("+");
                }

            } catch (Exception e) {
                Logger.i("MyBillListAdapter.designView发生异常", "发生异常了！");
            }
        }
    }


    /**
     * Starts an asynchronous carrier lookup and returns the current value of belong. The listener
     * overwrites belong when it reports, so a result appears here only if the listener ran before
     * the return. Otherwise the value from an earlier lookup, or the initial space, comes back.
     */
    private String getMobileAttributionAndDisplay(String mobile) {
        mAttributionUtil.cancelRequest();
        mAttributionUtil.getAttribute(mobile, new GetMobileAttributionUtil.GetMobileAttributionListener() {
            @Override
            public void onReturnInfo(String mobile, String attribution) {
                belong = attribution;
            }
        });
        return belong;
    }

}

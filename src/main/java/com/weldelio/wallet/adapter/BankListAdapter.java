/*
 * Lists payment choices (balance, WeChat Pay or bank cards) and marks exactly one as chosen. A
 * click, or a first draw of the card passed as cardinfo, goes through chanageItem. chanageItem
 * updates the per-position flags, keeps the chosen CardInfo in beSelectedData, and posts that
 * CardInfo on the default EventBus. The isDefult flag makes the preset choice apply only until the
 * first chanageItem call.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：银行卡列表（综合列表）
 */
public class BankListAdapter extends AbsListViewAdapter<CardInfo> {

    /**
     * Selected flag per row position, rebuilt by initList with one false entry per element of cs.
     */
    private Map<Integer,Boolean> isSelected;
    private List<CardInfo> beSelectedData = new ArrayList<CardInfo>();
    /**
     * Holds the list passed to the constructor, and chanageItem reads the posted card from it by
     * position.
     */
    private List<CardInfo> cs = null;
    /**
     * While true, drawing the row whose card number matches cardinfo selects it. chanageItem sets
     * it to false, so the preset applies once and later clicks are not overridden.
     */
    private boolean isDefult = true;
    private BaseActivity mActivity;
    private CardInfo cardinfo;

    /**
     * Every row click is turned into a selection through chanageItem, using the adapter position
     * as given.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            int position1 = position;
            chanageItem(position1);
        }
    };

    public BankListAdapter(Context context, int itemLayoutId,
                           List<CardInfo> dataList, AbsListView absListView) {
        super(context, itemLayoutId, dataList, absListView);
        mActivity = (BaseActivity) mContext;
        cs = dataList;
        initList();
        // The listener is attached only after initList has filled isSelected, because a click
        // reads and writes those flags.
        mAbsListView.setOnItemClickListener(mOnItemClickListener);
    }
    public BankListAdapter(Context context, int itemLayoutId,
                           List<CardInfo> dataList, AbsListView absListView,CardInfo cardinfo) {
        super(context, itemLayoutId, dataList, absListView);
        mActivity = (BaseActivity) mContext;
        this.cardinfo=cardinfo;
        cs = dataList;
        initList();
        mAbsListView.setOnItemClickListener(mOnItemClickListener);
    }
    public boolean isDefult() {
        return isDefult;
    }

    public void setDefult(boolean isDefult) {
        this.isDefult = isDefult;
    }

    public void initList() {
        if(cs!=null&&cs.size()!=0) {
            if (isSelected != null) {
                isSelected = null;
            }
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < cs.size(); i++) {
                isSelected.put(i, false);
            }
            if(beSelectedData.size()>0){
                beSelectedData.clear();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void designView(int position, View convertView,
                           final CardInfo data) {
        try {
            int position1 = position;
            TextView tv_title = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_title"));
            TextView tv_content = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_text"));
            String CardNo = data.getCardNo();

            // The balance row stores the available amount in the card number field, so it is shown
            // as a yuan amount rather than a card tail.
            if(data.getBankName().equals("余额支付")){
                tv_title.setText("可用金额");
                tv_content.setText("(￥"+CardNo+"元)");
            }else if(data.getBankName().equals("微信支付")){
                tv_title.setText("微信支付");
                tv_content.setText("");
            }else{
                tv_title.setText(data.getBankName());
                if(!Utils.isEmpty(CardNo)) {
                    // A number ending in "5678" shows "(尾号5678)". A non-empty number shorter than
                    // four characters throws here. The catch logs it and resets the selection
                    // mark, but the row text stays partly filled.
                    CardNo = CardNo.substring(CardNo.length() - 4, CardNo.length());
                }
                tv_content.setText("(尾号"+CardNo+")");
            }
            // The icon name is built from the lowercased bank code, so every entry, balance and
            // WeChat included, needs a non-null bank code that has a matching "bankicon_"
            // drawable.
            setImageViewResource(convertView, ResourceUtils.getIdByName(mContext, "id", "item_image"), ResourceUtils.getIdByName(mContext, "drawable", "bankicon_" + data.getBankCode().toLowerCase()));
            ImageView cb = (ImageView) findViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "selected"));

            // Card numbers are compared with TextUtils.equals, so two null numbers also count as a
            // match.
            if(cardinfo!=null){
                if(TextUtils.equals(cardinfo.getCardNo(), data.getCardNo())){
                    if(isDefult){
                        chanageItem(position1);
                    }
                }
            }
            if (isSelected.get(position1)) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e("BankListAdapter", "designView failed at position " + position + ": " + e);
            // The fallback looks the selected mark up again and treats a missing flag as
            // unselected. This keeps the mark consistent even when the failure happened before it
            // was set.
            View cb = convertView.findViewById(ResourceUtils.getIdByName(mContext, "id", "selected"));
            if (cb != null && isSelected != null) {
                cb.setVisibility(Boolean.TRUE.equals(isSelected.get(position)) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Clearing isDefult first stops the preset card from being chosen again during the redraw that
     * notifyDataSetChanged triggers. Subscribers receive the chosen CardInfo itself through the
     * default EventBus.
     */
    public void chanageItem(int position) {
        isDefult=false;
        boolean cu = true;
        for (Integer p : isSelected.keySet()) {
            isSelected.put(p, false);
        }
        isSelected.put(position, cu);
        notifyDataSetChanged();
        beSelectedData.clear();
        if(cu){
            beSelectedData.add(cs.get(position));
        }
        EventBus.getDefault().post(cs.get(position));


    }

}

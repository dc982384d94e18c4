/*
 * Shows the user's bound bank cards with a masked card number and a delete button. The delete
 * button reports the row's card to the onBtnClickListener passed to the constructor, and it is
 * hidden when only one card is bound. More cards are added through appendData.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：已绑定銀行卡列表
 */
public class MyBankListAdapter extends AbsListViewAdapter<CardInfo> {
    private BaseActivity mActivity;
    /**
     * Holds the list given to the constructor. The delete button's visibility is decided by its
     * size, not by mDataList.
     */
    private List<CardInfo> dataList =new ArrayList<CardInfo>();
    private onBtnClickListener mListener;
    public MyBankListAdapter(Context context, int itemLayoutId, List<CardInfo> dataList, AbsListView absListView, onBtnClickListener mListener) {
        super(context, itemLayoutId, dataList, absListView);
        mActivity = (BaseActivity) mContext;
        this.mListener=mListener;
        this.dataList=dataList;
    }

    public void appendData(List<CardInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final CardInfo data) {
        // Keeps the first four and last three characters and puts one "*" for each character
        // between them. For example, "1234567890123456" becomes "1234 ********* 456". A non-empty
        // number shorter than seven characters makes substring throw.
        String CardNo = data.getCardNo();
        if (!Utils.isEmpty(CardNo)) {
            String strStart = CardNo.substring(0, 4);
            String StrEnd = CardNo.substring(CardNo.length() - 3, CardNo.length());
            String StrXing = "";
            int leng = CardNo.substring(4, CardNo.length() - 3).length();
            for (int i = 1; i <= leng; i++) {
                StrXing = StrXing + "*";
            }
            CardNo = strStart + " " + StrXing + " " + StrEnd;
        }
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "item_title"), data.getBankName());
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "item_text"), CardNo);
        // The bank code is lowercased into a "bankicon_" drawable name, so a null code throws
        // here.
        setImageViewResource(convertView, ResourceUtils.getIdByName(mContext, "id", "item_image"), ResourceUtils.getIdByName(mContext, "drawable", "bankicon_" + data.getBankCode().toLowerCase()));
        final TextView tv_delete = findTextViewById(convertView,ResourceUtils.getIdByName(mContext, "id", "tv_delete"));
        // With exactly one bound card the delete button is hidden, so the last card cannot be
        // removed from this list.
        if(dataList!=null&&dataList.size()==1){
            tv_delete.setVisibility(View.GONE);
        }else{
            tv_delete.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every draw, so the callback always receives the card currently
        // shown in that row.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDeleteInfoClick(data);
            }
        });
    }


    /**
     * Implemented by the screen that owns the list. It receives the card whose delete button was
     * tapped.
     */
    public interface onBtnClickListener {
        void onDeleteInfoClick(CardInfo data);
    }

}

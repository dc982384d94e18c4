/*
 * Binds wallet menu entries, each an image and a name, to list rows and reports a tapped row by
 * the entry's type code through OnWalletClickListener. appendDate adds entries after the existing
 * ones and refreshes the list.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.WalletMainInfo;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.List;

public class WalletMainAdpater extends AbsListViewAdapter<WalletMainInfo> {

    private OnWalletClickListener onClick ;

    public WalletMainAdpater(Context context, int layoutId, OnWalletClickListener onClick) {
        super(context, layoutId);
        this.onClick = onClick;
    }

    public void appendDate(List<WalletMainInfo> walletMainInfos) {
        mDataList.addAll(walletMainInfos);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final WalletMainInfo data) {

        findLinearLayoutById(convertView,
                ResourceUtils.getIdByName(mContext, "id", "ll_userbill"));

        // 图片
        setImageViewResource(convertView, ResourceUtils.getIdByName(mContext,
                "id", "iv_user"), data.getImge());

        // 名称
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id",
                "tv_user"), data.getName());

        // The listener is set again on every bind, so a recycled row always reports the type of
        // the item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onItemTypeClick(data.getType());
            }
        });
    }

    public interface OnWalletClickListener {
        public void onItemTypeClick(int type);
    }
}

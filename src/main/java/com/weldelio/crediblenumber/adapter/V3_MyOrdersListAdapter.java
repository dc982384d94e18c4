/*
 * Adapter for CommentListItemData rows: appendData adds items after existing ones and refreshes
 * the list, while designView leaves every row view unchanged.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.CommentListItemData;

import java.util.List;

public class V3_MyOrdersListAdapter extends AbsListViewAdapter<CommentListItemData>{
    
    public V3_MyOrdersListAdapter(Context context, int layout) {
        super(context, layout);
    }
    
    /**
	 * 追加数据并刷新列表
	 * @param data
	 */
    public void appendData(List<CommentListItemData> data){
    	mDataList.addAll(data);
    	notifyDataSetChanged();
    }
    
	/**
	 * Empty body: rows show whatever the layout holds.
	 */
	@Override
	public void designView(int position, View convertView,
			CommentListItemData data) {
	}

}

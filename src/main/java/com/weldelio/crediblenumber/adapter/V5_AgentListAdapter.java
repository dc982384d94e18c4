/*
 * Binds agent list rows: each item's avatar, name and up to three routes fill a recycled row view,
 * and the row's call icon reports its item to the listener given at construction. The item is
 * stored as the icon's tag, so one shared click listener serves every row and recovers the right
 * item when tapped. appendData adds a page of items to the backing list and refreshes the list.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.net.response.V5_AgentListResponse;

import java.util.List;

public class V5_AgentListAdapter extends AbsListViewAdapter<V5_AgentListResponse.EconomicList> {

    /**
     * Receives call clicks. It may be null, in which case clicks do nothing, because it is checked
     * at each click rather than at construction.
     */
    private onItemBtnClickListener mListener;

    public interface onItemBtnClickListener{

        void onCallClick(V5_AgentListResponse.EconomicList data);

    }

    public V5_AgentListAdapter(Context mContext, int resId, onItemBtnClickListener listener) {
        super(mContext, resId);
        this.mListener = listener;
    }


    /**
     * Adds to the end without clearing, so successive pages accumulate, then refreshes so the new
     * rows appear.
     */
    public void appendData(List<V5_AgentListResponse.EconomicList> data){
        mDataList.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * One instance is shared by all rows, so the clicked view's tag, set in designView, is what
     * tells which item was tapped. Only the call icon's id is handled; other ids fall through.
     */
    public DebounceClickListener listener=new DebounceClickListener() {
        @Override
        public void performClick(View view) {

            if (mListener != null) {

                switch (view.getId()) {
                    case R.id.iv_call_phone:
                        V5_AgentListResponse.EconomicList data2 = (V5_AgentListResponse.EconomicList) view.getTag();
                        mListener.onCallClick(data2);
                        break;
                }

            }
        }
    };
    /**
     * Fills convertView from data; a null item leaves the recycled view as it was. Each text is
     * set on both branches so a reused view shows nothing left over from the item it held before.
     */
    @Override
    public void designView(int positon, View convertView, V5_AgentListResponse.EconomicList data) {

        if (data != null) {
            //头像
            ImageView icon = findImageViewById(convertView, R.id.iv_avatar);
            // The image is loaded only when both the URL and the key are present; either one empty
            // gives the default avatar.
            if (StringUtils.isEmpty(data.getIconUrl()) || StringUtils.isEmpty(data.getIconKey())) {

                icon.setImageResource(R.drawable.avatar_default);
            } else {

                UILController.displayImage(data.getIconUrl(), icon,
                        data.getIconKey(), UILController.getAvatarUILOptions3());
            }




            TextView tvUserName = findTextViewById(convertView, R.id.tv_name);
            if (StringUtils.isEmpty(data.getName())) {
                tvUserName.setText("");
            } else {
                tvUserName.setText(data.getName());
            }

            findTextViewById(convertView, R.id.tv_status);
            findImageViewById(convertView, R.id.iv_status);

            TextView tv_1 = findTextViewById(convertView, R.id.tv_1);

            TextView tv_2 = findTextViewById(convertView, R.id.tv_2);
            TextView tv_3 = findTextViewById(convertView, R.id.tv_3);

            // The text is cleared only when both ends are blank; otherwise begin and end are
            // joined by a hyphen, e.g. begin "X" and end "Y" give "X-Y". Routes 2 and 3 follow the
            // same rule.
            if (StringUtils.isBlank(data.getBrokerRouteBeginCity1()) && StringUtils.isBlank(data.getBrokerRouteEndCity1())) {
                tv_1.setText("");
            } else {
                tv_1.setText(data.getBrokerRouteBeginCity1() + "-"+data.getBrokerRouteEndCity1());
            }

            if (StringUtils.isBlank(data.getBrokerRouteBeginCity2()) && StringUtils.isBlank(data.getBrokerRouteEndCity2())) {
                tv_2.setText("");
            } else {
                tv_2.setText(data.getBrokerRouteBeginCity2() + "-" + data.getBrokerRouteEndCity2());
            }


            if (StringUtils.isBlank(data.getBrokerRouteBeginCity3()) && StringUtils.isBlank(data.getBrokerRouteEndCity3())) {
                tv_3.setText("");
            } else {
                tv_3.setText(data.getBrokerRouteBeginCity3() + "-" + data.getBrokerRouteEndCity3());
            }


            ImageView iv_call_phone = findImageViewById(convertView, R.id.iv_call_phone);
            // The tag is reset on every bind so a recycled icon reports its current item, not the
            // one it showed before.
            iv_call_phone.setTag(data);
            iv_call_phone.setOnClickListener(listener);


        }
    }
}

/*
 * Binds each truck row in the empty-for-goods list: photo, plate text and plate colour, type and
 * length, a note line, and a two-way toggle between looking for goods and resting. Tapping either
 * half of the toggle restyles the row at once. It also posts a V3_TruckSetStatusSingleEvent on the
 * default EventBus, carrying the new status and the item at that row; subscribers apply the
 * change. designView wraps all binding in a catch that only prints the exception, so a failure
 * leaves the row partly filled.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;
import com.weldelio.crediblenumber.model.event.V3_TruckSetStatusSingleEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class V3_EmptyForGoodsListAdapter extends
		AbsListViewAdapter<V3_TruckListInfo> {

	private TruckListInfoLogic mLogic;
	private Context context;

	public V3_EmptyForGoodsListAdapter(Context context, int resId) {
		super(context, resId);
		this.context = context;
		mLogic = new TruckListInfoLogic(context);
	}

	/**
	 * Returns the base list itself, cast to ArrayList, so callers read and change the live adapter
	 * data.
	 */
	public ArrayList<V3_TruckListInfo> getmDataList() {
		return (ArrayList<V3_TruckListInfo>) mDataList;
	}

	public void appendData(List<V3_TruckListInfo> dataList) {
		mDataList.addAll(dataList);
		notifyDataSetChanged();
	}

	@Override
	public void designView(final int position, View v, V3_TruckListInfo item) {

		if (item == null) {
			return;
		}
		try {
			/** 车辆图片 */
			ImageView iv_car = findImageViewById(v, R.id.iv_car);
			// A cached copy is tried only when both URL and key are present. The file named by the
			// key under the MD5 picture folder is loaded by file URI if it exists; otherwise the
			// URL is fetched through UILController with the key.
			if (!StringUtils.isBlank(item.getTruckPhotoUrl())
					&& !StringUtils.isBlank(item.getTruckPhotoKey())) {
				String localPath = PathHelper.externalMD5Pictures() + "/"
						+ item.getTruckPhotoKey();

				if (FileUtils.isFileExist(localPath)) {
					ImageLoader.getInstance().displayImage(
							"file:///" + localPath, iv_car,
							UILController.geTruckIconUILOption());
				} else {
					UILController.displayImage(item.getTruckPhotoUrl(),
							iv_car, item.getTruckPhotoKey(),
							UILController.geTruckIconUILOption());
				}

			} else {
				UILController.displayImage("", iv_car, "",
						UILController.geTruckIconUILOption());
			}
			// All three plate parts must be non-null. They join as part one plus part two, a
			// space, then part three, so "A", "B" and "12345" give "AB 12345".
			if (item.getPlateNo1() != null && item.getPlateNo2() != null
					&& item.getPlateNo3() != null) {
				setTextViewText(v, R.id.tv_plateNo, item.getPlateNo1()
						+ item.getPlateNo2() + " " + item.getPlateNo3());
			} else {
				setTextViewText(v, R.id.tv_plateNo, "");
			}
			// Colour "1" selects the blue plate background and "2" the yellow one; other values
			// and null leave the background the view already has.
			if(item.getPlateColor()!=null){
				TextView tv_plateNo = findTextViewById(v, R.id.tv_plateNo);
				if(item.getPlateColor().equals("1")){
					tv_plateNo.setBackgroundResource(R.drawable.v3_carnumbe_blue11);
				}else if(item.getPlateColor().equals("2")){
					tv_plateNo.setBackgroundResource(R.drawable.v3_carnumbe_yellow11);
				}
				
			}

			String truckType = "";
			if (!StringUtils.isEmpty(item.getTruckTypeId())) {
				truckType = TruckDataDict.getTruckTypeById(
						item.getTruckTypeId()).getDisplayName();
			}
			if (!StringUtils.isEmpty(item.getTruckLengthId())) {
				truckType += " "
						+ TruckDataDict.getTruckLengthById(
								item.getTruckLengthId()).getDisplayName();
			}

			setTextViewText(v, R.id.tv_typelen, truckType);

			// The note line is the label, then the driver name padded by two spaces, then the
			// mobile number. A null name leaves four spaces after the label, and a null mobile is
			// simply left out.
			String info="";
			if (item.getDriverName() != null) {
				info="备注  "+item.getDriverName()+"  ";
			}else{
				info="备注    ";
			}
			if (item.getDriverMobile() != null) {
				info=info + item.getDriverMobile();
				
			}
			setTextViewText(v, R.id.tv_info, info);
			processContent(position, v, item);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Posts to the default EventBus; which code receives the event depends on who is registered
	 * for its type.
	 */
	public void postEvent(Object event){
		EventBus.getDefault().post(event); 
	}
	
	/**
	 * Wires the two tabs of one row and sets their initial look from the item's status.
	 */
	private void processContent( final int position, View v, final V3_TruckListInfo item){

		final LinearLayout ll_forgoods=findLinearLayoutById(v, R.id.ll_forgoods);
		
		final TextView tv_rest = findTextViewById(v, R.id.tv_rest);
		final TextView tv_forgoods = findTextViewById(v, R.id.tv_forgoods);
		tv_rest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ll_forgoods.setBackgroundResource(R.drawable.v3_empty_rest);
				tv_rest.setTextColor(Color.parseColor("#ffffff"));
				tv_forgoods.setTextColor(Color.parseColor("#0e93ef"));
				// Status "2" marks the truck as resting. The item is read from mDataList at click
				// time, using the position captured when the row was bound. The item's own status
				// is not changed here.
				V3_TruckSetStatusSingleEvent event=new V3_TruckSetStatusSingleEvent("2",mDataList.get(position));
				postEvent(event);

			}
		});
		tv_forgoods.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ll_forgoods.setBackgroundResource(R.drawable.v3_empty_forgoods);
				tv_rest.setTextColor(Color.parseColor("#0e93ef"));
				tv_forgoods.setTextColor(Color.parseColor("#ffffff"));
				// Status "1" marks the truck as looking for goods, matching the "1" check used
				// below for the initial look.
				V3_TruckSetStatusSingleEvent event=new V3_TruckSetStatusSingleEvent("1",mDataList.get(position));
				postEvent(event);
				
			}
		});
		
		// A null status skips this styling entirely. "1" selects the goods tab, and any other
		// value selects the rest tab.
		if(item.getStatus()!=null){
			if(item.getStatus().equals("1")){
				ll_forgoods.setBackgroundResource(R.drawable.v3_empty_forgoods);
				tv_rest.setTextColor(Color.parseColor("#0e93ef"));
				tv_forgoods.setTextColor(Color.parseColor("#ffffff"));
			}else{
				ll_forgoods.setBackgroundResource(R.drawable.v3_empty_rest);
				tv_rest.setTextColor(Color.parseColor("#ffffff"));
				tv_forgoods.setTextColor(Color.parseColor("#0e93ef"));
				
			}
		}
		
		
	}
}

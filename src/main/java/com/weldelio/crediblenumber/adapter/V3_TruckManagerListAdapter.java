/*
 * Binds V3_TruckListInfo items to rows of a truck list. designView sets the truck photo, the plate
 * number and its color, the audit label, the type and length, and the driver note, then wires the
 * edit icon and the delete text. Editing goes through TruckListInfoLogic with the truck id, row
 * position and audit status, unless the status is "3". Deleting hands the item to
 * onDeleteInfoListener. Binding exceptions are caught and printed inside designView.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;

import java.util.List;

public class V3_TruckManagerListAdapter extends AbsListViewAdapter<V3_TruckListInfo> {
	/**
	 * Used to read the audit label colors.
	 */
	Context context;
    private TruckListInfoLogic mLogic;
   
    /* 删除车辆监听*/
	private onDeleteInfoListener mListener;
	
    public V3_TruckManagerListAdapter(Context context, int layout, onDeleteInfoListener listener) {
        super(context, layout);
        this.context = context;
	    mLogic = new TruckListInfoLogic(context); 
	    mListener = listener;
    }
    
    /**
	 * 追加数据并刷新列表
	 * @param data
	 */
    public void appendData(List<V3_TruckListInfo> data){
    	mDataList.addAll(data);
    	notifyDataSetChanged();
    }
	
	@Override
	public void designView(final int position, View convertView,
			final V3_TruckListInfo item) {
		if (item != null) {
			try {
				ImageView icon = this.findImageViewById(convertView, R.id.iv_car);
				if (!StringUtils.isBlank(item.getTruckPhotoUrl())&&!StringUtils.isBlank(item.getTruckPhotoKey())) {
					// A file named by the photo key in the picture folder is loaded directly;
					// otherwise the photo is fetched by URL and key.
					String path=PathHelper.externalMD5Pictures()+"/"+item.getTruckPhotoKey();
					if(FileUtils.isFileExist(path)){
						ImageLoader.getInstance().displayImage("file:///"+path, icon, UILController.getTruckDetailIconUILOption());
					}else{
						UILController.displayImage(item.getTruckPhotoUrl(), icon, item.getTruckPhotoKey(), UILController.getTruckDetailIconUILOption());  
					}
					
				} else {
					// With no URL or key, an empty request is made using the truck icon options.
					UILController.displayImage("", icon, "", UILController.geTruckIconUILOption());  
				}
				//车牌号
				if (item.getPlateNo1()!=null&&item.getPlateNo2()!=null&&item.getPlateNo3()!=null) {
					// The three plate parts are joined, with a space before the last one, e.g.
					// "X", "Y", "123" become "XY 123"; if any part is null the text is cleared.
					setTextViewText(convertView, R.id.tv_plateNo, item.getPlateNo1()+item.getPlateNo2()+" "+item.getPlateNo3());
				}else {
					setTextViewText(convertView, R.id.tv_plateNo, "");
				}
				TextView tv_plateNo=findTextViewById(convertView, R.id.tv_plateNo);
				// Only colors "1" and "2" change the background; other values keep the existing
				// one.
				if (item.getPlateColor()!=null) {
					if (item.getPlateColor().equals("1")) {
						tv_plateNo.setBackgroundResource(R.drawable.v3_carnumbe_blue11);
					}else if (item.getPlateColor().equals("2")) {
						tv_plateNo.setBackgroundResource(R.drawable.v3_carnumbe_yellow11);
					}
				}
				// Declared final so the edit click listener below can read it later.
				final String auditStatus=item.getAuditStatus();//审核状态，状态未定义时，不显示UI
				TextView tv_review_status=findTextViewById(convertView, R.id.tv_review_status);
				if (auditStatus==null) {
					tv_review_status.setVisibility(View.GONE);
				}else {
					tv_review_status.setVisibility(View.VISIBLE);
					if (auditStatus.equals("2")) {
						tv_review_status.setText("已认证");
						tv_review_status.setTextColor(context.getResources().getColor(R.color.truck_auditStatus2));
					}else if (auditStatus.equals("3")) {
						tv_review_status.setText("审核中");
						tv_review_status.setTextColor(context.getResources().getColor(R.color.truck_auditStatus3));
					}else if (auditStatus.equals("4")) {
						tv_review_status.setText("审核失败");
						tv_review_status.setTextColor(context.getResources().getColor(R.color.truck_auditStatus4));
					}else if (auditStatus.equals("1")) {
						tv_review_status.setVisibility(View.GONE);
					}else {
						//状态未定义
						tv_review_status.setVisibility(View.GONE);
					}
				}
				//车型车长
				String s = "";
				if(!StringUtils.isEmpty(item.getTruckTypeId())){
					// Each id is looked up in TruckDataDict for its display name; the length name
					// is prefixed with a space even when no type name precedes it.
					s= TruckDataDict.getTruckTypeById(item.getTruckTypeId()).getDisplayName();
				} 
				if (!StringUtils.isEmpty(item.getTruckLengthId())) {
					s=s+" "+TruckDataDict.getTruckLengthById(item.getTruckLengthId()).getDisplayName();
				}
				this.setTextViewText(convertView, R.id.tv_typelen, s);
				//联系司机 备注  司机手机
				String info = "";
				if (item.getDriverName() != null) {
					// When a driver name is present it sits between the note label and the mobile
					// number; a null mobile adds nothing.
					info = "备注  " + item.getDriverName() + "  ";
				} else {
					info = "备注    ";
				}
				if (item.getDriverMobile() != null) {
					info = info + item.getDriverMobile();
				}
				this.setTextViewText(convertView, R.id.tv_info, info);
				
				ImageView iv_truck_edit =findImageViewById(convertView, R.id.iv_truck_edit);
				// The tag carries the truck id that onClick reads back.
				iv_truck_edit.setTag(item.getDriverTruckId());
				iv_truck_edit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The same status "3" that shows the in-review label blocks editing with a
						// toast instead of a request.
						if ("3".equals(auditStatus)) {
							Toaster.showShortToast("审核中的车辆不能修改");
						}else {
							// 点击编辑，请求车辆详情
							String strTruckId =(String)v.getTag();
							mLogic.sendRequestTruckInfoDetail(strTruckId, position,"V3_TruckManagerActivity",auditStatus);
						}
					}
				});
				
				processContent(position,convertView,item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private AutoDialog deleteDialog;
	/**
	 * Attaches a fresh delete listener on each bind, so the click always reports the item
	 * currently bound to this row.
	 */
	private void processContent(int position,View convertView,final V3_TruckListInfo data) {

		data.getAuditStatus();
		TextView tv_delete = findTextViewById(convertView, R.id.tv_delete);
		tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener.onDeleteInfoClick(data);
			}
		});

	}
	
	/** 删除车辆监听回调 */
	public interface onDeleteInfoListener {
		/**
		 * Receives the item whose delete text was tapped.
		 */
		void onDeleteInfoClick(V3_TruckListInfo item);
	}
	

	
}

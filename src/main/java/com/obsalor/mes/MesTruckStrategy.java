/*
 * Handles truck pushes (message type "2"). It parses TruckMessage, then notifies when the app is
 * not running or opens the in-app push dialog when it is. A payload that parses to null gets the
 * default notification.
 */
package com.obsalor.mes;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.App;
import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.model.TruckMessage;
import com.weldelio.common.model.extra.JpushExtra;
import com.weldelio.common.ui.activity.dialog.V3_JpushDialogActivity;
import com.weldelio.common.utils.ComponentUtils;

public class MesTruckStrategy extends JpushBaseMes implements IMesStrategy{

	@Override
	public void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {
		super.setMesBean(context,mesbean,message,alert,title);
	}

	@Override
	public void InterceptJpushMessage() {
		Gson gson = new Gson();
		TruckMessage truckMessage = gson.fromJson(message, TruckMessage.class);
		if (truckMessage != null) {
			String truckMsgType = truckMessage.getBusinessType();
			// Unlike a null payload, a null business type shows nothing at all.
			if (truckMsgType != null) {
				if (!ComponentUtils.isMyAppRunningY(App.getInstance(),"")){
					mNotificationManager.notify((int)System.currentTimeMillis(), JpushController
							.getInstance()
							.getConstructNotification(context,title,alert,null,"2",message,truckMsgType,mJpushMes.getPublishTime()));
				}else{
					// The raw JSON, title and alert go into the dialog's extra unchanged.
					ComponentUtils.singleTaskOnlyStartActivityWithData(V3_JpushDialogActivity.class,new JpushExtra(message,title,alert));
				}
			}
		} else{
			mNotificationManager.notify((int)System.currentTimeMillis(), JpushController
					.getInstance().getDefaultNotification(context));
		}
	}
}

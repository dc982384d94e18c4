/*
 * Handles order pushes (message type "3"). It parses the raw JSON as OrderMessage, then posts a
 * system notification when the app is not running, or opens the in-app push dialog when it is. A
 * payload that parses to null gets the default notification instead.
 */
package com.obsalor.mes;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.App;
import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.model.OrderMessage;
import com.weldelio.common.model.extra.JpushExtra;
import com.weldelio.common.ui.activity.dialog.V3_JpushDialogActivity;
import com.weldelio.common.utils.ComponentUtils;

public class MesOrderStrategy extends JpushBaseMes implements IMesStrategy{

	@Override
	public void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {
		super.setMesBean(context,mesbean,message,alert,title);
	}

	@Override
	public void InterceptJpushMessage() {

			Gson gson = new Gson();
			// message, title, alert, context and mJpushMes are inherited fields that the factory
			// fills through setMesBean before calling this method.
			OrderMessage orderMessage = gson.fromJson(message, OrderMessage.class);
			if (orderMessage != null){
				String orderMsgType = orderMessage.getBusinessType();
				if (!ComponentUtils.isMyAppRunningY(App.getInstance(),"")){
					// The current time in milliseconds, cast to int, is the notification id, so
					// each push gets its own entry. The business type is passed on even when it is
					// null.
					mNotificationManager.notify((int)System.currentTimeMillis(), JpushController
							.getInstance()
							.getConstructNotification(context,title,alert,null,"3",message,orderMsgType,mJpushMes.getPublishTime()));
				}else{
					ComponentUtils.singleTaskOnlyStartActivityWithData(V3_JpushDialogActivity.class,new JpushExtra(message,title,alert));
				}
				}
			 else{
				mNotificationManager.notify((int)System.currentTimeMillis(), JpushController
						.getInstance().getDefaultNotification(context));
			}

	}

}

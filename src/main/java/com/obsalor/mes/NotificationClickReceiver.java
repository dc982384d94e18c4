/*
 * Dispatches taps on push notifications. It reads the message type, the raw message and the
 * business type that setPendingIntent put into the broadcast, then calls the matching
 * V3_JpushHandleMsgAction method.
 */
package com.obsalor.mes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldelio.common.ui.widget.V3_JpushHandleMsgAction;

/**
 * 处理通知栏点击事件，按消息类型和业务类型分发。
 */
public class NotificationClickReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String MsgType = intent.getStringExtra("MsgType");/** 后台推送消息的内容，及Notification处理点击事件需要的Intent */
		String Msg = intent.getStringExtra("Msg");
		String businesstype = intent.getStringExtra("businesstype");
		// A missing or empty message type does nothing.
		if (!TextUtils.isEmpty(MsgType)) {
			// Type "0" acts only when the business type is "1". Any other business type is
			// ignored.
			if ("0".equals(MsgType)) {
				if (businesstype.equals("1")){
					new V3_JpushHandleMsgAction().handleDefautlMsgAction(context, Msg, businesstype);
				}
			}else if ("1".equals(MsgType)) {
				// In type "1", business types pair up: 1 and 2 call the user handler with true and
				// false, 3 and 4 both call handleUserJifenMsgAction, 5 and 6 call the ID handler
				// with true and false, and 7 and 8 call the Icom handler with true and false.
				// Anything else is ignored.
				if (businesstype.equals("1")){
					new V3_JpushHandleMsgAction().handleUserMsgAction(context, Msg, true);
				}else if (businesstype.equals("2")){
					new V3_JpushHandleMsgAction().handleUserMsgAction(context, Msg, false);
				}else if (businesstype.equals("3")){
					new V3_JpushHandleMsgAction().handleUserJifenMsgAction(context, Msg);
				}else if (businesstype.equals("4")){
					new V3_JpushHandleMsgAction().handleUserJifenMsgAction(context, Msg);
				}else if (businesstype.equals("5")){
					new V3_JpushHandleMsgAction().handleUserIDMsgAction(context, Msg,true);
				}else if (businesstype.equals("6")){
					new V3_JpushHandleMsgAction().handleUserIDMsgAction(context, Msg,false);
				}else if (businesstype.equals("7")){
					new V3_JpushHandleMsgAction().handleUserIcomMsgAction(context, Msg,true);
				}else if (businesstype.equals("8")){
					new V3_JpushHandleMsgAction().handleUserIcomMsgAction(context, Msg, false);
				}
			}else if ("2".equals(MsgType)) {
				// Types "2" to "6" each pass the business type on unchanged to their own handler.
				// Unknown types are ignored.
				new V3_JpushHandleMsgAction().handleTruckMsgAction(context, Msg,businesstype);
			}else if ("3".equals(MsgType)) {
				new V3_JpushHandleMsgAction().handleOrderMsgAction(context, Msg,businesstype);
			} else if ("4".equals(MsgType)) {
				new V3_JpushHandleMsgAction().handleWalletMsgAction(context, Msg,businesstype);
			}else if ("5".equals(MsgType)) {
				new V3_JpushHandleMsgAction().handleQiTaMsgAction(context, Msg,businesstype);
			}else if ("6".equals(MsgType)) {
				new V3_JpushHandleMsgAction().handleAnnouncementMsgAction(context, Msg,businesstype);
			}

		}
	}
}

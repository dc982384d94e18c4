/*
 * Turns push payloads into app behaviour: it builds notifications from push text, parses business
 * and system payloads with Gson to play ringtones or open dialogs, stores messages in the database
 * and tells the message center to refresh through EventBus. Notification strategies call
 * getConstructNotification, which first stores a click PendingIntent in a shared field and then
 * has the builder read it. New-deal pushes pass through a static queue in which only the head is
 * on screen. removeFromNewDealList drops the head and shows the next entry after a delay.
 */
package com.obsalor.mes;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.BaseJpushController;
import com.weldelio.common.model.BusinessMessage;
import com.weldelio.common.model.NoticeMessage;
import com.weldelio.common.model.SystemMessage;
import com.weldelio.common.model.VersionUpgradeMessage;
import com.weldelio.common.model.WalletMessage;
import com.weldelio.common.model.database.DBMessage;
import com.weldelio.common.model.event.RefreshMessageCenterEvent;
import com.weldelio.common.model.extra.VersionUpgradeExtra;
import com.weldelio.common.ui.activity.dialog.VersionUpgradeDialogActivity;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.RingtoneHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.DriverApp;
import com.weldelio.crediblenumber.model.extra.NewDealExtra;
import com.weldelio.crediblenumber.ui.activity.dialog.NewDealDialogActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class JpushController extends BaseJpushController {

	/**
	 * Written by setPendingIntent and read right after by getConstructNotification. All callers
	 * share the singleton, so those two steps must run back to back.
	 */
	PendingIntent pendingIntent;
	/**
	 * Created on the first getInstance call. The constructor is private, so every caller gets this
	 * one object.
	 */
	private static JpushController jpushController;

	/**
	 * Wait in milliseconds before the next queued new-deal dialog opens.
	 */
	private static final int NEXT_NEW_DEAL_DIALOG_DELAY = 1100; // 1.1秒


	public static final String DEFAULT_CONTENT = "560未知消息";
	public static final String DEFAULT_TICKER = "一条来自560的消息";
	public static final String DEFAULT_TITLE = "560未知消息";

	/**
	 * Queue of new-deal dialogs, where index 0 is the dialog currently on screen. It is static, so
	 * it is shared and is not tied to the instance.
	 */
	private static ArrayList<NewDealExtra> mNewDealList = new ArrayList<>();

	public static JpushController getInstance() {
		if (jpushController == null)
			jpushController = new JpushController();
		return jpushController;
	}

	private JpushController() {
	}

	/**
	 * Every call uses its own request code with FLAG_UPDATE_CURRENT, so each notification keeps
	 * the extras it was built with.
	 */
	private void setPendingIntent(String MsgType, String message,String businesstype) {

		// The extra keys "MsgType", "Msg" and "businesstype" must match the ones
		// NotificationClickReceiver reads.
		Intent intent = new Intent(DriverApp.getAppContext(), NotificationClickReceiver.class);
		intent.putExtra("MsgType", MsgType);
		intent.putExtra("Msg", message);
		intent.putExtra("businesstype",businesstype);
		pendingIntent = PendingIntent.getBroadcast(DriverApp.getAppContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

	}

	@Override
	public void init() {
		getDeviceToken();
	}

	@Override
	public Notification getDefaultNotification(Context context) {
		// The default title and content strings are equal, so the order of the two arguments does
		// not change the result.
		return getCustomizeNotification(context, DEFAULT_CONTENT,DEFAULT_TITLE, DEFAULT_TICKER);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Notification getCustomizeNotification(Context context, String title, String content, String ticker) {
		// Only the title and ticker get defaults. An empty content stays empty.
		String RealTitle = processTitle(title);
		ticker = processTicker(ticker);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.common_notification);
		remoteViews.setTextViewText(com.weldelio.wallet.R.id.tv_title, RealTitle);
		remoteViews.setTextViewText(com.weldelio.wallet.R.id.tv_content, content);
		// The time text is computed once, when the notification is built.
		remoteViews.setTextViewText(com.weldelio.crediblenumber.R.id.tv_time, DisplayUtils.getNotificationTimeDisplay());
		remoteViews.setImageViewBitmap(R.id.iv_large_icon, ResourceUtils.getBitmap(com.weldelio.crediblenumber.R.drawable.ic_notification_large_icon));

		builder.setContent(remoteViews);
		builder.setTicker(ticker);
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_notification_transparent_logo_icon);
		builder.setPriority(NotificationCompat.PRIORITY_MAX);
		builder.setDefaults(Notification.DEFAULT_ALL);
		Notification mNotification = builder.build();
		// The custom view is also assigned straight onto the built Notification, not only through
		// the builder.
		mNotification.contentView = remoteViews;
		// This is a plain assignment, so it replaces every flag the builder set and leaves only
		// auto-cancel.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		return mNotification;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Notification getConstructNotification(Context context, String title, String content, String ticker,String msgType,String messgae,String businesstype,String publishTime) {

		// Must run before the builder reads pendingIntent. A tap then sends a broadcast to
		// NotificationClickReceiver carrying msgType, message and businesstype.
		setPendingIntent(msgType,messgae,businesstype);

		title = processTitle(title);
		ticker = processTicker(ticker);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

		// publishTime is used as the notification time in milliseconds. A null or non-numeric
		// value makes Long.valueOf throw NumberFormatException.
		mBuilder.setContentTitle(title)
				.setContentText(content)
				.setTicker(ticker)
				.setSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "5"))
				.setLargeIcon(ResourceUtils.getBitmap(com.weldelio.crediblenumber.R.drawable.ic_notification_large_icon))
				.setSmallIcon(R.drawable.ic_notification_transparent_logo_icon)
				.setContentIntent(pendingIntent)
				.setOngoing(true)
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setDefaults(Notification.DEFAULT_ALL).setWhen(Long.valueOf(publishTime));
		Notification mNotification = mBuilder.build();
		// This replaces all flags, including the ongoing flag set by setOngoing(true), so only
		// FLAG_AUTO_CANCEL remains.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		return mNotification;
	}


	@Override
	public String processTitle(String oldtitle) {
		// An empty or missing title becomes one of two defaults, chosen by CMemoryData.isDriver().
		if(StringUtils.isEmpty(oldtitle)){
			oldtitle = CMemoryData.isDriver()?"560接货版":"560发货版";
		}
		return oldtitle;
	}

	@Override
	public String processTicker(String oldticker) {
		// An empty ticker gets the same text as DEFAULT_TICKER.
		if( StringUtils.isEmpty(oldticker)){
			oldticker = "一条来自560的消息";
		}
		return oldticker;
	}

	@Override
	public void postEvent(final Object event) {
		// new Handler() binds to the calling thread's Looper, so that thread must have one or the
		// constructor throws. The event is then delivered on a later turn of that thread's loop,
		// not during this call.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(event);
			}
		});
	}


	@Override
	public void dealWithBusinessMsg(Context context, String message) {

		Gson gson = new Gson();
		// Gson returns null for null or empty input, which the check below covers.
		BusinessMessage businessMessage = gson.fromJson(message, BusinessMessage.class);
		if (businessMessage != null) {
			String businessMsgType = businessMessage.getBusinessMsgType();
			if (businessMsgType != null) {
				// Type "2" queues a dialog only when the app is running and a user is logged in,
				// but its ringtone plays either way. Type "5" plays a different ringtone. Any
				// other type is ignored.
				if ("2".equals(businessMsgType)) {
					if (ComponentUtils.isMyAppRunning(context) && CMemoryData.isLogin()){
						Logger.i("oye",context.getPackageName().toString()+"package");
						addToNewDealList(new NewDealExtra(businessMessage.getGoodsId(), businessMessage.getContent()));
					}
					RingtoneHelper.play(com.weldelio.crediblenumber.R.raw.ringtone_shipper_deal);
				} else if ("5".equals(businessMsgType)) {
					RingtoneHelper.play(com.weldelio.crediblenumber.R.raw.ringtone_shipper_unload_goods);
				}
			}
		}
	}

	@Override
	public void dealWithWalletMsg(Context context, String message) {
		Gson gson = new Gson();
		WalletMessage walletMessage = gson.fromJson(message, WalletMessage.class);
	}

	@Override
	public boolean dealWithSystemMsg(Context context, String message) {
		boolean isMainThreadWork = false;
		Gson gson = new Gson();
		SystemMessage systemMessage = gson.fromJson(message, SystemMessage.class);
		if (systemMessage != null) {
			String systemMessageType = systemMessage.getSystemMsgType();
			// Only system type "1" is handled. The same JSON is parsed again as
			// VersionUpgradeMessage to read the version.
			if ("1".equals(systemMessageType)) {
				//获取更新消息
				VersionUpgradeMessage upgradeMessage = gson.fromJson(message, VersionUpgradeMessage.class);
				if (upgradeMessage != null) {
					// Example: "2308900" has seven digits like "2308888" and sorts after it, so it
					// counts as newer. "999999" is shorter, so it is never newer.
					String versionMsgType = upgradeMessage.getVersion();
					// Compared as numbers: a longer digit string is newer; equal lengths compare character by character.
					if (!StringUtils.isEmpty(versionMsgType)
							&& (versionMsgType.length() != "2308888".length()
									? versionMsgType.length() > "2308888".length()
									: versionMsgType.compareTo("2308888") > 0)) {
						// The dialog opens only while the app is in the foreground, yet true is
						// returned for every newer version, whether or not the dialog was shown.
						if (ComponentUtils.isMyAppForeground(context))
							showUpgradeDialog(upgradeMessage);//前台显示dialog
						isMainThreadWork = true;
					}
				}
			}
		}
		return isMainThreadWork;
	}

	@Override
	public void dealWithNoticeMsg(Context context, String message) {
		Gson gson = new Gson();
		NoticeMessage noticeMessage = gson.fromJson(message, NoticeMessage.class);
	}

	@Override
	public void processInsertDBMessage(RuntimeExceptionDao<DBMessage, Integer> dao, String majorMessageType,
	                                   String elementMessage) {

		// The row is written before the event is posted, so a refresh already sees the new
		// message.
		DBMessage dbMessage = DBMessage.create(majorMessageType, elementMessage);
		dao.create(dbMessage);
		postEvent(new RefreshMessageCenterEvent());
	}

	public void showNewDealDialog(NewDealExtra newDealExtra){
		ComponentUtils.singleTopStartActivityWithData(NewDealDialogActivity.class,newDealExtra);
	}

	private void showUpgradeDialog(VersionUpgradeMessage versionUpgradeMessage) {
		ComponentUtils.singleTopStartActivityWithData(VersionUpgradeDialogActivity.class, new VersionUpgradeExtra(versionUpgradeMessage));
	}

	/**
	 * Both list methods synchronize on the singleton, so adds and removes do not interleave.
	 */
	public synchronized void addToNewDealList(NewDealExtra newDealExtra)
	{
		mNewDealList.add(newDealExtra);
		// first comes out from empty
		if (mNewDealList.size()== 1){
			showNewDealDialog(newDealExtra);
		}
	}

	/**
	 * Drops the dialog at the head of the queue. On an empty list it does nothing.
	 */
	public synchronized void removeFromNewDealList()
	{
		if (mNewDealList.size()==0) return;
		mNewDealList.remove(0);
		int mlistsize = mNewDealList.size();
		if (mlistsize>0){
			// The Handler runs on the calling thread's Looper. After 1100 ms it shows whatever
			// entry is at the head at that moment, read when it runs rather than when it was
			// posted, and it reads that entry outside the lock.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showNewDealDialog(mNewDealList.get(0));
				}
			},NEXT_NEW_DEAL_DIALOG_DELAY);

		}
	}

}

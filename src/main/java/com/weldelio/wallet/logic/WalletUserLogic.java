/*
 * Runs wallet account requests on background threads and reports each result as an event through a
 * main-thread handler. Each public method puts a new ClipDialog in pd and starts a thread. That
 * thread may show the dialog and checks the stored login token (and sometimes the wallet ID). It
 * then calls walletif with the merchant ID and keys and treats a "resultcode" of "0" as success.
 * On success it queues a dismiss and then a message whose obj is the filled event, which the
 * handler passes to postEvent. Failures go through ShowProgressDialog; only PostGetUserInfo and
 * GetFlowPrice also post an event for a non-zero result code.
 */
package com.weldelio.wallet.logic;

import static com.weldelio.wallet.config.WalletConfig.MerchantId;
import static com.weldelio.wallet.config.WalletConfig.merPrivateKey;
import static com.weldelio.wallet.config.WalletConfig.publicKey;
import static com.weldelio.wallet.config.WalletConfig.walletif;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.PhoneRechargeItemInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetAccountEvent;
import com.weldelio.wallet.model.event.GetCheckAccountInfoEvent;
import com.weldelio.wallet.model.event.GetJumpToP2PEvent;
import com.weldelio.wallet.model.event.GetParamSetEvent;
import com.weldelio.wallet.model.event.GetUserEvent;
import com.weldelio.wallet.model.event.PhoneRechargeListEvent;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method returns at once; callers get results later as events, never as return
 * values.
 */
public class WalletUserLogic  extends BaseLogic {
	
	private Context mContext;
	/**
	 * Replaced by each public call before its thread starts, so dialog messages from any thread
	 * act on whichever dialog the latest call created.
	 */
	private Dialog pd;
	/**
	 * Set as the message on every success event.
	 */
	private String Get_Success = "获取成功";

	// 账户登录公用
	private String StrToken;// 接口令牌
	/**
	 * Both fields are written from worker threads and reread by later calls; when no login info is
	 * stored, they keep whatever values an earlier call left.
	 */
	private String WalletID;

	/**
	 * Codes 1 to 6 share msg.what with the dialog codes 10 to 12, and each one is cast to a single
	 * event class in handleMessage, so the code and the msg.obj type sent with it must match.
	 */
	public static final int REQUEST_RECHARGE_ACCOUNT = 1;
	public static final int REQUEST_PAYMENT_USER = 2;
	public static final int REQUEST_PAYMENT_P2P = 3;
	public static final int REQUEST_PARAM_SET = 4;
	public static final int REQUEST_VALIDATE_USER	= 5;
	public static final int REQUEST_GET_FLOWPRICE = 6;	
	
	private final static int PROGRESSDIALOG_SHOW = 10;
	private final static int PROGRESSDIALOG_HIDE = 11;
	private final static int PROGRESSDIALOG_DISMISS = 12;
	/**
	 * Counts consecutive non-zero result codes from PostGetUserInfo; a success resets it to 0.
	 */
	private int refreshNum = 0;
	/**
	 * Runs on the calling worker thread and blocks it. The loop sleeps IntervalNumber - 1 times,
	 * so each call here with 2000 and 2 waits once, 2 seconds, before dismissing the dialog and
	 * toasting. A count of 1 or less skips the wait.
	 */
	private void ShowProgressDialog(int IntervalMillisNum, int IntervalNumber,
			String PromptContent) {
		for (int i = 1; i < IntervalNumber; i++) {

			try {
				Thread.sleep(IntervalMillisNum);
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop goes on, so the wait is not cut short.
				e.printStackTrace();
			}

		}
		// The dialog is dismissed, and no event is posted from here.
		mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
		Toaster.showLongToast(PromptContent);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so
	 * construction must happen on a Looper thread; dialog calls and postEvent then run on that
	 * thread, not on the workers.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			GetAccountEvent accountEvent;
			GetUserEvent usereEvent;
			GetJumpToP2PEvent JumToP2Event;
			GetParamSetEvent ParamSet;	
			GetCheckAccountInfoEvent CheckAccount;
			PhoneRechargeListEvent PhoneRecharge;
			
			// Codes 1 to 6 unwrap msg.obj and post it; 10 to 12 act on pd; any other code is
			// ignored.
			switch (msg.what) {
			case REQUEST_RECHARGE_ACCOUNT:
				accountEvent = (GetAccountEvent) msg.obj;
				postEvent(accountEvent);
				break;
			case REQUEST_PAYMENT_USER:
				usereEvent = (GetUserEvent) msg.obj;
				postEvent(usereEvent);
				break;
			case REQUEST_PAYMENT_P2P:
				JumToP2Event = (GetJumpToP2PEvent) msg.obj;
				postEvent(JumToP2Event);
				break;			
			case REQUEST_PARAM_SET:
				ParamSet = (GetParamSetEvent) msg.obj;
				postEvent(ParamSet);
				break;	
			case REQUEST_VALIDATE_USER:
				CheckAccount = (GetCheckAccountInfoEvent) msg.obj;
				postEvent(CheckAccount);
				break;
			case REQUEST_GET_FLOWPRICE:
				PhoneRecharge = (PhoneRechargeListEvent) msg.obj;
				postEvent(PhoneRecharge);
				break;
			case PROGRESSDIALOG_SHOW:
				if (pd != null) {
					pd.show();
					// Set after show so a touch outside cannot close the dialog while the request
					// runs.
					pd.setCanceledOnTouchOutside(false);
				}
				break;
			case PROGRESSDIALOG_HIDE:
				if (pd != null && pd.isShowing()) {
					pd.hide();
				}
				break;
			case PROGRESSDIALOG_DISMISS:
				if (pd != null) {
					pd.dismiss();
				}
				break;
			}
		}

	};

	public WalletUserLogic(Context context) {
		super(context);
		// Kept for every ClipDialog and walletif call made later.
		mContext = context;
	}


	/**
	 * The dialog is shown only when isClipDialog is false. On result "0" a GetAccountEvent
	 * carrying the raw "data" object is posted; every other outcome only toasts.
	 */
	public void PostGetAccountBaseInfo(final boolean isClipDialog) {
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				if (!isClipDialog) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try {
					GetAccountEvent e = new GetAccountEvent();					
					WalletLoginInfo wlinfo = WalletCMemoryData
							.getWalletLoginInfo();
					if (wlinfo != null) {
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					// The wallet ID is checked before the token; either one empty gives the same
					// prompt and no event.
					if (Utils.isEmpty(WalletID)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else {					
						// 获取账户信息接口						
						String strRetk = walletif.getAccountBaseInfo(mContext,
								MerchantId, WalletID, StrToken, merPrivateKey,
								publicKey);
						if (!Utils.isEmpty(strRetk)) {																													
							try {
								// A malformed body or a missing "data" object throws JSONException
								// here, which the inner catch turns into its own message instead
								// of the outer exception text.
								JSONObject JsonDataU = new JSONObject(strRetk);
								String ResultCodek = Utils.getJosnObjectValue(
										JsonDataU, "resultcode");
								Logger.i("MyLog",new Gson().toJson(JsonDataU));
								if (ResultCodek.equals("0")) {
									JSONObject dataU = JsonDataU
										.getJSONObject("data");
								// Queued before the event message, so the handler dismisses the
								// dialog before subscribers receive the event.
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(dataU);
								Message msg = mHandler
								.obtainMessage(REQUEST_RECHARGE_ACCOUNT);
								msg.obj = e;
								mHandler.sendMessage(msg);
								}
								else{
									ShowProgressDialog(2000, 2,""
											+ WalletConfig
											.GetResourceErrorInfo(ResultCodek));
								}
							} catch (JSONException e1) {
								ShowProgressDialog(2000, 2,
										"处理数据发生异常，请联系客服！");
							}
						} else {
							ShowProgressDialog(2000, 2,
									"提交发生异常，请联系客服！");
						}
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();

	}	


	/**
	 * The dialog is shown only when isClipDialog is false, as in PostGetAccountBaseInfo. On result
	 * "0" the "data" fields are copied into a UserInfo, stored in WalletCMemoryData, and then
	 * posted with the raw data.
	 */
	public void PostGetUserInfo(final boolean isClipDialog) {
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				if (!isClipDialog) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try {
					// 获取账户信息接口
					String MerchantId = WalletConfig.MerchantId;
					GetUserEvent e = new GetUserEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData
							.getWalletLoginInfo();																	
					if (wlinfo != null) {
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(WalletID)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else {																				
					String strRet = walletif.getAccount(mContext, MerchantId,
							WalletID, StrToken, merPrivateKey, publicKey);
					if (!Utils.isEmpty(strRet)) {
						JSONObject JsonData = new JSONObject(strRet);
						String ResultCode = Utils.getJosnObjectValue(JsonData,
								"resultcode");							
						if (ResultCode.equals("0")) {
							JSONObject data = JsonData.getJSONObject("data");

							Utils.getJosnObjectValue(data, "activeamount");
							UserInfo userinfo = new UserInfo();
							userinfo.setWalletId(Utils.getJosnObjectValue(data,
									"walletid"));
							userinfo.setMobile(Utils.getJosnObjectValue(data,
									"mobile"));
							userinfo.setRealName(Utils.getJosnObjectValue(data,
									"realname"));
							userinfo.setCerType(Utils.getJosnObjectValue(data,
									"certype"));
							userinfo.setCerNo(Utils.getJosnObjectValue(data,
									"cerno"));
							userinfo.setUserNick(Utils.getJosnObjectValue(data,
									"usernick"));
							userinfo.setStatus(Utils.getJosnObjectValue(data,
									"status"));
							userinfo.setActiveAmount(Utils.getJosnObjectValue(
									data, "activeamount"));
							userinfo.setFreezeAmount(Utils.getJosnObjectValue(
									data, "freezeamount"));
							userinfo.setCashAmount(Utils.getJosnObjectValue(
									data, "cashamount"));
							userinfo.setNoCashAmount(Utils.getJosnObjectValue(
									data, "nocashamount"));
							userinfo.setIsFlashed(Utils.getJosnObjectValue(data,
									"isflashed"));
							userinfo.setQipswitch(Utils.getJosnObjectValue(data,
									"qipswitch"));
							// 货易购的开关
							userinfo.setHaoygswitch(Utils.getJosnObjectValue(data,
									"haoygswitch"));
							userinfo.setIsOpenPwdFree(Utils.getJosnObjectValue(
									data, "isopenpwdfree"));
							userinfo.setIsOpenScan(Utils.getJosnObjectValue(
									data, "isopenscan"));
							Logger.i("MyLog","userinfo=="+userinfo);
							// Stored before the event is sent, so subscribers reading
							// WalletCMemoryData see the new values.
							WalletCMemoryData.setUserInfo(userinfo);
							mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
							refreshNum = 0;
							e.setMsg(Get_Success);
							e.setSuccess(true);
							e.setData(data);
							Message msg = mHandler
									.obtainMessage(REQUEST_PAYMENT_USER);
							msg.obj = e;
							mHandler.sendMessage(msg);							
						} else {
							// A non-zero code still posts an event, with success false and the
							// failure count as its message. Example: after a success the count is
							// 0; the first failure sends "1" and toasts, and the second sends "2"
							// without calling ShowProgressDialog, so no dismiss message is sent.
							refreshNum++;
							e.setMsg(""+refreshNum);
							e.setSuccess(false);
							e.setData(null);
							Message msg = mHandler
									.obtainMessage(REQUEST_PAYMENT_USER);
							msg.obj = e;
							// The event goes out before the toast wait, about 2 seconds before the
							// dismiss.
							mHandler.sendMessage(msg);		
							if(refreshNum<2){
							ShowProgressDialog(2000, 2, ""
									+ WalletConfig
											.GetResourceErrorInfo(ResultCode));
							}
						}
					} else {
						// An empty response leaves the counter unchanged and posts no event.
						ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
					}
				}

				} catch (Exception e) {
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}
	
	// 根据开关跳转支付
	public void JumpToP2P(final String strType) {// 跳转支付
		// The dialog is always shown here, with no flag. Only the token is checked, not the wallet
		// ID. strType is copied onto the event so the subscriber can tell which type this answer
		// belongs to.
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					GetJumpToP2PEvent e = new GetJumpToP2PEvent();
					String MerchantId = WalletConfig.MerchantId;
					WalletLoginInfo wlinfo = WalletCMemoryData
							.getWalletLoginInfo();
					if (wlinfo != null) {
						StrToken = wlinfo.getToken();
					}
					if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else {
						String strRetP = walletif.jumpToP2P(mContext,
								MerchantId, strType, StrToken, merPrivateKey,
								publicKey);

						if (!Utils.isEmpty(strRetP)) {
							JSONObject JsonDataP = new JSONObject(strRetP);
							String ResultCode = Utils.getJosnObjectValue(
									JsonDataP, "resultcode");
							if (ResultCode.equals("0")) {
								JSONObject data = JsonDataP
										.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								e.setStrType(strType);
								Message msg = mHandler
										.obtainMessage(REQUEST_PAYMENT_P2P);
								msg.obj = e;
								mHandler.sendMessage(msg);
								
							} else {
								ShowProgressDialog(
										2000,
										2,
										" "
												+ WalletConfig
														.GetResourceErrorInfo(ResultCode));
							}
						} else {
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}

				} catch (Exception e) {
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}

	// 获取参数设置
	public void GetParamSet(final String num,final boolean isClipDialog) {
		// Unlike the first two methods, the dialog is shown when isClipDialog is true. num is sent
		// to the API and returned on the event as its tag.
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				if (isClipDialog) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}		
				
				try {
					GetParamSetEvent e = new GetParamSetEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData
							.getWalletLoginInfo();
					if (wlinfo != null) {
						StrToken = wlinfo.getToken();
					}
					if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else {					
						
						String  strRetT = walletif.getParamSet(mContext,MerchantId,num,StrToken, merPrivateKey,
								publicKey);						
						if (!Utils.isEmpty(strRetT)) {
							JSONObject JsonDataT = new JSONObject(strRetT);
							// getString throws JSONException when "resultcode" is absent; the
							// outer catch then toasts the exception message and posts no event.
							String ResultCodeT = JsonDataT
									.getString("resultcode");
							if (ResultCodeT.equals("0")) {
								JSONObject dataT = JsonDataT
										.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(dataT);
								e.setTag(num);
								Message msg = mHandler
										.obtainMessage(REQUEST_PARAM_SET);
								msg.obj = e;
								mHandler.sendMessage(msg);
								
							} else {
								ShowProgressDialog(
										2000,
										2,										
										" "
										+ WalletConfig
										.GetResourceErrorInfo(ResultCodeT));
							}
						} else {
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}

				} catch (Exception e) {
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}
	
	// 校验账户信息
	public void GetCheckAccountInfo(final String mobile,final String idcard,final String smscode,final boolean isClipDialog) {
		// The dialog is shown when isClipDialog is true. Input is validated before any network
		// call, in order: mobile format, code present, code length. idcard is passed on unchecked.
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				if (isClipDialog) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try {
					GetCheckAccountInfoEvent e = new GetCheckAccountInfoEvent();
					
					if (!Utils.isMobile(mobile)) {
						ShowProgressDialog(2000, 2, "输入的手机号错误，请检查！");
					}else if (Utils.isEmpty(smscode)) {
						ShowProgressDialog(2000, 2, "请填写验证码后再提交！");
					}else if (smscode.length() < 6) {
						ShowProgressDialog(2000, 2, "验证码输入错误！");
					}else{
					// Returns an int code directly rather than JSON; 0 means success, and the
					// event then carries no data.
					int ret = walletif.CheckAccountInfoUrl(mContext, 
							MerchantId, mobile, idcard,smscode,
							merPrivateKey, publicKey);																				
					if (ret==0) {
						mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
						e.setMsg(Get_Success);
						e.setSuccess(true);
						Message msg = mHandler
								.obtainMessage(REQUEST_VALIDATE_USER);
						msg.obj = e;
						mHandler.sendMessage(msg);
					} else {
						// Any other code becomes a string for the error lookup; a return of 7, for
						// example, becomes "7".
						String ResultCode = "" + ret;
						ShowProgressDialog(2000, 2, " "
								+ WalletConfig
										.GetResourceErrorInfo(ResultCode));
					}
					}					

				} catch (Exception e) {
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}	
	
	// 根据手机类型获取流量价格模板
	public void GetFlowPrice(final String MobileType, final boolean isClipDialog) {
		// No login info or token is used. The dialog is shown when isClipDialog is true. A
		// non-zero result code still posts an event, with success false.
		pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				if (isClipDialog) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}				
				try {
					PhoneRechargeListEvent e = new PhoneRechargeListEvent();

					String strRet = walletif.GetFlowPrice(mContext,
							MerchantId, MobileType, merPrivateKey, publicKey);
					if (!Utils.isEmpty(strRet)) {
						JSONObject JsonData = new JSONObject(strRet);
						String ResultCode = JsonData.getString("resultcode");
						if (ResultCode.equals("0")) {
							// A "data" object without "flowlist" throws JSONException to the outer
							// catch. Otherwise the TypeToken gives Gson the generic list type, so
							// each element becomes a PhoneRechargeItemInfo.
							JSONArray ja = JsonData.getJSONObject("data")
									.getJSONArray("flowlist");
							Gson gson = new Gson();
							Type type = new TypeToken<ArrayList<PhoneRechargeItemInfo>>() {
							}.getType();
							List<PhoneRechargeItemInfo> listData = gson.fromJson(
									ja.toString(), type);
							e.setMsg(Get_Success);
							e.setSuccess(true);
							e.setListData(listData);
						} else {
							e.setSuccess(false);
							// Integer.parseInt throws NumberFormatException for a non-numeric
							// code, which the outer catch handles. Code 2070 gets a fixed message
							// instead of the lookup.
							if (Integer.parseInt(ResultCode)==2070) {
								ShowProgressDialog(2000, 2, "流量查询失败！");
							}			
							else{
							ShowProgressDialog(2000, 2, ""
									+ WalletConfig
											.GetResourceErrorInfo(ResultCode));
							}
						}
						// On failure this follows ShowProgressDialog's own dismiss, so the dismiss
						// is sent twice and the event arrives about 2 seconds later. On success
						// the dialog closes at once.
						mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);	
						Message msg = mHandler
								.obtainMessage(REQUEST_GET_FLOWPRICE);
						msg.obj = e;
						mHandler.sendMessage(msg);						
					} else {				
						// An empty response toasts only; no event is sent.
						ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
					}
				} catch (Exception e) {
					// Any exception, including the parse failures above, ends with a toast and no
					// event.
					ShowProgressDialog(2000, 2,
							"当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}


}

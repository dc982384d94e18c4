/*
 * Runs the wallet's bank card requests (add card, card list, delete card, card detail, supported
 * bank list, bind apply and bind confirm), each on its own worker thread that calls
 * WalletConfig.walletif and reads the JSON "resultcode" it returns. Each request creates a
 * ClipDialog, stores it in pd and in the thread-local mRequestDialog, and shows it through
 * mHandler before doing any work. A code of "0" dismisses the dialog and sends a success event to
 * the handler, which passes it to postEvent. Every other outcome goes through ShowProgressDialog,
 * which waits, dismisses and toasts, so listeners receive events only on success.
 */
package com.weldelio.wallet.logic;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.AddBankNoEvent;
import com.weldelio.wallet.model.event.DelBankCardEvent;
import com.weldelio.wallet.model.event.GetBankCardListEvent;
import com.weldelio.wallet.model.event.GetBankListEvent;
import com.weldelio.wallet.model.event.GetCardInfoEvent;
import com.weldelio.wallet.model.event.GetRealNamePayApplyEvent;
import com.weldelio.wallet.model.event.GetRealNamePayConfirmEvent;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * Login data comes from WalletCMemoryData and merchant keys from WalletConfig, and every public
 * method returns at once while its thread does the work.
 */
public class BankCardLogic extends BaseLogic {
	public BankCardLogic(Context context) {
		super(context);
		// mContext is used both to build each ClipDialog and as the first argument of every
		// walletif call.
		this.mContext = context;
	}

	/**
	 * These request codes double as Handler "what" values, so they must stay distinct from the
	 * dialog codes below.
	 */
	public static final int REQUEST_ADD_BANKNO = 0x001;
	public static final int REQUEST_GET_BANKCARDLIST = 0x002;
	public static final int REQUEST_DEL_BANKCARD = 0x003;
	public static final int REQUEST_GET_CARDINFO = 0x004;
	public static final int REQUEST_GET_BANKLIST = 0x005;
	public static final int REQUEST_GET_REALNAMEPAYAPPLY = 0x006;
	public static final int REQUEST_GET_REALNAMEPAYCONFIRM = 0x007;
	
	/**
	 * Dialog commands share the handler's "what" space with the request codes above, so any new
	 * constant needs a value unused by both groups.
	 */
	private static final int PROGRESSDIALOG_SHOW = 0x00a;
	private static final int PROGRESSDIALOG_HIDE = 0x00b;
	private static final int PROGRESSDIALOG_DISMISS = 0x00c;
	
	/**
	 * Message placed on every success event before it is sent.
	 */
	private String Get_Success = "获取成功"; // 获取成功！
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * dialog changes and postEvent run on that thread rather than on the worker threads.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Dialog messages carry their request's dialog in obj; when obj is not a Dialog (null,
			// or an event) the latest dialog pd is used instead.
			Dialog d = msg.obj instanceof Dialog ? (Dialog) msg.obj : pd;
			switch (msg.what) {
			// Cancel-on-touch-outside is turned off once the dialog is up, so a tap outside cannot
			// close it while the request runs.
			case PROGRESSDIALOG_SHOW:// 显示加载框
				if (d != null) {
					d.show();
					d.setCanceledOnTouchOutside(false);
				}
				break;
			case PROGRESSDIALOG_HIDE:// 隐藏加载框
				if (d != null && d.isShowing())
					d.hide();
				break;
			case PROGRESSDIALOG_DISMISS:// 关闭加载框
				if (d != null)
					d.dismiss();
				break;
			// Each cast relies on the sender putting the matching event type in obj; every request
			// method sends only its own event with its own code.
			case REQUEST_ADD_BANKNO:// 添加银行卡
				AddBankNoEvent e1 = (AddBankNoEvent) msg.obj;
				postEvent(e1);
				break;
			case REQUEST_GET_BANKCARDLIST:// 获取银行卡列表
				GetBankCardListEvent e2 = (GetBankCardListEvent) msg.obj;
				postEvent(e2);
				break;
			case REQUEST_DEL_BANKCARD:// 删除银行卡
				DelBankCardEvent e3 = (DelBankCardEvent) msg.obj;
				postEvent(e3);
				break;
			case REQUEST_GET_CARDINFO:// 获取银行卡详情
				GetCardInfoEvent e4 = (GetCardInfoEvent) msg.obj;
				postEvent(e4);
				break;	
			case REQUEST_GET_BANKLIST:// 获取银行列表
				GetBankListEvent e5 = (GetBankListEvent) msg.obj;
				postEvent(e5);
				break;	
			case REQUEST_GET_REALNAMEPAYAPPLY:// 绑卡申请
				GetRealNamePayApplyEvent e6 = (GetRealNamePayApplyEvent) msg.obj;
				postEvent(e6);
				break;	
			case REQUEST_GET_REALNAMEPAYCONFIRM:// 绑卡确认
				GetRealNamePayConfirmEvent e7 = (GetRealNamePayConfirmEvent) msg.obj;
				postEvent(e7);
				break;	
			}
		}
	};
	/**
	 * Latest dialog created by any request method; the handler falls back to it when a message
	 * carries no dialog.
	 */
	private Dialog pd;
	// The dialog of the request running on the current worker thread.
	private final ThreadLocal<Dialog> mRequestDialog = new ThreadLocal<Dialog>();
	private Context mContext;
	/**
	 * Token, wallet ID, ID number and owner name are refreshed from the cached login and user info
	 * at the start of each request and then read within that same request.
	 */
	private String StrToken;
	private String WalletID;
	private String IdCardNo;
	private String Owner;

	/**
	 * 按IntervalMillisNum毫秒间隔停顿(IntervalNumber-1)次，然后关闭加载框并弹出提示
	 * 
	 */
	private void ShowProgressDialog(int IntervalMillisNum, int IntervalNumber,
			String PromptContent) {
		// The loop sleeps IntervalNumber-1 times: every caller passes (2000, 2), which is one 2000
		// ms pause; a count of 1 or less skips the wait.
		for (int i = 1; i < IntervalNumber; i++) {
			try {
				Thread.sleep(IntervalMillisNum);// 延时
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Every failure path ends here, so this dismisses the dialog of the request running on
		// this thread.
		mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, mRequestDialog.get()).sendToTarget(); // 关闭加载框
		// The prompt is the only feedback on failure, since no event is sent for these paths.
		Toaster.showLongToast(PromptContent);
	}
	

	/**
	 * 添加银行卡 PostAddBankNo
	 */
	public void PostAddBankNo(final String bankNo, final String mobile,final String BankCode,final String BankName) {
		// Every call replaces pd. The dialog messages of each request carry that request's own
		// dialog, so an earlier request still running acts only on its own dialog.
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		// Validation and the network call run off the handler thread; results return only through
		// mHandler messages.
		new Thread() {
			@Override
			public void run() {
				// The thread-local is set before anything else so that every ShowProgressDialog
				// call on this thread dismisses this request's dialog.
				mRequestDialog.set(dialog);
				mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				
				try {
					AddBankNoEvent e = new AddBankNoEvent();
					String MerchantId =WalletConfig.MerchantId;// 商户ID 商户ID
					String BankCardNo = bankNo; // 卡号  //银行卡
					// Spaces are removed before validation, e.g. "6222 0200 1234" becomes
					// "622202001234".
					BankCardNo = BankCardNo.replace(" ", "");
					String BankMobile =mobile; // 手机号    //手机号
					// Dashes are removed, e.g. "138-0000-0000" becomes "13800000000"; a null
					// bankNo or mobile throws here and ends in the catch below.
					BankMobile = BankMobile.replace("-", "");
					// Province, city and branch are always sent as empty strings.
					String BankProvince = ""; // 所在省份   //所在省份
					String BankCity = ""; // 所在城市   //所在城市
					String BankAddress = ""; // 开户行 //开户行
					// ⒈获取用户登录信息
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo!=null){
						StrToken=wlinfo.getToken();//事件令牌
						WalletID=wlinfo.getWalletId();//钱包ID
					}
					// Checks run in order and only the first failing one is reported: wallet ID,
					// token, card number present, the two card-number format checks, mobile
					// present and valid, then bank name and code.
					if (Utils.isEmpty(WalletID)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else if (Utils.isEmpty(BankCardNo)) {
						ShowProgressDialog(2000, 2, "请输入银行卡号！");
					} else if (!Utils.isBankNo(BankCardNo)) {
						ShowProgressDialog(2000, 2, "输入的银行卡号错误，请检查！");
					} else if (!Utils.IsBankCard(BankCardNo)) {
						ShowProgressDialog(2000, 2, "输入的银行卡号错误，请检查！");
					} else if (Utils.isEmpty(BankMobile)) {
						ShowProgressDialog(2000, 2, "请输入手机号！");
					} else if (!Utils.isMobile(BankMobile)) {
						ShowProgressDialog(2000, 2, "输入的手机号错误，请检查！");
					} else if (Utils.isEmpty(BankName)) {
						ShowProgressDialog(2000, 2, "银行名称为空！");
					} else if(Utils.isEmpty(BankCode)){
						ShowProgressDialog(2000, 2, "银行名称为空！");
					} else {
						// 调用WalletIF中的增加银行卡方法
						String strRet = "";
						// The service returns a JSON string; an empty result is handled separately
						// below.
						strRet = WalletConfig.walletif.addCard(
								mContext,
								MerchantId, // 商户ID
								WalletID,  // 钱包ID
							    BankCardNo, // 卡号
							    BankMobile, // 手机号
							    BankProvince, // 省份
							    BankCity, // 城市
								BankAddress, // 开户行
								BankCode, // 银行代码
								BankName, // 银行名称
								StrToken, // 事件令牌
								WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRet)) {
							JSONObject JsonData = new JSONObject(strRet);
							// Only the exact string "0" counts as success; anything else is turned
							// into text by WalletConfig.GetResourceErrorInfo.
							String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
							if (ResultCode.equals("0")) {
								if(wlinfo!=null){
									// The cached login info's card count is set to "1" whatever it
									// held before, and the object is stored back.
									wlinfo.setBankCardsNumber("1");
									WalletCMemoryData.setWalletLoginInfo(wlinfo);
								}
								// The dismiss is queued before the event message, so the handler
								// closes the dialog before listeners receive the event.
								mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
								e.setMsg(Get_Success);
								e.setSuccess(true);
								Message msg = mHandler.obtainMessage(REQUEST_ADD_BANKNO);
								msg.obj = e;
								mHandler.sendMessage(msg);
							} else {
								// The error text gets a leading space before it is toasted.
								ShowProgressDialog(2000, 2, " "+ WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						} else {
							// An empty response from walletif gets a generic prompt rather than an
							// error lookup.
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}

		}.start();
	}

	/**
	 * 获取银行卡列表 PostGetBankCardList
	 */
	public void PostGetBankCardList() {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				try {
					GetBankCardListEvent e = new GetBankCardListEvent();
					String MerchantId=WalletConfig.MerchantId;// 商户ID  商户ID
					// Only page 1 with up to 100 rows is requested, so cards beyond the first 100
					// are not fetched.
					String PageIndex="1";// 第几页 
					String PageRows="100";// 每页条数
					// ⒈获取用户登录信息
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo!=null){
						StrToken=wlinfo.getToken();//事件令牌
						WalletID=wlinfo.getWalletId();//钱包ID
					}
					// Only the token is checked here; the wallet ID is sent as read.
					if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else {
						// 调用WalletIF中的获取银行卡列表
						String strRet = "";
						strRet = WalletConfig.walletif.getCardList(
								mContext,
								MerchantId, // 商户ID
								WalletID, // 钱包ID
								PageIndex,  // 第几页
								PageRows,  // 每页条数
								StrToken, // 事件令牌
								WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRet)) {
							JSONObject JsonData = new JSONObject(strRet);
							// The full response is written to the log under the "MyLog" tag.
							Logger.i("MyLog", "JsonData :    " + JsonData.toString());
							String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
							if (ResultCode.equals("0")) {
								// getJSONObject throws if "data" is missing, before the dismiss;
								// the catch then dismisses the dialog through ShowProgressDialog.
								JSONObject data = JsonData.getJSONObject("data");
								mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_GET_BANKCARDLIST);
								msg.obj = e;
								mHandler.sendMessage(msg);
							} else {
								ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						} else {
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}

	/**
	 * 删除银行卡 PostDelBankCard
	 */
	public void PostDelBankCard(final CardInfo data, final List<CardInfo> listCard) {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				try {
					DelBankCardEvent e = new DelBankCardEvent();
					// A null card is reported without reading login info or calling the service.
					if (data == null) {
						ShowProgressDialog(2000, 2, "银行卡数据为空！");
					}else{
						WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
						if(wlinfo!=null){
							StrToken=wlinfo.getToken();//事件令牌
							WalletID=wlinfo.getWalletId();//钱包ID
						}
						
						String MerchantId=WalletConfig.MerchantId;// 商户ID  商户ID
						String BankCardNo=data.getCardNo();// 卡号
						String BankCardID=data.getBankCardId();// 卡ID
						if(!Utils.isEmpty(data.getBankCardNum())){
							String BankCardNum=data.getBankCardNum();//银行卡数量
						}
						
						// Deletion is refused only when the list has exactly one card; a null list
						// or any other size goes on to the token check.
						if (listCard != null && listCard.size() == 1) {
							ShowProgressDialog(2000, 2, "您只剩一张银行卡了，暂不允许删除！");
						} else if (Utils.isEmpty(StrToken)) {
							ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
						} else {
							// 调用WalletIF中的删除银行卡方法
							int strRet=0;  // 返回码  0-成功
							// deleteCard returns an int code rather than JSON; 0 means success.
							strRet = WalletConfig.walletif.deleteCard(
									mContext, 
									MerchantId,  // 商户ID  
									WalletID, // 钱包ID
									BankCardNo, // 银行卡号
									BankCardID, // 卡ID
									StrToken, // 事件令牌
									WalletConfig.merPrivateKey, WalletConfig.publicKey);
							if (strRet==0) {
								// The success toast goes through the failure helper. The thread
								// therefore sleeps 2000 ms and dismisses the dialog before the dismiss
								// and the event below are sent.
								ShowProgressDialog(2000, 2, "解绑成功");
								mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
								e.setMsg(Get_Success);
								e.setSuccess(true);
								Message msg = mHandler.obtainMessage(REQUEST_DEL_BANKCARD);
								msg.obj = e;
								mHandler.sendMessage(msg);
							} else {
								// The int code becomes a string for the error lookup, e.g. 5
								// becomes "5".
								String ResultCode=""+strRet;
								ShowProgressDialog(2000, 2, " "+ WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}

	/**
	 * 获取卡信息  GetCardInfo
	 */
	public void PostGetCardInfo(final String BankCardID,final boolean isClipDialog) {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				// When isClipDialog is true the dialog is never shown. The dismiss messages sent
				// later still reach this request's dialog, which was never shown.
				if (!isClipDialog) {
					mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				}
				try {
					GetCardInfoEvent e = new GetCardInfoEvent();
					String MerchantId=WalletConfig.MerchantId;// 商户ID  商户ID
					// ⒈获取用户登录信息
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo!=null){
						StrToken=wlinfo.getToken();//事件令牌
						WalletID=wlinfo.getWalletId();//钱包ID
					}
					// The token is checked before the card ID, so with both missing only the login
					// prompt is shown.
					if (Utils.isEmpty(StrToken)) {
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					} else if (Utils.isEmpty(BankCardID)) {
						ShowProgressDialog(2000, 2, "银行卡ID为空！");
					} else {
						// 调用WalletIF中的获取卡信息方法
						String strRet = "";
						strRet = WalletConfig.walletif.getCardInfo(
								mContext,
								MerchantId, // 商户ID
								WalletID, // 钱包ID
								BankCardID,  // 卡ID
								StrToken, // 事件令牌
								WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRet)) {
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
							if (ResultCode.equals("0")) {
								JSONObject data = JsonData.getJSONObject("data");   //返回的卡信息
								mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_GET_CARDINFO);
								msg.obj = e;
								mHandler.sendMessage(msg);
							} else {
								ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						} else {
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}

	/**
	 * 获取支持充值的银行列表 GetBankListInfo
	 */
	public void GetBankListInfo(final boolean isClipDialog) {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				// As in PostGetCardInfo, isClipDialog true skips showing the dialog, while later
				// dismiss messages still target it.
				if (!isClipDialog) {
					mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				}
				try {
					GetBankListEvent e = new GetBankListEvent();
					String MerchantId=WalletConfig.MerchantId;// 商户ID  商户ID
			
						// 调用WalletIF中的方法
						String strRet = "";
						// This request needs no login data: only the merchant ID and keys are
						// sent.
						strRet = WalletConfig.walletif.GetChargeBankList(mContext,
								MerchantId, // 商户ID
								WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRet)) {
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
							if (ResultCode.equals("0")) {
								JSONObject data = JsonData.getJSONObject("data");   //充值银行列表
								mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_GET_BANKLIST);
								msg.obj = e;
								mHandler.sendMessage(msg);
							} else {
								ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						} else {
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}
	
	/**
	*  银行绑卡申请
	*/
	public void GetPayChannelConf(final String cardNo,final String mobile,final String BankCode) {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				try {
					GetRealNamePayApplyEvent e = new GetRealNamePayApplyEvent();
					String BankCardNo = cardNo; // 卡号  //银行卡
					BankCardNo = BankCardNo.replace(" ", "");
					String BankMobile =mobile; // 手机号    //手机号
					BankMobile = BankMobile.replace("-", "");
					// The payment method is always sent as "1".
					String Payment="1";// 支付方式
					// ⒈获取用户登录信息
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo!=null){
						StrToken=wlinfo.getToken();//事件令牌
						WalletID=wlinfo.getWalletId();//钱包ID
					}
					// The ID number and real name for real-name checking come from the cached user
					// info, not from the caller.
					UserInfo userinfo=WalletCMemoryData.getUserInfo();
					if(userinfo!=null){
						IdCardNo=userinfo.getCerNo();//实名验证证件号
						Owner=userinfo.getRealName();//真实名称
					}
					// 调用WalletIF中的方法
					String strRet = "";
					// No local validation runs here; card number, mobile and bank code go to the
					// service after only space and dash removal.
					strRet = WalletConfig.walletif.GetPayChannelConf(mContext, 
							WalletID,// 钱包ID    
							BankCardNo,// 实名验证卡号
							BankMobile,// 实名验证手机号 
							BankCode, // 银行代码
							IdCardNo,// 实名验证身份证号 
							Owner,// 实名验证姓名
							Payment,// 支付方式
							StrToken, // 事件令牌
							WalletConfig.MerchantId, // 商户ID
							WalletConfig.merPrivateKey, WalletConfig.publicKey);
					if (!Utils.isEmpty(strRet)) {
						JSONObject JsonData = new JSONObject(strRet);
						String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
						if (ResultCode.equals("0")) {
							JSONObject data = JsonData.getJSONObject("data");   //返回的申报成功信息
							mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
							e.setMsg(Get_Success);
							e.setSuccess(true);
							e.setData(data);
							Message msg = mHandler.obtainMessage(REQUEST_GET_REALNAMEPAYAPPLY);
							msg.obj = e;
							mHandler.sendMessage(msg);
						}else if (ResultCode.equals("1001")) {
							String datap = Utils.getJosnObjectValue(JsonData, "data");
							if(!CheckUtils.isEmpty(datap)){
								// "data" is read again as an object; if it holds a non-object
								// value this throws and the catch reports the exception.
								JSONObject dataPay = JsonData.getJSONObject("data");
								String dataPaySms=Utils.getJosnObjectValue(dataPay, "retmsg");
								// Prompts here and below have no leading space, unlike the other
								// request methods.
								ShowProgressDialog(2000, 2, "" + dataPaySms);
							}else{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}else {
							ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
						}
					} else {
						ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}
	
	
	/**
	*  银行绑卡确认
	*/
	public void RealNamePayConfirm(final String BankCardNo,final String BankCode,final String BankName,final String BankMobile,final String BankProvince,final String BankCity,final String BankAddress,final String billNo,final String verCode,final String Source) {
		final Dialog dialog = pd = new ClipDialog(mContext, false);
		new Thread() {
			@Override
			public void run() {
				mRequestDialog.set(dialog);
				mHandler.obtainMessage(PROGRESSDIALOG_SHOW, dialog).sendToTarget(); // 显示加载框
				try {
					GetRealNamePayConfirmEvent e = new GetRealNamePayConfirmEvent();
					// ⒈获取用户登录信息
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo!=null){
						StrToken=wlinfo.getToken();//事件令牌
						WalletID=wlinfo.getWalletId();//钱包ID
					}
					UserInfo userinfo=WalletCMemoryData.getUserInfo();
					if(userinfo!=null){
						IdCardNo=userinfo.getCerNo();//身份证号
						Owner=userinfo.getRealName();//姓名
					}
					
					// 调用WalletIF中的方法
					String strRet = "";
					// Card, bank, mobile, address, billNo, verCode and Source are all passed
					// through exactly as the caller supplied them; owner and ID number come from
					// the cached user info.
					strRet = WalletConfig.walletif.RealNamePayConfirm(mContext, 
							WalletID,// 钱包ID    
							BankCardNo,// 实名验证卡号
							BankCode, // 银行代码
							BankName,//银行名称
							BankMobile,// 实名验证手机号 
							BankProvince,//银行省份
							BankCity,// 银行城市
							BankAddress,// 开户行
							Owner,// 实名验证姓名
							IdCardNo,// 实名验证身份证号 
							billNo,
							verCode,
							Source,
							StrToken, // 事件令牌
							WalletConfig.MerchantId, // 商户ID
							WalletConfig.merPrivateKey, WalletConfig.publicKey);
					if (!Utils.isEmpty(strRet)) {
						JSONObject JsonData = new JSONObject(strRet);
						String ResultCode = Utils.getJosnObjectValue(JsonData, "resultcode"); // 返回码
						// On success the returned "data" object goes to listeners in the confirm
						// event; any other code is reported only by toast.
						if (ResultCode.equals("0")) {
							JSONObject data = JsonData.getJSONObject("data");   //返回的确认成功信息
							mHandler.obtainMessage(PROGRESSDIALOG_DISMISS, dialog).sendToTarget(); // 关闭加载框
							e.setMsg(Get_Success);
							e.setSuccess(true);
							e.setData(data);
							Message msg = mHandler.obtainMessage(REQUEST_GET_REALNAMEPAYCONFIRM);
							msg.obj = e;
							mHandler.sendMessage(msg);
						} else {
							ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
						}
					} else {
						ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
					}
				} catch (Exception e) {
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}

}

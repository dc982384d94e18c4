/*
 * Runs the wallet's pay-password and settings requests on background threads: signing the
 * withholding agreement, setting, validating, changing and resetting the six-digit pay password,
 * and switching password-free top-up. Each public method stores a fresh ClipDialog in pd, then
 * starts a thread that asks mHandler to show it, checks inputs and login data from
 * WalletCMemoryData, and calls WalletConfig.walletif. Failures go through ShowProgressDialog,
 * which waits, hides the dialog and shows a toast. On success the thread dismisses the dialog and
 * queues an event message, which mHandler passes to postEvent on its own thread. All request
 * threads share the token and wallet ID fields.
 */
package com.weldelio.wallet.logic;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.UpdateAccPwdFreeEvent;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetReSetPayPwdEvent;
import com.weldelio.wallet.model.event.PostSetAgreeEvent;
import com.weldelio.wallet.model.event.SetPayPwdEvent;
import com.weldelio.wallet.model.event.UpdatePayPwdEvent;
import com.weldelio.wallet.model.event.ValidatePayPwdEvent;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * 支付密码及钱包设置相关请求
 */
public class WalletSetLogic extends BaseLogic{
	/**
	 * Each request thread copies the token here from the cached login info. When that info is
	 * null, the value left by an earlier request remains and is what the checks below test.
	 */
	private String strToken;
	/**
	 * Each request replaces this with a new ClipDialog, and mHandler only acts on the dialog
	 * currently stored here.
	 */
	private Dialog pd;
	private String Get_Success;
	/**
	 * Wallet ID copied from the cached login info, under the same sharing rule as strToken.
	 */
	private String WalletID;
	/**
	 * Request codes 1–6 are also used as Message.what values. They must stay distinct from the
	 * dialog codes 10–12, because mHandler routes both kinds through one switch.
	 */
	public static final int REQUEST_SET_AGREEMENT = 0x001;//签署代扣协议
	public static final int REQUEST_SET_PAY_PWD = 0x002;  //设置支付密码
	public static final int REQUEST_VALIDATE_PAY_PWD = 0x003;  //校验支付密码
	public static final int REQUEST_UPDATE_PAY_PWD = 0x004;  //修改支付密码
	public static final int REQUEST_RESET_PAY_PWD = 0x005;  //找回支付密码
	public static final int REQUEST_UPDATE_ACC_PWDFREE = 0x006;  //修改充值是否免密
	
	private static final int PROGRESSDIALOG_SHOW=10;
	private static final int PROGRESSDIALOG_HIDE=11;
	private static final int PROGRESSDIALOG_DISMISS=12;
	private Context mContext;
	/**
	 * mHandler is created during construction with Handler's no-argument constructor, so it binds
	 * to the Looper of the constructing thread. Construct this object on a thread that has a
	 * Looper, normally the UI thread.
	 */
	public WalletSetLogic(Context con) {
		super(con);
		mContext = con;
		Get_Success = "获取成功";
	}
	
	/**
	 * In spite of its name, this hides the dialog and reports a failure. It sleeps
	 * IntervalNumber-1 times: with (2000, 2) the loop runs only for i=1, giving one 2-second wait,
	 * then HIDE, then the toast. It blocks only the calling worker thread, and an interrupt is
	 * printed and skipped.
	 */
	private void ShowProgressDialog(int IntervalMillisNum,int IntervalNumber ,String PromptContent )
	{
		for(int i=1;i<IntervalNumber;i++)
		{
			try {
				Thread.sleep(IntervalMillisNum);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// HIDE dismisses only a dialog that is showing, so this also works when getReSetPayPwd
		// never showed one.
		mHandler.sendEmptyMessage(PROGRESSDIALOG_HIDE);
		Toaster.showLongToast(PromptContent);
	}
	
	
	/**
	 * 请求签署代扣协议信息
	 */
	public void PostSetAgreeTreaty() {
		// Sends IsAgreeTreaty "1" for the current wallet.
		pd = new ClipDialog(mContext,false);
		new Thread()
		{

			@Override
			public void run() {
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					String MerchantId = WalletConfig.MerchantId;
					
					String IsAgreeTreaty = "1";
					
					String resultcode = "";
				
					PostSetAgreeEvent e = new PostSetAgreeEvent();
				    
				    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo != null)
					{
						strToken = wlinfo.getToken();
						WalletID =  wlinfo.getWalletId();
					}
					// Both wallet ID and token must be non-empty, and either one missing gives the
					// same re-login message.
					if(Utils.isEmpty(WalletID)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else if(Utils.isEmpty(strToken)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else{
						 int ret = WalletConfig.walletif.setAgreeTreaty(mContext, MerchantId,WalletID, IsAgreeTreaty, strToken,WalletConfig.merPrivateKey, WalletConfig.publicKey);;
						  
						    // Zero means success. Any other code is turned into a string and
						    // mapped to text by GetResourceErrorInfo; for example, ret 2011
						    // becomes "2011".
						    if (ret == 0) {
						    	
						    	if(wlinfo != null) 
								{
						    		// The agreement flag is written back to the in-memory login
						    		// info before the event goes out, so code that reads the cache
						    		// later sees the signed state.
						    		wlinfo.setIsAgreeTreaty("1");
						    		WalletCMemoryData.setWalletLoginInfo(wlinfo);
								}
						    	// DISMISS is queued before the event message on the same handler,
						    	// so the dialog is closed before the event is handled.
						    	mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								 e.setMsg(Get_Success);
								 e.setSuccess(true);
								 
								 Message msg = mHandler.obtainMessage(REQUEST_SET_AGREEMENT);
								 msg.obj = e;
								 mHandler.sendMessage(msg);
								  
						    }else{
						    	resultcode = ret+"";
						    	ShowProgressDialog(2000,2, "" + WalletConfig.GetResourceErrorInfo(resultcode));
						    	
				    		}
					}
				}
				catch (Exception e) {
					// Any exception, including one thrown by walletif, ends here, and its message
					// is shown in the toast.
					ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}
			}
			
		}.start();
	}
	
	
	/**
	 * 请求设置支付密码信息
	 */
	public void PostSetPayPwd(final String PayPwd_1,final String PayPwd) {
		// PayPwd is the password and PayPwd_1 its optional repeat. Both are sent to setPayPwd.
		pd = new ClipDialog(mContext,false);
		new Thread()
		{

			@Override
			public void run() {
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					
					String MerchantId = WalletConfig.MerchantId;
					String resultcode = "";
					SetPayPwdEvent e = new SetPayPwdEvent();
				    
				    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo != null)
					{
						strToken = wlinfo.getToken();
						WalletID =  wlinfo.getWalletId();
					}
					// Checks run in this order: wallet ID, password present, length 6,
					// Utils.checkNumber, repeat matches, then token. Only the first failing
					// check's message is shown.
					if(Utils.isEmpty(WalletID)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else if(Utils.isEmpty(PayPwd)){
						ShowProgressDialog(2000,2, "输入的支付密码为空，请检查！");
					}else if(PayPwd.length() != 6){
						ShowProgressDialog(2000,2, "支付密码的长度应该 为6位，请检查！");
					}else if(!Utils.checkNumber(PayPwd, "+")){
						ShowProgressDialog(2000,2, "支付密码的长度应该 为6位，请检查！");
					}else if(!Utils.isEmpty(PayPwd_1) && !PayPwd_1.equals(PayPwd)){
						ShowProgressDialog(2000,2, "您两次输入的支付密码不同，请重新设置！");
					}else if(Utils.isEmpty(strToken)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else{
						 int ret = WalletConfig.walletif.setPayPwd(mContext, MerchantId,WalletID, PayPwd_1,PayPwd,strToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);;
						  
						    if (ret == 0) {
						    	
						    	mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								 e.setMsg(Get_Success);
								 e.setSuccess(true);
								 // The success event carries the login info exactly as read at the
								 // start of this request.
								 e.setWlinfo(wlinfo);
								     
								 Message msg = mHandler.obtainMessage(REQUEST_SET_PAY_PWD);
								 msg.obj = e;
								 mHandler.sendMessage(msg);
								  
						    }else{
						    	
						    	resultcode = ret+"";
						    	ShowProgressDialog(2000,2, "" + WalletConfig.GetResourceErrorInfo(resultcode));
				    		}
					}
				}catch (Exception e) {
					
					ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}
			}
			
		}.start();
	}
	
	
	/**
	 * 请求校验支付密码信息
	 */
	public void PostValidatePayPwd(final String PayPwd,final String strTag) {
		// strTag is copied unchanged onto the success event.
		pd = new ClipDialog(mContext,false);
		new Thread()
		{

			@Override
			public void run() {
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					ValidatePayPwdEvent e = new ValidatePayPwdEvent();
					
					UserInfo userinfo = WalletCMemoryData.getUserInfo();
					// UserInfo must exist before login info is read. The return inside try still
					// leaves the dialog hidden, because ShowProgressDialog has already run.
					if(userinfo == null)
					{
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
						return ;
					}
					String MerchantId = WalletConfig.MerchantId;
					String resultcode = "";
					
					
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo != null)
					{
						strToken = wlinfo.getToken();
						WalletID =  wlinfo.getWalletId();
					}
					if(Utils.isEmpty(WalletID)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else if(Utils.isEmpty(strToken)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
					}else if(Utils.isEmpty(PayPwd)){
						ShowProgressDialog(2000,2, "输入的原支付密码为空，请检查！");
					}else if(PayPwd.length() != 6){
						ShowProgressDialog(2000,2, "原支付密码的长度应该 为6位，请检查！");
					}else if(!Utils.checkNumber(PayPwd, "+")){
						ShowProgressDialog(2000,2, "原支付密码的长度应该 为6位，请检查！");
					}else{
						 int ret = WalletConfig.walletif.validatePayPwd( mContext, MerchantId,WalletID, PayPwd,strToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);;
						  
						    if (ret == 0) {
						    	mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								 e.setMsg(Get_Success);
								 e.setSuccess(true);
								 e.setTag(strTag);
								 Message msg = mHandler.obtainMessage(REQUEST_VALIDATE_PAY_PWD);
								 msg.obj = e;
								 mHandler.sendMessage(msg);
								 
						    }else{
						    	
						    	resultcode = ret+"";
						    	ShowProgressDialog(2000,2, "" + WalletConfig.GetResourceErrorInfo(resultcode));
				    		}
					}
			}catch (Exception e) {
					
				ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}
			}
			
		}.start();
	}
	
	
	/**
	 * 请求修改支付密码信息
	 */
	public void PostUpdatePayPwd(final String PayPwd,final String PayPwd_1,final String PayPwd_2) {
		// PayPwd is the current password, and PayPwd_1 and PayPwd_2 are the new password and its
		// repeat. The request also sends the last six characters of the ID number from UserInfo.
		pd = new ClipDialog(mContext,false);
		new Thread()
		{

			@Override
			public void run() {
				
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					UserInfo userinfo = WalletCMemoryData.getUserInfo();
					UpdatePayPwdEvent e = new UpdatePayPwdEvent();
					if(userinfo == null)
					{
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
						return ;
					}
					else {
						
						WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
						if(wlinfo != null)
						{
							strToken = wlinfo.getToken();
							WalletID =  wlinfo.getWalletId();
						}
						String MerchantId = WalletConfig.MerchantId;
						String resultcode = "";
						String CerNo = userinfo.getCerNo();
						
						String LastCerNo = "";
						// For a CerNo such as "A1234567" (length 8), substring(2, 8) gives
						// "234567". A non-empty CerNo shorter than six characters throws
						// StringIndexOutOfBoundsException, which the catch at the bottom reports.
						if(!Utils.isEmpty(CerNo))
							LastCerNo = CerNo.substring(CerNo.length()-6, CerNo.length());
						
						if(Utils.isEmpty(WalletID)){
							ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
						}else if(Utils.isEmpty(strToken)){
							ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
						}else if(Utils.isEmpty(PayPwd)){
							ShowProgressDialog(2000,2, "输入的原支付密码为空，请检查！");
						}else if(PayPwd.length() != 6){
							ShowProgressDialog(2000,2, "原支付密码的长度应该 为6位，请检查！");
						}else if(!Utils.checkNumber(PayPwd, "+")){
							ShowProgressDialog(2000,2, "原支付密码的长度应该 为6位，请检查！");
						}else if(Utils.isEmpty(PayPwd_1)){
							ShowProgressDialog(2000,2, "输入的支付密码为空，请检查！");
						}else if(PayPwd_1.length() != 6){
							ShowProgressDialog(2000,2, "支付密码的长度应该 为6位，请检查！");
						}else if(!Utils.checkNumber(PayPwd_1, "+")){
							ShowProgressDialog(2000,2, "支付密码的长度应该 为6位，请检查！");
						}else if(Utils.isEmpty(PayPwd_2)){
							ShowProgressDialog(2000,2, "输入的新支付密码为空，请检查！");
						}else if(PayPwd_2.length() != 6){
							ShowProgressDialog(2000,2, "新支付密码的长度应该 为6位，请检查！");
						}else if(!Utils.checkNumber(PayPwd_2, "+")){
							ShowProgressDialog(2000,2, "支付密码的长度应该 为6位，请检查！");
						}else if(!PayPwd_1.equals(PayPwd_2)){
							ShowProgressDialog(2000,2, "您两次输入的支付密码不同，请重新设置！");
						}else if(Utils.isEmpty(LastCerNo)){
							ShowProgressDialog(2000,2, "身份证后6位为空，请检查！");
						}else{
							
					
							 int ret = WalletConfig.walletif.updatePayPwd( mContext, MerchantId,WalletID, LastCerNo,PayPwd, PayPwd_1,PayPwd_2,strToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);;
							  
							    if (ret == 0) {  
							    	mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
									 e.setMsg(Get_Success);
									 e.setSuccess(true);
									 Message msg = mHandler.obtainMessage(REQUEST_UPDATE_PAY_PWD);
									 msg.obj = e;
									 mHandler.sendMessage(msg);
									 
									 
							    }else{
							    	
							    	resultcode = ret+"";
							    	ShowProgressDialog(2000,2, "" + WalletConfig.GetResourceErrorInfo(resultcode));
					    		}
						}
					}
				}catch (Exception e) {
					ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}
			}
			
		}.start();
	}
	
	/**
	 * 忘记支付密码，设置一个新密码
	 * @param tel
	 * @param inloading 是否显示旋转进度提示框
	 */
	public void getReSetPayPwd(final String tel, final String payPwd,final String payPwd2, final boolean inloading) {
		// Identifies the user by phone number and reads no login data, so no token or wallet ID is
		// sent. When inloading is false, SHOW is skipped but pd is still created.
		pd = new ClipDialog(mContext,false);
		new Thread(){
			@Override
			public void run() {
				if (inloading) {
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try {
					GetReSetPayPwdEvent e = new GetReSetPayPwdEvent();

					if(!Utils.isMobile(tel)){
						ShowProgressDialog(2000,2,"输入的手机号错误，请检查！");
					}else if(Utils.isEmpty(payPwd)){
						ShowProgressDialog(2000,2,"输入的支付密码为空，请检查！");
					}else if(payPwd.length()!=6){
						ShowProgressDialog(2000,2,"支付密码的长度应该 为6位，请检查！");
					}else if(!Utils.checkNumber(payPwd, "+")){
						ShowProgressDialog(2000,2,"支付密码的长度应该 为6位，请检查！");
					}else if(Utils.isEmpty(payPwd2)){
						ShowProgressDialog(2000,2,"输入的新支付密码为空，请检查！");
					}else if(payPwd2.length()!=6){
						ShowProgressDialog(2000,2,"新支付密码的长度应该 为6位，请检查！");
					}else if(!Utils.checkNumber(payPwd2, "+")){
						ShowProgressDialog(2000,2,"支付密码的长度应该 为6位，请检查！");
					}else if(!payPwd.equals(payPwd2)){
						ShowProgressDialog(2000,2,"您两次输入的支付密码不同，请重新设置！");
					}
					else{

						// Only two result codes are treated specially: zero and 2011. Every other
						// code goes to GetResourceErrorInfo.
						int ret = WalletConfig.walletif.ReSetPayPwdUrl(mContext, WalletConfig.MerchantId, tel, payPwd, payPwd2, WalletConfig.merPrivateKey,WalletConfig.publicKey);

						if(ret == 0){
							mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
							e.setMsg(Get_Success);
							e.setSuccess(true);
							Message msg = mHandler.obtainMessage(REQUEST_RESET_PAY_PWD);
							msg.obj = e;
							mHandler.sendMessage(msg);
						}else if(ret==2011){//新密码不能与旧密码相同
							ShowProgressDialog(2000,2,"新密码不能与旧密码相同，请重新设置！");
						}else{

							String  resultcode = ret+"";

							ShowProgressDialog(2000,2,""+ WalletConfig.GetResourceErrorInfo(resultcode));
						}	
					}
				}catch (Exception e) {

					ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}	
			}
		}.start();
	}
	/**
	 * 是否开启充值免密
	 */
	public void getUpdateAccPwdFree(final String isopenpwdfree ) {
		// isopenpwdfree is passed through unchanged. Unlike the other requests, this one returns a
		// JSON string instead of an int code.
		pd = new ClipDialog(mContext,false);
		new Thread()
		{

			@Override
			public void run() {
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try {
					UpdateAccPwdFreeEvent e = new UpdateAccPwdFreeEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if(wlinfo != null)
					{
						strToken = wlinfo.getToken();
						WalletID =  wlinfo.getWalletId();
					}
					if(Utils.isEmpty(WalletID) || Utils.isEmpty(strToken)){
						ShowProgressDialog(2000,2, "登录失效，请重新登录后再提交！");
						return ;
					}
					// WalletID and token go to this call after the same emptiness checks the other
					// requests make.
					String strRet = WalletConfig.walletif.UpdateAccPwdFree(mContext, WalletID, isopenpwdfree, strToken,
							WalletConfig.MerchantId, WalletConfig.merPrivateKey, WalletConfig.publicKey);
					// A null or empty reply gives the generic contact-support message. A reply
					// without "resultcode" makes getString throw JSONException, which falls into
					// the catch.
					if(!Utils.isEmpty(strRet))
					{
						JSONObject dataJson = new JSONObject(strRet);
						String resultcodeinfo = dataJson.getString("resultcode");
						// The code is compared as the string "0". The same string is what
						// GetResourceErrorInfo receives on failure.
						if(resultcodeinfo.equals("0"))
						{
							e.setMsg(Get_Success);
							e.setSuccess(true);
							mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
							Message msg = mHandler.obtainMessage(REQUEST_UPDATE_ACC_PWDFREE);
							msg.obj = e;
							mHandler.sendMessage(msg);
						}else{
							ShowProgressDialog(2000,2, "" + WalletConfig.GetResourceErrorInfo(resultcodeinfo));
						}
					}else{
						ShowProgressDialog(2000,2, "提交发生异常，请联系客服！");
					}
					
				}catch (Exception e) {
					
					ShowProgressDialog(2000,2, "当前请求发生异常："+e.getMessage());
				}
			}
			
		}.start();
	}

	/**
	 * Runs on the Looper this object was constructed on, so dialog calls and postEvent happen
	 * there rather than on the worker threads.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// Each request case casts msg.obj to its own event type. This depends on each worker
			// thread storing the matching event under its code.
			switch (msg.what) {
				case REQUEST_SET_AGREEMENT:  //签署代扣协议
					PostSetAgreeEvent e1 = (PostSetAgreeEvent)msg.obj;
					postEvent(e1);
					break;
				case REQUEST_SET_PAY_PWD:
					SetPayPwdEvent e2 = (SetPayPwdEvent)msg.obj;
					postEvent(e2);
					break;
				case REQUEST_VALIDATE_PAY_PWD:
					ValidatePayPwdEvent e3 = (ValidatePayPwdEvent)msg.obj;
					postEvent(e3);
					break;
				case REQUEST_UPDATE_PAY_PWD:
					UpdatePayPwdEvent e4 = (UpdatePayPwdEvent)msg.obj;
					postEvent(e4);
					break;
				case REQUEST_RESET_PAY_PWD:
					GetReSetPayPwdEvent e5 = (GetReSetPayPwdEvent) msg.obj;
					postEvent(e5);
					break;
				case REQUEST_UPDATE_ACC_PWDFREE:
					UpdateAccPwdFreeEvent e6 = (UpdateAccPwdFreeEvent) msg.obj;
					postEvent(e6);
					break;
				case PROGRESSDIALOG_SHOW://显示对话框
					if (pd != null) {
						pd.show();
						pd.setCanceledOnTouchOutside(false);//点击对话框外部区域不会关闭对话框
					}
					break;
				case PROGRESSDIALOG_HIDE: //隐藏对话框
					// HIDE checks isShowing first, while DISMISS below does not. Failure paths use
					// HIDE and success paths use DISMISS.
					if (pd != null && pd.isShowing())
						pd.dismiss();
					break;
				case PROGRESSDIALOG_DISMISS: //关闭对话框
					if (pd != null)
						pd.dismiss();
					break;
			}
		};
	};

}

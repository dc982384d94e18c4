/*
 * Bridges a host app into the wallet screens. Each public entry point stores the caller's
 * activity, shows a progress dialog and runs GeneralProcess on a new thread. GeneralProcess
 * refreshes the cached resource lists, logs the user into the wallet, and checks the service
 * agreement, pay password and bank card state. The worker posts its integer result and a jump type
 * to mHandler, which closes the progress dialog, optionally finishes the caller, and opens either
 * the page for a negative code or the page for the jump type when the result is positive. Login
 * data lives in WalletCMemoryData and is copied into this object's string fields, while the
 * merchant id and keys are static WalletConfig fields shared by every request.
 */
package com.weldelio.wallet.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.ui.activity.AddBankCardActivity;
import com.weldelio.wallet.ui.activity.AllBillListActivity;
import com.weldelio.wallet.ui.activity.ConfirmPayInfoActivity;
import com.weldelio.wallet.ui.activity.ServiceAgreementActivity;
import com.weldelio.wallet.ui.activity.SetPayPwdActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.SPUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：接入中心
 */
public class BridgingCenter {

	/**
	 * Both fields are set to the same activity by initData. mContext is used to start pages with
	 * new-task flags; mOutActivity is used for finish and startActivityForResult, which need an
	 * Activity.
	 */
	private Context mContext;
	private Activity mOutActivity;
	/**
	 * Rebuilt on every entry call and used only to show and dismiss the progress dialog.
	 */
	private BaseLogic mLogic;

	// 钱包Token
	private String StrToken;
	// Token过期时间
	private String ExpiredTime;
	// 钱包账户
	private String WalletId;
	// 手机号码
	private String Mobile;
	// 用户昵称
	private String UserNick;
	// 用户身份(0：司机；1：货主)
	private String UserIdenty;
	// 是否需要设置支付密码
	private String NeedSetPayPwd;
	// 是否是首次登录
	private String IsFirstLogin;
	// 是否同意钱包服务协议
	private String IsAgreeTreaty;
	// 绑定银行卡数量
	private String BankCardsNumber;

	// 跳转钱包后是否需要返回原先页面
	private boolean outJumpWalletIsBack;

	/**
	 * Message what codes. handleMessage switches on them to choose the destination page when
	 * GeneralProcess returns a positive result.
	 */
	private final int ORDER_JUMP_WALLET = 0;// 订单结算后跳转到钱包
	private final int PAYMENT_ORDER_JUMP_WALLET = 1;// 到期应付跳转到钱包
	private final int OUT_JUMP_WALLET = 2;// 直接跳转到钱包
	private final int ORDER_LIST_JUMP_WALLET = 3;// 跳转到钱包账单列表页

	// 初始化
	private void initData(Activity activity) {
		// Every entry point calls this first, so these fields always refer to the most recent
		// caller. The handler later uses that activity to finish it or start the next page.
		mContext = activity;
		mOutActivity = activity;

		// 实例钱包UI管控器
		UILController.init(activity);
		// 初始化地区数据
		AreaDataDict.initAreaData(activity);

		mLogic = new BaseLogic(mContext, false);
	}

	/**
	 * 描述：订单跳转到钱包
	 * 
	 * @param activity
	 * @param orderinfo
	 * @param finishAfterJump
	 *            跳转至钱包后，是否finish掉当前页面。true：finish
	 *            false：不finish。
	 */
	public void OrderJumpWallet(Activity activity, final OrderInfo orderinfo,
			final boolean finishAfterJump) {
		// initData must run before showOriginalProgress, because it creates the mLogic that shows
		// the dialog.
		initData(activity);
		mLogic.showOriginalProgress();

		try {
			// A null order only shows a toast and closes the dialog: no worker thread starts and
			// no page opens.
			if (orderinfo == null) {
				Toaster.showLongToast("订单信息为空！");
				mLogic.dismissOriginalProgress();
			} else {
				// 将订单中的信息记录
				WalletCMemoryData.setOrderInfo(orderinfo);

				// 订单中注册申请的 MerchantID
				if (!StringUtils.isBlank(orderinfo.getMerchantId())) {
					// Only non-blank values replace the static credentials, so a blank field keeps
					// whatever an earlier call stored. Every later request in this class signs
					// with these statics.
					WalletConfig.MerchantId = orderinfo.getMerchantId();
				}

				if (!StringUtils.isBlank(orderinfo.getMerPrivateKey())) {
					// 订单中注册申请的 merPrivateKey
					WalletConfig.merPrivateKey = orderinfo.getMerPrivateKey();
				}

				if (!StringUtils.isBlank(orderinfo.getPublicKey())) {
					// 订单中注册申请的 PublicKey
					WalletConfig.publicKey = orderinfo.getPublicKey();
				}

				// The wallet requests run on this thread, and the result is handed back to the
				// handler's thread through mHandler.
				new Thread() {
					public void run() {
						Integer ret;
						// The order is passed along so GeneralProcess can log in by the order's
						// mobile number when no wallet user id is stored.
						ret = GeneralProcess(mContext, orderinfo);
						Message msg = mHandler
								.obtainMessage(ORDER_JUMP_WALLET);
						Bundle b = new Bundle();
						// The bundle carries both the finish flag and the result code. The
						// message's what value tells the handler which entry point made the call.
						b.putBoolean("finishAfterJump", finishAfterJump);
						b.putInt("ret", ret);
						msg.obj = b;
						mHandler.sendMessage(msg);
					}
				}.start();
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
	}

	/**
	 * 描述：支持到期应付跳转钱包
	 * 
	 * @param paymentorder
	 * @param finishAfterJump
	 */
	public void PaymentOrderJumpWallet(Activity activity,
			final PaymentOrderInfo paymentorder, final boolean finishAfterJump) {
		initData(activity);
		mLogic.showOriginalProgress();

		try {
			if (paymentorder == null) {
				Toaster.showLongToast("付款订单信息为空！");
				mLogic.dismissOriginalProgress();
				// Unlike OrderJumpWallet, a null payment order still opens the wallet main page
				// directly.
				jumpActivity(activity, WalletMainActivity.class);
			} else {
				// 将付款订单的中的信息记录
				WalletCMemoryData.setPaymentOrderInfo(paymentorder);

				new Thread() {
					public void run() {
						int ret;
						// With a null order and no stored wallet user id, the mobile login path in
						// GeneralProcess cannot succeed, so the result is -2.
						ret = GeneralProcess(mContext, null);
						Message msg = mHandler
								.obtainMessage(PAYMENT_ORDER_JUMP_WALLET);
						Bundle b = new Bundle();
						b.putBoolean("finishAfterJump", finishAfterJump);
						b.putInt("ret", ret);
						msg.obj = b;
						mHandler.sendMessage(msg);
					}
				}.start();
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
	}

	/**
	 * 描述：跳转到钱包账单列表
	 * 
	 * @param activity
	 * @param finishAfterJump
	 */
	public void OrderListJumpWallet(Activity activity,
			final boolean finishAfterJump) {
		initData(activity);
		mLogic.showOriginalProgress();

		try {
			// This entry point has no input check and always starts the worker.
			new Thread() {
				public void run() {
					int ret;
					ret = GeneralProcess(mContext, null);
					Message msg = mHandler
							.obtainMessage(ORDER_LIST_JUMP_WALLET);
					Bundle b = new Bundle();
					b.putBoolean("finishAfterJump", finishAfterJump);
					b.putInt("ret", ret);
					msg.obj = b;
					mHandler.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
	}

	/**
	 * Runs the same checks and, on success, opens the wallet main page. isBack is passed on to
	 * that page as the IsBack extra.
	 */
	public void OutJumWallet(Activity activity, final boolean isBack,
			final boolean finishAfterJump) {
		initData(activity);
		mLogic.showOriginalProgress();

		try {
			new Thread() {
				public void run() {
					int ret = 0;
					ret = GeneralProcess(mContext, null);
					Message msg = mHandler.obtainMessage(OUT_JUMP_WALLET);
					Bundle b = new Bundle();
					b.putBoolean("finishAfterJump", finishAfterJump);
					b.putInt("ret", ret);
					msg.obj = b;
					// Stored in a field before sendMessage, so the value is already set when
					// handleMessage reads it for OUT_JUMP_WALLET.
					outJumpWalletIsBack = isBack;
					mHandler.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
	}

	/**
	 * Handler built without a Looper argument binds to the thread that constructs this object, so
	 * that thread needs a Looper. All page starts and finish calls in handleMessage run there.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			// GeneralProcess returns early on failed checks without dismissing the dialog, so this
			// is where the dialog is closed for those results.
			mLogic.dismissOriginalProgress();
			Bundle b = (Bundle) msg.obj;
			int ret = b.getInt("ret");
			boolean finishAfterJump = b.getBoolean("finishAfterJump");

			// The caller is finished before the next page starts, whatever the result.
			if (finishAfterJump) {
				mOutActivity.finish();
			}

			// 1:成功
			if (ret <= 0) {
				// 根据返回码跳转到对应页面
				jumpActivity(mContext, ret);
			} else {
				switch (msg.what) {
				case ORDER_JUMP_WALLET:
					// Request code 1 sends the result back to the caller's onActivityResult.
					jumpStartActivityForResult(mOutActivity,
							ConfirmPayInfoActivity.class, 1);
					break;
				case PAYMENT_ORDER_JUMP_WALLET:

					break;
				case OUT_JUMP_WALLET:
					// The isBack path uses the four-argument jumpActivity with isNew false, which
					// reuses an existing main page and adds the IsBack extra.
					if (outJumpWalletIsBack) {
						jumpActivity(mContext, WalletMainActivity.class, false,
								true);
					} else {
						jumpActivity(mContext, WalletMainActivity.class);
					}
					break;
				case ORDER_LIST_JUMP_WALLET:
					// Any open bill list is finished first, so a fresh instance starts with the
					// isfirst extra "AllBillList".
					AppManager.getInstance().finishActivity(
							AllBillListActivity.class);
					jumpActivity(mContext, AllBillListActivity.class,
							"AllBillList");
					break;
				default:
					break;
				}
			}
		}
	};

	/**
	 * Maps result codes to pages: -3 agreement, -5 set password, -7 add bank card with extra "1",
	 * and 0 wallet main. Any other code, such as -2, -4, -6, -8 or -999, opens nothing and leaves
	 * only the toast GeneralProcess already showed.
	 */
	private void jumpActivity(Context context, int backPageInt) {
		switch (backPageInt) {
		case -3:
			jumpActivity(context, ServiceAgreementActivity.class);
			break;
		case -5:
			jumpActivity(context, SetPayPwdActivity.class);
			break;
		case -7:
			jumpActivity(context, AddBankCardActivity.class, "1");
			break;
		case 0:
			jumpActivity(context, WalletMainActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 描述：跳转至钱包的通用操作
	 * 
	 * @param context
	 * @param orderinfo
	 * @return
	 */
	private int GeneralProcess(Context context, OrderInfo orderinfo) {
		// 1 means success. Each failed step returns its own code: -1 null context, -2 login
		// failed, -4/-3 agreement blank/not agreed, -6/-5 password flag blank/not set, -8/-7 card
		// count blank/zero, and -999 exception.
		int backInt = 1;
		try {
			if (context == null) {
				Toaster.showLongToast("当前请求发生异常：");
				return -1;
			} else {
				// 本地记录的钱包登录返回结果
				WalletLoginResult lret = WalletCMemoryData.getLoginResult();

				// 检测信息资源是否需要更新
				String version = SPUtils.getValueInSharedPreferences(context,
						"WalletVersion");
				// A version never stored is sent as "0". The server reply then stores the latest
				// version for the next call.
				if (CheckUtils.isEmpty(version)) {
					version = "0";
				}

				// Type "1" checks resource info and type "2" checks the pay-success list. Both run
				// before login on every call, and their failures only show a toast without
				// stopping the flow.
				CheckResourceIsUpdate(context, version, "1");

				String payVersion = SPUtils.getValueInSharedPreferences(
						context, "payVersion");
				if (CheckUtils.isEmpty(payVersion)) {
					payVersion = "0";
				}

				CheckResourceIsUpdate(context, payVersion, "2");

				boolean isLogin = false;

				// 先记录钱包的基本登录信息
				getWalletLoginInfo();

				// 是否需要检测钱包登录
				boolean isLoginWallet = true;
				if (isLoginWallet) {
					String OuterUserId = "";
					// The login result was read before the update checks. A null result leaves
					// OuterUserId empty, which sends the flow to the mobile-number path.
					if (lret != null) {
						OuterUserId = lret.getUserId();
					}
					Logger.i("======OuterUserId=======", "" + OuterUserId);

					// With no stored outer user id, the wallet login goes through postGetToken
					// with the order's mobile; otherwise autoLogin is used with that id.
					if (Utils.isEmpty(OuterUserId)) {
						try {
							// When orderinfo is null this call throws, the catch shows a toast,
							// and isLogin stays false, so the method returns -2.
							if (!Utils.isEmpty(orderinfo.getMoblie())) {
								isLogin = postGetToken(context,
										orderinfo.getMoblie());
							}
						} catch (Exception e) {
							Toaster.showLongToast("钱包账号为空！");
						}
					} else {
						isLogin = postLoginWallet(context, OuterUserId);
					}
					// Both login helpers return true only when the server's resultcode is "0".
					if (!isLogin) {
						return -2;
					}

					// 钱包登录
					getWalletLoginInfo();
					Logger.i("用户重新登录钱包", "用户重新登录钱包！");

				} else {
					UserInfo userinfo = WalletCMemoryData.getUserInfo();
					if (userinfo == null) {
						boolean bk = getUserWalletInfo(context, WalletId);
						if (!bk) {
							Logger.i("查询钱包账户信息", "查询钱包账户信息失败！");
							Toaster.showLongToast("查询钱包账户信息失败！");
						}
					}
				}

				// START 判断是否同意钱包服务协议，如果不同意则跳转至到签约页
				if (StringUtils.isBlank(IsAgreeTreaty)) {// 0=未签约 1=已签约
					// Checks run in the order agreement, pay password, bank cards, so the first
					// unmet step decides the page. A blank flag means the login data lacked that
					// value.
					Toaster.showLongToast("数据有异常，请退出后重新登录！");
					return -4;
				} else if (IsAgreeTreaty.equals("0")) {
					Toaster.showLongToast("您尚未同意钱包服务协议，需要同意服务协议后方可操作！");
					return -3;
				}
				// END

				// START 判断是否需要设置密码
				if (StringUtils.isBlank(NeedSetPayPwd)) {// 0=已设置 1=未设置
					// The polarity here is the reverse of the agreement flag: "1" means a password
					// still has to be set.
					Toaster.showLongToast("数据有异常，请退出后重新登录！");
					return -6;
				} else if (NeedSetPayPwd.equals("1")) {
					Toaster.showLongToast("您尚未设置密码，请设置密码！");
					return -5;
				}
				// END

				// START 判断是否绑有银行卡
				if (StringUtils.isBlank(BankCardsNumber)) {
					Toaster.showLongToast("数据有异常，请退出后重新登录！");
					return -8;
				} else if (BankCardsNumber.equals("0")) {
					Toaster.showLongToast("您暂未绑定银行卡，需要绑定银行卡后方能操作！");
					// Only the exact string "0" counts as no card; any other non-blank count such
					// as "2" passes.
					return -7;
				}
				// END
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
			// An exception anywhere in the steps gives -999, for which no page opens.
			backInt = -999;
		}

		// Reached only on success or after an exception; the early returns skip this dismissal.
		mLogic.dismissOriginalProgress();
		return backInt;
	}

	/**
	 * 描述：获取钱包用户登录信息
	 */
	private void getWalletLoginInfo() {
		// When nothing is cached, the fields keep their previous values rather than being cleared.
		WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();

		if (wlinfo != null) {
			// 钱包Token
			StrToken = wlinfo.getToken();
			// Token过期时间
			ExpiredTime = wlinfo.getExpiredTime();
			// 钱包账户
			WalletId = wlinfo.getWalletId();
			// 手机号码
			Mobile = wlinfo.getMobile();
			// 用户昵称
			UserNick = wlinfo.getUserNick();
			// 用户身份(0：司机；1：货主)
			UserIdenty = wlinfo.getUserIdenty();
			// 是否需要设置支付密码
			NeedSetPayPwd = wlinfo.getNeedSetPayPwd();
			// 是否是首次登录
			IsFirstLogin = wlinfo.getIsFirstLogin();
			// 是否同意钱包服务协议
			IsAgreeTreaty = wlinfo.getIsAgreeTreaty();
			// 绑定银行卡数量
			BankCardsNumber = wlinfo.getBankCardsNumber();
		}
	}

	// 接入中心自动注册并登录钱包
	private boolean postGetToken(Context context, String _Mobile) {
		// Returns true only when the server's resultcode is "0" and all data fields parse. A
		// failed account lookup afterwards only shows a toast and does not change the result.
		boolean b = false;
		try {
			String MerchantId = WalletConfig.MerchantId;
			String Mobile = _Mobile;
			String OpType = "10";

			// 判断页面输入参数
			if (!Utils.isEmpty(Mobile)) {
				// Registers or logs in by mobile number, signing with the merchant id and keys
				// held in WalletConfig.
				String strRet = WalletConfig.walletif.getToken(context,
						MerchantId, Mobile, OpType,
						WalletConfig.merPrivateKey, WalletConfig.publicKey);

				if (!Utils.isEmpty(strRet)) {
					JSONObject JsonData = new JSONObject(strRet);
					// Every field here is read with getString, which throws JSONException when a
					// key is missing; the catch turns that into a toast and a false result.
					String ResultCode = JsonData.getString("resultcode");
					if (ResultCode.equals("0")) {
						JSONObject data = JsonData.getJSONObject("data");
						WalletLoginInfo wlinfo = new WalletLoginInfo();
						// 钱包Token
						wlinfo.setToken(data.getString("token"));
						// 钱包账户
						wlinfo.setWalletId(data.getString("walletid"));
						// Token过期时间
						wlinfo.setExpiredTime(data.getString("expiredtime"));
						// 手机号码
						wlinfo.setMobile(data.getString("mobile"));
						// 用户昵称
						wlinfo.setUserNick(data.getString("usernick"));
						// 用户身份(0：司机；1：货主;2:司机兼货主)
						wlinfo.setUserIdenty(data.getString("useridenty"));
						// 是否需要设置支付密码(0:否 1:是)
						wlinfo.setNeedSetPayPwd(data
								.getString("needsetpaypwd"));
						// 是否是首次登录(0:否 1:是)
						wlinfo.setIsFirstLogin(data.getString("isfirstlogin"));
						// 是否同意钱包服务协议(0:否 1:是)
						wlinfo.setIsAgreeTreaty(data.getString("isagreetreaty"));
						// 绑定银行卡数量
						wlinfo.setBankCardsNumber(data
								.getString("bankcardsnumber"));

						// 保存本地内存中
						WalletCMemoryData.setWalletLoginInfo(wlinfo);

						// The fields must be refreshed before getUserWalletInfo, because that
						// method refuses to run while StrToken is empty.
						getWalletLoginInfo();

						boolean bk = getUserWalletInfo(context,
								data.getString("walletid"));
						if (!bk) {
							Log.i("查询钱包账户信息", "查询钱包账户信息失败！");
							Toaster.showLongToast("查询钱包账户信息失败！");
						}

						b = true;
					} else {
						// A non-zero code is turned into a readable message by
						// WalletConfig.GetResourceErrorInfo.
						Toaster.showLongToast(WalletConfig
								.GetResourceErrorInfo(ResultCode));
					}
				} else {
					Toaster.showLongToast("提交发生异常，请联系客服！");
				}
			} else {
				Toaster.showLongToast("提交用户Id为空，请检查！");
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
		return b;
	}

	// 接入中心登陆钱包
	private boolean postLoginWallet(Context context, String _OuterUserId) {
		boolean b = false;
		try {
			String MerchantId = WalletConfig.MerchantId;
			String OuterUserId = _OuterUserId;
			String OpType = "10";

			// 判断页面输入参数
			if (!Utils.isEmpty(OuterUserId)) {
				// Logs in with the stored outer user id instead of a mobile number; otherwise it
				// follows the same flow as postGetToken.
				String strRet = WalletConfig.walletif.autoLogin(context,
						MerchantId, OuterUserId, OpType,
						WalletConfig.merPrivateKey, WalletConfig.publicKey);

				if (!Utils.isEmpty(strRet)) {
					JSONObject JsonData = new JSONObject(strRet);
					String ResultCode = JsonData.getString("resultcode");
					if (ResultCode.equals("0")) {
						JSONObject data = JsonData.getJSONObject("data");
						// Unlike postGetToken, fields here are read through
						// Utils.getJosnObjectValue instead of getString.
						WalletLoginInfo wlinfo = new WalletLoginInfo();
						// 钱包Token
						wlinfo.setToken(Utils.getJosnObjectValue(data, "token"));
						// 钱包账户
						wlinfo.setWalletId(Utils
								.getJosnObjectValue(data, "walletid"));
						// Token过期时间
						wlinfo.setExpiredTime(Utils.getJosnObjectValue(data,
								"expiredtime"));
						// 手机号码
						wlinfo.setMobile(Utils.getJosnObjectValue(data,
								"mobile"));
						// 用户昵称
						wlinfo.setUserNick(Utils.getJosnObjectValue(data,
								"usernick"));
						// 用户身份(0：司机；1：货主;2:司机兼货主)
						wlinfo.setUserIdenty(Utils.getJosnObjectValue(data,
								"useridenty"));
						// 是否需要设置支付密码(0:否 1:是)
						wlinfo.setNeedSetPayPwd(Utils.getJosnObjectValue(data,
								"needsetpaypwd"));
						// 是否是首次登录(0:否 1:是)
						wlinfo.setIsFirstLogin(Utils.getJosnObjectValue(data,
								"isfirstlogin"));
						// 是否同意钱包服务协议(0:否 1:是)
						wlinfo.setIsAgreeTreaty(Utils.getJosnObjectValue(data,
								"isagreetreaty"));
						// 绑定银行卡数量
						wlinfo.setBankCardsNumber(Utils.getJosnObjectValue(
								data, "bankcardsnumber"));

						// 保存本地内存中
						WalletCMemoryData.setWalletLoginInfo(wlinfo);

						// Refreshed for the same reason as in postGetToken: getUserWalletInfo
						// needs the new StrToken.
						getWalletLoginInfo();

						boolean bk = getUserWalletInfo(context, Utils
								.getJosnObjectValue(data, "walletid"));
						if (!bk) {
							Logger.i("查询钱包账户信息", "查询钱包账户信息失败！");
							Toaster.showLongToast("查询钱包账户信息失败！");
						}

						b = true;
					} else {
						Toaster.showLongToast(" "
								+ WalletConfig.GetResourceErrorInfo(ResultCode));
					}
				} else {
					Toaster.showLongToast("提交发生异常，请联系客服！");
				}
			} else {
				Toaster.showLongToast("提交用户Id为空，请检查！");
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
		return b;
	}

	/**
	 * 描述：获取钱包账户信息
	 * 
	 * @param context
	 * @param WalletID
	 * @return
	 */
	private boolean getUserWalletInfo(Context context, String WalletID) {
		// Needs StrToken already loaded by getWalletLoginInfo. Returns true only when resultcode
		// is "0", after replacing the cached UserInfo.
		boolean b = false;
		try {
			String MerchantId = WalletConfig.MerchantId;

			// 判断页面输入参数
			if (!Utils.isEmpty(WalletID)) {
				// An empty token stops the request with a toast and a false result.
				if (Utils.isEmpty(StrToken)) {
					Toaster.showLongToast("登录失效，请重新登录后再提交！");
					Logger.i("查询钱包账户信息", "登录失效，请重新登录后再提交！");
				} else {

					// The account query is authorised by the wallet id and the token from the last
					// login.
					String strRet = WalletConfig.walletif.getAccount(context,
							MerchantId, WalletID, StrToken,
							WalletConfig.merPrivateKey, WalletConfig.publicKey);

					// 保存返回结果
					if (!Utils.isEmpty(strRet)) {
						JSONObject JsonData = new JSONObject(strRet);
						String ResultCode = JsonData.getString("resultcode");
						if (ResultCode.equals("0")) {
							JSONObject data = JsonData.getJSONObject("data");

							// 重新保存本地内存中
							UserInfo userinfo = new UserInfo();
							// 钱包账号
							userinfo.setWalletId(Utils.getJosnObjectValue(data,
									"walletid"));
							// 手机号码
							userinfo.setMobile(Utils.getJosnObjectValue(data,
									"mobile"));
							// 真实姓名
							userinfo.setRealName(Utils.getJosnObjectValue(data,
									"realname"));
							// 证件类型(1:身份证)
							userinfo.setCerType(Utils.getJosnObjectValue(data,
									"certype"));
							// 证件号码
							userinfo.setCerNo(Utils.getJosnObjectValue(data,
									"cerno"));
							// 用户昵称
							userinfo.setUserNick(Utils.getJosnObjectValue(data,
									"usernick"));
							// 账户状态("0":禁用 "1":正常)
							userinfo.setStatus(Utils.getJosnObjectValue(data,
									"status"));
							// 已激活账户余额
							userinfo.setActiveAmount(Utils.getJosnObjectValue(
									data, "activeamount"));
							// 已冻结账户金额
							userinfo.setFreezeAmount(Utils.getJosnObjectValue(
									data, "freezeamount"));
							// 已提现金额
							userinfo.setCashAmount(Utils.getJosnObjectValue(
									data, "cashamount"));
							// 不可提现金额
							userinfo.setNoCashAmount(Utils.getJosnObjectValue(
									data, "nocashamount"));
							// 是否进行闪银授权
							userinfo.setIsFlashed(Utils.getJosnObjectValue(data,
									"isflashed"));
							// 是否允许钱包进行抢单操作(1：允许; 0：禁止)
							userinfo.setQipswitch(Utils.getJosnObjectValue(
									data, "qipswitch"));
							// 是否允许货主进行发货操作(1：允许;
							// 0：禁止)
							userinfo.setHaoygswitch(Utils.getJosnObjectValue(
									data, "haoygswitch"));
							// 是否开通免密操作(1：允许; 0：禁止)
							userinfo.setIsOpenPwdFree(Utils
									.getJosnObjectValue(data, "isopenpwdfree"));
							// 是否开通微信扫码功能(1：允许; 0：禁止)
							userinfo.setIsOpenScan(Utils.getJosnObjectValue(
									data, "isopenscan"));

							// Replaces the whole cached UserInfo; fields absent from the reply are
							// not merged from the previous object.
							WalletCMemoryData.setUserInfo(userinfo);

							Logger.i("查询钱包账户信息", "查询成功。");
							b = true;
						} else {
							Toaster.showLongToast(" "
									+ WalletConfig
											.GetResourceErrorInfo(ResultCode));
							Logger.i(
									"查询钱包账户信息",
									"请求发生错误！可能原因："
											+ WalletConfig
													.GetResourceErrorInfo(ResultCode));
						}
					} else {
						Toaster.showLongToast("提交发生异常，请联系客服！");
						Logger.i("查询钱包账户信息", "提交发生异常了！");
					}
				}
			} else {
				// A blank wallet id sends no request.
				Toaster.showLongToast("数据有异常，请退出后重新登录！");
				Logger.i("查询钱包账户信息", "提交数据为空，请检查！");
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
			Logger.i("查询钱包账户信息", "当前请求发生异常：" + e.getMessage());
		}
		return b;
	}

	/**
	 * 描述：查询资源是否需要更新
	 * 
	 * @param context
	 * @param _ClientVersion
	 *            客户端当前版本号
	 * @param _Type
	 *            1：资源信息 2：支付成功信息
	 */
	private void CheckResourceIsUpdate(Context context, String _ClientVersion,
			String _Type) {
		// Sends the client's version for one resource type. On success it stores the new version
		// and list in preferences and loads the list into memory. For result code 2082 it reloads
		// the list last saved in preferences instead.
		try {
			String MerchantId = WalletConfig.MerchantId;
			String ClientVersion = _ClientVersion;
			String Type = _Type;

			String strRet = WalletConfig.walletif.CheckResourceIsUpdate(
					context, MerchantId, ClientVersion, Type,
					WalletConfig.merPrivateKey, WalletConfig.publicKey);

			if (!Utils.isEmpty(strRet)) {
				JSONObject JsonData = new JSONObject(strRet);
				String ResultCode = JsonData.getString("resultcode");
				if (ResultCode.equals("0")) {
					// 得到返回map集合
					JSONObject data = JsonData.getJSONObject("data");
					Logger.i("MyLog", data.toString());
					String typed = Utils.getJosnObjectValue(data, "type");
					// The type in the reply, not _Type, chooses which preference keys are written.
					if (typed.equals("1")) {
						// 最新版本号
						String NewVersion = Utils.getJosnObjectValue(data,
								"version");

						// The new version is saved so the next check sends it in place of the old
						// one.
						SPUtils.setValueInSharedPreferences(context,
								"WalletVersion", NewVersion);

						// 需要更新的资源列表
						String list = Utils.getJosnObjectValue(data, "list");
						SPUtils.setValueInSharedPreferences(context,
								"WalletResourceList", list);
						// The list is kept as raw text in preferences and parsed into memory right
						// away.
						WalletResourceList(list);
					} else if (typed.equals("2")) {
						// 最新版本号
						String NewVersion = Utils.getJosnObjectValue(data,
								"version");

						SPUtils.setValueInSharedPreferences(context,
								"payVersion", NewVersion);

						// 需要更新的资源列表
						String list = Utils.getJosnObjectValue(data, "list");
						SPUtils.setValueInSharedPreferences(context,
								"PaySuccList", list);
						WalletPaySuccList(list);
					}

				} else {
					// A non-numeric result code makes parseInt throw, which is caught below and
					// shown as a toast.
					if (Integer.parseInt(ResultCode) == 2082) {
						// Here the requested _Type chooses which saved list to reload, since the
						// failed reply carries no data type.
						if (_Type.equals("1")) {
							String list = SPUtils.getValueInSharedPreferences(
									context, "WalletResourceList");
							WalletResourceList(list);
						} else if (_Type.equals("2")) {
							String list = SPUtils.getValueInSharedPreferences(
									context, "PaySuccList");
							WalletPaySuccList(list);
						}

					} else {
						Toaster.showLongToast(" "
								+ WalletConfig.GetResourceErrorInfo(ResultCode));
					}
				}
			} else {
				Toaster.showLongToast("提交发生异常，请联系客服！");
			}
		} catch (Exception e) {
			Toaster.showLongToast("当前请求发生异常：" + e.getMessage());
		}
	}

	/**
	 * The JSON array is parsed, re-serialised and read by Gson into WalletResourceInfo objects.
	 * Malformed text throws JSONException, which is only printed and leaves the cached list
	 * unchanged.
	 */
	private void WalletResourceList(String list) {
		try {
			JSONArray ja = new JSONArray(list);
			Gson gson = new Gson();
			Type listType = new TypeToken<ArrayList<WalletResourceInfo>>() {
			}.getType();
			ArrayList<WalletResourceInfo> listData = gson.fromJson(
					ja.toString(), listType);
			WalletCMemoryData.setWalletresourcelist(listData);

			Logger.d("MyLog", "" + listData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works the same way as WalletResourceList, but for WalletPaySuccInfo objects.
	 */
	private void WalletPaySuccList(String list) {
		try {
			JSONArray ja = new JSONArray(list);
			Gson gson = new Gson();
			Type listType = new TypeToken<ArrayList<WalletPaySuccInfo>>() {
			}.getType();
			ArrayList<WalletPaySuccInfo> listData = gson.fromJson(
					ja.toString(), listType);
			WalletCMemoryData.setWalletpaysucclist(listData);

			Logger.d("MyLog", "" + listData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 跳转至目标页面
	public void jumpActivity(Context context, Class<?> targetClass) {
		// NEW_TASK together with EXCLUDE_FROM_RECENTS starts the page in a new task if needed and
		// keeps that task out of the recents list.
		Intent intent = new Intent(context, targetClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(intent);
	}

	// 跳转至目标页面
	public void jumpActivity(Context context, Class<?> targetClass,
			String isfirst) {
		Intent intent = new Intent(context, targetClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// Callers pass "1" for the add-card page and "AllBillList" for the bill list.
		intent.putExtra("isfirst", isfirst);
		context.startActivity(intent);
	}

	// 跳转至目标页面 isNew：当前是否是全新页面
	public void jumpActivity(Context context, Class<?> targetClass,
			boolean isNew) {
		Intent intent = new Intent(context, targetClass);
		// With isNew false, SINGLE_TOP|CLEAR_TOP reuses an existing instance of the target in the
		// task and removes the activities above it.
		if (isNew) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		context.startActivity(intent);
	}

	// 跳转至目标页面 isNew：当前是否是全新页面
	public void jumpActivity(Context context, Class<?> targetClass,
			boolean isNew, boolean isBack) {
		Intent intent = new Intent(context, targetClass);
		if (isBack) {
			// The extra is added only when isBack is true and is the string "1", not a boolean.
			intent.putExtra("IsBack", "1");
		}

		if (isNew) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		context.startActivity(intent);
	}

	public void jumpStartActivityForResult(Activity activity,
			Class<?> targetClass, int requestCode) {
		// No flags are set, so the result returns to the given activity with this request code.
		Intent intent = new Intent(activity, targetClass);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The callback is kept in WalletCMemoryData, so it outlives this object and is shared by every
	 * BridgingCenter instance.
	 */
	public void setInterFace(MyInterface inf) {
		WalletCMemoryData.setInface(inf);
	}

	/**
	 * Callback with a single method that receives an int.
	 */
	public interface MyInterface {
		public void isSuccCallback(int str);
	}
}

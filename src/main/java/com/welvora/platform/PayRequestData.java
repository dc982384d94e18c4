/*
 * Performs one signed, encrypted request and reduces the reply to {"resultcode":...,"data":...}.
 * The payload is AES-encrypted with a fresh random 32-character key, that key is RSA-encrypted
 * with the payment public key, and a concatenation of all form fields is signed with the merchant
 * private key. The reply's signature is checked over data, key and resultcode; its key is then
 * RSA-decrypted with the merchant private key and used to AES-decrypt data, which is returned
 * Base64-encoded. The method always returns a JSON string: 99 when offline, 1016 on an empty reply
 * and 1002 on any failure.
 */
package com.welvora.platform;

import android.content.Context;
import android.util.Base64;

import com.welvora.encrypt.AESHelper;
import com.welvora.encrypt.Base64Helper;
import com.welvora.encrypt.RSASignHelper;
import com.welvora.net.HttpsUtil;
import com.welvora.util.GetMoblieInfo;
import com.welvora.util.NetworkUtils;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * http请求
 */

public class PayRequestData {
	
	protected static String PostData (Context context, String PayUrl, String PayData, 
			String MerchantId, String MerchantPrivateKey, String PayPublicKey, String Version) {
		//出现异常时返回网络错误
		String retStr = "{\"resultcode\":\"1002\",\"data\":\"\"}";
		String strData = "";
		String BackResultCode = "";
		try {
			GetMoblieInfo gif = new GetMoblieInfo(context);
			
		    String IP = gif.getIP();
		    String Token = "";
		    String MachineCode = gif.getDeviceID(context);
		    
		    // "latitude|longitude" when a latitude is available, otherwise empty.
		    String AddressInfo = Utils.isEmpty(gif.getMobileLatitude()) ? ("") : 
		    	(gif.getMobileLatitude() + "|" + gif.getMobileLongitude());
		    
		    String Channel = "android";
		    
		    //随机生成AesKey
		    String AesKey = Utils.getStringRandom(32);
		    String Key = AesKey;
		    // Base64.DEFAULT wraps its output with newlines, so the key field sent in the form may
		    // contain line breaks that the signing string below removes.
		    Key = new String (Base64.encode(RSASignHelper.encryptByPublicKey(Key.getBytes(), PayPublicKey), Base64.DEFAULT));
		    
		    // Unix time in seconds.
		    String TimeStamp = Long.toString(System.currentTimeMillis() / 1000);
		    //用AesKey对支付参数加密
		    String WaitData = PayData;
		    String Data = AESHelper.encrypt(WaitData, AesKey);
		    
		    //合并签名
		    String WaiSign = AddressInfo + Channel + Data + IP + Key + MachineCode + MerchantId + TimeStamp + Token + Version;
		    // Same whitespace stripping that PayRequest applies to its answers, so the signed text
		    // differs from the sent fields wherever they held line breaks or double spaces.
		    WaiSign = WaiSign.replace("\r", "");
		    WaiSign = WaiSign.replace("\n", "");
		    WaiSign = WaiSign.replace("    ", "");
		    WaiSign = WaiSign.replace("  ", "");
		    WaiSign = WaiSign.replace("\": \"", "\":\"");
		    WaiSign = WaiSign.replace("\": ", "\":");
		    //用MerchantPrivateKey对待签名串签名
		    String Sign = RSASignHelper.sign(WaiSign.getBytes("UTF-8"), MerchantPrivateKey);
		    
		    //加密签名后的表单
			JSONObject json = new JSONObject();
			json.put("merchantid", MerchantId);
			json.put("ip", IP);
			json.put("token", Token);
			json.put("machinecode", MachineCode);
			json.put("addressinfo", AddressInfo);
			json.put("version", Version);
			json.put("channel", Channel);
			json.put("key", Key);
			json.put("timestamp", TimeStamp);
			json.put("data", Data);
			json.put("sign", Sign);
			
		    // When offline no request is made and the result is 99 with empty data.
		    if(!NetworkUtils.isNetworkOn(context)){
		    	//网络错误
		    	BackResultCode = "99";
		    }else{
		    	try {
		    		String strRet = HttpsUtil.postRequest(PayUrl, json, false, context, "");
		    		if(Utils.isEmpty(strRet)) {
		    			BackResultCode = "1016";
		    		}else{
		    			JSONObject BackJson = new JSONObject(strRet);
			    		BackResultCode = BackJson.getString("resultcode");
			    		String BackSign = BackJson.getString("sign");
			    		
			    		String BackKey = BackJson.getString("key");
			    		String BackData = BackJson.getString("data");
			    		
			    		//拼接后验签返回数据
			    		String BackWaitSign = BackData + BackKey + BackResultCode;
			    		BackWaitSign = BackWaitSign.replace("\r", "");
					    BackWaitSign = BackWaitSign.replace("\n", "");
					    BackWaitSign = BackWaitSign.replace("    ", "");
					    BackWaitSign = BackWaitSign.replace("  ", "");
					    BackWaitSign = BackWaitSign.replace("\": \"", "\":\"");
					    BackWaitSign = BackWaitSign.replace("\": ", "\":");
			    		
			    		// Verification encodes with the platform default charset, whereas the
			    		// request signature uses UTF-8.
			    		boolean BackStr = RSASignHelper.verify(BackWaitSign.getBytes(), PayPublicKey, BackSign);
			    		// A bad signature reports 1002 and leaves data empty, so unverified data
			    		// is never decrypted.
			    		if(!BackStr){
			    			//验签失败时返回网络错误
			    			BackResultCode = "1002";
			    		}else if(!Utils.isEmpty(BackData)){
			    			//用MerchantPrivateKey对AesKey解密
			    			String AesKeyBase64 = BackKey;
			    			// The reply's key is Base64 text; decoding it and RSA-decrypting it
			    			// with the merchant private key yields the AES key for data.
			    			byte[] AfterdecryptByte = RSASignHelper.decryptByPrivateKey(Base64Helper.decode(AesKeyBase64), MerchantPrivateKey);
			    			String AesKeydecryptStr = new String(AfterdecryptByte);
			    			String strDataK = AESHelper.decrypt(BackData, AesKeydecryptStr);
			    			
			    			if(!Utils.isEmpty(strDataK)){
			    				strDataK = strDataK.replace("\r", "");
			    				strDataK = strDataK.replace("\n", "");
			    				strDataK = strDataK.replace("    ", "");
			    				strDataK = strDataK.replace("  ", "");
			    				strDataK = strDataK.replace("\": \"", "\":\"");
			    				strDataK = strDataK.replace("\": ", "\":");
			    				// The decrypted text is Base64-encoded again so it can sit inside
			    				// a JSON string literal; callers decode it back.
			    				strData = new String (Base64.encode(strDataK.getBytes(), Base64.DEFAULT));
			    			}
			    		}
		    		}
	    		}catch(Exception e){
	    			//返回网络错误
	    			BackResultCode = "1002";
	    		}
		    }
			// resultcode comes from the reply, or is 99, 1016 or 1002 as set above; data is empty
			// unless decryption produced text.
			retStr = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":\"" + strData + "\"}";
		} catch (Exception e) {
		}
		//返回error||返回code
		return retStr;
	}
}

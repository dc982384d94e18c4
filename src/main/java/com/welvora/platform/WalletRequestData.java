/*
 * Sends one encrypted, signed request and unpacks the signed reply. PostData encrypts the payload
 * with a fresh random AES key, wraps that key with PayPublicKey and signs a concatenation of every
 * other envelope field with MerchantPrivateKey. It then posts the envelope as JSON. The reply's
 * signature is checked with PayPublicKey, its key is unwrapped with MerchantPrivateKey, and the
 * decrypted data is returned Base64-encoded inside a small JSON text with a resultcode.
 */
package com.welvora.platform;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.welvora.encrypt.AESHelper;
import com.welvora.encrypt.Base64Helper;
import com.welvora.encrypt.RSASignHelper;
import com.welvora.net.HttpsUtil;
import com.welvora.util.GetMoblieInfo;
import com.welvora.util.NetworkUtils;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * 通用请求方法封装
 */
public class WalletRequestData 
{
		/**
		 * Returns text of the form {"resultcode":"..","data":".."}, where data is non-empty only
		 * when the reply verified and decrypted to non-empty text. No exception escapes: request
		 * and reply failures become 99, and an empty response body becomes 1016.
		 */
		protected static  String PostData(Context context,
                String RequestUrl,
                String RequestData,
                String StrToken,
                String MerchantId,
                String MerchantPrivateKey,
                String PayPublicKey,
                String Version){

		 	// Returned unchanged when anything before the final assignment throws, such as key
		 	// wrapping or signing, because the outer catch is empty.
		 	String retStr =  "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String resultcode = "0";
			String Token = "";
			String Channel = "";
			String AddressInfo = "";
			String IP = "";
			String MachineCode = "";
			String Key = "";
			String Sign = "";
			String TimeStamp = "";
			String strData = "";
			String Data = "";

			try{
				GetMoblieInfo gif = new GetMoblieInfo(context);
				IP = gif.getIP();
				Token = StrToken;
				MachineCode =  gif.getDeviceID(context);
				// Latitude and longitude are joined as "lat|lon", for example "31.5|121.4", and
				// the value is empty when there is no last-known location.
				AddressInfo = (Utils.isEmpty(gif.getMobileLatitude()))?"":gif.getMobileLatitude()+"|"+gif.getMobileLongitude();
				Channel = "android";
				// The plain 32-character key encrypts Data below; only its RSA-wrapped Base64 form
				// travels in the key field.
				String AesKey = Utils.getStringRandom(32);
				Key = AesKey;
				byte[] encryptByteKey = RSASignHelper.encryptByPublicKey(Key.getBytes(), PayPublicKey);
				Key = new String(Base64.encode(encryptByteKey, Base64.DEFAULT));

				// Whole seconds: 12345678 ms gives "12345".
				TimeStamp = Long.toString(Long.valueOf(System.currentTimeMillis() / 1000));
				String WaitData = RequestData;
				Data = AESHelper.encrypt(WaitData, AesKey); //AES加密
				// Values are joined without separators in the alphabetical order of their JSON
				// names (addressinfo, channel, data, ip, key, machinecode, merchantid, timestamp,
				// token, version); changing the order changes the signed bytes.
				String WaiSign = AddressInfo+Channel+Data+IP+Key+MachineCode+MerchantId+TimeStamp+Token+Version; //待加密数据
				WaiSign = WaiSign.replace("\r","");
				WaiSign = WaiSign.replace("\n","");
				// Four-space runs are removed before pairs, so a three-space run as in "a   b"
				// survives as "a b", and single spaces are kept.
				WaiSign = WaiSign.replace("    ","");
				WaiSign = WaiSign.replace("  ","");
				// Drops the space after a JSON colon, first before a quoted value and then before
				// any other value.
				WaiSign = WaiSign.replace("\": \"","\":\"");
				WaiSign = WaiSign.replace("\": ","\":");

				String WaiSigned = RSASignHelper.sign(WaiSign.getBytes("UTF-8"), MerchantPrivateKey);
				Sign = WaiSigned;
	            //初始化
	            JSONObject json = new JSONObject();
	            json.put("merchantid", MerchantId);
	            json.put("ip", IP);
	            json.put("token", Token);
	            json.put("machinecode", MachineCode);
	            json.put("addressinfo", AddressInfo);
	            json.put("version",Version);
	            json.put("channel", Channel);
	            json.put("key", Key);
	            json.put("timestamp", TimeStamp);
	            json.put("data", Data);
	            json.put("sign", Sign);

	            // With no network nothing is sent and resultcode becomes 99.
	            if (NetworkUtils.isNetworkOn(context)){
	                try{
	                    String strRet = HttpsUtil.postRequest(RequestUrl, json, false, context, "");
	                    Log.i("服务端返回的数据(postRequestJson)", strRet);
	                    if (!Utils.isEmpty(strRet)) {
	                        JSONObject BackJson = new JSONObject(strRet);
	                        // getString throws when any of resultcode, sign, key or data is
	                        // missing, which lands in the catch below with 99.
	                        resultcode = BackJson.getString("resultcode");
	                        String BackSign = BackJson.getString("sign");
	        				String BackKey = BackJson.getString("key");
	        				String BackData = BackJson.getString("data");

	        				// The reply signature covers data, key and resultcode in that order,
	        				// normalized the same way as the request text.
	        				String BackWaitSign = BackData + BackKey + resultcode; //验签数据
	        				BackWaitSign = BackWaitSign.replace("\r","");
	        				BackWaitSign = BackWaitSign.replace("\n","");
	        				BackWaitSign = BackWaitSign.replace("    ","");
	        				BackWaitSign = BackWaitSign.replace("  ","");
	        				BackWaitSign = BackWaitSign.replace("\": \"","\":\"");
	        				BackWaitSign = BackWaitSign.replace("\": ","\":");

	        				// On a failed check strData stays empty and resultcode is set to "99".
	        				if (RSASignHelper.verify(BackWaitSign.getBytes(), PayPublicKey, BackSign))
	        				{
	        					if (!Utils.isEmpty(BackData)) {
	        						//AES解密
	        						String strDataK = "";
	        						// The reply's key field is Base64 text; RSA-decrypting it with
	        						// MerchantPrivateKey yields the AES key for BackData.
	        						byte[] AfterdecryptByte = RSASignHelper.decryptByPrivateKey(Base64Helper.decode(BackKey), MerchantPrivateKey);
	        						String AesKeydecryptStr = new String(AfterdecryptByte);
	        						strDataK = AESHelper.decrypt(BackData, AesKeydecryptStr);

	        						if(!Utils.isEmpty(strDataK))
	        						{
	        							//去除换行和多余空格
	        							strDataK = strDataK.replace("\r","");
	        							strDataK = strDataK.replace("\n","");
	        							strDataK = strDataK.replace("    ","");
	        							strDataK = strDataK.replace("  ","");
	        							strDataK = strDataK.replace("\": \"","\":\"");
	        							strDataK = strDataK.replace("\": ","\":");

	        							// The decrypted text is handed back Base64-encoded, so the
	        							// caller has to decode data before parsing it.
	        							strData = new String(Base64.encode(strDataK.getBytes(), Base64.DEFAULT));
	        						}
	        					}
	        				}//验签
	        				else
	        				{
	        					resultcode = "99";
	        				}
	                    }else{
	                    	resultcode = "1016";
	                    }
	                }
	                catch (Exception e) {
	                	resultcode = "99";
	                }

	            } else {
	            	resultcode = "99";
	            }

	       	    // Built by concatenation; after a passed check, resultcode is the reply's own
	       	    // value, whatever it is.
	       	    retStr = "{\"resultcode\":\""+resultcode +"\",\"data\":\""+strData+"\"}";
	        } catch (Exception e) {
	        }
	       return retStr;
		}


	
}

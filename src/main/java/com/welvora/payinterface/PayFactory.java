/*
 * Creates PayInterFace implementations by reflection, either from a caller-supplied class name or
 * always as PayRequest, optionally after first writing the environment or a custom wallet URL into
 * the shared configuration. Any failure, including a missing class, a missing no-argument
 * constructor or a failed cast, is printed and yields null.
 */
package com.welvora.payinterface;

import com.welvora.configs.PaymentSdkCommonConfigs;

public class PayFactory {

	public static PayInterFace getInstance(String ClassName) {
		PayInterFace payif = null;
		try{
			payif = (PayInterFace) Class.forName(ClassName).newInstance();
		}catch (Exception e){
			e.printStackTrace();
		}		

		return payif;
	}

	public static PayInterFace getInstance() {
		PayInterFace payif = null;
		try{
			payif = (PayInterFace) Class.forName("com.welvora.platform.PayRequest").newInstance();
		}catch (Exception e){
			e.printStackTrace();
		}

		return payif;
	}

	public static PayInterFace getInstance(int environment) {
		// This only matters if it runs before PayRequest is loaded: its URLs are fixed once, when
		// the class is first initialized, so a later environment change does not reach an already
		// loaded PayRequest.
		PaymentSdkCommonConfigs.setEnvironment(environment);
		PayInterFace payif = null;
		try{
			payif = (PayInterFace) Class.forName("com.welvora.platform.PayRequest").newInstance();
		}catch (Exception e){
			e.printStackTrace();
		}

		return payif;
	}

	public static PayInterFace getInstanceUrl(String url) {

		// Same ordering rule: the custom URL only takes effect if PayRequest has not been
		// initialized yet.
		PaymentSdkCommonConfigs.setWalletApiBaseUrls(url);
		PayInterFace payif = null;
		try{
			payif = (PayInterFace) Class.forName("com.welvora.platform.PayRequest").newInstance();
		}catch (Exception e){
			e.printStackTrace();
		}

		return payif;
	}
}

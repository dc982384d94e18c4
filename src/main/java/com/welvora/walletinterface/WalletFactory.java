/*
 * Creates WalletInterFace implementations by reflection, either from a given class name or from
 * the fixed com.welvora.platform.WalletRequest, which some variants load only after changing
 * shared settings in PaymentSdkCommonConfigs. Any failure is printed and yields null, so callers
 * must check the result.
 */
package com.welvora.walletinterface;

import com.welvora.configs.PaymentSdkCommonConfigs;

/**
 * 接口-工厂
 */
public class WalletFactory
{
	
	/**
	 * 获取接口
	 * @param ClassName 执行的类
	 * @return WalletInterFace 是实现了WalletInterFace接口的功能类
	 */
	public static WalletInterFace getInstance(String ClassName) {
		WalletInterFace Walletif = null;
		try {
			// The class needs a public no-argument constructor; a class that is missing or does
			// not implement the interface also yields null.
			Walletif = (WalletInterFace)Class.forName(ClassName).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Walletif;
	}
	public static WalletInterFace getInstance() {
		WalletInterFace Walletif = null;
		try {
			Walletif = (WalletInterFace)Class.forName("com.welvora.platform" + "." + "WalletRequest").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Walletif;
	}

	public static WalletInterFace getInstance(int environment) {
		// The setting is applied before instantiation and stays changed even when instantiation
		// then fails.
		PaymentSdkCommonConfigs.setEnvironment(environment);

		WalletInterFace Walletif = null;
		try {
			Walletif = (WalletInterFace)Class.forName("com.welvora.platform" + "." + "WalletRequest").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Walletif;
	}
	
	public static WalletInterFace getInstanceUrl(String url) {
		PaymentSdkCommonConfigs.setWalletApiBaseUrls(url);
		WalletInterFace Walletif = null;
		try {
			Walletif = (WalletInterFace)Class.forName("com.welvora.platform" + "." + "WalletRequest").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Walletif;
	}
}

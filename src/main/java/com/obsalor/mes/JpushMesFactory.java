/*
 * Picks the handler for a push by its type string from a fixed map of shared strategy objects. A
 * missing or unknown type falls back to "-1". The chosen strategy receives the push data before it
 * is returned.
 */
package com.obsalor.mes;

import android.content.Context;

import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class JpushMesFactory {

	private static JpushMesFactory factory = new JpushMesFactory();
	/**
	 * Holds one instance per type, reused for every push, so each creator call overwrites the data
	 * that strategy held before.
	 */
	private static Map<String,Object> strategyMap = new HashMap<String,Object>();
	public static final String TYPE_NONE="-1";
	static{
		strategyMap.put("0", new MesDefaultStrategy());
		strategyMap.put("1", new MesUserStrategy());
		strategyMap.put("2", new MesTruckStrategy());
		strategyMap.put("3", new MesOrderStrategy());
		strategyMap.put("4", new MesWalletStrategy());
		strategyMap.put("5", new MesQitaStrategy());
		strategyMap.put("6", new MesAnnouncementStrategy());
		strategyMap.put(TYPE_NONE, new MesNoTypeStrategy());
	}
	//表示如果未上传参数MsgType就代表此极光消息为自定义消息，需要特殊处理


	private JpushMesFactory(){}

	public  IMesStrategy creator( Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {

		// Writes the fallback type back onto the caller's bean. For example, type "9" has no entry
		// and becomes "-1".
		if (StringUtils.isEmpty(mesbean.getType())) {
			mesbean.setType(TYPE_NONE);
		}
		if (!StringUtils.isEmpty(mesbean.getType())){
			if (strategyMap.get(mesbean.getType()) == null){
				mesbean.setType(TYPE_NONE);
			}
		}
		// The lookup cannot return null here, because "-1" is always in the map.
		IMesStrategy mStrategy = (IMesStrategy) strategyMap.get(mesbean.getType());
		mStrategy.setMesBean(context,mesbean,message,alert,title);
		return mStrategy;
			}

	public static JpushMesFactory getInstance(){
		return factory;
	}
}

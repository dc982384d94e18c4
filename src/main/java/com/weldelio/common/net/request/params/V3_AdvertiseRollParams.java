/*
 * Requests the home-page rolling advertisements. The constructor only passes
 * "advertiseCommand.getRollAdvertiseMsg" to setDestination, and Parameter carries no values.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 首页滚动广告
 */
public class V3_AdvertiseRollParams extends CommonParams {
	
	public V3_AdvertiseRollParams() {
		setDestination("advertiseCommand.getRollAdvertiseMsg");
	}

	private Parameter parameter = new Parameter();

	public class Parameter {
		
	}

	/**
	 * Returns the same empty Parameter instance on every call.
	 */
	public Parameter getParameter() {
		return parameter;
	}
}

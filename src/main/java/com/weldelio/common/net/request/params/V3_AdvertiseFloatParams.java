/*
 * Requests the floating advertisement list. The constructor only passes
 * "advertiseCommand.getFloatAdvertiseMsg" to setDestination, and the inner Parameter has no
 * fields.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取漂浮广告列表
 */
public class V3_AdvertiseFloatParams extends CommonParams {
	
	public V3_AdvertiseFloatParams() {
		setDestination("advertiseCommand.getFloatAdvertiseMsg");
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

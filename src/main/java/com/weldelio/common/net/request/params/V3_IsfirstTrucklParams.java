/*
 * Builds the "truckCommand.isFirstTruck" request. It carries no values, so ParamsContent is empty
 * and getParameter returns that same empty instance each time.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 添加车辆（判断用户是不是第一次添加车）
 * 
 */
public class V3_IsfirstTrucklParams extends CommonParams {

	public V3_IsfirstTrucklParams() {
		setDestination("truckCommand.isFirstTruck");
	}

	private ParamsContent parameter = new ParamsContent();

	public class ParamsContent {

	}

	public ParamsContent getParameter() {
		return parameter;
	}
}

/*
 * Holds an empty parameter object, so this request carries no fields of its own.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

//获取经常到达的城市

public class GetUsualCityParams extends CommonParams {

	private ParamsContent parameter = new ParamsContent();
	
	public class ParamsContent
	{
	}
}

/*
 * Builds a paged phonebookCommand.gainedLogisticStation request from a type, a city id and a page,
 * all set once through the constructor. The arguments pass through unchanged in the order type,
 * city id, page.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 其他本地通讯录接口
 */
public class GetOtherLocalPhoneBookParams extends CommonParams {

	private Parameter parameter;

	public GetOtherLocalPhoneBookParams(String type,String addressCityId, String page) {
		parameter = new Parameter(type,addressCityId,page);
		setDestination("phonebookCommand.gainedLogisticStation");
	}
	
	public class Parameter
	{
		private String type;
		private String addressCityId;
		private String page;
		
		public Parameter(String type,String addressCityId,String page)
		{
			this.type=type;
			this.addressCityId=addressCityId;
			this.page=page;
		}
	}

}

/*
 * Builds a paged phonebookCommand.gainedServiceStation request from a city id and a page given to
 * the constructor. The nested Parameter has no setters, so asking for another page needs a new
 * request object.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 服务站点列表接口
 *
 */
public class GetServiceStationListParams extends CommonParams {

	private Parameter parameter;

	public GetServiceStationListParams(String addressCityId,String page) {
		parameter = new Parameter(addressCityId,page);
		setDestination("phonebookCommand.gainedServiceStation");
	}
	
	public class Parameter
	{
		private String addressCityId;
		private String page;
		
		public Parameter(String addressCityId,String page)
		{
			this.addressCityId=addressCityId;
			this.page=page;
		}
	}

}

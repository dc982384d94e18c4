/*
 * Builds a paged phonebookCommand.gainedDepartment request. The city id and page are fixed in the
 * constructor, because Parameter has no setters and the outer class exposes no getter for it.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 发布信息单位列表接口
 */
public class GetInfoCompanyListParams extends CommonParams {

	private Parameter parameter;

	public GetInfoCompanyListParams(String addressCityId,String page) {
		parameter = new Parameter(addressCityId,page);
		setDestination("phonebookCommand.gainedDepartment");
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

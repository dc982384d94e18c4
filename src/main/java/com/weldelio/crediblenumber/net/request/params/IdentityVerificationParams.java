/*
 * Builds a userCommand.getIdCheckBillNo request. Callers set the ID number and the name on the
 * Parameter obtained from getParameter.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆违章办理页---->证件核实接口
 */
public class IdentityVerificationParams extends CommonParams {


	/**
	 * Created with the request, so getParameter is never null, and both values stay null until
	 * their setters run.
	 */
	private Parameter parameter = new Parameter();

	public IdentityVerificationParams() {
		setDestination("userCommand.getIdCheckBillNo");
	}

	public Parameter getParameter() {
		return parameter;
	}
	
	public class Parameter
	{
		private String idNo;
		private String name;
		
		public void setIdNo(String StrIdNo)
		{
			idNo=StrIdNo;
		}
		
		public void setName(String StrName)
		{
			name=StrName;
		}
	}

}

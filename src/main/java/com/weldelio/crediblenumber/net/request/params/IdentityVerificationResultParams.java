/*
 * Builds a userCommand.getIdCheckResult request that carries a single bill number. Callers set it
 * through getParameter().setBillNo after construction; until then it is null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆违章办理页---->证件核实结果查询接口
 */
public class IdentityVerificationResultParams extends CommonParams {

	private Parameter parameter = new Parameter();

	public IdentityVerificationResultParams() {
		setDestination("userCommand.getIdCheckResult");
	}

	public Parameter getParameter() {
		return parameter;
	}
	
	public class Parameter
	{
		private String billNo;
		
		public void setBillNo(String BillNo)
		{
			billNo=BillNo;
		}
	}

}

/*
 * Builds a request for the "driverOrderCommand.getOrderNotificationSetting" command. Its content
 * object has no fields, so the request carries no values of its own beyond what the base class
 * holds.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_GetListenOrderSettingParams extends CommonParams {
	private ParamsContent parameter = new ParamsContent();

    public V3_GetListenOrderSettingParams(){
        setDestination("driverOrderCommand.getOrderNotificationSetting");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent{

    }
}

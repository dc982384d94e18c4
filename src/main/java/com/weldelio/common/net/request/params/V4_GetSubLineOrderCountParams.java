/*
 * Asks for "driverOrderCommandV230.getSubLineOrderCount" with a Parameter that has no fields, so
 * construction alone fills the payload; getParameter returns that empty object.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetSubLineOrderCountParams extends CommonParams{

    private Parameter parameter = new Parameter();

    public V4_GetSubLineOrderCountParams() {
        setDestination("driverOrderCommandV230.getSubLineOrderCount");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {

    }
}

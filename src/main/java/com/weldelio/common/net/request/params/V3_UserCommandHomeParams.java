/*
 * Requests the command "userCommand.home" with a ParamsContent payload that declares no fields;
 * getParameter returns the same empty instance on every call.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_UserCommandHomeParams extends CommonParams{
    private ParamsContent parameter = new ParamsContent();

    public V3_UserCommandHomeParams() {
        this.setDestination("userCommand.home");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

    }
}

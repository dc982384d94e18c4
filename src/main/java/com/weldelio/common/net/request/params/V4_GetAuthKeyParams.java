/*
 * Sets up a "payCommand.getAuthKey" request whose nested Parameter declares no fields and is
 * created along with the outer object.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetAuthKeyParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V4_GetAuthKeyParams() {
        setDestination("payCommand.getAuthKey");
    }

    public class Parameter {

    }

}

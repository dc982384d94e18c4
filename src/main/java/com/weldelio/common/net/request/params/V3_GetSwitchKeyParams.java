package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 切换到另一端 app: asks for the one-time key that logs the same person into the other app of the
 * pair; type names that app ("2": the shipper app).
 */
public class V3_GetSwitchKeyParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V3_GetSwitchKeyParams(String type) {
        parameter.type = type;
        setDestination("switchCommand.getSwitchKey");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String type;
    }
}

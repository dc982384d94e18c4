/*
 * Wraps a refund id and version into the parameter object of a request body for CommonRequest.
 * Both values are fixed once the constructor runs.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/** Asks for one refund's detail (refundCommand.getRefundDetail) by its id and version. */
public class V3_GetRefundDetailParams extends CommonParams {
    private Parameter parameter;

    public V3_GetRefundDetailParams(String id, String version) {
        parameter = new Parameter(id, version);
        setDestination("refundCommand.getRefundDetail");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * The fields have no getters and exist only for Gson, which reads private fields directly.
     * Renaming one changes the JSON key that is sent.
     */
    public class Parameter {
        private String id;
        private String version;

        public Parameter(String id, String version) {
            this.id = id;
            this.version = version;
        }
    }
}

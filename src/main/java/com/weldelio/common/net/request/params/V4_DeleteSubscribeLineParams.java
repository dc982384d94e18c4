/*
 * Carries a single line id to the command "driverOrderCommandV230.deleSubscribeLine". The
 * constructor sets only that command name, so callers supply the id through
 * getParameter().setLineId.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_DeleteSubscribeLineParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V4_DeleteSubscribeLineParams() {
        setDestination("driverOrderCommandV230.deleSubscribeLine");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String lineId;

        /**
         * Wraps the id in single quotes, giving Parameter{lineId='null'} while it is unset.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "lineId='" + lineId + '\'' +
                    '}';
        }

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }
    }
}

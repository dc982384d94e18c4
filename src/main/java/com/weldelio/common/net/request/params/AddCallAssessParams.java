/*
 * Builds the request for userCenterCommandV220.addCallAssess from the details of one call. The
 * constructor copies its five arguments into a ParamsContent and adds the call id held by
 * CMemoryData. It then passes the command name to setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.net.request.params.base.CommonParams;

public class AddCallAssessParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();


    public AddCallAssessParams(String callPhone, String talkTime, String selectAssess, String textAssess, String orderId) {
        parameter.setOrderId(orderId);
        parameter.setCallPhone(callPhone);
        parameter.setTalkTime(talkTime);
        parameter.setSelectAssess(selectAssess);
        parameter.setTextAssess(textAssess);
        // The call id is not a constructor argument; it is read from CMemoryData once, when this
        // object is built. A call id stored there later is not picked up by an existing instance.
        parameter.setCallId(CMemoryData.getCallId());

        setDestination("userCenterCommandV220.addCallAssess");
    }

    /**
     * Exposes setters only, and the enclosing constructor calls each of them once; nothing checks
     * for null or empty values.
     */
    public class ParamsContent {
        private String callId;
        private String orderId;
        private String callPhone;
        private String talkTime;
        private String selectAssess;
        private String textAssess;

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCallPhone(String callPhone) {
            this.callPhone = callPhone;
        }

        public void setTalkTime(String talkTime) {
            this.talkTime = talkTime;
        }

        public void setSelectAssess(String selectAssess) {
            this.selectAssess = selectAssess;
        }

        public void setTextAssess(String textAssess) {
            this.textAssess = textAssess;
        }
    }
}

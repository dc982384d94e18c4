/*
 * Holds a free-text message for the "onlineMessageCommand.issueOnlineMessage" command, together
 * with a GpsInfo object created alongside it. Only the text comes from the caller.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.model.GpsInfo;
import com.weldelio.common.net.request.params.base.CommonParams;

public class PublishDriverOnlineGoodsParams extends CommonParams {
    private ParamsContent parameter;

    public PublishDriverOnlineGoodsParams(String content) {
        parameter=new ParamsContent(content);
        setDestination("onlineMessageCommand.issueOnlineMessage");
    }

    public class ParamsContent{
        /**
         * A new GpsInfo is made with each content object, and this class offers no setter or
         * getter for it, so it carries whatever the GpsInfo constructor sets.
         */
        private GpsInfo gpsInfo = new GpsInfo();
        private String content;

        public ParamsContent(String content){
            this.content=content;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "gpsInfo=" + gpsInfo +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PublishDriverOnlineGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}

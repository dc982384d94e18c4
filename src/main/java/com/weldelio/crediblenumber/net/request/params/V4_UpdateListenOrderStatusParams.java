/*
 * Builds the request that switches offline order notification on or off: the constructor stores
 * isOff and sets the destination "driverOrderCommandV220.updateOrderNotificationStatus".
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.utils.StringUtils;

/**
 * @Name V4_UpdateListenOrderStatusParams
 * @Description 修改可接线下单的状态
 */
public class V4_UpdateListenOrderStatusParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();


    public V4_UpdateListenOrderStatusParams(String isOff) {
        parameter.setIsOff(isOff);
        setDestination("driverOrderCommandV220.updateOrderNotificationStatus");
    }


    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

        /**
         * 是否关闭，为空时取"0"
         */
        private String isOff;

        /**
         * The stored value stays raw; only this getter substitutes "0" when StringUtils.isNotBlank
         * rejects the value, such as an empty string, so new V4_UpdateListenOrderStatusParams("")
         * reads back "0".
         */
        public String getIsOff() {
            return StringUtils.isNotBlank(isOff) ? isOff : "0";
        }

        public void setIsOff(final String isOff) {
            this.isOff = isOff;
        }
    }

}

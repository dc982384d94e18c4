/*
 * Wraps a single order id under the "userCenterCommandV220.isRedBag" destination, fixing the id
 * when the object is built.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class IsRedBagParams extends CommonParams {
    private ParamsContent parameter;

    public IsRedBagParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("userCenterCommandV220.isRedBag");
    }

    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }

        /**
         * The id can only be replaced through a ParamsContent reference, and the enclosing class
         * hands none out.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}

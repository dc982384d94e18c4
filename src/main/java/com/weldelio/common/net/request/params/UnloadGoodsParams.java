/*
 * Confirms unloading at "billCommand.sureUnload" with an order id, a version and an unload code.
 * It also carries a GpsInfo object that is created inside the nested content. toString prints all
 * of these, showing GpsInfo through its own toString.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.GpsInfo;
import com.weldelio.common.net.request.params.base.CommonParams;

public class UnloadGoodsParams extends CommonParams {
    private ParamsContent parameter;

    public UnloadGoodsParams(String orderId, String version, String unloadCode) {
        parameter = new ParamsContent(orderId, version, unloadCode);
        setDestination("billCommand.sureUnload");
    }

    @Override
    public String toString() {
        return "UnloadGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String orderId;
        private String version;
        private String unloadCode;
        private GpsInfo gpsInfo;

        public ParamsContent(String orderId, String version, String unloadCode) {
            // GpsInfo is created here, so every instance carries one. This code sets only its
            // type, to the fixed value "4".
            gpsInfo = new GpsInfo();
            this.orderId = orderId;
            this.version = version;
            this.unloadCode = unloadCode;

            gpsInfo.setType("4");
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "orderId='" + orderId + '\'' +
                    ", version='" + version + '\'' +
                    ", unloadCode='" + unloadCode + '\'' +
                    ", gpsInfo=" + gpsInfo +
                    '}';
        }
    }
}

package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 点击统计: one tap on an entry of a tab (rootAction names the tab, forkAction the entry), with
 * where the driver was (the Baidu city code, address and coordinates of the last fix).
 */
public class V5_AllClickParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V5_AllClickParams(String rootAction, String forkAction, String cityId, String address,
                             String lng, String lat) {
        parameter.rootAction = rootAction;
        parameter.forkAction = forkAction;
        parameter.cityId = cityId;
        parameter.address = address;
        parameter.lng = lng;
        parameter.lat = lat;
        setDestination("clickCommand.allClick");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String rootAction;
        private String forkAction;
        private String cityId;
        private String address;
        private String lng;
        private String lat;
    }
}

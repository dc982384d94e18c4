/*
 * Carries a list of service station items inside an inner Result. getResult and
 * getServiceStationList hand back the stored objects directly and give null when nothing was set.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.ServiceStationListItemData;
import com.weldelio.common.net.response.base.BaseResponse;

import java.util.ArrayList;

public class GetServiceStationResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private ArrayList<ServiceStationListItemData> serviceStationList;

        public ArrayList<ServiceStationListItemData> getServiceStationList() {
            return serviceStationList;
        }
    }
}

/*
 * Builds the paged request for phonebookCommand.gainedServiceStation from a city id, a page and a
 * query time, all fixed at construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取服务网点列表接口参数
 */
public class GetServiceStationListParams extends CommonParams {

    private Parameter parameter;

    public GetServiceStationListParams(String addressCityId, String page, String queryTime) {
        parameter = new Parameter(addressCityId, page, queryTime);
        setDestination("phonebookCommand.gainedServiceStation");
    }

    /**
     * Has the same shape as Parameter in GetOtherLocalPhoneBookParams but without the type field.
     * Its arguments pass through in the same order as the outer constructor's.
     */
    public class Parameter {
        private String addressCityId;
        private String page;
        private String queryTime;

        public Parameter(String addressCityId, String page, String queryTime) {
            this.addressCityId = addressCityId;
            this.page = page;
            this.queryTime = queryTime;
        }
    }

}

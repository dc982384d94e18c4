/*
 * Builds the paged request for phonebookCommand.gainedLogisticStation from a type, a city id, a
 * page and a query time, all fixed at construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取全部联盟托运商列表
 */
public class GetOtherLocalPhoneBookParams extends CommonParams {
    private Parameter parameter;

    public GetOtherLocalPhoneBookParams(String type, String addressCityId, String page, String queryTime) {
        // The outer constructor takes type first, but Parameter takes it third. The arguments are
        // reordered here so that each value lands in its matching field.
        parameter = new Parameter(addressCityId, page, type, queryTime);
        setDestination("phonebookCommand.gainedLogisticStation");
    }

    public class Parameter {
        private String addressCityId;
        private String page;
        private String type;
        private String queryTime;

        public Parameter(String addressCityId, String page, String type, String queryTime) {
            this.addressCityId = addressCityId;
            this.page = page;
            this.type = type;
            this.queryTime = queryTime;
        }
    }

}

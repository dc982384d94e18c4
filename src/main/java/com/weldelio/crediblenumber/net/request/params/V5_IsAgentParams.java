package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 是否有货运经纪人: how many brokers work the route from beginCity to endCity (either may be
 * empty). The caller sets the destination (transportEconomicCommand.isEconomic).
 */
public class V5_IsAgentParams extends CommonParams {
    private ParamsContent parameter;

    public V5_IsAgentParams(String beginCityId, String endCityId) {
        parameter = new ParamsContent(beginCityId, endCityId);
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String beginCity;
        private String endCity;

        ParamsContent(String beginCity, String endCity) {
            this.beginCity = beginCity;
            this.endCity = endCity;
        }

        @Override
        public String toString() {
            return "ParamsContent{beginCity='" + beginCity + "', endCity='" + endCity + "'}";
        }
    }
}

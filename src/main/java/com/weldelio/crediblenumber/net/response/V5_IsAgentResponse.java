/*
 * Holds a reply carrying one economicCount string inside a nested Result.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class V5_IsAgentResponse extends BaseResponse {

    private Result result;

    /**
     * Gives an empty string when result is absent, but passes null through if Result exists
     * without a count.
     */
    public String getEconomicCount() {
        return result == null ? "" : result.getEconomicCount();
    }

    @Override
    public String toString() {
        return "V5_IsAgentResponse [result=" + result + "]";
    }

    public class Result {
        private String economicCount;

        public String getEconomicCount() {
            return economicCount;
        }

        public void setEconomicCount(String economicCount) {
            this.economicCount = economicCount;
        }
    }
}

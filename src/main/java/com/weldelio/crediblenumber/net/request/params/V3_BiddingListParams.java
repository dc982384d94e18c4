package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for the driver's bids (or grabbed orders) with his position; the caller sets the
 * destination and, for the paged bid list, the page and the first page's query time.
 */
public class V3_BiddingListParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String latitude;
        private String longitude;
        private String page;
        private String queryTime;

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }
    }
}

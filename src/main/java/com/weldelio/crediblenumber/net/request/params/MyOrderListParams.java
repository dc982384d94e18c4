/*
 * Holds the arguments for a driver's order list request under the command string
 * "driverOrderCommandV220.getMyOrder". The outer object passes that string to setDestination and
 * keeps a ParamsContent with position, order status, page and query time. Every value is kept as a
 * string exactly as passed; nothing here parses or checks it.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class MyOrderListParams extends CommonParams {

	/**
	 * Starts as an empty ParamsContent, but the only outer constructor replaces it, so it holds
	 * the constructor's values. The class exposes no accessor for this field, so its content is
	 * fixed at construction.
	 */
	private ParamsContent parameter = new ParamsContent();

    /**
     * Arguments go straight into ParamsContent in the same order; null or empty strings are stored
     * unchanged.
     */
    public MyOrderListParams(String longitude, String latitude,String status, String page, String querytime){
        parameter  = new ParamsContent(longitude, latitude,status, page,querytime);
        setDestination("driverOrderCommandV220.getMyOrder");
    }

    /**
     * This is an inner (non-static) class, so each ParamsContent is tied to an enclosing
     * MyOrderListParams instance.
     */
    public class ParamsContent {
        private String page;
        private String queryTime;
        private String longitude;
        private String latitude;
        private String status;//订单状态
        public ParamsContent(){

        }
        public ParamsContent(String longitude, String latitude,String status, String page,String querytime){
            this.page = page;
            this.queryTime=querytime;
            this.longitude=longitude;
            this.latitude=latitude;
            this.status=status;
        }
        public void setPage(String page){
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // The outer toString embeds this text; unset fields print as null.
            return "ParamsContent{" +
                    "longitude='" + longitude + '\'' +
                    "latitude='" + latitude + '\'' +
                    "status='" + status + '\'' +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "MyOrderListParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}

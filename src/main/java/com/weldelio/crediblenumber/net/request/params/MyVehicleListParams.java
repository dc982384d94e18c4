/*
 * Holds arguments for a paged list of the driver's trucks, with destination
 * "truckCommand.myDriverTrucks". The page is fixed at construction, while the query time can be
 * set afterwards through the outer setQueryTime, which forwards to the nested content object.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class MyVehicleListParams extends CommonParams {

    private ParamsContent parameter;

    public MyVehicleListParams(String page){
        parameter  = new ParamsContent(page);
        setDestination("truckCommand.myDriverTrucks");
    }

    /**
     * The constructor always creates parameter, so this forward never meets a null field.
     */
    public void setQueryTime(String queryTime){
        parameter.setQueryTime(queryTime);
    }

    /**
     * Returns the live content object, not a copy, so changes made through it affect this request.
     */
    public ParamsContent getParameter(){
        return parameter;
    }

    public class ParamsContent {
        private String page;
        private String queryTime;

        public ParamsContent(String page){
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "MyVehicleListParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}

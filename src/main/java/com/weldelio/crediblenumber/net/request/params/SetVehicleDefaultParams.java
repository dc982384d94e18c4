/*
 * Carries one truck id for a request whose command string is not fixed here but supplied by the
 * caller. The same class can therefore serve any destination that takes only a truckId.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class SetVehicleDefaultParams extends CommonParams {

    private ParamsContent parameter;

    /**
     * Url goes to setDestination unchanged, and the truck id goes into a new content object. The
     * parameter names start with a capital letter, but the stored field is truckId.
     */
    public SetVehicleDefaultParams(String  TruckId,String Url){
        parameter  = new ParamsContent(TruckId);
        setDestination(Url);
    }

    /**
     * Replaces the id on the existing content object rather than creating a new one.
     */
    public void setTruckId(String TruckId){
        parameter.setTruckId(TruckId);
    }

    public ParamsContent getParameter(){
        return parameter;
    }

    public class ParamsContent {
        private String truckId;

        public ParamsContent(String  TruckId){
            this.truckId = TruckId;
        }

        public void setTruckId(String  TruckId) {
            this.truckId = TruckId;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "truckId='" + truckId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SetVehicleDefaultParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}

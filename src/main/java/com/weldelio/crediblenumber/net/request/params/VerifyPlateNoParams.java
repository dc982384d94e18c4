/*
 * Builds the plate-number check request: the constructor puts the three plate parts into a
 * ParamsContent and sets the destination "truckCommand.verifyPlateNo". The outer setPlateNo1,
 * setPlateNo2 and setPlateNo3 forward changes into that same object. There are no getters for the
 * parts, so they are visible only through toString.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name VerifyPlateNoParams
 * @Description 车牌模板验证接口
 */
public class VerifyPlateNoParams extends CommonParams {

    /**
     * Always assigned by the only constructor, so the forwarding setters never meet a null here.
     */
    private ParamsContent parameter;

    public VerifyPlateNoParams(String plateNo1, String plateNo2, String plateNo3) {
        parameter = new ParamsContent(plateNo1, plateNo2, plateNo3);
        setDestination("truckCommand.verifyPlateNo");
    }

    public void setPlateNo1(String PlateNo1) {
        parameter.setPlateNo1(PlateNo1);
    }

    public void setPlateNo2(String PlateNo2) {
        parameter.setPlateNo2(PlateNo2);
    }

    public void setPlateNo3(String PlateNo3) {
        parameter.setPlateNo3(PlateNo3);
    }


    public ParamsContent getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        return "VerifyPlateNoParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {

        private String plateNo1;


        private String plateNo2;


        private String plateNo3;

        /**
         * The parameters are capitalized, so the assignments need no this. prefix; the lowercase
         * names are the fields.
         */
        public ParamsContent(String PlateNo1, String PlateNo2, String PlateNo3) {
            plateNo1 = PlateNo1;
            plateNo2 = PlateNo2;
            plateNo3 = PlateNo3;
        }

        public void setPlateNo1(String PlateNo1) {
            plateNo1 = PlateNo1;
        }

        public void setPlateNo2(String PlateNo2) {
            plateNo2 = PlateNo2;
        }

        public void setPlateNo3(String PlateNo3) {
            plateNo3 = PlateNo3;
        }

        /**
         * Quotes each part, so an unset part prints as 'null'.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "plateNo1='" + plateNo1 + '\'' +
                    "plateNo2='" + plateNo2 + '\'' +
                    "plateNo3='" + plateNo3 + "'" +
                    '}';
        }
    }

}

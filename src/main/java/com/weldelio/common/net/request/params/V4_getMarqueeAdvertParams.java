/*
 * Requests marquee adverts through "marqueeAdvertCommand.queryMarqueeAdvert". The constructor puts
 * the given type into the nested Parameter, which stays reachable through getParameter for later
 * changes.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_getMarqueeAdvertParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V4_getMarqueeAdvertParams(String type) {
        parameter.setType(type);
        setDestination("marqueeAdvertCommand.queryMarqueeAdvert");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {

        private String type;

        public String getType() {
            return type;
        }

        /**
         * For type "2" this produces Parameter{type='2'}.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "type='" + type + '\'' +
                    '}';
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}

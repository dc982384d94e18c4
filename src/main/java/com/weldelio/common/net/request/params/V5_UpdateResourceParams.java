/*
 * Wraps one inner version string in the nested Parameter that getParameter returns; the
 * constructor does nothing besides storing that value.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V5_UpdateResourceParams extends CommonParams{

    private Parameter parameter = new Parameter();

    public V5_UpdateResourceParams(String innerVersion) {

        parameter.setInnerVersion(innerVersion);
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Has only a setter, so the stored version cannot be read back through this class.
     */
    public class Parameter {

        private String innerVersion;

        public void setInnerVersion(String innerVersion) {
            this.innerVersion = innerVersion;
        }

    }

}

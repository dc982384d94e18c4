/*
 * Builds a "systemCommand.appUpgrade" request whose only payload value is the version returned by
 * RespectiveData.getOutVersion when the object is constructed.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.config.RespectiveData;
import com.weldelio.common.net.request.params.base.CommonParams;

public class VersionCheckParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public VersionCheckParams() {
        // The version is read once here, so a change to it after construction is not reflected in
        // this request.
        parameter.setVersion(RespectiveData.getOutVersion());
        setDestination("systemCommand.appUpgrade");
    }

    /**
     * Appends the inherited toString after the nested Parameter, giving
     * VersionCheckParams{parameter=Parameter{version='x'}} followed by the CommonParams text.
     */
    @Override
    public String toString() {
        return "VersionCheckParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class Parameter {
        String version = "";

        public Parameter() {
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "Parameter{" +
                    "version='" + version + '\'' +
                    '}';
        }
    }
}

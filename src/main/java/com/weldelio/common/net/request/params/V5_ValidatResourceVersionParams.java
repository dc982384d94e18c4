/*
 * Sends a list of resource type and version pairs to "resourcefile.check". The constructor sets
 * the command name, then stores the caller's own ArrayList in the nested Parameter. Later changes
 * to that list therefore show up in the request.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

public class V5_ValidatResourceVersionParams extends CommonParams{

    private Parameter parameter = new Parameter();

    public V5_ValidatResourceVersionParams(ArrayList<V5_ValidatResourceVersionItemParams> resourceFileCheck) {
        this.setDestination("resourcefile.check");
        parameter.setResourceFileCheck(resourceFileCheck);
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private ArrayList<V5_ValidatResourceVersionItemParams> resourceFileCheck;

        public ArrayList<V5_ValidatResourceVersionItemParams> getResourceFileCheck() {
            return resourceFileCheck;
        }

        /**
         * Keeps the reference rather than a copy, so a null list stays null.
         */
        public void setResourceFileCheck(ArrayList<V5_ValidatResourceVersionItemParams> resourceFileCheck) {
            this.resourceFileCheck = resourceFileCheck;
        }
    }

}

/*
 * Holds one pair of resource type and inner version. Unlike the request classes, it extends
 * nothing and serves as the list element type in V5_ValidatResourceVersionParams.
 */
package com.weldelio.common.net.request.params;

public class V5_ValidatResourceVersionItemParams {
    private String resourceType;
    private String innerVersion;

    /**
     * Both values are stored as given, and the setters can overwrite them later.
     */
    public V5_ValidatResourceVersionItemParams(String resourceType, String innerVersion) {

        this.resourceType=resourceType;
        this.innerVersion=innerVersion;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setInnerVersion(String innerVersion) {
        this.innerVersion = innerVersion;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getInnerVersion() {
        return innerVersion;
    }
}

/*
 * Holds the id and version of a pre-order to delete; both are set through the constructor, and
 * toString prints them in bracket form.
 */
package com.weldelio.crediblenumber.model;

/**
 * 删除预订单(货源)提交的bean
 *
 */

public class V3_DeleteOrderBean {
    private String preOrderId;//预阅单id
    private String version;//预订单版本号

    /**
     * No no-arg constructor exists, so every instance starts with both values supplied.
     */
    public V3_DeleteOrderBean(String preOrderId, String version) {
        this.preOrderId = preOrderId;
        this.version = version;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "V3_RepealOrderBean [preOrderId=" + preOrderId
                + ", version=" + version + "]";
    }

}

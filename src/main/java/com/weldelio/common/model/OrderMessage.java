package com.weldelio.common.model;

/**
 * Order push notice body (Gson bean): what happened to order orderId (businessType) and the text
 * shown.
 */
public class OrderMessage {
    private String businessType;
    private String orderId;
    private String content;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

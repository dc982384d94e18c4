package com.weldelio.common.model;

/**
 * Business push message (Gson bean of the push body): businessMsgType "2" means a shipper closed a
 * deal on the driver's bid for goods goodsId, "5" that goods were unloaded; content is the text
 * shown to the driver.
 */
public class BusinessMessage {
    private String businessMsgType;
    private String goodsId;
    private String orderId;
    private String content;

    public String getBusinessMsgType() {
        return businessMsgType;
    }

    public void setBusinessMsgType(String businessMsgType) {
        this.businessMsgType = businessMsgType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    @Override
    public String toString() {
        return "BusinessMessage{businessMsgType='" + businessMsgType + "', goodsId='" + goodsId
                + "', orderId='" + orderId + "', content='" + content + "'}";
    }
}

/*
 * Carries one oil order id string, stored and returned unchanged by its getter and setter.
 */
package com.weldelio.wallet.model;

/**
 * 返回信息 创建订单
 */
public class CreateOrder {
    private String oilorderid;

    public String getOilorderid() {
        return oilorderid;
    }

    public void setOilorderid(String oilorderid) {
        this.oilorderid = oilorderid;
    }
}

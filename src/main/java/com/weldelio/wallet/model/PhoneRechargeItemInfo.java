package com.weldelio.wallet.model;

import java.io.Serializable;

/** One top-up choice of the phone-credit and data grids: price, data amount and its unit. */
public class PhoneRechargeItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String price;
    private String flow;
    private String unit;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

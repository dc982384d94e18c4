package com.weldelio.common.model;

/** An order-status filter item (PpwOrderStatusAdapter): the status's display name. */
public class OrderStatusMode {
    private String statusName;

    public String getStatusName() {
        return statusName;
    }
}

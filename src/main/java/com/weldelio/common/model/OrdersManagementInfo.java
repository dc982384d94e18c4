package com.weldelio.common.model;

import java.io.Serializable;

/** One order in the order management list (OrdersManagementResponse). */
public class OrdersManagementInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "OrdersManagementInfo{}";
    }
}

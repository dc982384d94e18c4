/*
 * Holds the order behind a deal as three strings read through getters only. Both fees are text, so
 * a caller totals them only after parsing, and any field is null unless deserialization fills it.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/** The order behind a deal: order id, information (agency) fee and transport fee. */
public class OrderDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String agencyFee;
    /**
     * The transport fee is kept apart from the agency fee; neither one includes the other here.
     */
    private String transportFee;

    public String getOrderId() {
        return orderId;
    }

    public String getAgencyFee() {
        return agencyFee;
    }

    public String getTransportFee() {
        return transportFee;
    }

    @Override
    public String toString() {
        return "OrderDetailInfo{"
                + "orderId='" + orderId + '\''
                + ", agencyFee='" + agencyFee + '\''
                + ", transportFee='" + transportFee + '\''
                + "}";
    }
}

package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One driver's bid on a goods item as the goods detail lists it; the price of other drivers' bids
 * is shown starred.
 */
public class BiddenInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String preOrderId; // the bid
    private String driverName;
    private String transportFee; // bid price
    private String quotesTime; // when the bid was made

    public String getPreOrderId() {
        return preOrderId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getTransportFee() {
        return transportFee;
    }

    public String getQuotesTime() {
        return quotesTime;
    }

    @Override
    public String toString() {
        return "BiddenInfo{"
                + "preOrderId='" + preOrderId + '\''
                + ", driverName='" + driverName + '\''
                + ", transportFee='" + transportFee + '\''
                + ", quotesTime='" + quotesTime + '\''
                + "}";
    }
}

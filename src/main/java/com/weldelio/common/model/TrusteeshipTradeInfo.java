package com.weldelio.common.model;

import java.io.Serializable;

/** One trade in the fee trusteeship list (TrusteeshipTradeResponse). */
public class TrusteeshipTradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "TrusteeshipTradeInfo{}";
    }
}

package com.weldelio.common.model;

import java.io.Serializable;

/** Result of the shipper's own user data query (GetShipperUserMessageResponse). */
public class GetShipperUserMessageResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "GetShipperUserMessageResult{}";
    }
}

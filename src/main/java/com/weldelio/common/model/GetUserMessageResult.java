package com.weldelio.common.model;

import java.io.Serializable;

/** Result of the driver's own user data query (GetUserMessageResponse). */
public class GetUserMessageResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "GetUserMessageResult{}";
    }
}

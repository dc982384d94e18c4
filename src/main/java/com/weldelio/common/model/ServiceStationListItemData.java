package com.weldelio.common.model;

import java.io.Serializable;

/** One service station in the list of GetServiceStationResponse. */
public class ServiceStationListItemData implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ServiceStationListItemData{}";
    }
}

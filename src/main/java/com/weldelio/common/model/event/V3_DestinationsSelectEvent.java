package com.weldelio.common.model.event;

import com.weldelio.common.model.DestinationData;
import com.weldelio.common.model.event.base.BaseEvent;

import java.util.ArrayList;

/**
 * The destination picker closed: the chosen city ids, all the offered destinations (with their
 * selected flags), whether the list should be loaded again, and the token of the screen that
 * opened the picker.
 */
public class V3_DestinationsSelectEvent extends BaseEvent {
    private final ArrayList<String> destinationCityIds;
    private final ArrayList<DestinationData> destinationCityIdsAll;
    private final boolean isRequest;
    private final Object tokenObj;

    public V3_DestinationsSelectEvent(ArrayList<String> destinationCityIds,
                                      ArrayList<DestinationData> destinationCityIdsAll, boolean isRequest,
                                      Object tokenObj) {
        super(true);
        this.destinationCityIds = destinationCityIds;
        this.destinationCityIdsAll = destinationCityIdsAll;
        this.isRequest = isRequest;
        this.tokenObj = tokenObj;
    }

    public ArrayList<String> getDestinationCityIds() {
        return destinationCityIds;
    }

    public ArrayList<DestinationData> getDestinationCityIdsAll() {
        return destinationCityIdsAll;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public Object getTokenObj() {
        return tokenObj;
    }
}

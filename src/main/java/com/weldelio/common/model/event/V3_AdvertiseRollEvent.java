/*
 * Carries the success flag and message of BaseEvent plus the list of home-banner adverts it was
 * given.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_AdvertiseRollResponse;

import java.util.ArrayList;

/** Result of V3_AdvertiseLogic.getAdvertiseRoll: the home banner's adverts (never null on success). */
public class V3_AdvertiseRollEvent extends BaseEvent {
    /**
     * The list passed in is kept as it is, not copied, so later changes to that list show through
     * the getter.
     */
    private final ArrayList<V3_AdvertiseRollResponse.AdvertisementInfoResponse> advertisementInfoResponse;

    public V3_AdvertiseRollEvent(boolean success, String msg,
                                 ArrayList<V3_AdvertiseRollResponse.AdvertisementInfoResponse> adverts) {
        super(success, msg);
        this.advertisementInfoResponse = adverts;
    }

    /**
     * Returns that same mutable list, so a receiver that edits it changes it for anyone else
     * holding this event.
     */
    public ArrayList<V3_AdvertiseRollResponse.AdvertisementInfoResponse> getAdvertisementInfoResponse() {
        return advertisementInfoResponse;
    }
}

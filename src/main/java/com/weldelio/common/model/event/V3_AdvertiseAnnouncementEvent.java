package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_AdvertiseAnnouncementResponse;

/**
 * Result of V3_AdvertiseLogic.getAdvertiseAnnouncement: the home tab's rolling announcements and
 * the near-truck line (getReponse(); null on failure).
 */
public class V3_AdvertiseAnnouncementEvent extends BaseEvent {
    private final V3_AdvertiseAnnouncementResponse reponse;

    public V3_AdvertiseAnnouncementEvent(boolean success, String msg, V3_AdvertiseAnnouncementResponse reponse) {
        super(success, msg);
        this.reponse = reponse;
    }

    public V3_AdvertiseAnnouncementResponse getReponse() {
        return reponse;
    }
}

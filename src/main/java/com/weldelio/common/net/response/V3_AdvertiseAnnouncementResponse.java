package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.util.ArrayList;

/**
 * Reply of advertiseCommand.getAnnouncementMsg: the line telling how many empty trucks are near
 * the driver (blank without a location) and the announcements that roll on the home tab.
 */
public class V3_AdvertiseAnnouncementResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public String getNearTruckCount() {
        return result == null ? null : result.nearTruckCount;
    }

    public ArrayList<Announcement> getAnnouncementList() {
        return result == null ? null : result.announcementList;
    }

    public class Result {
        private String nearTruckCount;
        private ArrayList<Announcement> announcementList;
    }

    /** One announcement: the title that rolls and the text its detail page shows. */
    public class Announcement {
        private String announceTitle;
        private String announceContent;

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public String getAnnounceContent() {
            return announceContent;
        }
    }
}

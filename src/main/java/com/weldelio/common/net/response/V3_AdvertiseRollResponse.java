package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.util.ArrayList;

/** Reply of advertiseCommand.getRollAdvertiseMsg: the adverts of the home banner, in order. */
public class V3_AdvertiseRollResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    /** The adverts; an empty list when the reply has none. */
    public ArrayList<AdvertisementInfoResponse> getAdvertisementInfoList() {
        return result == null || result.advertisementInfoList == null
                ? new ArrayList<AdvertisementInfoResponse>() : result.advertisementInfoList;
    }

    public class Result {
        private ArrayList<AdvertisementInfoResponse> advertisementInfoList;
    }

    /**
     * One advert: its picture (URL and cache key) and where a tap leads: a web page (redirectURL,
     * titled webTitle) or a screen of the app (weldelio://&lt;class name&gt;).
     */
    public class AdvertisementInfoResponse {
        private String id;
        private String pictureKey;
        private String pictureURL;
        private String redirectURL;
        private String webTitle;

        public String getId() {
            return id;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public String getPictureURL() {
            return pictureURL;
        }

        public String getRedirectURL() {
            return redirectURL;
        }

        public String getWebTitle() {
            return webTitle;
        }
    }
}

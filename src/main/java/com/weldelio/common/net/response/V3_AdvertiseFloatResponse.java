/*
 * Carries a floating advert in an inner Result: id, picture key and URL, redirect key and URL, and
 * web title. Each outer getter forwards to Result and gives null when result is missing, so
 * callers need no null check on result itself.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

public class V3_AdvertiseFloatResponse extends BaseResponse {

    private Result result;

    public String getId() {
        return result == null ? null : result.getId();
    }

    public String getPictureURL() {
        return result == null ? null : result.getPictureURL();
    }

    public String getRedirectURL() {
        return result == null ? null : result.getRedirectURL();
    }

    public String getPictureKey() {
        return result == null ? null : result.getPictureKey();
    }
    public String getRedirectKey() {
        return result == null ? null : result.getRedirectKey();
    }
    /**
     * Gives null when there is no result, but an empty string when the result holds a blank title,
     * because Result.getWebTitle maps blank to empty.
     */
    public String getWebTitle() {
        return result == null ? null : result.getWebTitle();
    }

    public class Result {

        private String id;

        private String pictureKey;

        private String pictureURL;

        private String redirectKey;

        private String redirectURL;

        private String webTitle;

        /**
         * A blank title comes back as an empty string. Every other Result getter returns its
         * stored value unchanged, possibly null.
         */
        public String getWebTitle() {
            return StringUtils.isBlank(webTitle) ? "" : webTitle;
        }

        public void setWebTitle(String webTitle) {
            this.webTitle = webTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPictureURL() {
            return pictureURL;
        }

        public void setPictureURL(String pictureURL) {
            this.pictureURL = pictureURL;
        }

        public String getRedirectURL() {
            return redirectURL;
        }

        public void setRedirectURL(String redirectURL) {
            this.redirectURL = redirectURL;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public void setPictureKey(String pictureKey) {
            this.pictureKey = pictureKey;
        }

        public String getRedirectKey() {
            return redirectKey;
        }

        public void setRedirectKey(String redirectKey) {
            this.redirectKey = redirectKey;
        }
    }
}

package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply to driverOrderCommandV225.getShareInfo: what sharing an order posts (title, text, the
 * link to the order's page, and the kind of share).
 */
public class V4_ShareResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Shareinfo result;

    public Shareinfo getResult() {
        return result;
    }

    public class Shareinfo {
        private String sharetype;
        private String title;
        private String content;
        private String urlStr;

        public String getSharetype() {
            return sharetype;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrlStr() {
            return urlStr;
        }
    }
}

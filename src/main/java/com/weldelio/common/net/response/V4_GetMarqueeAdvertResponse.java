package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply to marqueeAdvertCommand.queryMarqueeAdvert: the marquee text of a screen ("" for none). */
public class V4_GetMarqueeAdvertResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public String getText() {
        return result == null ? null : result.text;
    }

    /** The text. */
    public class Result {
        private String text;
    }
}

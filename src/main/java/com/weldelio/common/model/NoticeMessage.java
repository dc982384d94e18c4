package com.weldelio.common.model;

/**
 * Notice push message (Gson bean of the push body): an announcement with a title, a text and an
 * optional web page.
 */
public class NoticeMessage {
    private String noticeMsgType;
    private String title;
    private String content;
    private String url;

    public String getNoticeMsgType() {
        return noticeMsgType;
    }

    public void setNoticeMsgType(String noticeMsgType) {
        this.noticeMsgType = noticeMsgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.weldelio.common.model;

/**
 * System push message (Gson bean of the push body): systemMsgType "1" is a version upgrade, whose
 * body is then read again as a VersionUpgradeMessage.
 */
public class SystemMessage {
    private String systemMsgType;
    private String content;

    public String getSystemMsgType() {
        return systemMsgType;
    }

    public void setSystemMsgType(String systemMsgType) {
        this.systemMsgType = systemMsgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

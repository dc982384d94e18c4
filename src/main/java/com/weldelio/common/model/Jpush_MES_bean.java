package com.weldelio.common.model;

/**
 * Envelope of a message-centre push notice (the push's extras): type "0" default, "1" user,
 * "2" truck, "3" order, "4" wallet, "5" other, "6" announcement ("-1" none), and publishTime in
 * milliseconds as a decimal string.
 */
public class Jpush_MES_bean {
    private String type;
    private String publishTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public String toString() {
        return "Jpush_MES_bean{type='" + type + "', publishTime='" + publishTime + "'}";
    }
}

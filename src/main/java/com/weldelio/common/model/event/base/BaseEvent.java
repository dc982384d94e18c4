package com.weldelio.common.model.event.base;

/**
 * Result carried on EventBus from a logic to its screen: success flag, message, the server's error
 * code (msgId) and a tag naming the request or the screen that asked.
 */
public class BaseEvent {
    protected boolean success;
    protected String msg;
    protected String msgId;
    protected String tag;

    public BaseEvent() {
    }

    public BaseEvent(boolean success) {
        this.success = success;
    }

    public BaseEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public BaseEvent(boolean success, String msgId, String msg) {
        this.success = success;
        this.msgId = msgId;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "BaseEvent{success=" + success + ", msg='" + msg + "', msgId='" + msgId + "', tag='" + tag + "'}";
    }
}

package com.weldelio.wallet.model.event.base;

/** Result carried on EventBus from a wallet logic to its screen: success flag, message and tag. */
public class BaseEvent {
    private boolean success;
    private String msg;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

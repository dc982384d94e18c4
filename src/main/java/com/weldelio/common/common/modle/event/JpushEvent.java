/*
 * Wraps a JPushBean in a BaseEvent so push data can be passed as an event; the constructor sets
 * the bean and the setter can replace it.
 */
package com.weldelio.common.common.modle.event;

import com.weldelio.common.base.model.BaseEvent;
import com.weldelio.common.jpush.JPushBean;

public class JpushEvent extends BaseEvent {
    private JPushBean mJPushBean;

    public JpushEvent(JPushBean JPushBean) {
        mJPushBean = JPushBean;
    }

    public JPushBean getmJPushBean() {
        return mJPushBean;
    }

    public void setmJPushBean(JPushBean mJPushBean) {
        this.mJPushBean = mJPushBean;
    }
}

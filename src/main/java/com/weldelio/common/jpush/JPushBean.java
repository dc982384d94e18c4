package com.weldelio.common.jpush;

import java.util.List;

/** A push message as the MVP screens read it: its buttons, each with the action it opens. */
public class JPushBean {
    private List<ButtonBean> button;

    public List<ButtonBean> getButton() {
        return button;
    }

    /** One button of a push message; action is a URI such as driverapp://openpage?... */
    public static class ButtonBean {
        private String action;

        public String getAction() {
            return action;
        }
    }
}

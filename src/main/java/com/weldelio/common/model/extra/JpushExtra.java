/*
 * Holds a push notice as three final strings set once in the constructor and only read afterwards;
 * toString lists them before the BaseExtra part.
 */
package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/** A push notice handed to V3_JpushDialogActivity: its JSON body, title and text (alert). */
public class JpushExtra extends BaseExtra {
    /**
     * When instances are serialized, a fixed stream version keeps them readable after this class
     * is recompiled.
     */
    private static final long serialVersionUID = 1L;
    private final String message;
    private final String title;
    private final String alert;

    public JpushExtra(String message, String title, String alert) {
        this.message = message;
        this.title = title;
        this.alert = alert;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    @Override
    public String toString() {
        return "JpushExtra{title='" + title + "', alert='" + alert + "', message='" + message + "'} "
                + super.toString();
    }
}

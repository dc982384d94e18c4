/*
 * Holds one points-mall gift exchange as three strings that are read only through getters. There
 * are no setters, so every value stays null unless deserialization fills it.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/** A points-mall exchange: which gift, how many, and the version of the gift. */
public class ExchangeMemberPoints implements Serializable {
    private static final long serialVersionUID = 1L;

    private String giftId;
    /**
     * The quantity is kept as text, not a number, so a caller must parse it and allow for null.
     */
    private String count;
    private String version;

    public String getGiftId() {
        return giftId;
    }

    public String getCount() {
        return count;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ExchangeMemberPoints{"
                + "giftId='" + giftId + '\''
                + ", count='" + count + '\''
                + ", version='" + version + '\''
                + "}";
    }
}

package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One truck length of TruckDataDict: its id, the name shown ("4.2米"), the length in metres
 * ("4.2"; "0.0" for the "不限" entry, id "1"), and whether a truck of this length counts as a
 * whole-truck (整车) carrier.
 */
public class TruckLengthInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String displayName;
    private String length = "0.0";
    private boolean wholeTruck;

    public TruckLengthInfo() {
    }

    /** A copy, which a screen may relabel without touching the dictionary. */
    public TruckLengthInfo(TruckLengthInfo other) {
        id = other.id;
        displayName = other.displayName;
        length = other.length;
        wholeTruck = other.wholeTruck;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLength() {
        return length == null ? "0.0" : length;
    }

    public boolean isWholeTruck() {
        return wholeTruck;
    }

    @Override
    public String toString() {
        return "TruckLengthInfo{"
                + "id='" + id + '\''
                + ", displayName='" + displayName + '\''
                + ", length='" + length + '\''
                + ", wholeTruck=" + wholeTruck
                + "}";
    }
}

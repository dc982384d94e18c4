package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One truck type of TruckDataDict: its id, short name ("厢式"), the name shown ("厢式车"), and,
 * for a type that comes in one size only, its length in metres ("0.0" otherwise). Id "1" is the
 * "不限" (any type) entry.
 */
public class TruckTypeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String displayName;
    private String length = "0.0";

    public TruckTypeInfo() {
    }

    /** A copy, which a screen may relabel without touching the dictionary. */
    public TruckTypeInfo(TruckTypeInfo other) {
        id = other.id;
        name = other.name;
        displayName = other.displayName;
        length = other.length;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name == null ? displayName : name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Length in metres of a one-size type, "0.0" when the type comes in several lengths. */
    public String getLength() {
        return length == null ? "0.0" : length;
    }

    @Override
    public String toString() {
        return "TruckTypeInfo{"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + ", displayName='" + displayName + '\''
                + ", length='" + length + '\''
                + "}";
    }
}

package com.weldelio.common.model;

/**
 * A truck type with the length it implies, as TruckDataDict.getTruck gives it for display: the
 * type's short name, its shown name and the length in metres ("0.0" when the type does not fix
 * one).
 */
public class TruckTypeAndLength {
    private final String name;
    private final String truckTypeName;
    private final String truckLength;

    public TruckTypeAndLength(String name, String truckTypeName, String truckLength) {
        this.name = name;
        this.truckTypeName = truckTypeName;
        this.truckLength = truckLength;
    }

    public String getName() {
        return name;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public String getTruckLength() {
        return truckLength;
    }

    @Override
    public String toString() {
        return "TruckTypeAndLength{"
                + "name='" + name + '\''
                + ", truckTypeName='" + truckTypeName + '\''
                + ", truckLength='" + truckLength + '\''
                + "}";
    }
}
